package br.com.velvanix.repository.implementation;

import br.com.velvanix.repository.annotation.RepositoryType;
import br.com.velvanix.repository.annotation.RepositoryType.QualifierType;
import br.com.velvanix.repository.document.DocumentFile;
import br.com.velvanix.repository.document.DocumentFileImpl;
import br.com.velvanix.repository.property.RepositoryProperty;
import br.com.velvanix.repository.util.FileUtil;
import br.com.velvanix.repository.util.PathUtil;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.S3Object;

import java.io.ByteArrayInputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * AmazonS3 da Amazon Web Services (AWS) é o recurso de armazenamento da Amazon.
 * 
 * Um bucket do Amazon S3 é uma estância do AmazonS3. Embora seja similar a um
 * diretório de um sistema de arquivos, eles são limitados a um local virtual
 * de armazenamento com domínio exclusivo da namespace do Amazon S3. Além disso,
 * os buckets não podem ser aninhados.
 */
@Service
@RepositoryType(QualifierType.AMAZON_S3)
public class RepositoryAmazonS3 extends AbstractRepository {

	/** Serial version UID. */
	private static final long serialVersionUID = -8785547510585639125L;

	/** Property. */
	@Autowired
	private RepositoryProperty property;

	/**
	 * Construtor para {@link RepositoryAmazonS3}.
	 */
	public RepositoryAmazonS3() {
		super(QualifierType.AMAZON_S3);
	}

	@Override
	public boolean upload(DocumentFile documentFile) {

		try {

			// Deleting first lets an upload replace an existing key. Its result is ignored. A
			// blank folder makes delete throw, and the catch below turns that into false.
			delete(documentFile.getFolder(), documentFile.getName());

			// The key comes from getAbsolutePath. It equals getFullName(folder, name) whenever the
			// folder has text, so download, delete and hasFile find the same object.
			amazonS3().putObject(getBucket(), documentFile.getAbsolutePath(),
					new ByteArrayInputStream(documentFile.getDocumentInByte()), new ObjectMetadata());

			return true;

		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean delete(String folder, String id) {

		// Validation runs outside the try, so a blank folder or id throws IllegalArgumentException
		// to the caller instead of returning false.
		testFilePath(folder, id);

		try {

			amazonS3().deleteObject(getBucket(), getFullName(folder, id));

			return true;

		} catch (Exception e) {
			return false;
		}

	}

	@Override
	public DocumentFile download(String folder, String id) {

		testFilePath(folder, id);

		try {

			S3Object s3object = amazonS3().getObject(new GetObjectRequest(getBucket(), getFullName(folder, id)));

			// The whole object is read into memory. A missing key, a read failure, or an id
			// without a dot all end in the catch and return null.
			return DocumentFileImpl.createDocument(folder, id, FileUtil.convertToByte(s3object.getObjectContent()));

		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public boolean hasFile(String folder, String id) {

		testFilePath(folder, id);

		try {

			// Any failure, including bad credentials or an unknown region, is reported as
			// "absent".
			return amazonS3().doesObjectExist(getBucket(), getFullName(folder, id));

		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Realiza o teste das informações para resgate do arquivo.
	 * 
	 * @param pasta {@link String} pasta de indexação do arquivo.
	 * @param id    {@link String} nome do arquivo em disco.
	 */
	private void testFilePath(final String pasta, final String id) {

		if (!StringUtils.hasText(pasta)) {
			throw new IllegalArgumentException("The folder cannot be null.");
		}

		if (!StringUtils.hasText(id)) {
			throw new IllegalArgumentException("The name cannot be null.");
		}
	}

	/**
	 * Obtém o nome completo do arquivo.
	 * 
	 * @param pasta {@link String} pasta de indexação do arquivo.
	 * @param id    {@link String} nome do arquivo em disco.
	 * @return {@link String} - Nome completo do arquivo.
	 */
	private String getFullName(String pasta, String id) {
		return PathUtil.pathFormat(pasta) + id;
	}

	/**
	 * Obtém a configuração para acessar o bucket.
	 * 
	 * @return {@link AmazonS3} - Objeto de conexão.
	 */
	public AmazonS3 amazonS3() {

		// A new client is built on every call from the current property values. Regions.fromName
		// throws IllegalArgumentException for an unrecognised region name.
		BasicAWSCredentials awsCreds = new BasicAWSCredentials(property.getAmazonS3().getUserAccessKey(),
				property.getAmazonS3().getUserPassword());

		// An endpoint, when set, takes the place of the region's (the builder refuses both).
		if (StringUtils.hasText(property.getAmazonS3().getEndpoint())) {
			return AmazonS3ClientBuilder.standard().withEndpointConfiguration(new EndpointConfiguration(
					property.getAmazonS3().getEndpoint(), property.getAmazonS3().getRegion()))
					.withCredentials(new AWSStaticCredentialsProvider(awsCreds)).build();
		}

		return AmazonS3ClientBuilder.standard().withRegion(Regions.fromName(property.getAmazonS3().getRegion()))
				.withCredentials(new AWSStaticCredentialsProvider(awsCreds)).build();

	}

}
