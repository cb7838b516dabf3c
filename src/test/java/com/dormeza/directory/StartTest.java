package com.dormeza.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start: MainActivity against the stub service, as README's start command runs it. */
public class StartTest extends AppTestCase {

	@Test
	public void startShowsHomePage() {
		start();
		HomePage home = page();
		assertTrue(home.isVisible());
		assertEquals("Restaurants", home.btnName.getText().toString());
		assertEquals(2, home.gridHome.getAdapter().getCount());
	}
}
