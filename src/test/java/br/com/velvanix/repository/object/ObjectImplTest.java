/*
 * Tests how ObjectImpl.createObject builds an object from bytes or from an existing file, and
 * which ids and contents it rejects.
 */
package br.com.velvanix.repository.object;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObjectImplTest {

	@Test
	void fromBytesWritesTheFileAtItsAbsolutePath() throws Exception {
		// Object here is this package's own type, which shadows java.lang.Object.
		Object object = ObjectImpl.createObject("target/objects", "a.bin", "abc".getBytes());

		assertEquals("a.bin", object.getId());
		assertEquals("target/objects/", object.getFolder());
		assertArrayEquals("abc".getBytes(), Files.readAllBytes(object.getContentsInFile().toPath()));
	}

	@Test
	void absolutePathWithoutFolderIsTheId() {
		// An empty folder, like a null one for documents, leaves the absolute path equal to the
		// id.
		assertEquals("a.bin", ObjectImpl.createObject("", "a.bin", "abc".getBytes()).getAbsolutePath());
	}

	@Test
	void fromFileReadsItsBytes(@TempDir Path folder) throws Exception {
		// The id "b" has no extension and is accepted, unlike document names.
		File file = Files.write(folder.resolve("b"), "xyz".getBytes()).toFile();
		Object object = ObjectImpl.createObject("objects", "b", file);

		assertEquals(file, object.getContentsInFile());
		assertArrayEquals("xyz".getBytes(), object.getContentsInByte());
	}

	@Test
	void refusesBlankIdAndEmptyContent(@TempDir Path folder) {
		// A blank id, empty bytes and a missing file are each rejected.
		assertThrows(IllegalArgumentException.class, () -> ObjectImpl.createObject("objects", " ", "x".getBytes()));
		assertThrows(IllegalArgumentException.class, () -> ObjectImpl.createObject("objects", "a", new byte[0]));
		assertThrows(IllegalArgumentException.class,
				() -> ObjectImpl.createObject("objects", "a", folder.resolve("missing").toFile()));
	}

}
