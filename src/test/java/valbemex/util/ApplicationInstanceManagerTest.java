/*
 * Tests the instance limit by starting real JVMs that run this class's main with a name and a
 * count. Each JVM gets its own working directory but shares one temp directory, where the slot
 * files can be inspected. The start helper reads each child's merged output up to "running", and
 * the After method kills every child so its locks are freed. The last test checks argument
 * validation in-process.
 */
package valbemex.util;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplicationInstanceManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private List<Process> processes = new ArrayList<Process>();

	/**
	 * A process of its own: takes a slot, collects garbage (which frees a lock that nothing holds), says
	 * "running" and waits.
	 */
	public static void main(String[] args) throws Exception {
		ApplicationInstanceManager.run(args[0], Integer.parseInt(args[1]));
		System.gc();
		Thread.sleep(500);
		System.out.println("running");
		System.in.read();
	}

	/**
	 * Starts a process in a working directory of its own and gives what it printed, up to "running" or its end.
	 */
	private String start(int instanceCount) throws Exception {
		// The temp folder given as java.io.tmpdir is where the test later finds demo1; headless
		// keeps AWT from needing a display.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"-Djava.io.tmpdir=" + folder.getRoot(), "-cp", System.getProperty("java.class.path"), getClass().getName(),
				"demo", "" + instanceCount).directory(folder.newFolder()).redirectErrorStream(true).start();
		processes.add(process);
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		StringBuilder out = new StringBuilder();
		// Stops after "running" because that child then blocks on stdin and readLine would wait
		// forever; a refused child ends, and readLine returns null.
		for (String line; !out.toString().endsWith("running\n") && (line = reader.readLine()) != null;)
			out.append(line).append('\n');
		return out.toString().trim();
	}

	@After
	public void stop() {
		for (Process process : processes)
			process.destroyForcibly();
	}

	@Test(timeout = 60000)
	public void oneInstanceRefusesTheNextProcess() throws Exception {
		assertEquals("running", start(1));
		String second = start(1);
		assertFalse(second, second.contains("running"));
		// A refused process prints a stack trace through exit; redirectErrorStream makes that
		// trace part of the read output.
		assertTrue(second, second.contains("at valbemex.util.ApplicationInstanceManager.exit"));
	}

	@Test(timeout = 60000)
	public void twoInstancesTakeTheNextFreeSlot() throws Exception {
		assertEquals("running", start(2));
		assertEquals("running", start(2));
		// With a count of 2, the second process must hold the lock on demo1, so tryLock from here
		// returns null.
		RandomAccessFile slot = new RandomAccessFile(new File(folder.getRoot(), "demo1"), "rw");
		assertNull(slot.getChannel().tryLock());
		slot.close();
	}

	@Test
	public void rejectsNullNameAndCountBelowOne() {
		assertEquals("Application name is null",
				assertThrows(NullPointerException.class, () -> ApplicationInstanceManager.run(null, 1)).getMessage());
		assertEquals("Instance count should > 0",
				assertThrows(IllegalArgumentException.class, () -> ApplicationInstanceManager.run("demo", 0)).getMessage());
	}
}
