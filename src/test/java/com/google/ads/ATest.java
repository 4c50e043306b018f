package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Collections;

public class ATest {
	@Test
	public void adUnitIdIsAlwaysCheckedAndAppIdOnlyWhenGiven() {
		a config = new a(null, "unit-1", Collections.<String>emptyList(), null, null);
		assertNull(config.a());
		assertEquals("unit-1", config.b());

		for (String[] ids : new String[][] { { null, "" }, { "", "unit-1" } }) {
			try {
				new a(ids[0], ids[1], null, null, null);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
