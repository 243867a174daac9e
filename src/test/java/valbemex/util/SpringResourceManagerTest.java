/*
 * Checks that SpringResourceManager keeps the first context it is given: its beans are found,
 * unknown ids give null and false, and a second initApplicationContext call leaves the first beans
 * in place.
 */
package valbemex.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpringResourceManagerTest {

	static class Resources extends SpringResourceManager {
	}

	@Test
	public void givesTheBeansOfTheFirstContextOnly() {
		Resources resources = new Resources();
		resources.initApplicationContext("valbemex/util/beans.xml");
		assertEquals("hello", resources.getResource("greeting"));
		assertTrue(resources.containsBean("greeting"));
		assertNull(resources.getResource("missing"));
		assertFalse(resources.containsBean("missing"));

		// Built again, the context would fail on this file, which does not exist.
		resources.initApplicationContext("valbemex/util/other-beans.xml");
		assertEquals("hello", resources.getResource("greeting"));
	}
}
