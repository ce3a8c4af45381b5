/*
 * Controls the main menu scene: on entry it reads the music and sound flags, sets their buttons
 * and starts the looping bird and flower animations. Button handlers switch scenes, toggle and
 * persist the flags as "1" or "0", slide the tips button out, or stop music and pass a code to
 * Main.btnClicked. The nextScene flag records that a scene change began here, so onExit stops
 * background music only when the scene is left some other way. The played flag together with
 * AboutSceneController.content decides whether music is resumed or restarted.
 */
package iec.flychicken.cocos.java.controller;

import iec.flychicken.cocos.java.main.Main;

import org.telvonex.Director;
import org.telvonex.audio.AudioEngine;
import org.telvonex.base.Ref;
import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.DelayTime;
import org.telvonex.d2.action.EaseSineInOut;
import org.telvonex.d2.action.MoveBy;
import org.telvonex.d2.action.MoveTo;
import org.telvonex.d2.action.Place;
import org.telvonex.d2.action.RepeatForever;
import org.telvonex.d2.action.Sequence;
import org.telvonex.d2.action.Spawn;
import org.telvonex.editor.cce.Action;
import org.telvonex.editor.cce.Bind;
import org.telvonex.editor.cce.NodeController;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.math.Vec2;
import org.telvonex.storage.Storage;
import org.telvonex.ui.Button;

public class MainSceneController extends NodeController {


	@Bind
	public Button musicButton, soundButton, menuButton, aboutButton,
			moreButton, rateButton, feedbackButton, shareButton,
			tipsButton;
	@Bind
	public Sprite game_bird;
	@Bind
	public Sprite flowerAnimation;
	/**
	 * Buttons that slide out with the menu; filled in onEnter, so menuSwitch needs onEnter to have
	 * run first.
	 */
	Button[] btns;

	public static final String FILE_MUSIC_MENU = "sounds/music_menu.mp3";


	public static boolean started = false;


	/**
	 * True while the slide-out buttons sit collapsed at x = 0.
	 */
	boolean menuIn = true;
	/**
	 * Set by handlers that load another scene so onExit leaves the background music running.
	 */
	boolean nextScene = false;

	static boolean soundOn = true;

	public static boolean musicOn = true;

	@Override
	public void onEnter() {
		super.onEnter();

		started = true;
		Storage.getInstance().init();

		nextScene = false;
		if (AboutSceneController.content != 3) {
			// A null or any value other than "0" counts as on, so with nothing stored both music
			// and sound start enabled.
			musicOn = !"0".equalsIgnoreCase(Storage.getInstance().getItem("musicOn"));
			soundOn = !"0".equalsIgnoreCase(Storage
					.getInstance().getItem("soundOn"));
		} else {
			// The music playing on is only resumed.
			played = true;
		}
		// The buttons are new, so they are set either way.
		switchMusicSet(musicOn);
		switchSoundSet(soundOn);

		// Reset so that later entries, not coming back from the help scene, read the flags from
		// storage again.
		AboutSceneController.content = 0;

		/**
		 * Flying Bird animation part
		 */
		game_bird.runAction(NodeReader.create().readAnimation("animates/bird_flying.cce"));
		// Scales the four vertical moves: 2.2 + 5.2 + 4.6 + 1.4 = 13.4 units, so 13.4 * 0.32 =
		// 4.288 s of bobbing between the 0.9 s and 3 s delays.
		float timeOneRun = 0.32f;
		MoveBy action_forward = MoveBy.create(7, new Vec2(1260, 0));
		Sequence action_move_up_and_down = Sequence.create(
				DelayTime.create(0.9f),
				Sequence.create(
						EaseSineInOut.create(MoveBy.create( 2.2f * timeOneRun, new Vec2(0,110))),
						EaseSineInOut.create(MoveBy.create( 5.2f * timeOneRun, new Vec2(0,-250))),
						EaseSineInOut.create(MoveBy.create( 4.6f * timeOneRun, new Vec2(0,240))),
						EaseSineInOut.create(MoveBy.create( 1.4f * timeOneRun, new Vec2(0,-40)))
				),
				DelayTime.create(3));

		RepeatForever action_forward_forever = RepeatForever.create(action_forward);
		// Each cycle starts with Place snapping the bird to (-100, 270), which bounds the endless
		// forward drift: a cycle lasts 0.9 + 4.288 + 3 = 8.188 s, about 1474 units of forward
		// travel at 1260 per 7 s.
		RepeatForever action_up_and_down_forever = RepeatForever.create(Sequence.create(Place.create(new Vec2(-100,270)), Spawn.create(action_move_up_and_down)));
		game_bird.runAction(action_forward_forever);
		game_bird.runAction(action_up_and_down_forever);

		flowerAnimation.runAction(NodeReader.create().readAnimation("animates/main_flower_ani.cce"));

		// Only the tips button slides; it is parked at (0, 0) to match menuIn being true.
		btns = new Button[1];
		btns[0] = tipsButton;
		menuIn = true;
		for (int i = 0; i < btns.length; i++) {
			btns[i].stopAllActions();
			btns[i].setPosition(0, 0);
		}
	}

	@Override
	public void onExit() {
		super.onExit();
		// Reached without a handler setting nextScene, the menu music is stopped.
		if (!nextScene) {
			AudioEngine.getInstance().stopBackgroundMusic(true);
		}
	}

	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);


	}

	@Bind("playButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onPlayClicked(Ref obj) {
		nextScene = true;
		Director.getInstance()
				.replaceScene(NodeReader.create().readScene("layouts/stage.cce"));

	}

	@Bind("menuButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onMenuClicked(Ref obj) {

		menuSwitch();

	}

	private void menuSwitch() {
		// Expanded, button i moves to x = (i + 1) * 106, so the tips button goes to 106;
		// collapsed, it returns to 0, each over 0.25 s. stopAllActions cancels a slide still
		// running from a quick second tap.
		menuIn = !menuIn;

		for (int i = 0; i < btns.length; i++) {
			btns[i].stopAllActions();
			btns[i].runAction(MoveTo.create(0.25f,
					Vec2.create(menuIn ? 0 : (i + 1) * 106, 0)));
		}
		menuButton.loadTextureNormal(menuIn ? "menu_icon_arrow_r.png"
						: "menu_icon_arrow_l.png",
				1);
	}


	@Bind("soundButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onSoundClicked(Ref obj) {

		switchSoundSet(!soundOn);

	}

	private void switchSoundSet(boolean on) {
		if (on) {
			soundButton.loadTextureNormal("menu_icon_sound_on.png",
					1);
		} else {
			soundButton.loadTextureNormal("menu_icon_sound_off.png",
					1);
		}
		soundOn = on;
		// Written in the same "1"/"0" form that onEnter reads back.
		Storage.getInstance().setItem("soundOn", on ? "1" : "0");
	}

	@Bind("musicButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onMusicClicked(Ref obj) {
		switchMusicSet(!musicOn);
	}

	/**
	 * False makes switchMusicSet stop and start the menu track from the beginning; true makes it
	 * only resume paused music.
	 */
	boolean played = false;

	private void switchMusicSet(boolean on) {
		if (on) {
			musicButton.loadTextureNormal("menu_icon_music_on.png",
					1);
		} else {
			musicButton.loadTextureNormal("menu_icon_music_off.png",
					1);
		}
		musicOn = on;
		if (musicOn) {
			// Once played is true, turning music back on after a pause resumes where it stopped.
			if (played) {

				AudioEngine.getInstance().resumeBackgroundMusic();
			} else {
				played = true;
				AudioEngine.getInstance().stopBackgroundMusic(true);
				AudioEngine.getInstance().playBackgroundMusic(FILE_MUSIC_MENU, true);
			}
		} else {
			AudioEngine.getInstance().pauseBackgroundMusic();
		}
		Storage.getInstance().setItem("musicOn", on ? "1" : "0");
	}

	@Bind("aboutButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onAboutClicked(Ref obj) {
		nextScene = true;
		// The about scene hands this code to Main.addHelp: 1 here, 2 from the tips button.
		AboutSceneController.content = 1;
		Director.getInstance()
				.replaceScene(NodeReader.create().readScene("layouts/about.cce"));
	}

	@Bind("finishButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onBackClicked(Ref obj) {
		System.exit(0);
	}

	@Bind("moreButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onMoreClicked(Ref obj) {
		// Music stops before Main.btnClicked receives codes 1, 2, 3 or 5 from these four buttons.
		AudioEngine.getInstance().stopBackgroundMusic(true);
		Main.btnClicked(1);
	}

	@Bind("rateButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onRateClicked(Ref obj) {
		AudioEngine.getInstance().stopBackgroundMusic(true);
		Main.btnClicked(2);
	}

	@Bind("feedbackButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onFeedbackClicked(Ref obj) {
		AudioEngine.getInstance().stopBackgroundMusic(true);
		Main.btnClicked(3);
	}

	@Bind("shareButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onShareClicked(Ref obj) {
		AudioEngine.getInstance().stopBackgroundMusic(true);
		Main.btnClicked(5);
	}

	@Bind("tipsButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onTipsClicked(Ref obj) {
		nextScene = true;
		AboutSceneController.content = 2;
		Director.getInstance()
				.replaceScene(NodeReader.create().readScene("layouts/about.cce"));
	}

}
