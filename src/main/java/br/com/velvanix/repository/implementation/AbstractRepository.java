package br.com.velvanix.repository.implementation;

import br.com.velvanix.repository.annotation.RepositoryType.QualifierType;
import br.com.velvanix.repository.property.RepositoryProperty;
import br.com.velvanix.repository.util.PathUtil;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Abstração de Repository.
 */
@Service
public abstract class AbstractRepository implements Repository {

	/** Serial version UID. */
	private static final long serialVersionUID = -5783364323801465739L;

	/** Property. */
	@Autowired
	private RepositoryProperty property;

	/** Tipo de repositorio. */
	private QualifierType qualifierType;

	/**
	 * Construtor para {@link AbstractRepository}.
	 * 
	 * @param tipo {@link QualifierType} Tipo de repositorio.
	 */
	public AbstractRepository(final QualifierType tipo) {
		this.qualifierType = tipo;
	}

	@Override
	public String getBucket() {

		String repositoryPath = null;

		// The type fixed by the subclass constructor picks which configured value becomes the
		// bucket. The LOCAL path gets File.separator in front; an S3 bucket name holds no '/'.
		if (QualifierType.LOCAL == qualifierType) {
			repositoryPath = File.separator + PathUtil.pathFormat(property.getLocal().getBucketPath());

		} else if (QualifierType.AMAZON_S3 == qualifierType) {
			repositoryPath = property.getAmazonS3().getBucket();

		}

		// Fails when no branch matched or the S3 bucket name is unset.
		if (!StringUtils.hasText(repositoryPath)) {
			throw new IllegalArgumentException("The repositoryPath cannot to be null.");
		}

		return repositoryPath;
	}

}
