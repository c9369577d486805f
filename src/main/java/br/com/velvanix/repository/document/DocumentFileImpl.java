package br.com.velvanix.repository.document;

import br.com.velvanix.repository.util.FileUtil;
import br.com.velvanix.repository.util.PathUtil;

import java.io.File;

import org.springframework.util.StringUtils;

/**
 * Implementação de {@link DocumentFile}.
 */
public class DocumentFileImpl implements DocumentFile {

	/** Serial version UID. */
	private static final long serialVersionUID = 8962259017237194771L;

	/** Armazena uma referência a pasta de localização do arquivo. */
	private String folder;

	/** Armazena o nome do documento. */
	private String name;

	/** Armazena o arquivo em formato de byte. */
	private byte[] bytes;

	/** Armazena o arquivo. */
	private File file;

	/**
	 * Construtor para {@link DocumentFileImpl}.
	 * 
	 * @param pastaDeReferencia {@link String} Pasta de referência do arquivo.
	 * @param nome              {@link String} Nome do documento.
	 * @param arquivo           {@link byte[]} Arquivo em formato de byte.
	 */
	private DocumentFileImpl(String pastaDeReferencia, String nome, byte[] arquivo) {

		// Every instance holds content from the start: invalid bytes throw here, so when the file
		// is absent the getters can always rebuild it from the bytes.
		if (FileUtil.isInvalid(arquivo)) {
			throw new IllegalArgumentException("The content cannot be null.");
		}

		// setName runs its checks before any field is set. A blank name, or one without a dot such
		// as "readme", throws. The plain assignment below stores the same value again.
		setName(nome);
		this.folder = pastaDeReferencia;
		this.name = nome;
		this.bytes = arquivo;
	}

	/**
	 * Construtor para {@link DocumentFileImpl}.
	 * 
	 * @param pastaDeReferencia {@link String} Pasta de referência do arquivo.
	 * @param nome              {@link String} Nome do documento.
	 * @param arquivo           {@link File} Arquivo.
	 */
	private DocumentFileImpl(String pastaDeReferencia, String nome, File arquivo) {

		// Same rule as the byte constructor. Here the file is kept and the bytes stay null until
		// getDocumentInByte converts them.
		if (FileUtil.isInvalid(arquivo)) {
			throw new IllegalArgumentException("The content cannot be null.");
		}

		setName(nome);
		this.folder = pastaDeReferencia;
		this.name = nome;
		this.file = arquivo;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Seta o nome do documento.
	 * 
	 * @param nome {@link String} Nome do documento.
	 */
	private void setName(String nome) {

		if (!StringUtils.hasText(nome)) {
			throw new IllegalArgumentException("The name cannot be null.");
		}

		if (!nome.contains(".")) {
			throw new IllegalArgumentException("The name has no extension.");
		}

		this.name = nome;
	}

	@Override
	public String getFolder() {
		return PathUtil.pathFormat(folder);
	}

	@Override
	public String getAbsolutePath() {

		// No separator is added between the two parts: the formatted folder ends with one.
		if (!StringUtils.hasText(folder)) {
			return getName();
		} else {
			return getFolder() + getName();
		}
	}

	@Override
	public File getDocumentInFile() {

		// The conversion runs on every call and is not cached. It writes to the absolute path,
		// which is relative to the working directory unless the folder is absolute.
		if (FileUtil.isInvalid(file)) {
			return FileUtil.convertToFile(bytes, getAbsolutePath());
		} else {
			return file;
		}
	}

	@Override
	public byte[] getDocumentInByte() {

		// The file is read again on every call when the document was built from a File.
		if (FileUtil.isInvalid(bytes)) {
			return FileUtil.convertToByte(file);
		} else {
			return bytes;
		}
	}

	/**
	 * Cria o objeto {@link DocumentFile} no formato de byte.
	 * 
	 * @param pastaDeReferencia {@link String} Pasta de referência do arquivo.
	 * @param nome              {@link String} Nome do documento.
	 * @param arquivo           {@link byte[]} Arquivo em formato de byte.
	 * @return {@link DocumentFile} - {@link DocumentFile}.
	 */
	public static final DocumentFile createDocument(String pastaDeReferencia, String nome, byte[] arquivo) {
		return new DocumentFileImpl(pastaDeReferencia, nome, arquivo);
	}

	/**
	 * Cria o objeto {@link DocumentFile} a partir de um arquivo.
	 * 
	 * @param pastaDeReferencia {@link String} Pasta de referência do arquivo.
	 * @param nome              {@link String} Nome do documento.
	 * @param arquivo           {@link File} Arquivo.
	 * @return {@link DocumentFile} - {@link DocumentFile}.
	 */
	public static final DocumentFile createDocument(String pastaDeReferencia, String nome, File arquivo) {
		return new DocumentFileImpl(pastaDeReferencia, nome, arquivo);
	}
}
