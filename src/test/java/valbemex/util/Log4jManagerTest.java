/*
 * Points test.log.file at a temporary folder before initialising logging from the log4j.properties
 * next to this class. It then expects that file to hold only the start-up message, and a null URL
 * is refused.
 */
package valbemex.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Log4jManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void logsThroughTheConfiguredAppender() throws Exception {
		File log = new File(folder.getRoot(), "test.log");
		// Set before the init call so the configuration can take it as the log path.
		System.setProperty("test.log.file", log.getPath());
		Log4jManager.initLoggingContext(getClass().getResource("log4j.properties"));
		assertEquals("System logging has been initialized.", new String(Files.readAllBytes(log.toPath())).trim());
	}

	@Test
	public void rejectsNullUrl() {
		assertEquals("URL is null",
				assertThrows(NullPointerException.class, () -> Log4jManager.initLoggingContext(null)).getMessage());
	}
}
