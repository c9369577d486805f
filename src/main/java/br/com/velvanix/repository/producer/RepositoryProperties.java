package br.com.velvanix.repository.producer;

/**
 * Name of the properties file and the keys of the repository paths stored in
 * it.
 * 
 * @see br.com.velvanix.repository.annotation.RepositoryType
 */

public interface RepositoryProperties {

    String FILE_PROPERTIES = "file_manager.properties";

    /**
     * Only LOCAL and REMOTE have a path key; AMAZON_S3 has none.
     */
    String localKey = "path.local";

    String remoteKey = "path.remote";

}
