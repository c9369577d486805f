/*
 * Base for repositories that fixes one root path at construction and returns it from
 * getRepositoryPath; subclasses supply the storage operations.
 */
package br.com.velvanix.repository.concept;

import br.com.velvanix.util.verifier.StringVerifier;

public abstract class AbstractRepository implements Repository {

    private static final long serialVersionUID = -5783364323801465739L;

    private String repositoryPath;

    public AbstractRepository(String repositoryPath) {
	// A path that StringVerifier.isBlanck flags fails construction with IllegalArgumentException,
	// so no instance exists without a root path.
	if (StringVerifier.isBlanck(repositoryPath)) {
	    throw new IllegalArgumentException("The repositoryPath cannot to be null.");
	}
	this.repositoryPath = repositoryPath;
    }

    @Override
    public String getRepositoryPath() {
	return repositoryPath;
    }

}
