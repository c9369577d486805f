/*
 * Spring service bean registered under the REMOTE repository qualifier, so injection points that
 * ask for that qualifier receive this class. The constructor passes the same REMOTE type to
 * AbstractRepository, matching the class annotation.
 */
package br.com.velvanix.repository.implementation;

import br.com.velvanix.repository.annotation.RepositoryType;

import org.springframework.stereotype.Service;

@Service
@RepositoryType(RepositoryType.QualifierType.REMOTE)
public class RepositoryRemoteHD extends AbstractRepository
{	
	/**
	 * Fixed serialization version, so serialized instances stay readable only as long as this
	 * value is unchanged.
	 */
	private static final long serialVersionUID = -8785547510585639125L;

	/**
	 * The no-argument constructor lets Spring create the bean, and it fixes the base-class
	 * qualifier to REMOTE.
	 */
	public RepositoryRemoteHD()
	{
		super(RepositoryType.QualifierType.REMOTE);
	}

	@Override
	public boolean archive(br.com.velvanix.repository.object.Object object) 
	{
		throw new RuntimeException("This method has not been implemented.");
	}

	@Override
	public boolean unarchive(String folder, String id) 
	{
		throw new RuntimeException("This method has not been implemented.");
	}

	@Override
	public br.com.velvanix.repository.object.Object search(String folder, String id) 
	{
		throw new RuntimeException("This method has not been implemented.");
	}

	@Override
	public boolean hasArchive(String folder, String id) 
	{
		throw new RuntimeException("This method has not been implemented.");
	}

	@Override
	public boolean createFolder(String name) 
	{
		throw new RuntimeException("This method has not been implemented.");
	}

	@Override
	public boolean hasFolder(String name) 
	{
		throw new RuntimeException("This method has not been implemented.");
	}
}
