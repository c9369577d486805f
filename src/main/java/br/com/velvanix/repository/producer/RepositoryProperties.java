package br.com.velvanix.repository.producer;

/**
 * Name of the properties file and the keys of the repository paths stored in
 * it.
 * 
 * @see RepositoryType
 */

public interface RepositoryProperties {

    String FILE_PROPERTIES = "file_manager.properties";

    /**
     * Only LOCAL and REMOTE have a path key; AMAZON has none.
     */
    String localKey = "path.local";

    String remoteKey = "path.remote";

}
