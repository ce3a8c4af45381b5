package iec.flychicken.cocos.java.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.storage.Storage;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class TutorialSceneController1Test {
	@Test
	public void theStagesDemonstrationRunsThenPlayOrBackLeave() {
		Game.freshStart();
		Storage.getInstance().setItem("unlock_stage", "1");
		Game.enter(new StageSceneController(), "layouts/stage.cce");
		Game.tap(490, 340); // stage 2
		TutorialSceneController1 tutorial = Game.enter(new TutorialSceneController1(), "layouts/tutorial_01.cce");
		Game.frames(60 * 3);
		// The second demonstration: the hand swipes to speed up, and the speed-up sign shows.
		assertTrue(Engine.animations(tutorial.hand).contains("animates/action_hand_forward.cce"));
		assertEquals("animates/bird_flying.cce", Engine.animations(tutorial.bird).get(0));
		// The first: at the foot of the dip the hand holds and the arrow points up.
		PlayingSceneController.stageNow = 1;
		tutorial = Game.enter(new TutorialSceneController1(), "layouts/tutorial_01.cce");
		Game.frames(60);
		assertTrue(Engine.animations(tutorial.hand).contains("animates/action_hand_hold.cce"));
		assertTrue(Engine.animations(tutorial.arrow_1).contains("animates/action_arrow_up.cce"));
		// The ninth: the lightening label counts from "x 0" to "x 1" as the spot comes.
		PlayingSceneController.stageNow = 9;
		tutorial = Game.enter(new TutorialSceneController1(), "layouts/tutorial_01.cce");
		Game.frames(2);
		assertEquals("x 0", Engine.text(tutorial.label_9));
		Game.frames(100);
		assertEquals("x 1", Engine.text(tutorial.label_9));

		Engine.click(Engine.find("playButton"));
		assertEquals("layouts/playing.cce", Engine.sceneName());
		Game.enter(new TutorialSceneController1(), "layouts/tutorial_01.cce");
		Engine.click(Engine.find("backButton"));
		assertEquals("layouts/stage.cce", Engine.sceneName());
	}
}
