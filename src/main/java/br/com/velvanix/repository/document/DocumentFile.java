package br.com.velvanix.repository.document;

import java.io.File;
import java.io.Serializable;

/**
 * Documento que possui informação de referência a um arquivo.
 * 
 * Usado para armazenar o conteúdo de um arquivo na memória ou referência dele no disco.
 */
public interface DocumentFile extends Serializable {

	/**
	 * Obtém o nome do documento.
	 * 
	 * @return {@link String} - Nome do documento.
	 */
	String getName();

	/**
	 * Obtém o caminho da pasta onde o arquivo está localizado.
	 * 
	 * @return {@link String} - Caminho da pasta onde o arquivo está localizado.
	 */
	String getFolder();

	/**
	 * Obtém o caminho absoluto do documento.
	 * 
	 * @return {@link String} - Caminho absoluto do documento.
	 */
	String getAbsolutePath();

	/**
	 * Obtém o documento no formato de arquivo.
	 * 
	 * @return {@link File} - Documento no formato de arquivo.
	 */
	File getDocumentInFile();

	/**
	 * Obtém o documento em array de byte.
	 * 
	 * @return {@link byte[]} - Documento em array de byte.
	 */
	byte[] getDocumentInByte();

}
