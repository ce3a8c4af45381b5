/*
 * Drives the menu scene's controller under Robolectric: each test resets the game's statics, sets
 * up Main, enters the main layout through Game.enter and clicks its bound buttons with
 * Engine.click. Checks then read stored settings, button textures, the music Engine reports, the
 * current scene name, the about content code and the intents Main starts. Settings stored before
 * the first enter decide the starting icons and music.
 */
package iec.flychicken.cocos.java.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.Director;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.storage.Storage;
import org.telvonex.ui.Button;

import enginestub.Engine;
import iec.flychicken.adv.ppd.R;
import iec.flychicken.cocos.java.main.Main;

@RunWith(RobolectricTestRunner.class)
public class MainSceneControllerTest {
	/**
	 * Its shadow yields the intents that the link buttons start.
	 */
	private Activity main;

	@Before
	public void start() {
		// Statics are reset first, so no test sees what another left behind.
		Game.freshStart();
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void musicAndSoundButtonsFlipStoreAndDriveTheMenuMusic() {
		// Music is stored off with no sound item: the music icon starts off, the sound icon on,
		// and nothing plays.
		Storage.getInstance().setItem("musicOn", "0");
		MainSceneController menu = Game.enter(new MainSceneController(), "layouts/main.cce");
		assertEquals("menu_icon_music_off.png", Engine.texture(menu.musicButton));
		assertEquals("menu_icon_sound_on.png", Engine.texture(menu.soundButton));
		assertNull(Engine.musicPlaying());

		// Three clicks go on, paused and on again; the trace before the last shows that the third
		// click resumed the music.
		Engine.click(menu.musicButton);
		assertEquals("1", Storage.getInstance().getItem("musicOn"));
		assertEquals("menu_icon_music_on.png", Engine.texture(menu.musicButton));
		assertEquals("sounds/music_menu.mp3", Engine.musicPlaying());
		Engine.click(menu.musicButton);
		assertTrue(Engine.musicPaused());
		Engine.click(menu.musicButton);
		assertEquals("sounds/music_menu.mp3", Engine.musicPlaying());
		assertEquals("music resume", Engine.traces().get(Engine.traces().size() - 2));

		// Sound goes from its default on to off, stored as 0.
		Engine.click(menu.soundButton);
		assertEquals("0", Storage.getInstance().getItem("soundOn"));
		assertEquals("menu_icon_sound_off.png", Engine.texture(menu.soundButton));

		// Leaving for a scene the menu did not choose stops the music.
		Director.getInstance().replaceScene(NodeReader.create().readScene("layouts/other.cce"));
		assertNull(Engine.musicPlaying());
	}

	@Test
	public void settingsAreReadOnEnterButKeptOnReturnFromAbout() {
		// Only sound is stored off, so music keeps its default on and plays at once.
		Storage.getInstance().setItem("soundOn", "0");
		MainSceneController menu = Game.enter(new MainSceneController(), "layouts/main.cce");
		assertEquals("menu_icon_sound_off.png", Engine.texture(menu.soundButton));
		assertEquals("menu_icon_music_on.png", Engine.texture(menu.musicButton));
		assertEquals("sounds/music_menu.mp3", Engine.musicPlaying());

		// About is a scene the menu chose, so the music keeps playing, unlike after the
		// replaceScene in the other test.
		Engine.click(menu.aboutButton);
		assertEquals("layouts/about.cce", Engine.sceneName());
		// The chosen next scene keeps the music going.
		assertEquals("sounds/music_menu.mp3", Engine.musicPlaying());
		Game.enter(new AboutSceneController(), "layouts/about.cce");
		// Sound stored on during about does not reach the menu entered next: its icon stays off
		// and the content code is back at 0.
		Storage.getInstance().setItem("soundOn", "1");
		MainSceneController back = Game.enter(new MainSceneController(), "layouts/main.cce");
		assertEquals("menu_icon_sound_off.png", Engine.texture(back.soundButton));
		assertEquals(0, AboutSceneController.content);
	}

	@Test
	public void buttonsOpenTheScenesSlideTheTipsAndCallMain() {
		MainSceneController menu = Game.enter(new MainSceneController(), "layouts/main.cce");
		// Each menu click moves the tips button within 20 frames, out to x 106 under a left arrow,
		// then back to 0 under a right arrow.
		Engine.click(menu.menuButton);
		Game.frames(20);
		assertEquals(106, menu.tipsButton.getPositionX(), 0.01);
		assertEquals("menu_icon_arrow_l.png", Engine.texture(menu.menuButton));
		Engine.click(menu.menuButton);
		Game.frames(20);
		assertEquals(0, menu.tipsButton.getPositionX(), 0.01);
		assertEquals("menu_icon_arrow_r.png", Engine.texture(menu.menuButton));

		// Parallel arrays: button i must start an intent with action i and data i; share carries
		// no data, so its entry is null.
		String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_SENDTO, Intent.ACTION_CHOOSER};
		String[] buttons = {"moreButton", "rateButton", "feedbackButton", "shareButton"};
		String[] data = {main.getString(R.string.more_games_url), main.getString(R.string.rate_url),
				"mailto:" + main.getString(R.string.feedback_mail), null};
		for (int i = 0; i < buttons.length; i++) {
			// A fresh menu each round, because each click stops the music.
			Game.enter(new MainSceneController(), "layouts/main.cce");
			assertEquals("sounds/music_menu.mp3", Engine.musicPlaying());
			Engine.click(Engine.<Button>find(buttons[i]));
			assertNull(Engine.musicPlaying());
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(actions[i], started.getAction());
			assertEquals(data[i], started.getDataString());
		}

		// Tips and about both lead to the about layout, with content codes 2 and 1; play leads to
		// stage select.
		menu = Game.enter(new MainSceneController(), "layouts/main.cce");
		Engine.click(menu.tipsButton);
		assertEquals("layouts/about.cce", Engine.sceneName());
		assertEquals(2, AboutSceneController.content);
		menu = Game.enter(new MainSceneController(), "layouts/main.cce");
		Engine.click(menu.aboutButton);
		assertEquals(1, AboutSceneController.content);
		Game.enter(new MainSceneController(), "layouts/main.cce");
		Engine.click(Engine.<Button>find("playButton"));
		assertEquals("layouts/stage.cce", Engine.sceneName());
	}
}
