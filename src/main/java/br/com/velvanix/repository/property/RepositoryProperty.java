package br.com.velvanix.repository.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Propriedade base para uso de Repository.
 */
@ConfigurationProperties("repository")
public class RepositoryProperty {

	/** Configuração para repositório local. */
	private final RepositoryLocal local = new RepositoryLocal();

	/** Configuração para repositório da AmazonS3. */
	private final RepositoryAmazonS3 amazonS3 = new RepositoryAmazonS3();

	/**
	 * Obtém a configuração do repositório local.
	 * 
	 * @return {@link RepositoryLocal} - Configuração do repositório local.
	 */
	public RepositoryLocal getLocal() {
		// Both nested objects are final and created eagerly, so these getters never return null.
		// Spring binds into them under "repository.local" and "repository.amazon-s3".
		return local;
	}

	/**
	 * Obtém a configuração do repositório da AmazonS3.
	 * 
	 * @return {@link RepositoryAmazonS3} - Configuração do repositório da AmazonS3.
	 */
	public RepositoryAmazonS3 getAmazonS3() {
		return amazonS3;
	}

	/**
	 * Classe referente a configuração do repositório local.
	 */
	public static class RepositoryLocal {

		/** Path onde será armazenado os arquivos. */
		private String bucket_path;

		/**
		 * Obtém o path onde será armazenado os arquivos.
		 * 
		 * @return {@link String} - Path onde será armazenado os arquivos.
		 */
		public String getBucketPath() {
			// This is null when the property is unset. Binding goes through the setter, so the key
			// is "bucket-path".
			return bucket_path;
		}

		/**
		 * Seta o path onde será armazenado os arquivos.
		 * 
		 * @param path {@link String} - Path onde será armazenado os arquivos.
		 */
		public void setBucketPath(String path) {
			this.bucket_path = path;
		}

	}

	/**
	 * Classe referente a configuração do repositório da AmazonS3.
	 */
	public static class RepositoryAmazonS3 {

		/** Bucket do Amazon S3. */
		private String bucket;

		/** Chave de acessa do usuário. */
		private String user_access_key;

		/** Senha do usuário. */
		private String user_password;

		/** Região onde está localizado o bucket. */
		private String region;

		/** Endereço de um serviço compatível com o S3 (Ex: http://127.0.0.1:18081). */
		private String endpoint;

		/**
		 * Obtém a configuração onde está alocado o bucket.
		 * 
		 * @return {@link String} - Bucket.
		 */
		public String getBucket() {
			// AbstractRepository passes this name as it is to S3 calls.
			return bucket;
		}

		/**
		 * Seta a configuração onde está alocado o bucket.
		 * 
		 * @param bucket {@link String} - Bucket.
		 */
		public void setBucket(String bucket) {
			this.bucket = bucket;
		}

		/**
		 * Obtém a Chave de acesso do usuário.
		 * 
		 * @return {@link String} - Chave de acesso do usuário.
		 */
		public String getUserAccessKey() {
			// Read on every client build in RepositoryAmazonS3.amazonS3(), so changes take effect
			// on the next call.
			return user_access_key;
		}

		/**
		 * Seta a Chave de acesso do usuário.
		 * 
		 * @param userAccessKey {@link String} - Chave de acesso do usuário.
		 */
		public void setUserAccessKey(String userAccessKey) {
			this.user_access_key = userAccessKey;
		}

		/**
		 * Obtém a senha do usuário.
		 * 
		 * @return {@link String} - Senha do usuário.
		 */
		public String getUserPassword() {
			return user_password;
		}

		/**
		 * Seta a senha do usuário.
		 * 
		 * @param userPassword {@link String} - Senha do usuário.
		 */
		public void setUserPassword(String userPassword) {
			this.user_password = userPassword;
		}

		/**
		 * Obtém a região onde está localizado o bucket. (Ex: sa-east-1 ou us-west-2 )
		 * 
		 * @return {@link String} - Região onde está localizado o bucket. (Ex: sa-east-1
		 *         ou us-west-2 )
		 */
		public String getRegion() {
			// Must be a name Regions.fromName accepts, such as "sa-east-1". Otherwise every S3
			// operation fails inside its catch.
			return region;
		}

		/**
		 * Seta a região onde está localizado o bucket. (Ex: sa-east-1 ou us-west-2 )
		 * 
		 * @param region {@link String} - Região onde está localizado o bucket. (Ex:
		 *               sa-east-1 or us-west-2 )
		 */
		public void setRegion(String region) {
			this.region = region;
		}

		/**
		 * Obtém o endereço de um serviço compatível com o S3, usado no lugar do
		 * endereço da região quando informado.
		 * 
		 * @return {@link String} - Endereço do serviço.
		 */
		public String getEndpoint() {
			return endpoint;
		}

		/**
		 * Seta o endereço de um serviço compatível com o S3.
		 * 
		 * @param endpoint {@link String} - Endereço do serviço.
		 */
		public void setEndpoint(String endpoint) {
			this.endpoint = endpoint;
		}

	}

}
