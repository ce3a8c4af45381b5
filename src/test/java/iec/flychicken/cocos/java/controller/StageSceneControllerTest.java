/*
 * Drives the stage-select scene through the Game and Engine helpers, using values stored in
 * Storage before the layout is entered as its input. The keys unlock_stage, star_of_stage_N and
 * lastPage shape what the scene shows. Taps, swipes and frame steps then check several results:
 * textures, visibility, the pages' x position, the stage chosen in PlayingSceneController.stageNow
 * and the scene that follows. Each test begins with Game.freshStart, so nothing stored by one test
 * carries into the next.
 */
package iec.flychicken.cocos.java.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.d2.Node;
import org.telvonex.d2.Sprite;
import org.telvonex.physics.PhysicsBody;
import org.telvonex.storage.Storage;
import org.telvonex.ui.Button;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class StageSceneControllerTest {
	@Before
	public void start() {
		Game.freshStart();
	}

	@Test
	public void anOpenStageIsPlayedAndALockedOneIsNot() {
		// modeStages is indexed by page, then by slot, so [0][1] is stage 2 and [2][8] is stage
		// 27. With unlock_stage at 3, the assertions expect stages 1 to 4 to be open and stage 5
		// to be locked.
		Storage.getInstance().setItem("unlock_stage", "3");
		Storage.getInstance().setItem("star_of_stage_2", "2");
		StageSceneController stages = Game.enter(new StageSceneController(), "layouts/stage.cce");
		assertEquals("stage_mode_02.png", Engine.texture(stages.modeStages[0][1]));
		assertEquals("stage_mode_04.png", Engine.texture(stages.modeStages[0][3]));
		assertEquals("stage_mode_lock.png", Engine.texture(stages.modeStages[0][4]));
		assertEquals("stage_mode_lock.png", Engine.texture(stages.modeStages[2][8]));

		// A tap on a locked stage leaves the scene unchanged.
		Game.tap(490, 235); // stage 5, locked
		assertEquals("layouts/stage.cce", Engine.sceneName());
		Game.tap(490, 340); // stage 2
		assertEquals(2, PlayingSceneController.stageNow);
		// The last logged event names the stage that was played. Stage 2 leads to the tutorial
		// layout, while stage 10 in the paging test goes straight to playing.
		assertEquals("Stage/play/stage_2/1", Game.events().get(Game.events().size() - 1));
		assertEquals("layouts/tutorial_01.cce", Engine.sceneName());
	}

	@Test
	public void starsShowTheStoredCountAndBadValuesCountAsNone() {
		// An unparsable unlock value is read as 0, which leaves stage 2 locked. Stage 1 still
		// shows its two stored stars.
		Storage.getInstance().setItem("unlock_stage", "x");
		Storage.getInstance().setItem("star_of_stage_1", "2");
		StageSceneController stages = Game.enter(new StageSceneController(), "layouts/stage.cce");
		assertEquals(0, stages.unlockedLevel);
		assertEquals("stage_mode_lock.png", Engine.texture(stages.modeStages[0][1]));
		// The star animations are checked only after one frame has run.
		Game.frames(1);
		String[] stars = new String[3];
		for (int i = 0; i < 3; i++) {
			stars[i] = Engine.animations(Engine.children(stages.modeStages[0][0]).get(i)).get(0);
		}
		// Two stored stars give the first two star slots one animation and the third slot another.
		assertArrayEquals(new String[] {"animates/star_1.cce", "animates/star_1.cce", "animates/star_2.cce"}, stars);
	}

	@Test
	public void swipesAndSideRegionsTurnThePagesWhichAreStored() {
		Storage.getInstance().setItem("unlock_stage", "27");
		StageSceneController stages = Game.enter(new StageSceneController(), "layouts/stage.cce");
		// On page 0 the left arrow is hidden and the first title shows.
		assertFalse(Engine.visible(stages.arrow_l));
		assertTrue(Engine.visible(stages.title1));

		Game.swipe(700, 400, 200); // to the left: next page
		Game.frames(40);
		// Pages are counted from 0, and the current page is stored under lastPage. Page 1 puts
		// layerMode1 at x = -500.
		assertEquals("1", Storage.getInstance().getItem("lastPage"));
		assertEquals(-500, stages.layerMode1.getPositionX(), 0.01);
		assertTrue(Engine.visible(stages.title2) && Engine.visible(stages.arrow_l));
		// Two taps in the right-hand region move two pages, from 1 to 3, which is the last page.
		Game.tap(750, 260); // right region
		Game.tap(750, 260);
		Game.frames(40);
		assertEquals("3", Storage.getInstance().getItem("lastPage"));
		assertFalse(Engine.visible(stages.arrow_r));
		assertFalse(Engine.visible(stages.title3));
		// At page 3 a right tap does nothing. The right swipe and then the left tap take the scene
		// from 3 to 2 to 1.
		Game.tap(750, 260); // nothing past the last page
		Game.swipe(300, 600, 200); // to the right: back a page
		Game.tap(230, 260); // left region
		Game.frames(40);
		assertEquals("1", Storage.getInstance().getItem("lastPage"));

		// Stage 10 opens page 1, so page 0 holds nine stages. This stage starts playing directly.
		Game.tap(340, 340); // stage 10, the first of page 1
		assertEquals(10, PlayingSceneController.stageNow);
		assertEquals("layouts/playing.cce", Engine.sceneName());

		// Entering the scene again reads lastPage, and after one frame the layer is back at page
		// 1's -500.
		stages = Game.enter(new StageSceneController(), "layouts/stage.cce");
		Game.frames(1);
		assertEquals(-500, stages.layerMode1.getPositionX(), 0.01); // the stored page comes back
	}

	@Test
	public void thePageOfTheUltimateStagePlaysItWhateverIsUnlocked() {
		Storage.getInstance().setItem("lastPage", "3");
		StageSceneController stages = Game.enter(new StageSceneController(), "layouts/stage.cce");
		// The layout keeps the ultimate button in a holder 1000 to the left within the pages.
		Node holder = Engine.node(Sprite.class, "ultimateHolder");
		stages.layerMode1.addChild(holder);
		holder.setPosition(-1000, 0);
		holder.addChild(stages.modeUltimateStageButtonUltimate);
		// Suppose page 3 puts the layer at -1500, following the 500-per-page spacing seen above.
		// The button's screen x is then -1500 - 1000 + 2980 = 480, which is where the tap lands.
		stages.modeUltimateStageButtonUltimate.setPosition(2980, 270);
		// Two frames let the stored page take effect before the tap.
		Game.frames(2);
		Game.tap(480, 270);
		// No unlock_stage is stored, yet stage 28 is still played.
		assertEquals(28, PlayingSceneController.stageNow);
		assertEquals("layouts/playing.cce", Engine.sceneName());
	}

	@Test
	public void theBackButtonIsHitByHand() {
		StageSceneController stages = Game.enter(new StageSceneController(), "layouts/stage.cce");
		Button back = stages.backButton;
		// This is a circle of radius 40 centred at (60, 480). The tap at (105, 480) is 45 away and
		// misses. The tap at (70, 470) is about 14 away and returns to the main layout.
		back.setPhysicsBody(PhysicsBody.createCircle(40)); // its size
		back.setPosition(60, 480);
		Game.tap(105, 480);
		assertEquals("layouts/stage.cce", Engine.sceneName());
		Game.tap(70, 470);
		assertEquals("layouts/main.cce", Engine.sceneName());
	}
}
