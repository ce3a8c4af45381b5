/*
 * Checks the coin row RepeatMovingCoin. A coin scores once, and the end coin scores 11 once and
 * then marks the end. After a restart that follows super mode, a single coin is placed again, and
 * spots never exceed three on screen at once.
 */
package iec.flychicken.cocos.java.mymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.d2.Layer;
import org.telvonex.d2.Sprite;
import org.telvonex.physics.PhysicsBody;

@RunWith(RobolectricTestRunner.class)
public class RepeatMovingCoinTest {
	@Test
	public void aCoinCountsOnceAndTheEndCoinBurstsElevenOnce() throws InterruptedException {
		RepeatMovingCoin coins = new RepeatMovingCoin(Layer.create());
		// The short sleeps before each logicRun give the time-driven logic some elapsed time.
		Thread.sleep(5);
		coins.logicRun();
		Sprite coin = coins.elementsData.get(0);
		assertEquals(960, coin.getPositionX(), 0.01);
		Sprite bird = Sprite.create();
		bird.setPhysicsBody(PhysicsBody.createCircle(20));
		bird.setPosition(coin.getPositionX() + 30, coin.getPositionY());
		// The bird's centre is 30 from the coin. The first hit scores 1, and a second test on the
		// same coin scores 0.
		assertEquals(1, coins.collisionTest(bird));
		assertEquals(0, coins.collisionTest(bird));

		Sprite end = Sprite.create();
		end.setPhysicsBody(PhysicsBody.createCircle(51.5f));
		coins.setEndCoin(end);
		// The centres are sqrt(80² + 60²) = 100 apart, which is more than 51.5 + 20 = 71.5, so
		// there is no hit.
		bird.setPosition(end.getPositionX() - 80, end.getPositionY() + 60); // boxes meet, circles not
		assertEquals(0, coins.collisionTest(bird));
		assertFalse(coins.isEnd());
		bird.setPosition(end.getPositionX() - 70, end.getPositionY());
		// A gap of 70 is under 71.5, so the end coin is hit. It returns 11 and sets the end.
		assertEquals(11, coins.collisionTest(bird));
		assertTrue(coins.isEnd());
		assertEquals(0, coins.collisionTest(bird));
	}

	@Test
	public void aResetAfterBothSuperPatternsLetsCoinsComeAgain() throws InterruptedException {
		RepeatMovingCoin coins = new RepeatMovingCoin(Layer.create());
		// A speed of -20000 scrolls each pattern off within a few steps.
		coins.setSpeedX(-20000);
		coins.goSuperMode();
		for (int i = 0; i < 20; i++) { // both patterns are placed and scroll away
			Thread.sleep(2);
			coins.logicRun();
		}
		coins.reset(); // a restart
		Thread.sleep(2);
		coins.logicRun();
		// After the reset, one logic step places exactly one coin again.
		assertEquals(1, coins.elementsData.size());
	}

	@Test
	public void spotsComeAtMostThreeAtATime() throws InterruptedException {
		RepeatMovingCoin spots = new RepeatMovingCoin(Layer.create());
		spots.setSpot(true);
		spots.setSpeedX(-20000);
		int most = 0;
		for (int i = 0; i < 60; i++) {
			Thread.sleep(2);
			// The delay is cleared before every step, so only the spot limit holds their number
			// down.
			spots.setTimeNewLogicDelay(0);
			spots.logicRun();
			most = Math.max(most, spots.elementsData.size());
		}
		assertEquals(3, most);
	}
}
