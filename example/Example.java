/*
 * Shows a desktop program's start-up order: it claims an instance slot before anything else, sets
 * up logging from a classpath file, loads a Spring context and prints two of its beans, then loads
 * an icon and a file from the classpath and waits for Enter before ending.
 */
import java.io.File;

import javax.swing.Icon;

import valbemex.util.ApplicationInstanceManager;
import valbemex.util.FileFactory;
import valbemex.util.IconFactory;
import valbemex.util.Log4jManager;
import valbemex.util.SpringResourceManager;

/**
 * 示例：桌面程序启动时使用这些工具类
 */
public class Example {

	static class Resources extends SpringResourceManager {
	}

	public static void main(String[] args) throws Exception {
		// Comes first, so a copy beyond the single allowed instance stops before it logs or loads
		// anything.
		ApplicationInstanceManager.run("valbemex-example", 1);

		Log4jManager.initLoggingContext(FileFactory.getFileURLFromClassPath(Example.class, "log4j.properties"));

		Resources resources = new Resources();
		resources.initApplicationContext("beans.xml");
		for (String id : new String[] { "title", "started" })
			System.out.println(id + " = " + resources.getResource(id));

		Icon icon = IconFactory.getIconFromClasspath(Example.class, "blank.png");
		System.out.println("icon: " + icon.getIconWidth() + " x " + icon.getIconHeight());
		File beans = FileFactory.getFileFromURL(Example.class, "beans.xml");
		System.out.println("beans file: " + beans.getPath() + ", exists: " + beans.exists());

		System.out.println("Press Enter to end.");
		System.in.read();
	}
}
