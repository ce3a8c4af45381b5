/*
 * Runs one stage of a side-scrolling flying game: it scrolls grass, trees, coins, lightning spots
 * and obstacles past a bird that rises while the screen is held and falls otherwise, and it scores
 * the run and shows the pause, game-over and stage-clear panels. onEnter resets the run state in
 * initGameDatas and starts a 60 Hz scheduler. Each frame runs mUpdate, which moves the bird and
 * lists while the run is live and plays the result panel once gameOverMil is set. Physics contacts
 * arrive through ContactListener and end the run or count pickups. Touch swipes arm a countdown
 * that leads to a faster super mode, managed by logicSuperMode.
 */
package iec.flychicken.cocos.java.controller;

import iec.flychicken.cocos.java.main.Main;
import iec.flychicken.cocos.java.mymap.MyStages;
import iec.flychicken.cocos.java.mymap.ObstacleDatas;
import iec.flychicken.cocos.java.mymap.ObstacleElementNew;
import iec.flychicken.cocos.java.mymap.ObstaclesNew;
import iec.flychicken.cocos.java.mymap.RepeatMovingCoin;
import iec.flychicken.cocos.java.mymap.RepeatMovingSprite;

import java.util.ArrayList;
import java.util.List;

import org.telvonex.Director;
import org.telvonex.Event;
import org.telvonex.Scheduler;
import org.telvonex.Touch;
import org.telvonex.audio.AudioEngine;
import org.telvonex.base.Ref;
import org.telvonex.d2.Label;
import org.telvonex.d2.Layer;
import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.CallFunc;
import org.telvonex.d2.action.DelayTime;
import org.telvonex.d2.action.EaseBounceOut;
import org.telvonex.d2.action.EaseSineIn;
import org.telvonex.d2.action.EaseSineInOut;
import org.telvonex.d2.action.FadeIn;
import org.telvonex.d2.action.FadeOut;
import org.telvonex.d2.action.MoveBy;
import org.telvonex.d2.action.MoveTo;
import org.telvonex.d2.action.Place;
import org.telvonex.d2.action.RepeatForever;
import org.telvonex.d2.action.RotateBy;
import org.telvonex.d2.action.ScaleTo;
import org.telvonex.d2.action.Sequence;
import org.telvonex.editor.cce.Action;
import org.telvonex.editor.cce.Bind;
import org.telvonex.editor.cce.NodeController;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.math.Vec2;
import org.telvonex.particle.ParticleSystemQuad;
import org.telvonex.physics.PhysicsBody;
import org.telvonex.physics.PhysicsContact;
import org.telvonex.physics.PhysicsContactListener;
import org.telvonex.storage.Storage;
import org.telvonex.ui.Button;

public class PlayingSceneController extends NodeController {
	
	/**
	 * Played again on each run start, and resumed or restarted by switchMusicSet.
	 */
	public static final String FILE_MUSIC_BG = "sounds/music_bg.mp3";
	
	/**
	 * Static, so it keeps its value across scene changes; onNextClicked raises it by one. Stages
	 * 1–9, 10–18 and above 18 get different backgrounds, and only stages above 18 build spotsList.
	 */
	public static int stageNow = 1;
	
	/**
	 * Points at the live controller only between onEnter and onExit; it is null at other times.
	 */
	public static PlayingSceneController me= null;
	
	static final String FILE_EFF_TOUCH = "sounds/eff_touch.mp3";
	static final String FILE_EFF_COIN = "sounds/eff_coin.wav";
	static final String FILE_EFF_ATE = "sounds/eff_bird_ate.mp3";
	static final String FILE_EFF_DIE = "sounds/eff_bird_die.mp3";
	static final String FILE_MUSIC_STAGE_PASS = "sounds/music_win.mp3";
	static final String FILE_MUSIC_STAGE_FAIL = "sounds/music_fail.mp3";
	
	/**
	 * Base horizontal speeds in pixels per second for the three scrolling layers. changeSpeed
	 * multiplies each one by the current speed factor.
	 */
	public static final int SPEED_X_BG_TREE = -80;
	public static final int SPEED_X_GRASS = -280;
	public static final int SPEED_X_OBSTACLE = -200;
	
	@Bind
	public Button musicButton;
	@Bind
	public Layer myLayer;
	@Bind
	public Button pauseButton;

	@Bind
	public Label scoreLabel;
	@Bind
	public Layer scoreLayer;
	@Bind
	public Button scoreRestartButton;
	@Bind
	public Button scoreBackButton;
	@Bind
	public Button scoreNextButton;
	@Bind
	public Button scoreShareButton;
	@Bind
	public Sprite score_new_high_tap;
	@Bind
	public Sprite star_1;
	@Bind
	public Sprite star_2;
	@Bind
	public Sprite star_3;
	@Bind
	public Sprite star_bg1;
	@Bind
	public Sprite star_bg2;
	@Bind
	public Sprite star_bg3;
	@Bind
	public Label score_now_num;
	@Bind
	public Label accelerateCountDown;
	@Bind
	public Layer buttonLayer;
	@Bind
	public Button menuBackButton;
	@Bind
	public Button menuPlayButton;
	@Bind
	public Button menuRestartButton;
	@Bind
	public Button soundButton;
	
	@Bind
	public Layer spotLayer;
	@Bind
	public Layer coinLayer;
	@Bind
	public Layer startLayer;
	@Bind
	public Label start_dis_num;
	@Bind
	public Label start_stage_num;
	@Bind
	public Sprite start_dis_to_go;
	@Bind
	public Sprite start_stage_ultimate;
	@Bind
	public Sprite start_stage_arrow;
	@Bind
	public Sprite start_stage_stage;
	
	@Bind
	public Sprite coinNumberIcon;
	@Bind
	public Label coinNumberLabel;
	
	@Bind
	public Label lighteningNumberLabel;
	@Bind
	public Layer gameOverLayer;
	@Bind
	public Layer backLayer;
	@Bind
	public Sprite percentLogo;
	@Bind
	public Label percentNumber;
	@Bind
	public Sprite game_bird;
	@Bind
	public Sprite background;
	@Bind
	public Sprite tree0;
	@Bind
	public Sprite tree1;
	@Bind
	public Sprite tree2;
	@Bind
	public Sprite tree3;
	@Bind
	public Sprite tree4;
	@Bind
	public Sprite grass0;
	@Bind
	public Sprite grass1;
	@Bind
	public Sprite grass2;
	@Bind
	public Sprite grass3;
	@Bind
	public Sprite grass4;
	@Bind
	public Sprite grass5;
	@Bind
	public Sprite grass6;
	@Bind
	public Sprite grass7;
	@Bind
	public Sprite grass8;
	@Bind
	public Sprite grass9;
	@Bind
	public Sprite grass10;
	@Bind
	public Label currentMeter;
	@Bind
	public Sprite superModeBG;
	@Bind
	public Sprite scoreIcon;
	@Bind
	public Label distanceLabel;
	
	long last_time_mil = 0;
	boolean flyingUp = false; // true while the player is touching
	
	
	/**
	 * Set by the last CallFunc of the intro sequence in initGameDatas. Until then mUpdate only
	 * scrolls the background (logicTrees), and onTouchEnded ignores swipes.
	 */
	long logicStart = 0;// 0 for not run yet
	//.===========================<particle
	ParticleSystemQuad speedy_bg;
	ParticleSystemQuad particle_0;
	ParticleSystemQuad particle_1_0;
	ParticleSystemQuad particle_1_1;
	ParticleSystemQuad particle_2;
	ParticleSystemQuad game_score;
	//===========================.>
	
	float bird_speed_y = 0;
	/**
	 * Vertical speeds use a y axis where positive is up. acceleration comes to 58, so holding the
	 * screen gives a net 58 - 28 = +30 before any obstacle pull.
	 */
	float gravity = -28.0f;
	float acceleration = -gravity + 30.0f;
	/**
	 * logicBird clamps bird_speed_y to this magnitude; the value is added directly to the bird's y
	 * each frame.
	 */
	float max_speed_y = 16.0f;//max up and down speed per step
	float flower_gravity = 24.0f;
	float flower_repulsion = 20.0f;
	
	long gameStartControl = 0; // start time of the run, 0 once the player has touched
	long gameOverMil = 0; // 0 for not yet ,record the game over millis
	long starAniMil = 0;
	boolean gameOverAniDone = false;
	
	final boolean ALPHA_BIRD_STATE = false;
	
	boolean restartClicked = false;
	float pointStartX = -100;
	float pointStartY = -100;
	
	int countdownSuperMode = 0; //for the state now the count like 5 4 3 2 1 super
	long countdownStartMil = 0;
	boolean countdownCancel = false;
	
	int accelerateLevel = 0; // 0 normal, 1 accelerated
	long superModeStartTime = 0; // for super
	boolean isBlinking = false;
	boolean isPause = false;
	long pauseStartMil = 0;
	
	boolean game_bird_end = false;

	float runDistance = 0;
	int runDistanceMeterCount = 0;
	
	/**
	 * Score parts: mUpdate weighs a coin at 70, a coin taken in super mode at 140 and a lightning
	 * spot at 100. showGameScore also adds half the pixel distance flown.
	 */
	int coinGot = 0;
	int coinGotSuper = 0; //coins got in super mode
	int lighteningGot = 0;//ligntenings get
	int scoreFinal = 0;
	int scoreNow = 0;
	int starReward = 0;
	public boolean isHighScore = false;
	public boolean isStagePass = false;
	
	/**
	 * Built once by the init* methods on the first initGameDatas and reused on every later run
	 * through resetMap.
	 */
	ObstaclesNew obstaclesList;
	RepeatMovingSprite grassesList;
	RepeatMovingSprite treesList;
	RepeatMovingCoin coinsList; //for coin
	RepeatMovingCoin spotsList;//for lightening spots
	
	ContactListener physicsContactListener;
	/**
	 * Receives every contact-begin event that involves the bird and turns it into a pickup or a
	 * run ending.
	 */
	public class ContactListener extends PhysicsContactListener{

		public ContactListener(){
			super();
			// Registers for contact-begin only, so onContactBegin is the only callback it gets.
			regContactBegin();
		}
		@Override
		public boolean onContactBegin(PhysicsContact contact) {
			// Contacts are handled only while gameStartControl is nonzero or no game-over time is
			// set yet.
			if(gameStartControl != 0 || gameOverMil <= 0){
				try{
					// A contact with a body tagged 10 or 100 counts as a pickup. Tag 100 is the
					// big end coin built in logicObstacle. Any other contact is treated as an
					// obstacle hit.
					PhysicsBody body = contact.getPhysicsBody(10);
					if(body == null)body = contact.getPhysicsBody(100);
					if(body != null){
						// collisionTest returns how many items the bird touched. Coins taken after
						// goSuperMode go into the separate coinGotSuper count, which is worth
						// double in the score.
						int coinTouched = coinsList.collisionTest(game_bird);
						if(coinTouched > 0){
							if(superModeStartTime > 0){
								coinGotSuper += coinTouched;
							}else{
								coinGot += coinTouched;
							}
							coinNumberLabel.setString("x " + (coinGot + coinGotSuper));
							playEff(FILE_EFF_COIN);
						}
						if(spotsList != null){
							coinTouched = spotsList.collisionTest(game_bird);
							if(coinTouched > 0){
								lighteningGot += coinTouched;
								lighteningNumberLabel.setString("x " + lighteningGot);
							}
						}
					}else{
						// The type ids match the ids given to each ObstacleDatas in initObstacle.
						// The switch only picks the analytics label for the cause of death.
						ObstacleElementNew contactElement = obstaclesList.isCollision(game_bird);
						switch(contactElement.getType()){
						case 0:
						case 1:
							Main.sendEvent(Main.cateFun, "GameOver", "stone", 1);
							break;
						case 2:
						case 3:
						case 4:
							Main.sendEvent(Main.cateFun, "GameOver", "vine", 1);
							break;
						case 5:
						case 6:
						case 7:
						case 8:
							Main.sendEvent(Main.cateFun, "GameOver", "flower", 1);
							break;
						case 9:
						case 10:
							Main.sendEvent(Main.cateFun, "GameOver", "spider", 1);
							break;
						}
						
						// Obstacles that have an eat animation swallow the bird, and the bird is
						// hidden. Every other obstacle sends the bird spinning off screen.
						if(contactElement.eatAni()){
							gameOver_ate();
						}else{
							gameOver_fly_out();
						}

					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			return false;//dont go any more
		}
		
	}
	//==============================================================================loading data start
	public int getScoreHigh(int stage){
		// A missing or non-numeric entry makes parseInt throw NumberFormatException, and the high
		// score then reads as 0.
		String high = Storage.getInstance().getItem("high_of_stage_" + stage);
		int highScore = 0;
		try{
			highScore = Integer.parseInt(high);
		}catch(NumberFormatException e){
			//leave 0
		}
		return highScore;
	}
	/**
	 * Always overwrites the stored high score, but raises the stored star count only when
	 * starReward is greater. A stage's stars therefore never go down. starReward must already be
	 * worked out before this call, as showGameScore does.
	 */
	public void setStageHighScore(int stage, int highNew){
		Storage.getInstance().setItem("high_of_stage_" + stage, Integer.toString(highNew));
		String star = Storage.getInstance().getItem("star_of_stage_" + stage);
		int starStored = 0;
		try{
			starStored = Integer.parseInt(star);
		}catch(NumberFormatException e){
			//leave 0
		}
		if(starReward > starStored){
			Storage.getInstance().setItem("star_of_stage_" + stage, Integer.toString(starReward));
		}
	}
	//==============================================================================loading data end
	
	public PlayingSceneController(){
		
	}
	
	/**
	 * Storage must be initialised before the music and sound setters, because both write to it.
	 * The scheduler callback is registered last so that it sees fully reset state.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		me = this;
		Storage.getInstance().init();
		switchMusicSet(MainSceneController.musicOn);
		switchSoundSet(MainSceneController.soundOn);
		// Cleared so that the scheduler drives mUpdate until the node's own onUpdate shows that it
		// is being called.
		scheduleMainCalled = false;
		initGameDatas();
		owner.schedule(schedule, 1f/60f);
	}
	@Override
	public void onExit() {
		super.onExit();
		me = null;
		// Removes the same callback object that onEnter scheduled, so no update runs after the
		// scene is gone.
		owner.unschedule(schedule);
	}
	
	/**
	 * Pauses only a live, unpaused run. A finished run (gameOverMil non-zero) is left alone.
	 */
	public void callPause(){
		if(!isPause && gameOverMil == 0){
			pauseGame();
		}
	}
	
	private void playEff(String file){
		if(MainSceneController.soundOn)
			AudioEngine.getInstance().playEffect(file);
	}
	
	/**
	 * Resets every run field and plays the intro. The first call builds the lists, particles and
	 * contact listener; later calls only reset them. Order matters: changeSpeed needs the lists to
	 * exist, and the bird's physics masks are set to 0x0003 to undo the 0x0000 left by gameOver.
	 */
	public void initGameDatas(){
		if(obstaclesList != null){
			resetMap();
		}else{
			initObstacle();
			initGrassesList();
			initTreesList();
			initCoinsList();
		}
		// Random start offsets are turned on for every stage except stage 1.
		obstaclesList.setRandomStartOff(stageNow > 1);
		last_time_mil = System.currentTimeMillis();
		flyingUp = false;
		
		logicStart = 0;// 0 for not run yet
		
		bird_speed_y = 0;
		
		gameOverMil = 0;
		starAniMil = 0;
		gameOverAniDone = false;
		countdownSuperMode = 0; //for the state now the count like 5 4 3 2 1 super
		countdownStartMil = 0;
		countdownCancel = false;
		accelerateLevel = 0; // 0 normal, 1 accelerated
		changeSpeed();
		superModeStartTime = 0; // for super
		isBlinking = false;
		isPause = false;
		pauseStartMil = 0;
		game_bird_end = false;
		restartClicked = false;
		pointStartX = -100;
		pointStartY = -100;
		runDistance = 0;
		runDistanceMeterCount = 0;
		
		coinGot = 0;
		coinGotSuper = 0;
		scoreFinal = 0;
		starReward = 0;
		scoreNow = 0;
		scoreLabel.setString("0");
		lighteningGot = 0;
		coinNumberLabel.setString("x " + coinGot);
		lighteningNumberLabel.setString("x " + lighteningGot);
		currentMeter.setPosition(480, -270);
		
		isHighScore = false;
		isStagePass = false;
		switchToNormalButtons();
		// false re-enables touch on the layer itself, so screen presses drive the bird instead of
		// only the panel buttons.
		switchToClickOrTouch(false);
		
		game_bird.stopAllActions();
		game_bird.setRotation(0.0f);
		PhysicsBody body = game_bird.getPhysicsBody();
		body.setCategoryBitmask(0x0003);
		body.setContactTestBitmask(0x0003);
		body.setCollisionBitmask(0x0003);
		body.setGravityEnable(false);
		// Stages 1–9 use the day background, 10–18 the forest, and anything higher the night
		// background.
		if(stageNow <= 9){
			background.runAction(NodeReader.create().readAnimation("animates/background_1_day.cce"));
		}else if(stageNow > 9 && stageNow <=18){
			background.runAction(NodeReader.create().readAnimation("animates/background_3_forest.cce"));
		}else{
			background.runAction(NodeReader.create().readAnimation("animates/background_2_night.cce"));
		}
		// One listener for the bird, however often the run restarts.
		if(physicsContactListener == null){
			// Created and attached only once; a second listener would handle each contact twice.
			physicsContactListener = new ContactListener();
			game_bird.addPhysicsContactListener(physicsContactListener);
		}
		game_bird.runAction(NodeReader.create().readAnimation("animates/bird_flying.cce"));
		// particle_0 stands for the whole group: the six systems are created together the first
		// time and then only switched on or off through setTotalParticles.
		if(particle_0 == null){
			particle_0 = ParticleSystemQuad.create("particles/speed_up_1.plist");
			particle_1_0 = ParticleSystemQuad.create("particles/speed_up_2.plist");
			particle_1_1 = ParticleSystemQuad.create("particles/speed_up_2.plist");
			particle_2 = ParticleSystemQuad.create("particles/speed_up_3.plist");
			speedy_bg = ParticleSystemQuad.create("particles/speedy_background.plist");
			game_score = ParticleSystemQuad.create("particles/score_effect.plist");
			game_score.setPosition(480, 290);
			game_score.setScale(1.0f, 0.82f);
			game_score.setZOrder(-1);
			scoreLayer.addChild(game_score);
			particle_0.setPositionType(2);
			particle_1_0.setPositionType(2);
			particle_1_1.setPositionType(2);
			particle_2.setPositionType(0);
			game_bird.addChild(particle_0);
			game_bird.addChild(particle_1_0);
			game_bird.addChild(particle_1_1);
			game_bird.addChild(particle_2);
			particle_0.setZOrder(2);
			particle_2.setZOrder(2);
			particle_1_0.setZOrder(2);
			particle_1_1.setZOrder(-1);
			myLayer.addChild(speedy_bg);
			speedy_bg.setPosition(960, 270);
			
			particle_0.setPosition(50, 35);
			particle_1_0.setPosition(50, 35);
			particle_1_1.setPosition(50, 35);
			particle_2.setPosition(10, 35);
			particle_0.setScale(-1.0f, 1);
			particle_1_0.setScale(-1.0f, 1);
			particle_1_1.setScale(-1.0f, 1);
			particle_2.setScale(-1.0f, 1);
		}
		
		// Setting every particle count to 0 and the super-mode overlay to zero scale hides any
		// effects left from a run that ended mid-acceleration.
		superModeBG.setScale(0.0f, 0.0f);
		speedy_bg.setTotalParticles(0);
		particle_0.setTotalParticles(0);
		particle_1_0.setTotalParticles(0);
		particle_1_1.setTotalParticles(0);
		particle_2.setTotalParticles(0);
		Main.sendEvent(Main.cateFun, "Music", MainSceneController.musicOn ? "On" : "Off", 1);
		Main.sendEvent(Main.cateFun, "Sound", MainSceneController.soundOn ? "On" : "Off", 1);
		if(MainSceneController.musicOn){
			AudioEngine.getInstance().stopBackgroundMusic(false);
			AudioEngine.getInstance().playBackgroundMusic(FILE_MUSIC_BG, true);
		}
		scoreIcon.setVisible(true);
		scoreLabel.setVisible(true);
		// The ultimate stage shows its own banner in place of the stage word and number.
		start_stage_ultimate.setVisible(stageNow == StageSceneController.ultimateStageNum);
		start_stage_stage.setVisible(stageNow != StageSceneController.ultimateStageNum);
		start_stage_num.setVisible(stageNow != StageSceneController.ultimateStageNum);
		startLayer.stopAllActions();
		startLayer.setPosition(0, -540);
		startLayer.setVisible(true);
		// Shows the stage within its group of nine: stage 10 gives 1, and stage 18 gives 9.
		start_stage_num.setString(Integer.toString(((stageNow - 1) % 9) + 1));
		// Distance is shown at 40 pixels per metre, so a total of 8000 pixels reads "200 m".
		int dis = obstaclesList.getTotalDistance() / 40;
		start_dis_num.setString(dis + " m");
		// The bird starts off screen at x = -120 and flies in to x = 160 while the banner slides
		// up.
		game_bird.setPosition(-120, 270);
		game_bird.runAction(MoveTo.create(0.8f, Vec2.create(160, 270)));
		// Intro timeline: the banner rises over 0.6 s and holds for 1 s. It then slides left while
		// the bird moves a further 160 px to x = 320. After 0.5 s more, the map is reset and the
		// run clock starts.
		startLayer.runAction(Sequence.create(
				MoveTo.create(0.6f, Vec2.create(0, 0)),
				DelayTime.create(1.0f),
				new CallFunc(){
					@Override
					public void execute() {
						super.execute();
						startLayer.runAction(MoveTo.create(0.5f, Vec2.create(-960, 0)));
						game_bird.runAction(MoveBy.create(0.8f, Vec2.create(160, 0)));
						
					}
				},
				DelayTime.create(0.5f),
				new CallFunc(){
					@Override
					public void execute() {
						super.execute();
						resetMap();
						// Both clocks start here. logicBird uses gameStartControl to ease gravity
						// in over the first second, until the player's first touch sets it to 0.
						logicStart = System.currentTimeMillis();
						gameStartControl = System.currentTimeMillis();
					}
				}
				));
	}
	//========================================================================================  UPDATE START
	long updateCalledMil = 0;
	/**
	 * Becomes true once the node's onUpdate runs, so the scheduler and the node never both call
	 * mUpdate in the same frame.
	 */
	boolean scheduleMainCalled = false;
	
	// drives the game until the node's own onUpdate is called
	Scheduler.SchedulerCallback schedule = new Scheduler.SchedulerCallback(){
		@Override
		public void onUpdate(float delta) {
			super.onUpdate(delta);
			// Acts as a fallback driver: it stops calling mUpdate as soon as onUpdate has taken
			// over.
			if(!scheduleMainCalled)
				mUpdate(delta);
		}
	};
	
	@Override
	public void onUpdate(float delta) {
		super.onUpdate(delta);
		if(!scheduleMainCalled)
			scheduleMainCalled = true;
		mUpdate(delta);
	}
	/**
	 * One game frame. While the run is live it handles a pending pause, or moves the bird and all
	 * lists and refreshes the score; then logicTimeControl runs. After game over it waits 1 s,
	 * shows the result panel, then counts the score up and reveals the stars. A restart asked for
	 * during the frame is applied at the end.
	 */
	private void mUpdate(float delta){
		boolean gameOver = gameOverMil > 0;
		if(last_time_mil == 0) last_time_mil = System.currentTimeMillis();
		
		//----------------------------------------------------------------------------------------------------game logic
		if(!gameOver){
			//============================in game
			if(!isPause){
				//===============================not pause
				if(gameWillPause){
					//not pause but user has touch pause
					gameWillPause = false;
					// The pause takes effect one frame after pauseGame, here. switchToPauseButtons
					// sets isPause, and pausing the two layers freezes their running actions.
					Main.showAd();
					switchToPauseButtons();
					switchToClickOrTouch(true);
					backLayer.pause();
					myLayer.pause();
					Main.sendEvent(Main.cateFun, "pause", "", 1);
				}else if(logicStart > 0){
					logicBird();
					logicTrees();
					logicObstacle();
					// The live score leaves out distance, which only showGameScore adds. The label
					// pulses only when the value changes, for example 3 coins and 1 spot give 3*70
					// + 100 = 310.
					int scoreNowWithoutDistance = coinGot * 70 + coinGotSuper * 140 + lighteningGot * 100;
					if(scoreNow !=  scoreNowWithoutDistance){
						scoreNow = scoreNowWithoutDistance;
						scoreLabel.setString(Integer.toString(scoreNow));
						scoreLabel.stopAllActions();
						scoreLabel.setScale(1);
						scoreLabel.runAction(Sequence.create(ScaleTo.create(0.3f, 1.4f),
								ScaleTo.create(0.3f, 1)));
					}
				}else{
					// Before logicStart is set, only the background layers scroll; coins and
					// obstacles wait for the intro to finish.
					logicTrees();
				}
				// Also runs during the frame a pause begins, so the pause start can be recorded.
				logicTimeControl();
				//===============================.not pause
			}
			//============================.in game
		}else{
			//============================in game over
			if(isStagePass && gameOverAniDone && System.currentTimeMillis() - gameOverMil > 1500){
				// The count-up begins 1.5 s after the run ended, and only on a cleared stage once
				// the score panel is shown.
				if(scoreNow < scoreFinal){
					// Each frame adds a random 0–99, made of units 0–9 plus tens 0–90. It is
					// clamped so that it lands exactly on scoreFinal, which starts the star timer.
					scoreNow += (int)(Math.random()*10) + (int)(Math.random()*10)*10;
					if(scoreNow > scoreFinal) scoreNow = scoreFinal;
					score_now_num.setString(Integer.toString(scoreNow));
					if(scoreNow == scoreFinal){
						starAniMil = System.currentTimeMillis();
						score_now_num.setAnchorPoint(0.5f, 0);
						score_now_num.runAction(Sequence.create(ScaleTo.create(0.5f, 2.0f),
								ScaleTo.create(0.5f, 1.0f)));
					}
				}else{
					//score counted up, show the stars one by one
					if(System.currentTimeMillis() - starAniMil > 300 && starReward > 0){
						// Called every frame past each threshold; starAniIn ignores a star that
						// has already started, so stars appear 300, 600 and 900 ms after the count
						// ends.
						starAniIn(star_1);
					}
					if(System.currentTimeMillis() - starAniMil > 600 && starReward > 1){
						starAniIn(star_2);
					}
					if(System.currentTimeMillis() - starAniMil > 900 && starReward > 2){
						starAniIn(star_3);
					}
					// The zero-opacity check makes the new-high badge animate only once.
					if(System.currentTimeMillis() - starAniMil > 900 && isHighScore 
							&& score_new_high_tap.getOpacity() == 0){
						score_new_high_tap.setOpacity(255);
						score_new_high_tap.runAction(EaseSineIn.create(ScaleTo.create(0.1f, 1.0f)));
					}
				}
			}else if(!gameOverAniDone && System.currentTimeMillis() - gameOverMil > 1000){
				// Guarded by gameOverAniDone, so the result panel is built exactly once, 1 s after
				// the run ends.
				gameOverAniDone = true;
				if(isStagePass){
					showGameScore();
				}else{
					showGameOver();
				}
			}
			//============================.in game over
		}
		//----------------------------------------------------------------------------------------------------.game logic
	
		last_time_mil = System.currentTimeMillis();
		// Applied after the frame's logic so the reset is not overwritten by the remaining steps
		// of the same frame.
		if(restartClicked){
			initGameDatas();
		}
	}

	/**
	 * Puts every moving list back to its start. The spot list also gets the same start delay of 2
	 * that initSpotsList sets.
	 */
	private void resetMap() {
		obstaclesList.reset();
		grassesList.resetTime();
		treesList.resetTime();
		coinsList.reset();
		if(spotsList != null){
			spotsList.reset();
			spotsList.setTimeNewLogicDelay(2);
		}
	}

	private void starAniIn(Sprite star) {
		// showGameScore sets each star's scale to 0, so any scale above 0 means the star's
		// animation has already started.
		if(star.getScale() > 0){
			return; //do not let it go again
		}
		star.runAction(FadeIn.create(0.5f));
		star.runAction(RotateBy.create(0.5f, 360));
		star.runAction(Sequence.create(
				ScaleTo.create(0.25f, 2f),
				ScaleTo.create(0.25f, 1f)
				));
	}
	
	/**
	 * Handles time around pauses. While paused it records when the pause began. After resuming, it
	 * moves countdownStartMil forward by the paused time so the countdown continues where it
	 * stopped. Super-mode logic runs only when neither applies.
	 */
	public void logicTimeControl(){
		if(pauseStartMil > 0){
			if(!isPause){
				if(countdownStartMil > 0)
					countdownStartMil += (System.currentTimeMillis() - pauseStartMil);
				pauseStartMil = 0;
			}
		}else if(isPause){
			pauseStartMil = System.currentTimeMillis();
		}else{
			logicSuperMode();
		}
	}
	
	/**
	 * countdownSuperMode is 6 right after a right swipe, then 5 down to 1 as the countdown is
	 * shown, and 0 when idle. Reaching 0 starts super mode. Super mode ends when the coin list
	 * leaves it, when the run ends or when the countdown is cancelled.
	 */
	public void logicSuperMode(){
		if(countdownSuperMode > 0){
			if(gameOverMil > 0 || countdownCancel){
				//game over,for dont go furthur
				goNormalMode();
			}else{
				// The time left is cut into seconds, counting up from 1. At 0 ms elapsed it is
				// 4999 / 1000 + 1 = 5; at 4000 ms it is 999 / 1000 + 1 = 1. At 5000 ms the time
				// left is -1, which integer division would still turn into 1, so the next line
				// forces it to 0.
				int countDownNow = (int)(countdownStartMil + 4999 - System.currentTimeMillis()) / 1000 +1;
				if(countdownStartMil + 4999 - System.currentTimeMillis() < 0 ) countDownNow = 0;
				// If the obstacles run out before super mode starts, the countdown is cancelled
				// with -1 so that no super mode begins at the end of the stage.
				if(superModeStartTime == 0 && obstaclesList.isEnd() && !countdownCancel){
					countDownNow = -1;
					countdownCancel = true;
				}
				// Hands the trail effect from the second stage to the third once the count hits 0;
				// the particle count check makes this a one-time switch.
				if(countDownNow == 0 && particle_1_0.getTotalParticles() > 0){
					particle_1_0.setTotalParticles(0);
					particle_1_1.setTotalParticles(0);
					particle_2.setTotalParticles(200);
				}
				// At 0, super mode starts and adds 6 lightning. Later frames end it once the coin
				// list leaves super mode, or start the overlay blinking before the coin list's end
				// time.
				if(countDownNow == 0){
					if(superModeStartTime == 0 && !obstaclesList.isEnd()){
						//countdown done and obstacles are still ahead
						lighteningGot += 6;
						lighteningNumberLabel.setString("x " + lighteningGot);
						Main.sendEvent(Main.cateFun, "SpeedUp", "superMode", 1);
						goSuperMode(); //make super
					}else if(!coinsList.isSuperMode()){
						//time is up...
						goNormalMode();//will end the super mode
					}else{
						// Splits the time left into 20 fade-out/fade-in cycles. For example, 4000
						// ms left gives 200 ms per cycle, so each fade lasts 0.1 s.
						if(!isBlinking && coinsList.getSuperModeEndMil() > 0){
							float timeBlink = coinsList.getSuperModeEndMil() - System.currentTimeMillis();
							int countBlink = 20;
							float timeOnce = timeBlink / countBlink;
							superModeBG.runAction(RepeatForever.create(
									Sequence.create(
										FadeOut.create(timeOnce / 2000f),
										FadeIn.create(timeOnce / 2000f))
									));
							isBlinking = true;
						}
					}
				}else{
					// Acts only when the shown number changes. Counts 4 to 1 each add one
					// lightning, 4 in all, and at 3 the trail moves from the first particle stage
					// to the second.
					if(countdownSuperMode != countDownNow && countDownNow != -1){
						//only when the count has changed and is not cancelled
						if(countDownNow == 3){

							particle_0.setTotalParticles(0);
							particle_1_0.setTotalParticles(200);
							particle_1_1.setTotalParticles(200);
						}
						if(countDownNow < 5){
							lighteningGot += 1;
							lighteningNumberLabel.setString("x " + lighteningGot);
						}
						countdownSuperMode = countDownNow;
						accelerateCountDown.stopAllActions();
						accelerateCountDown.setOpacity(255);
						accelerateCountDown.setScale(1.0f);
						// The fade lasts until the next number is due. Number 5, shown at about 0
						// ms, fades over (6 - 5) * 1000 = 1000 ms.
						long useMil = countdownStartMil + (6 - countDownNow) *1000 - System.currentTimeMillis();
						accelerateCountDown.setString(Integer.toString(countdownSuperMode));
						accelerateCountDown.runAction(FadeOut.create(useMil * 0.001f));
						accelerateCountDown.runAction(ScaleTo.create(useMil * 0.001f, 3f));
						accelerateCountDown.setVisible(true);
					}
					if(countdownCancel){
						accelerateCountDown.setVisible(false);
						accelerateCountDown.setString("5");
						goNormalMode();
					}
				}
				
			}
		}
	}
	
	/**
	 * When the coin list ends, the bird flies 900 px right over 3.2 s, and stagePass runs once it
	 * passes x = 960. Otherwise the bird's vertical speed is updated from the real time since the
	 * last frame, and the bird is moved. Leaving the 0–540 band ends the run.
	 */
	public void logicBird(){
		if(coinsList.isEnd() && gameOverMil == 0){
			//a stage pass
			if(!game_bird_end){
				game_bird.runAction(MoveBy.create(3.2f, new Vec2(900, 0)));
				game_bird_end = true;
			}else if(game_bird.getPositionX() > 960){
				stagePass();
			}
		}else{
			//still flying through the stage
			if(last_time_mil > 0 ){
				// Capping the step at 60 ms stops a long frame gap, such as a resume, from
				// throwing the bird far in one step.
				long timeElapse = System.currentTimeMillis() - last_time_mil;
				System.out.println("timeElapse is " + timeElapse);
				if(timeElapse > 60) timeElapse = 60; // cap a single step
				//gravity grows in slowly during the first second after the start
				long timeStart = System.currentTimeMillis() - gameStartControl;
				System.out.println("timeStart is " + timeStart);
				// Warm-up: gravity grows with time since the start. At 500 ms with a 16 ms step
				// the change is (500 * -28 / 1000) * 16 / 1300 ≈ -0.17. Touching sets
				// gameStartControl to 0, which makes timeStart huge and ends the warm-up.
				if(timeStart < 1000){
					bird_speed_y += (timeStart * gravity / 1000) * timeElapse / 1300;
				}else
				{
					System.out.println("gravity is " + gravity);
					System.out.println("acceleration is " + acceleration);
					System.out.println("totalGravity is " + obstaclesList.getTotalGravity());
					// Obstacle pull is ignored in super mode. With the screen held and no pull, a
					// 16 ms step adds 30 * 16 / 1300 ≈ 0.37 to the speed.
					bird_speed_y = bird_speed_y + (
					(gravity + (flyingUp ? acceleration : 0))
					+ (superModeStartTime == 0 ? obstaclesList.getTotalGravity() : 0))
					* timeElapse / 1300;
				}
				if(bird_speed_y > max_speed_y) bird_speed_y = max_speed_y;
				else if(bird_speed_y < - max_speed_y) bird_speed_y = -max_speed_y;
			}
			
			float lastY = game_bird.getPositionY();
			float posy = lastY + bird_speed_y;
			// The bird must stay strictly inside 0 < y < 540; touching either edge counts as a
			// border death.
			if(posy > 0 && posy < 540){
				game_bird.setPositionY(bird_speed_y + lastY);
			}else{
				bird_speed_y = 0;
				Main.sendEvent(Main.cateFun, "GameOver", "border", 1);
				gameOver_fly_out();
			}
		}
		
	}
	
	

	public void logicTrees(){
		if(grassesList == null) initGrassesList();
		grassesList.logicRun();
		if(treesList == null) initTreesList();
		treesList.logicRun();
		// Coins and spots move only after the intro ends; lightning spots exist only on stages
		// above 18.
		if(logicStart > 0){
			//only run when stage begin
			if(coinsList == null) initCoinsList();
			coinsList.logicRun();
			if(stageNow > 18){
				if(spotsList == null) initSpotsList();
				spotsList.logicRun();
			}
		}
	}
	/**
	 * Adds the obstacle list's per-frame movement to runDistance and shows a rising metre marker
	 * every 50 m (2000 px). When the obstacles run out, it adds the single end coin that finishes
	 * the stage.
	 */
	public void logicObstacle(){
		if(obstaclesList == null) initObstacle();
		if(gameOverMil == 0){
			float delta = obstaclesList.logicRun();
			runDistance += Math.abs(delta);
			// Counts from 400 px so the first marker appears at runDistance 1601: (400 + 1601) /
			// 40 = 50.03 > 50, and the count becomes 2001 / 2000 * 50 = 50. The next marker needs
			// runDistance above 3600.
			if((400f + runDistance) / 40f - runDistanceMeterCount > 50f){
				//50 pixel is  1.25 m
				runDistanceMeterCount = (int)(400f + runDistance) / 2000 * 50;
				currentMeter.setString(runDistanceMeterCount + "m");
				currentMeter.runAction(Sequence.create(
						Place.create(Vec2.create(480, -270)),
						MoveTo.create(2.0f, Vec2.create(480, 270)),
						MoveTo.create(Math.abs(960f / obstaclesList.getSpeedX()), Vec2.create(-480, 270))));
			}
			// The null check on endCoin limits this to one end coin per run.
			if(obstaclesList.isEnd() && coinsList.endCoin == null){
				Sprite bigCoin = Sprite.create();
				bigCoin.runAction(NodeReader.create().readAnimation("animates/coin_end.cce"));
				// Category, collision and test masks of 1 overlap with the bird's masks in both
				// normal (0x0003) and super (0x0001) mode. Tag 100 is what ContactListener treats
				// as a pickup.
				PhysicsBody body = PhysicsBody.createCircle(51.5f);
				body.setGravityEnable(false);
				body.setCategoryBitmask(1);
				body.setCollisionBitmask(1);
				body.setContactTestBitmask(1);
				body.setTag(100);
				bigCoin.setPhysicsBody(body);
				myLayer.addChild(bigCoin);
				coinsList.setEndCoin(bigCoin);
			}
		}
	}
	
/**
 * The five tree sprites form one repeating strip moving at the slow background speed.
 */
public void initTreesList(){
	List<Sprite> sprList = new ArrayList<Sprite>();
	sprList.add(tree0);
	sprList.add(tree1);
	sprList.add(tree2);
	sprList.add(tree3);
	sprList.add(tree4);
	treesList = new RepeatMovingSprite(sprList);
	treesList.setAnchor(540f, 0, 1f);
	treesList.setSpeedX(SPEED_X_BG_TREE);
}
	
/**
 * The eleven grass sprites form the fastest-moving repeating strip.
 */
public void initGrassesList(){
	List<Sprite> sprList = new ArrayList<Sprite>();
	sprList.add(grass0);
	sprList.add(grass1);
	sprList.add(grass2);
	sprList.add(grass3);
	sprList.add(grass4);
	sprList.add(grass5);
	sprList.add(grass6);
	sprList.add(grass7);
	sprList.add(grass8);
	sprList.add(grass9);
	sprList.add(grass10);
	grassesList = new RepeatMovingSprite(sprList);
	grassesList.setAnchor(0f, 0, 0f);
	grassesList.setSpeedX(SPEED_X_GRASS);
}
	
/**
 * Describes each obstacle type: id, idle animation and collision outline given as x, y pairs
 * around the centre. Each type then gets size, anchor, optional eat animation, particle and
 * vertical pull. All of it is handed with the stage layout to ObstaclesNew, which places obstacles
 * on myLayer.
 */
public void initObstacle(){
	List<ObstacleDatas> datas = new ArrayList<>();
	
	ObstacleDatas obstc_0_b_tree = new ObstacleDatas(0, "animates/flower_obstc_bottom_01_still.cce",
			new float[]{
		-37.5f, -75.5f,
		-47.5f, -35.5f,
		-17.5f, 54.5f,
		7.5f, 74.5f,
		42.5f, 44.5f,
		42.5f, -75.5f});
	ObstacleDatas obstc_1_b_tree = new ObstacleDatas(1, "animates/flower_obstc_bottom_02_still.cce",
			new float[]{
		-49f, -107f,
		-49f, 8f,
		-19f, 98f,
		6f, 113f,
		31f, 83f,
		41f, -107f});
	ObstacleDatas obstc_2_t_ivy = new ObstacleDatas(2, "animates/flower_obstc_top_01_still.cce",
			new float[]{
		-10f, -115f,
		-15f, -110f,
		15f, -65f,
		5f, 0f,
		-25f, 65f,
		-25f, 131f,
		25f, 131f,
		25f, -115f});
	// This outline is written in its own array so its y values can be shifted as a group before
	// use.
	float[] shape = new float[]{
		-15f, -95f,
		-15f, -70f,
		0f, -64f,
		0f, -10f,
		-19f, 5f,
		0f, 30f,
		-5f, 110f,
		25f, 110f,
		25f, 40f,
		25f, -80f,
		10f, -105f,};
	// shift every y value by 15
	for(int i = 1; i < shape.length; i += 2){
		shape[i] += 15f;
	}
	ObstacleDatas obstc_3_t_ivy = new ObstacleDatas(3, "animates/flower_obstc_top_02_still.cce", shape);
	ObstacleDatas obstc_4_t_ivy = new ObstacleDatas(4, "animates/flower_obstc_top_03_still.cce",
			new float[]{
		3f, -87f,
		18f, -73f,
		-10f, -30f,
		-20f, -4f,
		10f, 70f,
		0f, 108f,
		25f, 108f,
		30f, -80f,
		10f, -95f,
});
	ObstacleDatas obstc_5_t_repulsion = new ObstacleDatas(5, "animates/flower_repulsion_01.cce",
			new float[]{
		-30, -140,
		-60, 30,
		-17, 60,
		17, 60,
		60, 30,
		0, -140,});
	obstc_5_t_repulsion.setAniEat("animates/flower_repulsion_01_eat.cce");
	ObstacleDatas obstc_6_b_repulsion = new ObstacleDatas(6, "animates/flower_repulsion_01.cce",
			new float[]{
		-30, -140,
		-60, 30,
		-17, 60,
		17, 60,
		60, 30,
		0, -140,});
	obstc_6_b_repulsion.setAniEat("animates/flower_repulsion_01_eat.cce");
	ObstacleDatas obstc_7_t_gravitation = new ObstacleDatas(7, "animates/flower_gravitation_01.cce",
			new float[]{
		0, -140,
		-40, 0,
		-17, 55,
		17, 55,
		40, 0,
		40, -140,});
	obstc_7_t_gravitation.setAniEat("animates/flower_gravitation_01_eat.cce");
	ObstacleDatas obstc_8_b_gravitation = new ObstacleDatas(8, "animates/flower_gravitation_01.cce",
			new float[]{
		0, -140,
		-40, 0,
		-17, 55,
		17, 55,
		40, 0,
		40, -140,});
	obstc_8_b_gravitation.setAniEat("animates/flower_gravitation_01_eat.cce");
	ObstacleDatas obstc_9_t_spider = new ObstacleDatas(9, "animates/flower_obstc_top_spider.cce",
			new float[]{-33, -25,
		-39, 0,
		-33, 25,
		33, 25,
		39, 0,
		33, -25,});
	ObstacleDatas obstc_10_t_spider = new ObstacleDatas(10, "animates/flower_obstc_top_spider.cce",
			new float[]{-33, -25,
		-39, 0,
		-33, 25,
		33, 25,
		39, 0,
		33, -25,});
	
	// Bottom types (0, 1, 6, 8) are anchored at y = 0, and top types at y = 1.0; the top flowers
	// are also flipped.
	obstc_0_b_tree.setStandardSize(95, 151);
	obstc_1_b_tree.setStandardSize(98, 214);
	obstc_2_t_ivy.setStandardSize(64, 262);
	obstc_3_t_ivy.setStandardSize(60, 216);
	obstc_4_t_ivy.setStandardSize(64, 216);
	obstc_9_t_spider.setStandardSize(80, 72);
	obstc_9_t_spider.setSpider(true);
	obstc_10_t_spider.setStandardSize(80, 72);
	obstc_10_t_spider.setSpider(true);
	
	obstc_5_t_repulsion.setAniParticle("particles/pen_downward.plist");
	obstc_5_t_repulsion.setStandardSize(117, 220);
	obstc_5_t_repulsion.setParticleOff(0.5f, 0.35f);
	// Pull values use the bird's up-positive axis. Top repulsion is -20 and bottom +20, pushing
	// away from each flower. Top gravitation is +24 and bottom -24, pulling toward it.
	obstc_5_t_repulsion.setGravityValue(-flower_repulsion);
	obstc_5_t_repulsion.setAnchor(0f, 1.0f);
	obstc_5_t_repulsion.setFlip(true);
	obstc_6_b_repulsion.setAniParticle("particles/pen_upward.plist");
	obstc_6_b_repulsion.setStandardSize(117, 235);
	obstc_6_b_repulsion.setParticleOff(0.5f, 0.8f);
	obstc_6_b_repulsion.setGravityValue(flower_repulsion);
	obstc_6_b_repulsion.setAnchor(0f, 0f);
	obstc_7_t_gravitation.setAniParticle("particles/suck_particle_top.plist");
	obstc_7_t_gravitation.setStandardSize(81, 235);
	obstc_7_t_gravitation.setParticleOff(0.5f, 0.5f);
	obstc_7_t_gravitation.setGravityValue(flower_gravity);
	obstc_7_t_gravitation.setAnchor(0f, 1.0f);
	obstc_7_t_gravitation.setFlip(true);
	obstc_8_b_gravitation.setAniParticle("particles/suck_particle_bottom.plist");
	obstc_8_b_gravitation.setStandardSize(81, 250);
	obstc_8_b_gravitation.setParticleOff(0.5f, 0.7f);
	obstc_8_b_gravitation.setGravityValue(-flower_gravity);
	obstc_8_b_gravitation.setAnchor(0f, 0f);
	
	obstc_0_b_tree.setAnchor(0f, 0f);
	obstc_1_b_tree.setAnchor(0f, 0f);
	obstc_2_t_ivy.setAnchor(0f, 1f);
	obstc_3_t_ivy.setAnchor(0f, 1f);
	obstc_4_t_ivy.setAnchor(0f, 1f);
	obstc_9_t_spider.setAnchor(0f, 1f);
	obstc_10_t_spider.setAnchor(0f, 1f);

	datas.add(obstc_0_b_tree);
	datas.add(obstc_1_b_tree);
	datas.add(obstc_2_t_ivy);
	datas.add(obstc_3_t_ivy);
	datas.add(obstc_4_t_ivy);
	datas.add(obstc_5_t_repulsion);
	datas.add(obstc_6_b_repulsion);
	datas.add(obstc_7_t_gravitation);
	datas.add(obstc_8_b_gravitation);
	datas.add(obstc_9_t_spider);
	datas.add(obstc_10_t_spider);
	
	// The stage layout comes from MyStages; onNextClicked swaps it through setObstacleDatasArray
	// without rebuilding the types.
	obstaclesList = new ObstaclesNew(datas, getStageDatas(stageNow), myLayer);
	
	obstaclesList.setSpeedX(SPEED_X_OBSTACLE);
	obstaclesList.setBirdX(279, 361);
}
public int[][] getStageDatas(int stage){
	return MyStages.getStage(stage);
}
	
/**
 * Collected coins fly toward the coin counter icon, whose position is read once here.
 */
public void initCoinsList(){
	coinsList  = new RepeatMovingCoin(coinLayer);
	coinsList.setSpeedX(SPEED_X_OBSTACLE);
	coinsList.setToXY(coinNumberIcon.getPositionX(), coinNumberIcon.getPositionY());
}
/**
 * Spots get the same start delay of 2 that resetMap sets again on each new run.
 */
public void initSpotsList(){
	spotsList = new RepeatMovingCoin(spotLayer);
	spotsList.setSpeedX(SPEED_X_OBSTACLE);
	spotsList.setSpot(true);
	spotsList.setY_Delta(0.8f);
	spotsList.setY_Start(0.5f);
	spotsList.setElementDistance(75f);
	spotsList.setElementDistance_delta(100f);
	spotsList.setTimeNewLogicDelay(2);
}
	
	/**
	 * Every touch sets the rise flag and ends the gravity warm-up. It also stores the start point
	 * that onTouchEnded uses to detect swipes.
	 */
	@Override
	public boolean onTouchBegan(Touch touch, Event event) {
		playEff(FILE_EFF_TOUCH);
		flyingUp = true;
		gameStartControl = 0;
		Vec2 pos = touch.getLocation();
		pointStartX = pos.getX();
		pointStartY = pos.getY();
		
		float btnL = pauseButton.getLeftInParent();
		float btnR = pauseButton.getRightInParent();
		float btnT = pauseButton.getTopInParent();
		float btnB = pauseButton.getBottomInParent();
		// A scale of exactly 1.0 means the pause button is fully shown; while it is shrunk or
		// hidden, presses in its area do not pause.
		if(pauseButton.getScale() == 1.0f && pointStartX > btnL && pointStartX < btnR){
			if(pointStartY > btnB && pointStartY < btnT){
				pauseGame();
			}
		}
		return super.onTouchBegan(touch, event);
	}
	@Override
	public void onTouchMoved(Touch touch, Event event) {
		super.onTouchMoved(touch, event);
	}
	@Override
	public void onTouchEnded(Touch touch, Event event) {
		flyingUp = false;
		// Swipes count only during a live, unpaused run, outside super mode and before the
		// obstacles end. A move of more than 192 px to the right arms the countdown; one of more
		// than 192 px to the left cancels it.
		if(!isPause && logicStart != 0){
			Vec2 pos = touch.getLocation();
			if(!coinsList.isSuperMode() && !obstaclesList.isEnd()){
				if(pointStartX + 192 < pos.getX()){ //swipe right over a fifth of the 960 width
					if(accelerateLevel < 1) {
						accelerateLevel++;
						Main.sendEvent(Main.cateFun, "SpeedUp", accelerateLevel + "", 1);
						particle_0.setTotalParticles(200);
						countdownCancel = false;
						// 6 is above any shown count, so the first logicSuperMode frame sees a
						// change to 5 and shows it.
						countdownSuperMode = 6;
						superModeStartTime = 0;
						countdownStartMil = System.currentTimeMillis();
						changeSpeed();
					}
				}else if(pointStartX - 192 > pos.getX()){
					// A left swipe is ignored once super mode has started; before that it turns
					// off every trail effect and drops the speed level.
					if(superModeStartTime == 0){
						particle_0.setTotalParticles(0);
						particle_1_0.setTotalParticles(0);
						particle_1_1.setTotalParticles(0);
						particle_2.setTotalParticles(0);
						if(accelerateLevel > 0) accelerateLevel--; 
						countdownCancel = true;						
						changeSpeed();
					}
				}
			}
			super.onTouchEnded(touch, event);
		}
	}

	/**
	 * Speed factor is 0.85 * level + 1.3: 1.3 at level 0 (obstacles -260 px/s) and 2.15 at level 1
	 * (obstacles -430, grass -602, trees -172).
	 */
	public void changeSpeed(){
		grassesList.setSpeedX(SPEED_X_GRASS * (0.85f * accelerateLevel + 1.3f));
		treesList.setSpeedX(SPEED_X_BG_TREE * (0.85f * accelerateLevel + 1.3f));
		obstaclesList.setSpeedX((0.85f * accelerateLevel + 1.3f) * SPEED_X_OBSTACLE);
		coinsList.setSpeedX((0.85f * accelerateLevel + 1.3f) * SPEED_X_OBSTACLE);
		if(spotsList != null)spotsList.setSpeedX((0.85f * accelerateLevel + 1.3f) * SPEED_X_OBSTACLE);
	}

	public void goSuperMode(){
		coinsList.goSuperMode();
		// Narrowing the bird's masks to 0x0001 keeps only the bit it shares with the end coin.
		game_bird.getPhysicsBody().setCategoryBitmask(0x0001);
		game_bird.getPhysicsBody().setContactTestBitmask(0x0001);
		game_bird.getPhysicsBody().setCollisionBitmask(0x0001);
		// The overlay is kept at zero scale when idle, and is shown by scaling it up.
		superModeBG.setScale(960, 540);
		speedy_bg.setTotalParticles(200);
		accelerateCountDown.setVisible(false);
		superModeStartTime = System.currentTimeMillis();
		isBlinking = false;
	}
	/**
	 * Undoes everything that goSuperMode and the countdown set up: effects off, masks back to
	 * 0x0003, level 0 and base speed. gameOver also calls it, so effects stop when a run ends.
	 */
	public void goNormalMode(){
		superModeBG.stopAllActions();
		superModeBG.setOpacity(255);
		superModeBG.setScale(0.0f, 0.0f);
		speedy_bg.setTotalParticles(0);
		accelerateCountDown.setVisible(false);
		particle_0.setTotalParticles(0);
		particle_1_0.setTotalParticles(0);
		particle_1_1.setTotalParticles(0);
		particle_2.setTotalParticles(0);
		game_bird.getPhysicsBody().setCategoryBitmask(0x0003);
		game_bird.getPhysicsBody().setContactTestBitmask(0x0003);
		game_bird.getPhysicsBody().setCollisionBitmask(0x0003);
		superModeStartTime = 0;
		accelerateLevel = 0;
		countdownSuperMode = 0; //for the state now
		countdownStartMil = 0;
		isBlinking = false;
		// Marked as cancelled so that a countdown still pending in logicSuperMode cannot restart
		// super mode.
		countdownCancel = true;
		changeSpeed();
	}
	
	
	/**
	 * Ends the run like any death, then raises the stored unlocked stage to this stage if it was
	 * lower. It also switches the next button back to its enabled image after gameOver set the
	 * disabled one.
	 */
	public void stagePass(){
		gameOver();
		String stageString = Storage.getInstance().getItem("unlock_stage");
		int unlockedStage = 0;
		if(stageString != null && stageString.length() > 0){
			try{
				unlockedStage = Integer.parseInt(stageString);
			}catch(NumberFormatException e){
				//leave 0
			}
		}
		if(unlockedStage < stageNow){
			Main.sendEvent(Main.cateUnlock, "unlock", "stage " + stageNow, 1);
			Storage.getInstance().setItem("unlock_stage", Integer.toString(stageNow));
		}
		isStagePass = true;
		scoreNextButton.loadTextureNormal("soft_icon_next.png", 1);
	}
	
	public void gameOver_ate(){
		gameOver();
		game_bird.stopAllActions();
		// Placing the bird far off screen hides it while the eat animation plays on the obstacle.
		game_bird.setPositionX(-1000);
		playEff(FILE_EFF_ATE);
	}
	
	public void gameOver_fly_out(){
		gameOver();
		this.game_bird.stopAllActions();
		this.game_bird.runAction(NodeReader.create().readAnimation("animates/bird_dying.cce"));
		this.game_bird.runAction(Sequence.create(
				DelayTime.create(0.1f), RotateBy.create(4.0f, 3600)));
		// The bird flies 1000 px right and away from the nearer edge. From below y = 270 it moves
		// up by 1270; otherwise it moves by -730.
		this.game_bird.runAction(Sequence.create(
				DelayTime.create(0.1f), MoveBy.create(3.0f, Vec2.create(1000, (this.game_bird.getPositionY() < 270 ? 1000 : -1000) + 270))));

		playEff(FILE_EFF_DIE);
		
	}
	/**
	 * Shared ending for every run. It records gameOverMil, which switches mUpdate to its result
	 * branch, resets super mode and hides the play buttons. It also sets the bird's masks to 0 so
	 * it can have no more contacts.
	 */
	public void gameOver(){
		String d = Storage.getInstance().getItem("die_count");
		int dieCount = 0;
		try{
			dieCount = Integer.parseInt(d);
		}catch(NumberFormatException e){
			//ingore
		}
		dieCount ++;
		// The stored count stops at 3, so the call at exactly 3 happens only once for that stored
		// value.
		if(dieCount <= 3)Storage.getInstance().setItem("die_count", Integer.toString(dieCount));
		if(dieCount == 3){
			Main.btnClicked(6);
		}
		scoreNextButton.loadTextureNormal("soft_icon_next_disable.png", 1);
		gameOverMil = System.currentTimeMillis();
		goNormalMode();
		switchToGameEndButtons();
		switchToClickOrTouch(true);
		game_bird.getPhysicsBody().setCategoryBitmask(0x0000);
		game_bird.getPhysicsBody().setContactTestBitmask(0x0000);
		game_bird.getPhysicsBody().setCollisionBitmask(0x0000);
	}


	private void switchToNormalButtons(){
		isPause = false;
		buttonLayer.setVisible(false);
		scoreLayer.setVisible(false);
		gameOverLayer.setVisible(false);
		showHideButton(pauseButton, true);
	}
	private void switchToPauseButtons(){
		isPause = true;
		buttonLayer.setVisible(true);
		scoreLayer.setVisible(false);
		gameOverLayer.setVisible(false);
		showHideButton(pauseButton, false);
	}
	private void switchToGameEndButtons(){
		buttonLayer.setVisible(false);
		scoreLayer.setVisible(false);
		gameOverLayer.setVisible(false);
		showHideButton(pauseButton, false);
	}
	/**
	 * The pause button counts as shown only at scale 1, which onTouchBegan checks.
	 */
	private void showHideButton(Button button, boolean show){
		if(show){
			button.runAction(EaseBounceOut.create(ScaleTo.create(0.5f, 1.0f)));
		}else{
			button.runAction(ScaleTo.create(0.2f, 0.0f));
		}
	}
	/**
	 * true turns off the layer's own touch handling so only the panel buttons react; false turns
	 * it back on for flying.
	 */
	private void switchToClickOrTouch(boolean touchButton){
		if(touchButton){
			setTouchEnabled(false);
			setTouchMode(0);
		}else{
			setTouchEnabled(true);
			setTouchMode(1);
		}
	}

	boolean gameWillPause = false; 
	/**
	 * Only marks the pause request; mUpdate applies it on the next frame.
	 */
	public void pauseGame(){
		gameWillPause  = true;
		// Recorded now, since an app sent to the background draws no frame until it comes back.
		pauseStartMil = System.currentTimeMillis();
	}
	/**
	 * Restores the playing buttons and touch, clears the rise flag and resets every list's timing
	 * to now, so that the paused time is not counted as movement.
	 */
	public void playGame(){
		switchToNormalButtons();
		switchToClickOrTouch(false);
		flyingUp = false;
		last_time_mil = System.currentTimeMillis();
		obstaclesList.resetTime();
		grassesList.resetTime();
		treesList.resetTime();
		coinsList.resetTime();
		if(spotsList != null)spotsList.resetTime();
		backLayer.resume();
		myLayer.resume();
	}
	
	/**
	 * The percentage uses whole pixels flown over the stage total and is capped at 99, so a failed
	 * run never shows 100%. For example, 3000 of 8000 px gives 37%.
	 */
	private void showGameOver() {
		Main.showAd();
		gameOverLayer.setVisible(true);
		percentLogo.runAction(EaseSineInOut.create(RotateBy.create(2.0f, 600)));
		int percent = (int)runDistance * 100 / obstaclesList.getTotalDistance();
		if(percent >= 100) percent = 99;
		percentNumber.setString(percent + "%");
		
		if(MainSceneController.musicOn){
			AudioEngine.getInstance().stopBackgroundMusic(false);
			AudioEngine.getInstance().playBackgroundMusic(FILE_MUSIC_STAGE_FAIL, false);
		}
	}
	
	/**
	 * Fixes the final score and the stars, stores a new high score, and resets the panel's stars
	 * and badge so that mUpdate can animate them in. The counter starts from the in-game score,
	 * which has no distance part yet.
	 */
	private void showGameScore(){
		Main.showAd();
		star_1.setScale(0.0f);
		star_2.setScale(0.0f);
		star_3.setScale(0.0f);
		score_new_high_tap.setScale(2.0f);
		score_new_high_tap.setOpacity(0);
		scoreLabel.setVisible(false);
		scoreIcon.setVisible(false);
		// For example, 20 coins, 5 super coins, 6000 px and 10 spots give 1400 + 700 + 3000 + 1000
		// = 6100.
		scoreFinal = coinGot * 70 + coinGotSuper * 140 + ((int)runDistance) / 2 + lighteningGot * 100;
		coinGotSuper = 0;
		coinGot = 0;
		runDistance = 0;
		setScoreToLabel(score_now_num, scoreNow, 0, false);
		// Star thresholds: stage 1 uses 2000/3200/4400, the ultimate stage 12000/18000/21000, and
		// every other stage 4000/6000/7000. 6100 on a normal stage gives 2 stars.
		if(stageNow == 1){
			if(scoreFinal < 2000){
				starReward = 0;
			}else if(scoreFinal < 3200){
				starReward = 1;
			}else if(scoreFinal < 4400){
				starReward = 2;
			}else{
				starReward = 3;
			}
		}else if(stageNow == StageSceneController.ultimateStageNum){
			if(scoreFinal < 12000){
				starReward = 0;
			}else if(scoreFinal < 18000){
				starReward = 1;
			}else if(scoreFinal < 21000){
				starReward = 2;
			}else{
				starReward = 3;
			}
		}else{
			if(scoreFinal < 4000){
				starReward = 0;
			}else if(scoreFinal < 6000){
				starReward = 1;
			}else if(scoreFinal < 7000){
				starReward = 2;
			}else{
				starReward = 3;
			}
		}
		buttonLayer.setVisible(false);
		scoreLayer.setVisible(true);
		// The high score must be stored after starReward is set, since setStageHighScore reads it.
		if(getScoreHigh(stageNow) < scoreFinal){
			isHighScore = true;
			setStageHighScore(stageNow, scoreFinal);
		}
		if(MainSceneController.musicOn){
			AudioEngine.getInstance().stopBackgroundMusic(false);
			AudioEngine.getInstance().playBackgroundMusic(FILE_MUSIC_STAGE_PASS, false);
		}
	}

	private void setScoreToLabel(Label label, int score, int lengthKept, boolean dash) {
		label.setString(padNumber(score, lengthKept, dash));
	}

	/**
	 * Left-pads with zeros to the given width, using a power of ten as the template: padNumber(42,
	 * 5, false) uses "1000" → "000" → "00042". With dash on, the leading 1 becomes "- ", giving "-
	 * 00042", and a number already long enough still gets the "- " prefix.
	 */
	private String padNumber(int number, int length, boolean dash) {
		StringBuilder sb = new StringBuilder(Integer.toString(number));
		if(sb.length() < length){
			String pre = Integer.toString((int)Math.pow(10, length - sb.length()));
			sb.insert(0, pre.replace("1", dash ? "- " : ""));
		}else if(dash){
			sb.insert(0, "- ");
		}
		return sb.toString();
	}

	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("menuBackButton")
	public void onBack1Clicked(Ref ref) {
		backLogic();
	}

	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("scoreBackButton")
	public void onBack2Clicked(Ref ref) {
		backLogic();
	}

	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("gameOverBackButton")
	public void onBack3Clicked(Ref ref) {
		backLogic();
	}

	/**
	 * Resumes first if paused so the layers are no longer paused, then ends the run the same way a
	 * death does before switching to the stage-select scene.
	 */
	private void backLogic() {
		Main.hideAd();
		if(isPause)
			playGame();
		gameOver();
		Director.getInstance().replaceScene(NodeReader.create().readScene("layouts/stage.cce"));
		if(MainSceneController.musicOn){
			AudioEngine.getInstance().stopBackgroundMusic(true);
			AudioEngine.getInstance().playBackgroundMusic("sounds/music_menu.mp3", true);
		}
	}
	
	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("menuRestartButton")
	public void onRestart1Clicked(Ref ref) {
		replayLogic();
	}

	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("scoreRestartButton")
	public void onRestart2Clicked(Ref ref) {
		replayLogic();
	}

	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("gameOverRestartButton")
	public void onRestart3Clicked(Ref ref) {
		replayLogic();
	}

	/**
	 * While paused, the restart happens at once. Otherwise it waits for the end of the next
	 * mUpdate, so a run in progress is not reset mid-frame.
	 */
	private void replayLogic() {
		Main.hideAd();
		Main.sendEventStagePlay("replay", stageNow);
		
		if(isPause){
			playGame();
			initGameDatas();
		}else{
			restartClicked = true;
		}
	}
	
	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("pauseButton")
	public void onPauseClicked(Ref ref) {
		// The isPause check keeps a paused game from asking for a pause again.
		if(!isPause){
			pauseGame();
		}
	}

	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("menuPlayButton")
	public void onPlayClicked(Ref ref) {
		Main.hideAd();
		if(isPause){
			playGame();
		}
	}

	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("scoreShareButton")
	public void onShareClicked(Ref ref) {
		Main.sendEvent(Main.cateFun, "share", "stage_" + stageNow, 1);
	}

	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("scoreNextButton")
	public void onNextClicked(Ref ref) {
		Main.hideAd();
		// Works only after a cleared stage. Tutorial stages open the tutorial scene; any other
		// stage stores its page of nine and reloads this scene's map with the new layout.
		if(isStagePass){
			stageNow++;
			Main.sendEventStagePlay("next", stageNow);
			boolean stageTutorial = false;
			for(int i = 0; i < MyStages.TUTORIAL_STAGE.length; i++){
				if(MyStages.TUTORIAL_STAGE[i] == stageNow){
					stageTutorial = true;
					break;
				}
			}
			if(stageTutorial){
				if(MainSceneController.musicOn){
					AudioEngine.getInstance().stopBackgroundMusic(true);
					AudioEngine.getInstance().playBackgroundMusic("sounds/music_menu.mp3", true);
				}
				Director.getInstance().replaceScene(NodeReader.create().readScene("layouts/tutorial_01.cce"));

			}else{
				if(stageNow > 18){
					Storage.getInstance().setItem("lastPage", "2");
				}else if(stageNow > 9){
					Storage.getInstance().setItem("lastPage", "1");
				}else{
					Storage.getInstance().setItem("lastPage", "0");
				}
				obstaclesList.setObstacleDatasArray(getStageDatas(stageNow));
				initGameDatas();
			}
		}
	}
	
	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("soundButton")
	public void onSoundClicked(Ref ref) {
		switchSoundSet(!MainSceneController.soundOn);
	}
	
	@Action(Action.ActionType.WidgetTouchUp)
	@Bind("musicButton")
	public void onMusicClicked(Ref ref) {
		switchMusicSet(!MainSceneController.musicOn);
	}
	
	/**
	 * Saves the choice as "1" or "0"; playEff reads the shared flag before each effect.
	 */
	private void switchSoundSet(boolean on){
		if(on){
			soundButton.loadTextureNormal("menu_icon_sound_on.png", 1);
		}else{
			soundButton.loadTextureNormal("menu_icon_sound_off.png", 1);
		}
		MainSceneController.soundOn = on;
		Storage.getInstance().setItem("soundOn", on ? "1" : "0");
	}
	
	private void switchMusicSet(boolean on){
		if(on){
			musicButton.loadTextureNormal("menu_icon_music_on.png", 1);
		}else{
			musicButton.loadTextureNormal("menu_icon_music_off.png", 1);
		}
		MainSceneController.musicOn = on;
		if(MainSceneController.musicOn){
			// The first time music is turned on after the controller is created, the stage track
			// is restarted. Later toggles only pause and resume it.
			if(played){
				AudioEngine.getInstance().resumeBackgroundMusic();
			}else{
				played = true;
				AudioEngine.getInstance().stopBackgroundMusic(true);
				AudioEngine.getInstance().playBackgroundMusic(FILE_MUSIC_BG, true);
			}
		}else{
			AudioEngine.getInstance().pauseBackgroundMusic();
		}
		Storage.getInstance().setItem("musicOn", on ? "1" : "0");
	}
	boolean played = false;
}
