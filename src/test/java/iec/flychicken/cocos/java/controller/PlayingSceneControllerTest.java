/*
 * Plays the running game under Robolectric. play picks a stage through the stage select, enters
 * the playing layout with bodies on the bird and pause button, and skips the intro. hover gives a
 * steering step that Game.until runs between frames of real time. Tests check logged analytics
 * events, Engine traces, labels, textures, music and storage for scoring, obstacles, super mode,
 * pausing, passing a stage, the rating prompt and backgrounds. Overriding getStageDatas gives a
 * short stage of chosen rows.
 */
package iec.flychicken.cocos.java.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telvonex.d2.Sprite;
import org.telvonex.physics.PhysicsBody;
import org.telvonex.storage.Storage;

import enginestub.Engine;
import iec.flychicken.adv.ppd.R;
import iec.flychicken.cocos.java.main.Main;

@RunWith(RobolectricTestRunner.class)
public class PlayingSceneControllerTest {
	/**
	 * Kept so tests can send Main to the background and read its views.
	 */
	private ActivityController<Main> app;
	private PlayingSceneController game;
	/**
	 * Whether the simulated finger is down; hover touches only when this flips, and lastY is the
	 * bird's height one frame back.
	 */
	private boolean holding;
	private float lastY;

	@Before
	public void start() {
		Game.freshStart();
		app = Robolectric.buildActivity(Main.class).setup();
	}

	/** Plays the stage picked on the stage select; the layout gives the bird and pause button their bodies. */
	private PlayingSceneController play(int stage, PlayingSceneController controller) {
		// The stage select runs first, so the playing scene enters with the storage that picking
		// left.
		Game.pickStage(stage);
		game = Game.enter(controller, "layouts/playing.cce", root -> {
			// The bird gets a radius 20 circle; the pause button gets a body at 900,500, where the
			// later pause tap lands.
			root.getChildByName("game_bird").setPhysicsBody(PhysicsBody.createCircle(20));
			PhysicsBody size = PhysicsBody.createCircle(30); // a size that touches nothing
			size.setCategoryBitmask(0);
			root.getChildByName("pauseButton").setPhysicsBody(size);
			root.getChildByName("pauseButton").setPosition(900, 500);
		});
		Game.frames(150); // the intro, after which the game's logic runs
		holding = false; // a new run starts with no touch held
		return game;
	}

	/** The player holds and lets go, looking a quarter second ahead, so that the bird keeps near height y. */
	private Runnable hover(float y) {
		return hover(() -> y);
	}

	/**
	 * Each frame guesses the height 15 frames ahead, a quarter second at 60 frames a second. At
	 * 260 after 262 the guess is 260 - 30 = 230, which is below a target of 270, so the finger
	 * goes down.
	 */
	private Runnable hover(java.util.function.Supplier<Float> y) {
		lastY = game.game_bird.getPositionY();
		return () -> {
			float now = game.game_bird.getPositionY();
			boolean low = now + (now - lastY) * 15 < y.get();
			lastY = now;
			if (low != holding) {
				Game.touch(low ? "began" : "ended", 100, 100);
				holding = low;
			}
		};
	}

	private boolean event(String event) {
		return Game.events().contains(event);
	}

	@Test
	public void theTouchedBirdRisesOutOfTheScreenAndTheRunEnds() {
		// Stage 1 starts the bird at x 320 with 187 m on the start label; a touch held from then
		// on lifts it over the border.
		play(1, new PlayingSceneController());
		assertEquals(320, game.game_bird.getPositionX(), 0.01);
		assertEquals("187 m", Engine.text(game.start_dis_num));
		Game.touch("began", 100, 100);
		assertTrue(Game.until(2000, () -> event("Fun/GameOver/border/1")));
		Game.frames(1);
		assertTrue(Engine.animations(game.game_bird).contains("animates/bird_dying.cce"));
		// The first obstacle of the stage came in from the right.
		assertTrue(Engine.children(game.myLayer).stream().anyMatch(node -> node.getPositionX() < 1440 && node.getPositionX() > 960
				&& Engine.animations(node).contains("animates/flower_obstc_top_01_still.cce")));

		// Then the game-over layer shows a percent of one or two digits, with the fail music.
		assertTrue(Game.until(1500, () -> Engine.visible(game.gameOverLayer)));
		String percent = Engine.text(game.percentNumber);
		assertTrue(percent, percent.matches("\\d{1,2}%"));
		assertEquals("sounds/music_fail.mp3", Engine.musicPlaying());
	}

	private int count(org.telvonex.d2.Label label) {
		// Counters read like x 3; the number starts after two characters.
		return Integer.parseInt(Engine.text(label).substring(2));
	}

	/** The score shows 70 a coin taken before super mode, 140 one in it, and 100 a lightening. */
	private boolean scoreShows(int superCoins) {
		// For example, 5 coins with 2 in super mode and 1 lightening give 70 * 3 + 140 * 2 + 100 =
		// 590.
		int score = 70 * (count(game.coinNumberLabel) - superCoins) + 140 * superCoins + 100 * count(game.lighteningNumberLabel);
		return Integer.toString(score).equals(Engine.text(game.scoreLabel));
	}

	@Test
	public void aCoinTouchedCountsSeventyAndASpotPastStage18AHundred() {
		play(1, new PlayingSceneController());
		// Hovering at 270 on stage 1 meets a coin within four seconds.
		assertTrue(Game.until(4000, () -> "70".equals(Engine.text(game.scoreLabel)), hover(270)));
		assertEquals("x 1", Engine.text(game.coinNumberLabel));
		assertTrue(Engine.effects().contains("sounds/eff_coin.wav"));

		// Stones at the bottom only; the player steers at the next spot.
		play(19, new PlayingSceneController() {
			@Override
			public int[][] getStageDatas(int stage) {
				return new int[][] {{0, 400}, {0, 400}, {0, 400}};
			}
		});
		// The target is the tag 9 spot nearest ahead past x 300, else 300, kept within 200 to 470.
		assertTrue(Game.until(12000, () -> "x 1".equals(Engine.text(game.lighteningNumberLabel)), hover(() -> {
			float x = 2000, y = 300;
			for (org.telvonex.d2.Node spot : Engine.children(game.spotLayer)) {
				if (spot.getTag() == 9 && spot.getPositionX() > 300 && spot.getPositionX() < x) {
					x = spot.getPositionX();
					y = spot.getPositionY();
				}
			}
			return Math.max(200, Math.min(470, y));
		})));
		// The score must then settle to the formula with no super coins.
		assertTrue(Game.until(500, () -> scoreShows(0)));
	}

	@Test
	public void anObstacleEatsTheBirdOrKnocksItOut() {
		// Hovering high on stage 25 ends on a flower, which leaves the bird at x -1000 with the
		// eaten sound.
		play(25, new PlayingSceneController());
		assertTrue(Game.until(7000, () -> event("Fun/GameOver/flower/1"), hover(450)));
		assertEquals(-1000, game.game_bird.getPositionX(), 0.01);
		assertTrue(Engine.effects().contains("sounds/eff_bird_ate.mp3"));

		play(1, new PlayingSceneController()); // the first vine hangs from the top
		assertTrue(Game.until(7000, () -> event("Fun/GameOver/vine/1"), hover(450)));
		// A vine instead throws the bird right, past x 600, with the dying sound.
		assertTrue(Game.until(1000, () -> game.game_bird.getPositionX() > 600));
		assertTrue(Engine.effects().contains("sounds/eff_bird_die.mp3"));
	}

	@Test
	public void aRightSwipeCountsDownToSuperModeWhichEndsWhenItsCoinsPass() {
		play(1, new PlayingSceneController());
		// Swiping right from 300 to 600 logs the speed-up at once.
		Game.swipe(300, 600, 100);
		assertTrue(event("Fun/SpeedUp/1/1"));
		assertTrue(Game.until(6000, () -> event("Fun/SpeedUp/superMode/1"), hover(270)));
		for (String count : new String[] {"5", "4", "3", "2", "1"}) {
			assertTrue(count, Engine.traces().contains("label accelerateCountDown " + count));
		}
		// Super mode sets the lightening counter to 10, the super background scale to 960 and the
		// meter to 50m. It ends when that scale falls to 0, and coins gained meanwhile count 140
		// each.
		assertEquals("x 10", Engine.text(game.lighteningNumberLabel));
		assertEquals(960, game.superModeBG.getScale(), 0.01);
		assertEquals("50m", Engine.text(game.currentMeter));
		int before = count(game.coinNumberLabel);
		assertTrue(Game.until(8000, () -> game.superModeBG.getScale() == 0, hover(270)));
		int superCoins = count(game.coinNumberLabel) - before;
		assertTrue(superCoins > 0);
		assertTrue(Game.until(500, () -> scoreShows(superCoins)));
	}

	@Test
	public void aLeftSwipeBeforeSuperModeCancelsTheCountdown() {
		play(1, new PlayingSceneController());
		Game.swipe(300, 600, 100);
		Game.frames(1);
		app.pause(); // two seconds in the background stop the countdown
		Game.sleep(2000);
		Game.frames(1);
		Engine.click(game.menuPlayButton);
		Game.frames(2);
		assertEquals("5", Engine.text(game.accelerateCountDown));
		// About 1.2 seconds of play, then a left swipe: the countdown hides, the counter stays x 1
		// and no super mode follows within 4.5 seconds.
		Game.until(1200, () -> false, hover(270));
		Game.swipe(600, 300, 100);
		Game.until(300, () -> false, hover(270));
		assertFalse(Engine.visible(game.accelerateCountDown));
		assertEquals("x 1", Engine.text(game.lighteningNumberLabel));
		Game.until(4500, () -> false, hover(270));
		assertFalse(event("Fun/SpeedUp/superMode/1"));
	}

	@Test
	public void passingAStageUnlocksItScoresAndRaisesNoStoredStars() {
		// Three stored stars and a high of 10: passing replaces the high with the new score, but
		// the stored stars stay 3 whatever the score earns.
		Storage.getInstance().setItem("star_of_stage_1", "3");
		Storage.getInstance().setItem("high_of_stage_1", "10");
		// A stage of two stones keeps the run short.
		play(1, new PlayingSceneController() {
			@Override
			public int[][] getStageDatas(int stage) {
				return new int[][] {{0, 50}, {0, 50}};
			}
		});
		// The bird flies at the end coin's height, so it touches the coin and bursts it.
		assertTrue(Game.until(12000, () -> Engine.visible(game.scoreLayer),
				hover(() -> game.coinsList.endCoin == null ? 270 : game.coinsList.endCoin.getPositionY())));
		// The end coin burst, stage 1 is stored as unlocked, and the next button shows its icon.
		assertTrue(game.coinsList.isEndCoinAni());
		assertEquals("1", Storage.getInstance().getItem("unlock_stage"));
		assertEquals("soft_icon_next.png", Engine.texture(game.scoreNextButton));
		String high = Storage.getInstance().getItem("high_of_stage_1");
		assertTrue(Game.until(3000, () -> high.equals(Engine.text(game.score_now_num))));
		int score = Integer.parseInt(high);
		// Below 2000 no star, below 3200 one, below 4400 two, else three; 3000 earns one. The wait
		// after it lets the stars settle before their scales are read.
		int stars = score < 2000 ? 0 : score < 3200 ? 1 : score < 4400 ? 2 : 3;
		Game.until(1200, () -> false);
		Sprite[] shown = {game.star_1, game.star_2, game.star_3};
		for (int i = 0; i < 3; i++) {
			assertEquals(i < stars, shown[i].getScale() > 0);
		}
		assertEquals("3", Storage.getInstance().getItem("star_of_stage_1"));

		Engine.click(game.scoreNextButton); // stage 2 starts with its tutorial
		// The next button sets stageNow to 2 and opens its tutorial layout with the menu music.
		assertEquals(2, PlayingSceneController.stageNow);
		assertEquals("layouts/tutorial_01.cce", Engine.sceneName());
		assertEquals("sounds/music_menu.mp3", Engine.musicPlaying());
	}

	@Test
	public void pausePlayRestartAndBackControlTheRun() {
		play(1, new PlayingSceneController());
		// Main's ad slot shows while paused and hides on play.
		View ad = app.get().findViewById(R.id.ad_slot);
		Engine.click(game.pauseButton);
		Game.frames(1);
		assertTrue(Engine.visible(game.buttonLayer));
		assertTrue(Engine.paused(game.myLayer) && Engine.paused(game.backLayer));
		assertTrue(event("Fun/pause//1"));
		assertEquals(View.VISIBLE, ad.getVisibility());
		Engine.click(game.menuPlayButton);
		assertFalse(Engine.visible(game.buttonLayer) || Engine.paused(game.myLayer));
		assertEquals(View.GONE, ad.getVisibility());

		Game.frames(40); // the pause button is shown in full again
		// A tap where the pause button stands pauses through the touch path instead of a click.
		Game.tap(900, 500);
		Game.frames(1);
		assertTrue(Engine.visible(game.buttonLayer));
		Engine.click(game.menuRestartButton);
		// Restart logs the replay event and unpauses the run.
		assertTrue(event("Stage/replay/stage_1/1"));
		assertFalse(Engine.paused(game.myLayer));
		assertEquals(-540, game.startLayer.getPositionY(), 0.01); // the intro again

		app.pause(); // the app goes to the background
		Game.frames(1);
		// Backgrounding alone paused the run; back then leads to stage select with the menu music.
		assertTrue(Engine.visible(game.buttonLayer));
		Engine.click(game.menuBackButton);
		assertEquals("layouts/stage.cce", Engine.sceneName());
		assertEquals("sounds/music_menu.mp3", Engine.musicPlaying());
	}

	@Test
	public void theThirdDeathAsksForARatingOnce() {
		// From one stored death, the first back brings no dialog, the second leaves the count at 3
		// with the rating dialog, and a later back keeps 3 and shows none. Share logs its event
		// with the stage before the first back.
		Storage.getInstance().setItem("die_count", "1");
		play(1, new PlayingSceneController());
		Engine.click(game.scoreShareButton);
		assertTrue(event("Fun/share/stage_1/1"));
		Engine.click(game.menuBackButton);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		play(1, new PlayingSceneController());
		Engine.click(game.menuBackButton);
		assertEquals("3", Storage.getInstance().getItem("die_count"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		play(1, new PlayingSceneController());
		Engine.click(game.menuBackButton);
		assertEquals("3", Storage.getInstance().getItem("die_count"));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void soundAndMusicButtonsWorkAsInTheMenu() {
		play(1, new PlayingSceneController());
		// The run plays the game music; its buttons pause the music, store 0 and turn sound off,
		// so a tap plays no touch effect.
		assertEquals("sounds/music_bg.mp3", Engine.musicPlaying());
		Engine.click(game.musicButton);
		assertTrue(Engine.musicPaused());
		assertEquals("0", Storage.getInstance().getItem("musicOn"));
		Engine.click(game.soundButton);
		assertEquals("menu_icon_sound_off.png", Engine.texture(game.soundButton));
		Game.tap(100, 100);
		assertFalse(Engine.effects().contains("sounds/eff_touch.mp3"));
	}

	@Test
	public void eachStageGroupHasItsBackground() {
		// The first animation on the background names each stage's group: 8 and 9 day, 10 and 18
		// forest, 19 night.
		int[] stages = {8, 9, 10, 18, 19};
		String[] backgrounds = {"1_day", "1_day", "3_forest", "3_forest", "2_night"};
		for (int i = 0; i < stages.length; i++) {
			play(stages[i], new PlayingSceneController());
			assertEquals("animates/background_" + backgrounds[i] + ".cce", Engine.animations(game.background).get(0));
		}
	}
}
