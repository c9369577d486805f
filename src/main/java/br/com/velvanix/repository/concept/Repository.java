/*
 * Serializable storage contract where objects are archived, found, tested or removed by key within
 * a folder path, and folders can be created or checked.
 */
package br.com.velvanix.repository.concept;

import java.io.Serializable;

public interface Repository extends Serializable {

    boolean archive(br.com.velvanix.repository.object.Object object);

    boolean unarchive(String key, String folderPath);

    br.com.velvanix.repository.object.Object search(String key, String folderPath);

    boolean hasArchive(String key, String folderPath);

    boolean createFolder(String folderPath);

    boolean hasFolder(String folderPath);

    String getRepositoryPath();

}
