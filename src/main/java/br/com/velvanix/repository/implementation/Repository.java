package br.com.velvanix.repository.implementation;

import br.com.velvanix.repository.document.DocumentFile;

import java.io.Serializable;

/**
 * Repositório de documentos.
 */
public interface Repository extends Serializable {

	/**
	 * Realiza upload de um {@link DocumentFile}. Possibilita a substituição do
	 * documento.
	 * 
	 * @param file {@link DocumentFile} Documento.
	 * @return {@link boolean} - Retorna verdadeiro caso seja realizado com sucesso
	 *         o upload.
	 */
	boolean upload(DocumentFile file);

	/**
	 * Realiza o delete de um {@link DocumentFile} indicando a pasta e o nome do
	 * arquivo.
	 * 
	 * @param pasta {@link String} pasta de indexação do arquivo.
	 * @param nome  {@link String} nome do arquivo em disco.
	 * @return {@link boolean} - Retorna verdadeiro caso seja realizado com sucesso
	 *         o delete.
	 */
	boolean delete(String pasta, String nome);

	/**
	 * Realiza o download de um {@link DocumentFile}.
	 * 
	 * @param pasta {@link String} pasta de indexação do arquivo.
	 * @param nome  {@link String} nome do arquivo em disco.
	 * @return {@link DocumentFile} - Documento.
	 */
	DocumentFile download(String pasta, String nome);

	/**
	 * Método que verifica se existe arquivo de acordo com o caminho indicado.
	 * 
	 * @param pasta {@link String} pasta de indexação do arquivo.
	 * @param nome  {@link String} nome do arquivo em disco.
	 * @return {@link boolean} - Retorna verdadeiro caso exista o arquivo no
	 *         repositório.
	 */
	boolean hasFile(String pasta, String nome);

	/**
	 * Obtém o repositório de armazenamento, ou seja o caminho onde o arquivo estará
	 * armazenado.
	 * 
	 * @return {@link String} - Path ou URL do repositório.
	 */
	String getBucket();

}
