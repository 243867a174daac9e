/*
 * Static helpers that locate a file either as a class-path resource resolved through a given class
 * or as a plain file-system path.
 */
package valbemex.util;

import java.io.File;
import java.net.URI;
import java.net.URL;

/**
 * 资源加载机制，文件加载方式
 *
 *
 */
public class FileFactory {
    private FileFactory() {
    }

    public static URL getFileURLFromClassPath(final Class<?> fileLoader, final String name) {
        if (fileLoader == null)
            throw new NullPointerException("FileLoader is null.");
        if (name == null)
            throw new NullPointerException("File name is null.");
        // Relative names resolve against the class's package, names starting with "/" from the
        // class-path root; absent resources give null.
        return fileLoader.getResource(name);
    }

    public static File getFileFromURL(final Class<?> fileLoader, final String name) {
        URL url = getFileURLFromClassPath(fileLoader, name);
        // URI.create decodes percent escapes, so a URL path ending "my%20dir/a.txt" becomes "my
        // dir/a.txt".
        return new File(URI.create(url.getFile()).getPath());
    }

    public static File getFileFromAbsolutePath(final String path) {
        return new File(path);
    }
}
