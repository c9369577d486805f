/*
 * A stored item identified by an id within a folder, whose contents can be read either as a File
 * or as bytes.
 */
package br.com.velvanix.repository.object;

import java.io.File;
import java.io.Serializable;

public interface Object extends Serializable
{
	String getId();
	
	String getFolder();
	
	String getAbsolutePath();
	
	File getContentsInFile();
	
	byte[] getContentsInByte();
}
