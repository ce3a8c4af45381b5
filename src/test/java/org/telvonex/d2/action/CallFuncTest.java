/*
 * Checks that a CallFunc placed after a delay in a sequence runs once the engine's frame loop has
 * stepped past the delay. It also checks that an engine call for an unknown address changes
 * nothing.
 */
package org.telvonex.d2.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.Director;
import org.telvonex.Scene;
import org.telvonex.d2.Sprite;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class CallFuncTest {
	private int calls;

	@Test
	public void theEnginesCallRunsExecuteAndAnUnknownAddressIsIgnored() {
		// Clears native state left by earlier tests. Engine.tick only steps nodes under the
		// running scene, hence the scene setup below.
		Engine.reset();
		Scene scene = new Scene();
		Sprite sprite = Sprite.create();
		scene.addChild(sprite);
		Director.getInstance().runWithScene(scene);
		sprite.runAction(Sequence.create(DelayTime.create(0.1f), new CallFunc() {
			@Override
			public void execute() {
				calls++;
			}
		}));
		Engine.tick(0.05f);
		assertEquals(0, calls);
		// 0.05 + 0.06 passes the 0.1 delay, so the call lands on this second tick and not the
		// first.
		Engine.tick(0.06f);
		assertEquals(1, calls);
		// No action has this address, and the count must stay at one.
		CallFunc.handleCallFuncActionEvent(-1);
		assertEquals(1, calls);
	}
}
