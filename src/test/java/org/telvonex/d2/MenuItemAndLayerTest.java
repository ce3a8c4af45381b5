/*
 * Drives menu item clicks, and layer key and touch callbacks, through the engine's entry points,
 * recording each callback in one list. The final assertion checks both what arrived and in what
 * order.
 */
package org.telvonex.d2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.Event;
import org.telvonex.KeyEvent;
import org.telvonex.Touch;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class MenuItemAndLayerTest {
	/**
	 * JUnit makes a new instance for each test, so each test starts with an empty list.
	 */
	private final List<Object> heard = new ArrayList<Object>();

	@Test
	public void aClickReachesTheListenerOnceOneIsSet() {
		MenuItemFont plain = MenuItemFont.create("Plain");
		// No listener is set yet, so this click must add nothing.
		Engine.clickMenuItem(plain);
		MenuItemFont play = MenuItemFont.create("Play", item -> heard.add(item));
		Engine.clickMenuItem(play);
		assertEquals(1, heard.size());
		assertSame(play, heard.get(0));
		// The text given to create reaches the engine-side node.
		assertEquals("Play", Engine.text(play));
	}

	@Test
	public void aKeyReachesOnKeyPressedAndEachTouchItsSingleHandler() {
		Layer layer = new Layer() {
			@Override
			public void onKeyPressed(int keycode, KeyEvent e) {
				// The expected "8/8" means the keycode argument and the event's own code match.
				heard.add(keycode + "/" + e.getKeyCode());
			}

			@Override
			public boolean onTouchBegan(Touch touch, Event e) {
				heard.add(touch);
				return true;
			}

			@Override
			public void onTouchMoved(Touch touch, Event e) {
				heard.add("moved");
			}

			@Override
			public void onTouchEnded(Touch touch, Event e) {
				heard.add("ended");
			}

			@Override
			public void onTouchCancelled(Touch touch, Event e) {
				heard.add("cancelled");
			}
		};
		Engine.keyPressed(layer, KeyEvent.KEY_BACKSPACE);
		Engine.keyPressed(Layer.create(), KeyEvent.KEY_ESCAPE); // made by the engine, never registered
		Touch[] touches = {new Touch(), new Touch()};
		// Each batch call hands every touch to the single-touch handler in array order, so each
		// phase appears twice before the next one.
		layer.onTouchesBegan(touches, new Event(0));
		layer.onTouchesMoved(touches, new Event(0));
		layer.onTouchesEnded(touches, new Event(0));
		layer.onTouchesCancelled(touches, new Event(0));
		assertEquals(List.of("8/8", touches[0], touches[1], "moved", "moved", "ended", "ended", "cancelled", "cancelled"), heard);
	}
}
