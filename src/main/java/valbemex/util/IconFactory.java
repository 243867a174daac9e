/*
 * Builds Swing icons from image resources on the class path, looking them up through FileFactory.
 */
package valbemex.util;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * 图标加载工厂
 *
 *
 */
public class IconFactory {

    private IconFactory() {

    }

    public static Icon getIconFromClasspath(final Class<?> fileLoader, final String name) {
        if (name == null)
            throw new NullPointerException("File name is null.");
        return new ImageIcon(FileFactory.getFileURLFromClassPath(fileLoader, name));
    }
}
