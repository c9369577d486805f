/*
 * Holds a stored item whose contents are given either as bytes or as a File, through factories
 * that reject a blank id or invalid content. Each getter converts on demand and stores nothing, so
 * every call repeats the conversion.
 */
package br.com.velvanix.repository.object;

import br.com.velvanix.repository.util.FileUtil;
import br.com.velvanix.repository.util.PathUtil;

import java.io.File;

import org.springframework.util.StringUtils;

public class ObjectImpl implements Object
{
	private static final long serialVersionUID = 8962259017237194771L;
	
	private String folder;
	
	private String id;
	
	private byte[] bytes;
	
	private File file;

	/**
	 * Private constructors leave the two createObject factories as the only way to build an
	 * instance.
	 */
	private ObjectImpl(String folder, String id, byte[] bytes)
	{
		if(!StringUtils.hasText(id))
			throw new IllegalArgumentException("The id cannot be null.");
		
		if(FileUtil.isInvalid(bytes))
			throw new IllegalArgumentException("The content cannot be null.");
		
		this.folder = folder;
		this.id = id;
		this.bytes = bytes;
	}
	
	private ObjectImpl(String folder, String id, File file)
	{
		if(!StringUtils.hasText(id))
			throw new IllegalArgumentException("The id cannot be null.");
		
		if(FileUtil.isInvalid(file))
			throw new IllegalArgumentException("The content cannot be null.");
		
		this.folder = folder;
		this.id = id;
		this.file = file;
	}
	
	@Override
	public String getId()
	{
		return this.id;
	}
	
	@Override
	public String getFolder()
	{
		return PathUtil.pathFormat(this.folder);
	}
	
	@Override
	public String getAbsolutePath()
	{
		// A null or blank folder gives just the id, for example "a.txt"; otherwise the formatted
		// folder, the platform separator and the id are joined.
		if(!StringUtils.hasText(this.folder))
			return this.getId();
			
		return this.getFolder() + File.separatorChar + this.getId();
	} 
	
	@Override
	public File getContentsInFile()
	{
		// An instance built from bytes has no file, so a file is produced from the bytes at the
		// absolute path.
		if(FileUtil.isInvalid(this.file))
			return FileUtil.convertToFile(this.bytes, this.getAbsolutePath());
			
		return this.file;
	}
	
	@Override
	public byte[] getContentsInByte()
	{
		if(FileUtil.isInvalid(this.bytes))
			return FileUtil.convertToByte(this.file);
			
		return this.bytes;
	}
	
	public static final Object createObject(String folder, String id, byte[] bytes)
	{
		return new ObjectImpl(folder, id, bytes);
	}
	
	public static final Object createObject(String folder, String id, File file)
	{
		return new ObjectImpl(folder, id, file);
	}
}
