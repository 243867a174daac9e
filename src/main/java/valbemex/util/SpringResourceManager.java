/*
 * Holds one Spring XML application context loaded from the class path and looks up beans in it by
 * id. initApplicationContext must run before getResource or containsBean, since both read the
 * context field; later init calls keep the first context.
 */
package valbemex.util;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class SpringResourceManager {

	/**
	 * Each instance of a subclass holds its own context.
	 */
	private Logger logger = Logger.getLogger(SpringResourceManager.class);

	private ApplicationContext applicationContext = null;

	public Object getResource(String resourceID) {
		if (containsBean(resourceID)) {
			return applicationContext.getBean(resourceID);
		} else {
			// A missing id is logged with a stack trace and null is returned instead of throwing.
			logger.error("There is no reource whose id is [" + resourceID + "]", new IllegalArgumentException());
		}
		return null;
	}

	public boolean containsBean(String resourceID) {
		if (applicationContext.containsBean(resourceID)) {
			return true;
		}
		return false;
	}

	public void initApplicationContext(String url) {
		if (applicationContext != null) {
			logger.info("Spring context has been initialized.");
			return;
		}

		if (url == null) {
			logger.error("Spring url is null.", new NullPointerException());
		}

		// The url is a class-path location of the XML config, e.g. "applicationContext.xml".
		applicationContext = new ClassPathXmlApplicationContext(url);
	}
}
