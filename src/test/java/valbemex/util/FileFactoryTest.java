/*
 * Checks FileFactory and IconFactory against resources next to this test class. A relative name
 * and its absolute path give the same URL, the File from a URL has the same bytes, and a name
 * containing a space still resolves. Missing names give null, and null arguments give
 * NullPointerException.
 */
package valbemex.util;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.Icon;

import org.junit.Test;

public class FileFactoryTest {

	@Test
	public void loadsFilesAndIconsFromTheClasspath() throws Exception {
		URL url = FileFactory.getFileURLFromClassPath(getClass(), "beans.xml");
		assertEquals(url, FileFactory.getFileURLFromClassPath(getClass(), "/valbemex/util/beans.xml"));
		File file = FileFactory.getFileFromURL(getClass(), "beans.xml");
		assertArrayEquals(url.openStream().readAllBytes(), Files.readAllBytes(file.toPath()));
		// The space is escaped in the URL, so this checks that the resulting File still names the
		// file on disk.
		assertTrue(FileFactory.getFileFromURL(getClass(), "a folder/note.txt").exists());
		assertEquals(new File("/tmp/a.txt"), FileFactory.getFileFromAbsolutePath("/tmp/a.txt"));

		Icon icon = IconFactory.getIconFromClasspath(getClass(), "icon.png");
		assertEquals(3, icon.getIconWidth());
		assertEquals(2, icon.getIconHeight());
	}

	@Test
	public void rejectsNullLoaderAndNameAndFindsNoMissingFile() {
		assertEquals("FileLoader is null.",
				assertThrows(NullPointerException.class, () -> FileFactory.getFileURLFromClassPath(null, "beans.xml")).getMessage());
		assertEquals("File name is null.",
				assertThrows(NullPointerException.class, () -> FileFactory.getFileURLFromClassPath(getClass(), null)).getMessage());
		assertEquals("File name is null.",
				assertThrows(NullPointerException.class, () -> IconFactory.getIconFromClasspath(getClass(), null)).getMessage());
		assertNull(FileFactory.getFileURLFromClassPath(getClass(), "missing.xml"));
	}
}
