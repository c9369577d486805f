package br.com.velvanix.repository.implementation;

import br.com.velvanix.repository.annotation.RepositoryType;
import br.com.velvanix.repository.annotation.RepositoryType.QualifierType;
import br.com.velvanix.repository.document.DocumentFile;
import br.com.velvanix.repository.document.DocumentFileImpl;
import br.com.velvanix.repository.util.FileUtil;
import br.com.velvanix.repository.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Repositório local.
 */
@Service
@RepositoryType(QualifierType.LOCAL)
public class RepositoryLocalHD extends AbstractRepository {

	/** Serial version UID. */
	private static final long serialVersionUID = -2271379497316905669L;

	/**
	 * Construtor para {@link RepositoryLocalHD}.
	 */
	public RepositoryLocalHD() {
		super(QualifierType.LOCAL);
	}

	@Override
	public boolean upload(DocumentFile documentFile) {

		try {

			// mkdirs must succeed before writing. FileSystemNotFoundException is unchecked, so it
			// escapes the IOException catch and reaches the caller.
			if (!createFolder(documentFile.getFolder())) {
				throw new FileSystemNotFoundException(
						"The directory was not created successfully, so it was not possible to continue the archiving operation of the object.");
			}

			// Removes whatever findFile matches, so the write below replaces it. The result is
			// ignored because the first upload finds nothing to delete.
			delete(documentFile.getFolder(), documentFile.getName());

			// The target is checked against the bucket before the stream opens. A path that leaves
			// the bucket throws IllegalArgumentException, which is not caught here.
			// Fecha o fluxo para salvar o arquivo no local indicado, também quando a gravação falha.
			try (FileOutputStream fileOutput = new FileOutputStream(
					requireInsideBucket(getBucket() + documentFile.getAbsolutePath()))) {

				// Realiza a gravação do array de Byte.
				fileOutput.write(documentFile.getDocumentInByte());
			}

			return true;

		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Método utilizado para criar uma estrutura de Pasta.
	 * 
	 * @param pasta {@link String} Caminho da pasta. (Ex: /Pasta Primária/Pasta
	 *              Secundraia/Pasta Terciária/)
	 * @return {@link boolean} - Retorna verdadeiro caso seja criado.
	 */
	private boolean createFolder(final String pasta) {

		// mkdirs returns false when the directory already exists, so existence is checked first to
		// keep that case a success.
		if (hasFolder(pasta)) {
			return true;
		} else {
			return new File(getPath(pasta)).mkdirs();
		}
	}

	/**
	 * Verifica se a pasta informada existe.
	 * 
	 * @param pasta {@link String} Caminho da pasta.(Ex: /Pasta
	 *              Primária/Pasta Secundraia/Pasta Terciária/)
	 * @return {@link boolean} - Retorna verdadeiro caso a pasta já exista.
	 */
	private boolean hasFolder(final String pasta) {
		return new File(getPath(pasta)).exists();
	}

	@Override
	public boolean delete(String pasta, String nome) {

		// true means a matching entry was found and removed.
		if (hasFile(pasta, nome)) {

			return findFile(pasta, nome).delete();

		} else {
			return false;
		}
	}

	@Override
	public DocumentFile download(String pasta, String nome) {

		File file = findFile(pasta, nome);

		if (FileUtil.isValid(file)) {
			return DocumentFileImpl.createDocument(pasta, nome, file);
		} else {
			return null;
		}
	}

	@Override
	public boolean hasFile(String pasta, String nome) {
		// A blank folder or name throws rather than returning false.
		return (findFile(pasta, nome) != null);
	}

	/**
	 * Realiza a pesquisa do arquivo de acordo com as informações e retorna ele caso
	 * localize, não localizando retorna nulo.
	 * 
	 * @param pasta {@link String} Nome da pasta ou pastas.
	 * @param nome  {@link String} Nome do documento pesquisado.
	 * @return {@link File} - Arquivo.
	 */
	private File findFile(String pasta, String nome) {

		if (!StringUtils.hasText(pasta)) {
			throw new IllegalArgumentException("The folder cannot be null.");
		}

		if (!StringUtils.hasText(nome)) {
			throw new IllegalArgumentException("The id cannot be null.");
		}

		File file = null;

		// Lista todos os arquivos contido na pasta.
		File[] lista = new File(getPath(pasta)).listFiles();

		// Pasta inexistente ou ilegível.
		if (lista == null) {
			return null;
		}

		// The entry name must equal the name, as upload writes it. Directories are included too.
		for (int i = 0; i < lista.length; i++) {

			// Verifica apenas o nome do arquivo para poder resgatar o arquivo com a mesma
			// chave.
			if (lista[i].getName().equals(nome)) {
				// Salva o arquivo que foi pesquisado.
				file = lista[i];
				break;
			}
		}

		return file;
	}

	/**
	 * Obtém o caminho da pasta.
	 * 
	 * @param pasta {@link String} Caminho da pasta.
	 * @return {@link String} - Caminho da pasta.
	 */
	private String getPath(String pasta) {
		return requireInsideBucket(getBucket() + PathUtil.pathFormat(pasta));
	}

	/**
	 * Garante que o caminho informado esteja contido no bucket do repositório.
	 * 
	 * @param caminho {@link String} Caminho a ser verificado.
	 * @return {@link String} - O próprio caminho informado.
	 */
	private String requireInsideBucket(String caminho) {

		// Both paths are made absolute and normalised, so ".." segments are resolved before the
		// comparison. Path.startsWith compares whole elements, so "/data2/x" is not inside
		// "/data".
		Path base = Paths.get(getBucket()).toAbsolutePath().normalize();
		Path target = Paths.get(caminho).toAbsolutePath().normalize();

		if (!target.startsWith(base)) {
			throw new IllegalArgumentException("The path must be inside the repository.");
		}

		// The caller gets the original, unnormalised string back. Only the check uses the
		// normalised form.
		return caminho;
	}

}
