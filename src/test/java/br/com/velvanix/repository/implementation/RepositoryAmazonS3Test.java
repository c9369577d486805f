/*
 * Tests the AMAZON_S3 repository against a local S3-compatible server. A script launches the
 * server before all tests and its process is killed after them. The properties point the client at
 * that server, the bucket and the credentials, and the tests then drive upload, replace, download,
 * delete and failure paths.
 */
package br.com.velvanix.repository.implementation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.velvanix.repository.annotation.RepositoryType;
import br.com.velvanix.repository.annotation.RepositoryType.QualifierType;
import br.com.velvanix.repository.document.DocumentFileImpl;
import br.com.velvanix.repository.property.RepositoryProperty;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Runs against the S3 stand-in of stubs/s3proxy, started here and stopped after. */
@SpringBootTest(properties = { "repository.amazon-s3.endpoint=http://127.0.0.1:18081",
		"repository.amazon-s3.region=us-east-1", "repository.amazon-s3.bucket=documents",
		"repository.amazon-s3.user-access-key=repository", "repository.amazon-s3.user-password=repository-secret" })
class RepositoryAmazonS3Test {

	// The script's working directory: the pid file is written here, and stored objects appear
	// under data/<bucket>/.
	private static final Path STAND_IN = Paths.get("target/s3proxy");

	@Autowired
	@RepositoryType(QualifierType.AMAZON_S3)
	private Repository repository;

	@Autowired
	private RepositoryProperty property;

	@BeforeAll
	static void startStandIn() throws Exception {
		// The script receives the port used in the endpoint property, the data directory and the
		// bucket name. waitFor blocks, so the script must return after starting the server, and
		// any non-zero exit fails before any test runs.
		assertEquals(0, new ProcessBuilder("bash", "stubs/s3proxy/start.sh", "18081", STAND_IN.toString(), "documents")
				.inheritIO().start().waitFor());
	}

	@AfterAll
	static void stopStandIn() throws Exception {
		// Reads the pid the script wrote; ifPresent skips the kill when that process has already
		// ended.
		ProcessHandle.of(Long.parseLong(Files.readString(STAND_IN.resolve("s3proxy.pid")).trim()))
				.ifPresent(ProcessHandle::destroy);
	}

	@Test
	void uploadsReplacesDownloadsAndDeletes() {
		assertInstanceOf(RepositoryAmazonS3.class, repository);

		assertTrue(repository.upload(DocumentFileImpl.createDocument("reports", "a.txt", "first".getBytes())));
		// Uploading the same key again succeeds and replaces the content, so the download below
		// returns "second".
		assertTrue(repository.upload(DocumentFileImpl.createDocument("reports", "a.txt", "second".getBytes())));
		// The object lands as a plain file at data/documents/reports/a.txt, which shows that the
		// folder and name form the key.
		assertTrue(Files.isRegularFile(STAND_IN.resolve("data/documents/reports/a.txt")));
		assertTrue(repository.hasFile("reports", "a.txt"));
		assertArrayEquals("second".getBytes(), repository.download("reports", "a.txt").getDocumentInByte());

		assertTrue(repository.delete("reports", "a.txt"));
		assertFalse(repository.hasFile("reports", "a.txt"));
		// A key that is absent gives null, not an exception.
		assertNull(repository.download("reports", "missing.txt"));
	}

	@Test
	void wrongPasswordFailsTheUpload() {
		// The property bean is shared with the repository, and the changed password takes effect
		// on the next call, so the upload reports false rather than throwing.
		property.getAmazonS3().setUserPassword("wrong");
		try {
			assertFalse(repository.upload(DocumentFileImpl.createDocument("reports", "b.txt", "x".getBytes())));
		} finally {
			// Restoring in finally keeps the other tests working, since their order is not fixed.
			property.getAmazonS3().setUserPassword("repository-secret");
		}
	}

	@Test
	void refusesBlankFolder() {
		// A blank folder is refused with an exception instead of reaching the server.
		assertThrows(IllegalArgumentException.class, () -> repository.delete(" ", "a.txt"));
	}

}
