package br.com.velvanix.repository.util;

import java.io.File;
import java.util.regex.Matcher;

public class PathUtil {
	
	/**
	 * Makes all bars '/' into the system file separator, removes a leading separator and appends a trailing one when the path does not end with one.
	 * @param path String 
	 * @return path reformed 
	 */
	public static final String pathFormat(String path){
		// quoteReplacement keeps a backslash separator literal; otherwise replaceAll would read it
		// as an escape.
		path = path.replaceAll("[/]",Matcher.quoteReplacement(File.separator));
		// The path must be non-empty, since charAt throws on an empty string.
		if(path.charAt(0) == File.separatorChar){
			path = path.substring(1);
		}
		if(path.charAt(path.length() - 1) != File.separatorChar){
			path = path + File.separator;
		}
		return path;
	}
	
	
	/**
	 * Get id know the fullPath and the structure it follows: /path/to/your/file/:name
	 * @param fullPath String
	 * @return id String
	 */
	public static final String getId(String fullPath){
		String[] values = fullPath.split("[/]");
		// "/docs/report" gives "report"; split drops a trailing empty element, so "/docs/" gives
		// "docs".
		return values[values.length - 1];
	}
	
	/**
	 * Get Folder know the fullPath and the structure it follows: /path/to/your/file/:name
	 * @param fullPath String
	 * @return Folder String
	 */
	public static final String getFolder(String fullPath){
		// Dropping the leading '/' stops split from producing an empty first element.
		String[] values = fullPath.substring(1).split("[/]");
		String folder = "";
		
		for(int i = 0; i < values.length -1; i++){
			folder += values[i] + File.separator;
		}
		
		// A file directly under the root has no folder, and pathFormat needs a non-empty path.
		return folder.isEmpty() ? folder : pathFormat(folder);
	}

}
