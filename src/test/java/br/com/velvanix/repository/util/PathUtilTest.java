/*
 * Tests how PathUtil splits a slash-separated path into a normalized folder and its last part.
 */
package br.com.velvanix.repository.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PathUtilTest {

	@Test
	void pathFormatDropsTheLeadingBarAndEndsWithOne() {
		assertEquals("docs/2020/", PathUtil.pathFormat("/docs/2020"));
		assertEquals("docs/", PathUtil.pathFormat("docs/"));
	}

	@Test
	void getIdTakesTheLastPart() {
		assertEquals("report.pdf", PathUtil.getId("/docs/2020/report.pdf"));
	}

	@Test
	void getFolderTakesTheFolders() {
		assertEquals("docs/2020/", PathUtil.getFolder("/docs/2020/report.pdf"));
		// A file directly under the root has the empty string as its folder, not "/".
		assertEquals("", PathUtil.getFolder("/report.pdf"));
	}

}
