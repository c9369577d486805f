/*
 * Tests how DocumentFileImpl.createDocument builds a document from bytes or from an existing file,
 * how the folder and absolute path are formed, and which inputs it rejects.
 */
package br.com.velvanix.repository.document;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DocumentFileImplTest {

	@Test
	void fromBytesWritesTheFileAtItsAbsolutePath() throws Exception {
		// A relative folder is written under the working directory, so the bytes end up in
		// target/documents/a.txt.
		DocumentFile document = DocumentFileImpl.createDocument("target/documents", "a.txt", "abc".getBytes());

		assertEquals("a.txt", document.getName());
		// The folder gains a trailing slash, and the absolute path is that folder followed by the
		// name.
		assertEquals("target/documents/", document.getFolder());
		assertEquals("target/documents/a.txt", document.getAbsolutePath());
		assertArrayEquals("abc".getBytes(), Files.readAllBytes(document.getDocumentInFile().toPath()));
	}

	@Test
	void absolutePathWithoutFolderIsTheName() {
		// With a null folder nothing is prefixed, so the path is just the name.
		assertEquals("a.txt", DocumentFileImpl.createDocument(null, "a.txt", "abc".getBytes()).getAbsolutePath());
	}

	@Test
	void fromFileReadsItsBytes(@TempDir Path folder) throws Exception {
		File file = Files.write(folder.resolve("b.txt"), "xyz".getBytes()).toFile();
		// Building from a file keeps that same File, as the next assertion shows; the folder
		// "docs" is only the document's label.
		DocumentFile document = DocumentFileImpl.createDocument("docs", "b.txt", file);

		assertEquals(file, document.getDocumentInFile());
		assertArrayEquals("xyz".getBytes(), document.getDocumentInByte());
	}

	@Test
	void refusesEmptyContentBlankNameAndNameWithoutExtension(@TempDir Path folder) {
		// Four rejections: empty bytes, a file that does not exist, a blank name and a name with
		// no extension.
		assertThrows(IllegalArgumentException.class, () -> DocumentFileImpl.createDocument("docs", "a.txt", new byte[0]));
		assertThrows(IllegalArgumentException.class,
				() -> DocumentFileImpl.createDocument("docs", "a.txt", folder.resolve("missing.txt").toFile()));
		assertThrows(IllegalArgumentException.class, () -> DocumentFileImpl.createDocument("docs", " ", "x".getBytes()));
		assertThrows(IllegalArgumentException.class, () -> DocumentFileImpl.createDocument("docs", "readme", "x".getBytes()));
	}

}
