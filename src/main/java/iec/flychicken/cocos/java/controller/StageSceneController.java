/*
 * Controls stage selection: on entry it builds three pages of nine stage buttons on layerMode1,
 * locking stages past the stored unlocked level and giving open ones a row of stars, then restores
 * the last page shown. Pages lie 500 units apart; swipes or arrow taps move layerMode1 and store
 * the page under "lastPage". Short taps are hit-tested by hand against the back button, arrow
 * areas and stage buttons, and a playable stage goes into PlayingSceneController.stageNow before
 * the tutorial or playing layout loads. Touch handling is enabled in onEnter and disabled in
 * onExit.
 */
package iec.flychicken.cocos.java.controller;

import iec.flychicken.cocos.java.main.Main;
import iec.flychicken.cocos.java.mymap.MyStages;

import org.telvonex.Director;
import org.telvonex.Event;
import org.telvonex.Touch;
import org.telvonex.d2.Node;
import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.EaseBackOut;
import org.telvonex.d2.action.MoveBy;
import org.telvonex.d2.action.Place;
import org.telvonex.d2.action.RepeatForever;
import org.telvonex.d2.action.ScaleTo;
import org.telvonex.d2.action.Sequence;
import org.telvonex.editor.cce.Bind;
import org.telvonex.editor.cce.NodeController;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.math.Vec2;
import org.telvonex.storage.Storage;
import org.telvonex.ui.Button;

public class StageSceneController extends NodeController {


	@Bind
	public Sprite title1, title2, title3, layerMode1;
	@Bind
	public Button modeUltimateStageButtonUltimate, arrow_l, arrow_r, backButton;

	/**
	 * Pages run 0 to maxPage: pages 0 to 2 hold the grids and page 3 the ultimate stage.
	 */
	int maxPage = 3;

	Button[][] modeStages = null;


	/**
	 * Stage n is playable when n - 1 <= unlockedLevel, so 0 opens stage 1 only.
	 */
	public int unlockedLevel = 0;

	/**
	 * -1000 marks no touch in progress; both points return to it after each release.
	 */
	Vec2 startTouch = new Vec2(-1000, -1000),
			moveTouch = new Vec2(-1000, -1000);

	int currentPage = 0;

	/**
	 * One past the 27 grid stages numbered 1 to 27.
	 */
	public static final int ultimateStageNum = 28;

	@Override
	public void onEnter() {
		super.onEnter();
		Storage.getInstance().init();


		modeStages = new Button[3][9];

		String unlockStage = Storage.getInstance().getItem(
				"unlock_stage");
		unlockedLevel = 0;
		// A missing, empty or non-numeric value leaves 0, so only stage 1 is open.
		if (unlockStage != null && unlockStage.length() > 0) {
			try {
				unlockedLevel = Integer.parseInt(unlockStage);
			} catch (NumberFormatException e) {

			}
		}

		Button stageButton;
		int btnStageNum = 1;
		for (int i = 0; i < modeStages.length; i++) {
			for (int j = 0; j < modeStages[i].length; j++) {
				stageButton = Button.create();
				// Page i is shifted 500 units, columns 150 apart, rows 105 down. For i = 1, j = 5:
				// x = 2 * 150 + 340 + 500 = 1140, y = 340 - 105 = 235.
				stageButton.setPosition(new Vec2(j % 3 * 150 + 340 + i * 500, 340 - j / 3 * 105));
				layerMode1.addChild(stageButton);
				modeStages[i][j] = stageButton;
				if (btnStageNum - 1 > unlockedLevel) {
					stageButton.loadTextureNormal("stage_mode_lock.png",
							1);
				} else {


					// j runs 0 to 8, so names are padded 01 to 09 and every page reuses the same
					// nine images.
					stageButton.loadTextureNormal("stage_mode_"
									+ (j < 10 ? "0" + (j + 1) : (j + 1)) + ".png",
							1);
					addStarToStageButton(btnStageNum, stageButton);

				}


				btnStageNum++;
			}
		}

		String lastPage = Storage.getInstance().getItem("lastPage");
		// Anything unrecognised, null included, falls back to page 0.
		if ("1".equalsIgnoreCase(lastPage)) {
			currentPage = 1;
		} else if ("2".equalsIgnoreCase(lastPage)) {
			currentPage = 2;
		} else if ("3".equalsIgnoreCase(lastPage)) {
			currentPage = 3;
		} else if ("4".equalsIgnoreCase(lastPage)) {
			currentPage = 4;
		} else {
			currentPage = 0;
		}

		// Jumps without animation so page p sits at layer x = -500 * p, matching the 500-unit page
		// stride of the grid.
		layerMode1.runAction(Place.create(new Vec2(
				currentPage * -500,
				0)));
		setCurrentPage(currentPage);

		switchToClickOrTouch(false);

		layerMode1.setVisible(true);
	}

	private void addStarToStageButton(int stage, Button stageButton) {

		String starStr = Storage.getInstance().getItem(
				"star_of_stage_" + stage);
		int starCount = 0;
		try {
			// A missing or non-numeric count throws NumberFormatException and leaves 0, giving
			// three empty stars.
			starCount = Integer.parseInt(starStr);
		} catch (NumberFormatException e) {

		}

		Sprite star;

		for (int i = 0; i < 3; i++) {
			star = Sprite.create();
			// Earned stars come first: with a count of 2, stars 0 and 1 animate and star 2 is
			// empty.
			if (starCount > i) {
				star.runAction(NodeReader.create().readAnimation("animates/star_1.cce"));
				star.setScale((float) (25.0 + 10.0 * Math.random()) / 114.0f);
				// Even and odd stars pulse in opposite phase between 35/114 and 25/114 scale, each
				// half lasting a random 0.7 to 1.1 s, so rows do not pulse in step.
				star.runAction(RepeatForever.create(Sequence.create(
						ScaleTo.create((float) Math.random() * 0.4f + 0.7f,
								(25.0f + ((i % 2 == 0) ? 10 : 0)) / 114.0f),
						ScaleTo.create((float) Math.random() * 0.4f + 0.7f,
								(25.0f + ((i % 2 == 0) ? 0 : 10)) / 114.0f))));

			} else {
				star.setScale(35.0f / 114.0f);
				star.runAction(NodeReader.create().readAnimation("animates/star_2.cce"));

			}
			// Stars sit at x = 15, 47.5, 80 with y alternating 25, 15, 25.
			star.setPosition(15.0f + 32.5f * i,
					(25 - i % 2 * 10));
			stageButton.addChild(star);

		}
	}

	@Override
	public void onExit() {
		switchToClickOrTouch(true);
		super.onExit();
	}

	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);

	}

	/**
	 * False, used on entry, enables touch with mode 1; true, used on exit, disables it with mode
	 * 0.
	 */
	private void switchToClickOrTouch(boolean touchButton) {
		if (touchButton) {
			this.setTouchEnabled(false);
			this.setTouchMode(0);
		} else {
			this.setTouchEnabled(true);
			this.setTouchMode(1);

		}
	}

	@Override
	public boolean onTouchBegan(Touch touch, Event event) {
		startTouch.assign(touch.getLocation());
		return super.onTouchBegan(touch, event);
	}

	@Override
	public void onTouchMoved(Touch touch, Event event) {
		super.onTouchMoved(touch, event);
		moveTouch.assign(touch.getLocation());
	}

	@Override
	public void onTouchEnded(Touch touch, Event event) {
		super.onTouchEnded(touch, event);
		Vec2 pos = touch.getLocation();
		float off_x = pos.getX() - startTouch.getX();
		float off_y = pos.getY() - startTouch.getY();

		// A release over 200 units right of the start goes back a page, over 200 left goes
		// forward; only moves under 30 on both axes count as taps. Start x 500, end 720 gives
		// off_x 220, the previous page; a move of 100 does nothing.
		if (off_x > 200) {
			previousPage();
		} else if (off_x < -200) {
			nextPage();
		} else if (Math.abs(off_x) < 30 && Math.abs(off_y) < 30) {
			if (pos.getX() > backButton.getPositionX() - backButton.getWidth() / 2.0F
					&& pos.getX() < backButton.getPositionX()
					+ backButton.getWidth() / 2.0F
					&& pos.getY() > backButton.getPositionY()
					- backButton.getHeight() / 2.0F
					&& pos.getY() < backButton.getPositionY()
					+ backButton.getHeight() / 2.0F) {
				Director.getInstance().replaceScene(
						NodeReader.create().readScene("layouts/main.cce"));
			} else if (pos.getX() > 200f && pos.getX() < 275f && pos.getY() > 210f
					&& pos.getY() < 310f) {
				previousPage();
			} else if (pos.getX() > 730f && pos.getX() < 775f && pos.getY() > 210f
					&& pos.getY() < 310f) {
				nextPage();
			} else if (pos.getX() > 290f && pos.getX() < 690f && pos.getY() > 80f
					&& pos.getY() < 390f) {
				// stage select
				int stage = -1;
				// Pages 0 to 2 scan all 27 buttons, counting stage numbers in build order until
				// one contains the tap.
				if (currentPage < maxPage) {
					int btnStageNum = 1;
					for (int i = 0; i < modeStages.length; i++) {
						boolean go = false;
						for (int j = 0; j < modeStages[i].length; j++) {
							if (pInNode(modeStages[i][j], pos)) {

								stage = btnStageNum;
								go = true;
								break;
							}
							btnStageNum++;
						}
						if (go) {
							break;
						}
					}

				} else if (currentPage == maxPage) {
					pos.plus(new Vec2(1000,0));
					if (pInNode(modeUltimateStageButtonUltimate, pos)) {
						stage = ultimateStageNum;
					}
				}


				// Stage stays -1 when nothing was hit, failing stage > 0; the ultimate stage
				// passes without an unlock check.
				if ((stage - 1 <= unlockedLevel && stage > 0)
						|| stage == ultimateStageNum) {
					PlayingSceneController.stageNow = stage;
					boolean stageTutorial = false;
					for (int i = 0; i < MyStages.TUTORIAL_STAGE.length; i++) {
						if (MyStages.TUTORIAL_STAGE[i] == stage) {
							stageTutorial = true;
							break;
						}
					}


					Main.sendEventStagePlay("play", stage);
					if (stageTutorial) {
						Director.getInstance().replaceScene(
								NodeReader.create().readScene("layouts/tutorial_01.cce"));
					} else {
						Director.getInstance()
								.replaceScene(NodeReader.create().readScene("layouts/playing.cce"));
					}
				}
			}
		}
		startTouch.setPoint(-1000, -1000);
		moveTouch.setPoint(-1000, -1000);
	}

	private void previousPage() {
		// The bounds keep currentPage within 0 to maxPage; moving the layer +500 brings the
		// previous page into view.
		if (currentPage > 0) {
			currentPage--;
			setCurrentPage(currentPage);
			layerMode1.runAction(EaseBackOut.create(MoveBy.create(0.5f, new Vec2(500, 0))));
		}
	}

	private void nextPage() {
		if (currentPage < maxPage) {
			currentPage++;
			setCurrentPage(currentPage);
			layerMode1.runAction(EaseBackOut.create(MoveBy.create(0.5f, new Vec2(-500, 0))));
		}
	}

	/**
	 * Shows the page's title, stores the page and updates the arrows.
	 */
	private void setCurrentPage(int current) {

		// Out-of-range pages are ignored before anything is stored or shown.
		if (current < 0 || current > maxPage) {
			return;
		}
		showTitle(current);

		Storage.getInstance().setItem("lastPage",
				String.valueOf(current));

		arrow_l.setVisible(current != 0);
		arrow_r.setVisible(current != maxPage);
	}

	/**
	 * Only pages 0 to 2 have titles, so page 3 shows none.
	 */
	private void showTitle(int i) {
		title1.setVisible(false);
		title2.setVisible(false);
		title3.setVisible(false);
		switch (i) {
			case 0:
				title1.setVisible(true);
				break;
			case 1:
				title2.setVisible(true);
				break;
			case 2:
				title3.setVisible(true);
				break;

			default:
				break;
		}
	}

	/**
	 * Tests a 94 by 88 box centred on the node, shifted by the layer's x but not its y. On page 1,
	 * layer x = -500, a button at x = 840 is matched around screen x 340.
	 */
	private boolean pInNode(Node spr, Vec2 p) {

		return (p.getX() > spr.getPositionX() + layerMode1.getPositionX() - 47.0F
				&& p.getX() < spr.getPositionX() + layerMode1.getPositionX()
				+ 47.0F
				&& p.getY() > spr.getPositionY() - 44.0F && p.getY() < spr
				.getPositionY()
				+ 44.0F);
	}

}
