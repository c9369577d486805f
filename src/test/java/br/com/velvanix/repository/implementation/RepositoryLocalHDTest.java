/*
 * Tests the LOCAL repository on disk, with its bucket under target in the working directory. It
 * covers upload, replacing an entry, exact-name lookup, delete results and the folders that are
 * refused.
 */
package br.com.velvanix.repository.implementation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.velvanix.repository.annotation.RepositoryType;
import br.com.velvanix.repository.annotation.RepositoryType.QualifierType;
import br.com.velvanix.repository.document.DocumentFileImpl;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "repository.local.bucket-path=${user.dir}/target/local-bucket")
class RepositoryLocalHDTest {

	@Autowired
	@RepositoryType(QualifierType.LOCAL)
	private Repository repository;

	@Test
	void uploadsReplacesDownloadsAndDeletes() {
		assertInstanceOf(RepositoryLocalHD.class, repository);

		// The nested folder reports/2020 is created on the first upload, and the second upload
		// overwrites the file.
		assertTrue(repository.upload(DocumentFileImpl.createDocument("reports/2020", "a.txt", "first".getBytes())));
		assertTrue(repository.upload(DocumentFileImpl.createDocument("reports/2020", "a.txt", "second".getBytes())));
		assertTrue(repository.hasFile("reports/2020", "a.txt"));
		assertArrayEquals("second".getBytes(), repository.download("reports/2020", "a.txt").getDocumentInByte());

		assertTrue(repository.delete("reports/2020", "a.txt"));
		assertFalse(repository.hasFile("reports/2020", "a.txt"));
		assertNull(repository.download("reports/2020", "a.txt"));
		// Deleting a missing entry returns false.
		assertFalse(repository.delete("reports/2020", "a.txt"));
	}

	@Test
	void findsTheExactNameOnly() {
		// ba.txt is stored before a.txt, so a lookup matching by suffix would find the wrong file;
		// uploading a.txt twice must still leave one entry with the latest bytes.
		assertTrue(repository.upload(DocumentFileImpl.createDocument("names", "ba.txt", "ba".getBytes())));
		assertTrue(repository.upload(DocumentFileImpl.createDocument("names", "a.txt", "a".getBytes())));
		assertTrue(repository.upload(DocumentFileImpl.createDocument("names", "a.txt", "a2".getBytes())));

		assertArrayEquals("ba".getBytes(), repository.download("names", "ba.txt").getDocumentInByte());
		assertArrayEquals("a2".getBytes(), repository.download("names", "a.txt").getDocumentInByte());
		// b.txt is absent even though ba.txt begins with "b".
		assertFalse(repository.hasFile("names", "b.txt"));
	}

	@Test
	void deleteIsFalseWhenTheEntryStays() throws Exception {
		// The bucket path is concatenated directly, so it already ends with a separator.
		File folder = new File(repository.getBucket() + "kept/2020.d");
		folder.mkdirs();
		new File(folder, "inner.txt").createNewFile();

		// The entry is a non-empty directory: delete returns false and leaves it in place instead
		// of throwing.
		assertFalse(repository.delete("kept", "2020.d"));
		assertTrue(folder.exists());
	}

	@Test
	void refusesBlankFolderAndFolderOutsideTheBucket() {
		assertThrows(IllegalArgumentException.class, () -> repository.hasFile(" ", "a.txt"));
		// "../outside" resolves outside the bucket and is refused with an exception.
		assertThrows(IllegalArgumentException.class,
				() -> repository.upload(DocumentFileImpl.createDocument("../outside", "a.txt", "x".getBytes())));
	}

}
