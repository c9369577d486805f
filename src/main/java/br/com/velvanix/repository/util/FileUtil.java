package br.com.velvanix.repository.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class FileUtil {
	
	/**
	 * Checks whether the content is missing: null or empty.
	 * @param bytes byte[]
	 * @return true when there is no content
	 */
	public static final boolean isInvalid(byte[] bytes){
		return bytes == null || bytes.length == 0;
	}
	
	/**
	 * Checks whether the file is missing: null or not an existing file.
	 * @param file File
	 * @return true when there is no file
	 */
	public static final boolean isInvalid(File file){
		return file == null || !file.isFile();
	}
	
	/**
	 * Checks whether the file exists.
	 * @param file File
	 * @return true when the file exists
	 */
	public static final boolean isValid(File file){
		return !isInvalid(file);
	}
	
	/**
	 * Writes the bytes at the path, creating the missing folders.
	 * @param bytes byte[]
	 * @param path String
	 * @return file written
	 */
	public static final File convertToFile(byte[] bytes, String path){
		File file = new File(path);
		try {
			if(file.getParentFile() != null){
				Files.createDirectories(file.getParentFile().toPath());
			}
			Files.write(file.toPath(), bytes);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return file;
	}
	
	/**
	 * Reads the whole file.
	 * @param file File
	 * @return content of the file
	 */
	public static final byte[] convertToByte(File file){
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Reads the whole stream and closes it.
	 * @param input InputStream
	 * @return content of the stream
	 */
	public static final byte[] convertToByte(InputStream input){
		try (InputStream in = input) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
