/*
 * Limits how many copies of the program can run at once by having each process take an exclusive
 * OS file lock on one of several numbered files in the system temp directory. The two-argument run
 * checks and stores the name and slot count, then the no-argument run tries each slot file in
 * turn. The first lock it gets is kept in a static field, so that slot stays taken while the
 * process lives. If every slot is already locked, exit shows a warning dialog and stops the JVM.
 */
package valbemex.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * 处理程序的多次运行
 * 
 * 
 */
public class ApplicationInstanceManager {

	/**
	 * Number of slot files to try; the default of 1 allows a single running instance.
	 */
	private static int instanceCount = 1;

	/**
	 * Slot i uses a file named this value followed by i, e.g. "applicationName0".
	 */
	private static String applicationName = "applicationName";

	/**
	 * Holding a reference keeps the winning slot's file open and its lock held until the process
	 * ends.
	 */
	private static FileLock heldLock = null;

	/**
	 * 应用程序只能运行一次实例
	 * 
	 */
	public static void run() {

		try {

			/***** 执行应用，判断是否多次运行 *****/
			boolean canLaunchNewInstance = false;

			// With instanceCount 3, files name0, name1 and name2 are tried in that order and the
			// first free one is taken.
			for (int i = 0; i < instanceCount; i++) {

				File file = new File(System.getProperty("java.io.tmpdir"), applicationName + i);

				if (!file.exists())
					file.createNewFile();

				RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rws");

				FileChannel fileChannel = randomAccessFile.getChannel();
				// tryLock returns null at once instead of waiting when another process holds an
				// overlapping lock; the range 0 to Long.MAX_VALUE covers the whole file,
				// exclusively.
				FileLock fileLock = fileChannel.tryLock(0, Long.MAX_VALUE, false);

				if (fileLock != null) {
					heldLock = fileLock;
					canLaunchNewInstance = true;
					break;
				}
				// A failed slot's file is closed; the winning file is left open because closing
				// its channel would release the lock.
				randomAccessFile.close();
			}

			if (canLaunchNewInstance == false) {
				exit();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 应用程序能同时运行多次实例
	 * 
	 * @param applicationName 应用程序名称
	 * 
	 * @param instanceCount 应用程序被允许运行的实例数量
	 * 
	 */
	public static void run(String applicationName, int instanceCount) {

		if (applicationName == null)
			throw new NullPointerException("Application name is null");

		ApplicationInstanceManager.applicationName = applicationName;

		if (instanceCount < 1)
			throw new IllegalArgumentException("Instance count should > 0");

		ApplicationInstanceManager.instanceCount = instanceCount;

		run();
	}

	private static void exit() {

		String lookAndFeelClassName = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";

		JOptionPane optionPane = new JOptionPane();

		try {
			// If this look and feel is not available, the exception is printed and the dialog
			// keeps the current look and feel.
			UIManager.setLookAndFeel(lookAndFeelClassName);
			SwingUtilities.updateComponentTreeUI(optionPane);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}

		JOptionPane.showMessageDialog(null, "操作系统中以运行最大数量的程序进程!", "提醒",
				JOptionPane.WARNING_MESSAGE);

		System.exit(0);
	}
}
