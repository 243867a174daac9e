/*
 * Configures log4j from a configuration file at a given URL and then logs one confirmation
 * message.
 */
package valbemex.util;

import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * 初始化log4j日志管理
 */
public class Log4jManager {

    private Log4jManager() {

    }

    /**
     * 初始化日志记录机制
     *
     * @param url
     *            日志配置文件的URL
     *
     * @throws NullPointerException
     *             如果日志配置文件的URL为null
     *
     */
    public static void initLoggingContext(final URL url) {
        if (url == null)
            throw new NullPointerException("URL is null");
        // PropertyConfigurator expects the key-value properties format, not XML.
        PropertyConfigurator.configure(url);
        Logger logger = Logger.getLogger(Log4jManager.class);
        // Logged after configuring, so the message goes through the newly set appenders.
        logger.info("System logging has been initialized.");
    }
}
