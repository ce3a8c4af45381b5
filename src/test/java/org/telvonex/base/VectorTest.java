/*
 * Reads elements out of native value and touch vectors built by Engine's helpers.
 */
package org.telvonex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class VectorTest {
	@Test
	public void elementsAreReadAndANullElementIsNullOrZero() {
		// Engine.values stores a null entry as address 0, which getString reads as null and getInt
		// as 0.
		VectorValue values = Engine.values("a", null, "7");
		assertEquals(3, values.size());
		assertEquals("a", values.getString(0));
		assertNull(values.getString(1));
		assertEquals(0, values.getInt(1));
		assertEquals(7, values.getInt(2));
		// Four numbers make two touches, at (1, 2) and (3, 4), so the second touch's x is 3.
		VectorTouch touches = Engine.touches(1, 2, 3, 4);
		assertEquals(2, touches.size());
		assertEquals(3, touches.get(1).getLocation().getX(), 0);
	}
}
