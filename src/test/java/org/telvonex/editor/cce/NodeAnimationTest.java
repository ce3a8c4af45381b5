/*
 * Checks that a pool of actions built from one animation file hands out distinct actions while
 * none are free. It also checks that the pool takes an action back once it has finished on a node.
 */
package org.telvonex.editor.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.Director;
import org.telvonex.Scene;
import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.Action;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class NodeAnimationTest {
	@Test
	public void sequencesAreHandedOutAndComeBackWhenTheyFinish() {
		Engine.reset();
		Scene scene = new Scene();
		Sprite coin = Sprite.create();
		scene.addChild(coin);
		Director.getInstance().runWithScene(scene);
		NodeAnimation pool = new NodeAnimation("animates/coin_flipping.cce");
		Action first = pool.getAction();
		Action second = pool.getAction(); // the empty pool grows
		assertNotSame(first, second);
		coin.runAction(first);
		// Engine.step adds an action's animation path to the node's list when its run starts. This
		// 0.2 s tick is also expected to finish the action.
		Engine.tick(0.2f);
		assertEquals("animates/coin_flipping.cce", Engine.animations(coin).get(0));
		// The finished action is back in the pool and is handed out again before any new one.
		assertSame(first, pool.getAction());
	}
}
