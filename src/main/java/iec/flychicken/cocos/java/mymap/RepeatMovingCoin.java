/*
 * Scrolls collectible coins, or spot sprites when isSpot is set, leftward on a layer, taking
 * sprites from a reusable pool and returning them once they leave the screen. Positions use x 960
 * as the right spawn edge and 540 as the height. logicRun must be called every frame: it moves
 * everything by the time since the previous call, runs the two-group super-mode patterns, bursts
 * the end coin into 11 homing coins, and spawns new coins at the right edge. collisionTest gives
 * touched coins sprite tag 10, which stops their scrolling and starts a collect animation; coins
 * still to be collected carry tag 9. reset and resetTime clear the state and the frame clock.
 */
package iec.flychicken.cocos.java.mymap;

import java.util.ArrayList;
import java.util.List;

import org.telvonex.d2.Layer;
import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.FadeOut;
import org.telvonex.d2.action.JumpBy;
import org.telvonex.d2.action.MoveBy;
import org.telvonex.d2.action.MoveTo;
import org.telvonex.d2.action.RepeatForever;
import org.telvonex.d2.action.ScaleTo;
import org.telvonex.d2.action.Sequence;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.math.Rect;
import org.telvonex.math.Vec2;
import org.telvonex.physics.PhysicsBody;

public class RepeatMovingCoin {
	/**
	 * Grace period in milliseconds, added both to the estimated super-mode end time and to the
	 * delay after the newest coin passes x 192.
	 */
	private static final int delayMil = 500;

	/**
	 * Coins on screen in placement order, so the last entry is the most recently placed one and
	 * serves as the reference for spacing and for ending super mode.
	 */
	List<Sprite> elementsData = new ArrayList<Sprite>();
	/**
	 * Pool of sprites already added to mLayer; getRecycleSprite takes from the front and creates a
	 * new child only when the pool is empty.
	 */
	List<Sprite> recycleList = new ArrayList<Sprite>();

	/**
	 * Units per second; a negative value moves left, and logicSuperMode also divides by it.
	 */
	float speedX = -140.0f;

	/**
	 * Base gap between successive coins, plus a random extra of up to elementDistance_delta;
	 * collected coins are also parked at x -elementDistance.
	 */
	float elementDistance = 0f, elementDistance_delta = 0f;
	// 元素宽度
	float elementW = 0f;

	/**
	 * Both logicRun and logicCoinMove measure elapsed time from this value, so it is updated only
	 * at the end of logicRun.
	 */
	long last_time_mil = System.currentTimeMillis();

	// 跳一跳模式
	boolean superMode = false;
	// 跳一跳模式即将结束
	long superModeEndMil = 0;

	// 金币结束拖尾
	public Sprite endCoin;
	/**
	 * Set once the end coin is touched; it blocks new spawns and makes logicRun burst and steer
	 * the flying coins.
	 */
	boolean endCoinAni = false;

	// 金币飞向的目标坐标
	float toX, toY;

	// 金币飞走的方式。为true时为刺点模式，为false时为金币模式
	boolean isSpot = false;

	// 单一金币随机Y偏移幅度（按屏幕高度比例）
	float Y_Delta = 0.2f;

	// 单一金币Y基准位置（按屏幕高度比例）
	float Y_Start = 0.5f;

	// 单独金币生成的延迟倒计时
	float timeNewLogicDelay = 0f;

	// 跳一跳模式的状态
	// 0、1时各生成一组金币图案
	// 大于1时等待末端金币移出后结束
	int superCoinState = 0;
	/**
	 * Selects pattern0 to pattern3; goSuperMode draws it from 0 to superCoinPatternMax - 1.
	 */
	int superCoinPattern = 0;
	int superCoinPatternMax = 4;

	/**
	 * Coins burst from the end coin, each moved by its own velocity until it passes -3 element
	 * widths.
	 */
	List<CoinWithSpeed> endCoinsList = new ArrayList<CoinWithSpeed>();
	static final float floatAniTime = 0.6f;
	static final float floatAniDistance = 10f;
	static final float scaleAniTime = 1.0f;
	static final float scaleAniDistance = 0.1f;

	Layer mLayer;

	/**
	 * A coin moved by its own velocity that homes in on the enclosing instance's toX and toY.
	 */
	class CoinWithSpeed {
		static final float gravity = 1500f;
		float speedX, speedY;
		public Sprite coin;

		/**
		 * Angle is in degrees clockwise from straight up: sin gives X and cos gives Y, so speed
		 * 500 at 90 gives speedX 500 and speedY about 0.
		 */
		public CoinWithSpeed(float speed, float angle, Sprite coin) {
			float sin = (float) Math.sin(angle * Math.PI / 180);
			float cos = (float) Math.cos(angle * Math.PI / 180);
			speedX = speed * sin;
			speedY = speed * cos;
			this.coin = coin;
		}

		/**
		 * After each move the velocity gains gravity * dt along the unit vector toward the target,
		 * a constant 1500 units/s² pull; at dt 0.016 that adds 24 units/s per frame.
		 */
		public void update(float time_delta) {
			float newX = coin.getPositionX() + speedX * time_delta;
			float newY = coin.getPositionY() + speedY * time_delta;
			coin.setPosition(newX, newY);
			float distance = (float) Math.sqrt(Math.pow(toX - newX, 2) + Math.pow(toY - newY, 2));
			float delta_speedX = gravity * time_delta * (toX - newX) / distance;
			float delta_speedY = gravity * time_delta * (toY - newY) / distance;
			speedX += delta_speedX;
			speedY += delta_speedY;
			// 往右飞的时候，尽量考虑方向向下
			if (speedX > 0 && speedY < 0) {
				// While moving right and down, speedY is blended 3:1 with speedX times the slope
				// of the pull, bending the path toward the target direction.
				speedY = (speedY * 3f + speedX * delta_speedY / delta_speedX) / 4f;
			}
			// 越过目标点后移出屏幕
			if (newX > toX||newY<toY) {
				// Parked at -1000 so the bounds check in logicRun removes it and returns it to the
				// pool in the same pass.
				coin.setPosition(-1000, -1000);
			}
		}
	}

	/**
	 * New coins are added as children of layer whenever the pool is empty; the default spacing is
	 * 225.
	 */
	public RepeatMovingCoin(Layer layer) {
		mLayer = layer;
		recycleList = new ArrayList<Sprite>();
		elementsData = new ArrayList<Sprite>();
		elementDistance = 225.0f;
	}

	public void setSpot(boolean isSpot) {
		this.isSpot = isSpot;
	}

	public void setElementDistance(float elementDistance) {
		this.elementDistance = elementDistance;
	}

	public void setElementDistance_delta(float elementDistance_delta) {
		this.elementDistance_delta = elementDistance_delta;
	}

	public void setTimeNewLogicDelay(float timeNewLogicDelay) {
		this.timeNewLogicDelay = timeNewLogicDelay;
	}

	public void setY_Delta(float y_Delta) {
		Y_Delta = y_Delta;
	}

	public void setY_Start(float y_Start) {
		Y_Start = y_Start;
	}

	public long getSuperModeEndMil() {
		return superModeEndMil;
	}

	// 是否处于跳一跳模式
	public boolean isSuperMode() {
		return superMode;
	}

	// 进入跳一跳模式
	public void goSuperMode() {
		superMode = true;
		// State 0 means the first of the two pattern groups has not been placed yet.
		superCoinPattern = (int) (Math.random() * superCoinPatternMax);
		superCoinState = 0;
		superModeEndMil = 0;
	}

	public void setSpeedX(float speedX) {
		this.speedX = speedX;
	}

	public void setToXY(float toX, float toY) {
		this.toX = toX;
		this.toY = toY;
	}

	/**
	 * 结束撒出金币的动画状态
	 * 
	 * @return 是否结束
	 */
	public boolean isEndCoinAni() {
		return endCoinAni;
	}

	/**
	 * True while the burst runs, or once the end coin's right edge has scrolled left of x 320.
	 */
	public boolean isEnd() {
		return isEndCoinAni() || (endCoin != null && endCoin.getPositionX() + endCoin.getWidth() < 320);
	}

	public void logicRun() {
		// Computed before logicCoinMove because both measure from last_time_mil, which is reset
		// only at the end.
		float time_delta = (System.currentTimeMillis() - last_time_mil) / 1000f;
		logicCoinMove();

		Sprite sprLast = null;
		if (elementsData.size() > 0)
			sprLast = elementsData.get(elementsData.size() - 1);
		// 跳一跳模式使能给金币列队
		if (superMode) {
			logicSuperMode(sprLast);
		}
		// The burst fires once: moving the end coin to -1000 afterwards makes this test fail on
		// later frames.
		if (endCoinAni && endCoin.getPositionX() > 0) {
			int coinGenerate = 0;
			Vec2 position = Vec2.create(endCoin.getPositionX(), endCoin.getPositionY());
			// 从尾端金币位置撒出11个金币
			for (int i = 0; i < 11; i++) {
				Sprite coin = getRecycleSprite();
				if (coin != null) {
					coinGenerate++;
					coin.stopAllActions();
					coin.runAction(NodeReader.create().readAnimation("animates/coin_still.cce"));
					coin.setPosition(position);
					float speed = 400f + (float) Math.random() * 200;
					// Integer division spaces the 11 directions about 32.7° apart (i=1 gives 32,
					// i=2 gives 65), plus up to 25° of random spread, at 400–600 units/s.
					float angle = i * 360 / 11 + (float) Math.random() * 25f;
					endCoinsList.add(new CoinWithSpeed(speed, angle, coin));
				}
			}
			endCoin.setPositionX(-1000);
		}
		// Spawning waits until this countdown drops below zero; spot mode can push it back to 1 s.
		timeNewLogicDelay -= time_delta;
		// No spawning after both super groups (state 2), while an end coin is pending, or during
		// the burst.
		if (superCoinState <= 1 && endCoin == null && !endCoinAni && timeNewLogicDelay < 0) {
			logicNewCoin(sprLast);
		}
		if (endCoinAni) {
			// The index steps back after each removal so the next coin is not skipped.
			for (int i = 0; i < endCoinsList.size(); i++) {
				CoinWithSpeed coin = endCoinsList.get(i);
				coin.update(time_delta);
				if (coin.coin.getPositionX() < -elementW * 3 || coin.coin.getPositionY() < -elementW * 3) {
					recycleList.add(coin.coin);
					endCoinsList.remove(coin);
					i--;
				}
			}
		}
		last_time_mil = System.currentTimeMillis();
	}

	/**
	 * 移动道具
	 */
	private void logicCoinMove() {
		// For example, speedX -140 with 50 ms elapsed gives a step of -7.
		float distance_delta = speedX * (System.currentTimeMillis() - last_time_mil) / 1000f;
		// Width is taken from the first coin once one exists; until then it stays 0.
		if (elementW == 0f && elementsData.size() > 0) {
			elementW = elementsData.get(0).getWidth();
		}
		for (int i = 0; i < elementsData.size(); i++) {
			Sprite sprite = elementsData.get(i);
			// Collected coins do not scroll; once their collect move reaches or passes the target
			// (x ≥ toX, y ≤ toY) they go to -elementDistance, so the removal check below recycles
			// them when elementDistance exceeds elementW.
			if (sprite.getTag() == 10) {
				if (sprite.getPositionX() >= toX && sprite.getPositionY() <= toY) {
					sprite.setPositionX(-elementDistance);
				}
			} else
				sprite.setPositionX(sprite.getPositionX() + distance_delta);
			// 透明度小于10的移出屏幕
			if (sprite.getOpacity() < 10) {
				sprite.setPosition(-1000, -1000);
			}
			// Once the right edge passes 0 the sprite returns to the pool, and its float or
			// collect action is stopped.
			if (sprite.getPositionX() + elementW < 0f) {
				elementsData.remove(i);
				recycleList.add(sprite);
				sprite.stopAllActions();
				i--;
			}
		}
		if (endCoin!=null) {
			// The end coin scrolls with the same step but is not in elementsData, so it is never
			// recycled here.
			endCoin.setPositionX(endCoin.getPositionX()+distance_delta);
		}
	}

	/**
	 * Acts only after both groups are placed (state above 1) and ends super mode in stages keyed
	 * to the newest coin, sprLast.
	 */
	private void logicSuperMode(Sprite sprLast) {
		if (superCoinState > 1) {
			// Once the grace deadline passes, every super-mode field is cleared so goSuperMode can
			// start again.
			if (superModeDelay > 0 && System.currentTimeMillis() > superModeDelay) {
				superMode = false;
				superCoinState = 0;
				superModeEndMil = 0;
				superModeDelay = 0;
			} else if (sprLast == null || sprLast != null && sprLast.getPositionX() < 192f) {
				if (superModeDelay == 0)
					superModeDelay = System.currentTimeMillis() + delayMil;
			} else if (sprLast.getPositionX() < 960f + elementW && superModeEndMil == 0) {
				// Estimates ms until the newest coin reaches x 192, computed only once: x 900 at
				// speedX -140 gives (192-900)*1000/-140 ≈ 5057, plus 500.
				float endTime = (192f - sprLast.getPositionX()) * 1000 / speedX;
				superModeEndMil = System.currentTimeMillis() + (long) endTime + delayMil;
			}
		}
	}

	/**
	 * Deadline in ms for leaving super mode; 0 means unset.
	 */
	long superModeDelay = 0;

	private void logicNewCoin(Sprite sprLast) {
		// 尝试添加进列队
		while (sprLast == null || sprLast.getPositionX() < 960f) {
			if (isSpot) {
				// 刺点模式：超过2个时不再生成
				if (elementsData.size() > 2) {
					break;
				}
				// 有一定概率延后1秒再生成
				if (Math.random() > 0.8) {
					setTimeNewLogicDelay(1.0f);
					break;
				}
			}
			// 从复用队列取精灵
			Sprite sprToAdded = getRecycleSprite();
			sprToAdded.stopAllActions();
			sprToAdded.runAction(NodeReader.create().readAnimation("animates/coin_still.cce"));
			float posX = 960f + elementW;
			if (sprLast != null)
				posX = sprLast.getPositionX() + elementDistance + (float) (elementDistance_delta * Math.random());
			if (posX < 960f + elementW)
				posX = 960f + elementW;
			// 普通模式：随机高度生成单个金币
			if (!superMode) {
				// With the defaults 0.5 and 0.2 this gives 540 * (0.5 ± 0.1), i.e. 216 to 324.
				float posY = (float) (540 * (Y_Start + Y_Delta * (Math.random() - 0.5f)));
				sprToAdded.setPosition(posX, posY);
				elementsData.add(sprToAdded);
				sprLast = sprToAdded;
				coinFloatSmall(sprToAdded);
				// sprLast now points to this coin, so the loop re-checks its position.
				continue;
			}
			// 跳一跳模式：按图案生成一组金币
			if (superCoinPattern == 0)
				pattern0(sprToAdded, posX);
			else if (superCoinPattern == 1)
				pattern1(sprToAdded, posX);
			else if (superCoinPattern == 2)
				pattern2(sprToAdded, posX);
			else if (superCoinPattern == 3)
				pattern3(sprToAdded, posX);
			// Each super-mode call places exactly one group; the second call raises the state to
			// 2, which stops spawning.
			superCoinState++;
			break;
		}
	}

	/**
	 * Places 6 columns of two coins 1.4 widths apart; in state 0 the centre climbs 27 per column
	 * from 216 to 351, in state 1 it descends from 324 to 189.
	 */
	private void pattern0(Sprite sprToAdded, float posX) {
		// !Pattern_0斜排列 方式运行逻辑
		float posY = 0;
		// 状态0从低处上升，否则从高处下降
		if (superCoinState == 0)
			posY = 216f;
		else
			posY = 216f + 108f;
		for (int i = 0; i < 6; i++) {
			// 下方金币
			sprToAdded.setPosition(posX, posY - elementW * 0.7f);
			elementsData.add(sprToAdded);
			coinFloatSmall(sprToAdded);
			// 上方金币
			sprToAdded = getRecycleSprite();
			sprToAdded.setPosition(posX, elementW * 0.7f + posY);
			elementsData.add(sprToAdded);
			coinFloatSmall(sprToAdded);
			// 通过状态值按排列
			sprToAdded = getRecycleSprite();
			posX += elementW * 1.4f;
			if (superCoinState == 0)
				posY += 27f;
			else
				posY -= 27f;
		}
		// The sprite fetched for a next column that doesn't come goes back to the pool.
		recycleList.add(sprToAdded);
	}

	/**
	 * Centre is random in 216–324; the half-gap elementW*(2.5-|2.5-i|)/2 gives 0, 0.5, 1, 1, 0.5,
	 * 0 widths, so the pairs open and close into a lens of 10 coins.
	 */
	private void pattern1(Sprite sprToAdded, float posX) {
		// !Pattern_1相接一套 方式运行逻辑
		// 先随机位置
		float posY = (float) (Math.random() * 540 * 0.2f + 216);
		for (int i = 0; i < 6; i++) {
			// 下方金币
			sprToAdded.setPosition(posX, (float) (posY - elementW * (2.5 - Math.abs(2.5f - i)) / 2));
			elementsData.add(sprToAdded);
			coinFloatSmall(sprToAdded);
			// 上方金币，首尾两列不生成
			sprToAdded = getRecycleSprite();
			// In the end columns the fetched sprite stays unplaced and becomes the next column's
			// lower coin.
			if (i != 0 && i != 5) {
				sprToAdded.setPosition(posX, (float) (posY + elementW * (2.5 - Math.abs(2.5f - i)) / 2));
				elementsData.add(sprToAdded);
				coinFloatSmall(sprToAdded);
				sprToAdded = getRecycleSprite();
			}
			posX += elementW * 1.4f;
		}
		recycleList.add(sprToAdded);
	}

	/**
	 * Pairs sit ±0.55 widths apart in columns 1.1 widths apart, with an extra width after each odd
	 * column, giving three two-column blocks.
	 */
	private void pattern2(Sprite sprToAdded, float posX) {
		// !Pattern_2一套一套斜排列 方式运行逻辑
		// 先随机位置
		float posY = (float) (Math.random() * 540 * 0.2f + 216);
		for (int i = 0; i < 6; i++) {
			// 下方金币
			sprToAdded.setPosition(posX, posY - elementW * 0.55f);
			elementsData.add(sprToAdded);
			coinFloatSmall(sprToAdded);
			// 上方金币
			sprToAdded = getRecycleSprite();
			sprToAdded.setPosition(posX, elementW * 0.55f + posY);
			elementsData.add(sprToAdded);
			coinFloatSmall(sprToAdded);
			sprToAdded = getRecycleSprite();

			posX += elementW * 1.1f;
			// 每两列空出一格产生断层
			if (i % 2 == 1)
				posX += elementW;
		}
		recycleList.add(sprToAdded);
	}

	/**
	 * 4 columns of three coins 1.3 widths apart; the outer offset widens from 1.1 to 1.55 widths
	 * in state 0 and narrows back in state 1, so the two groups close into a ring.
	 */
	private void pattern3(Sprite sprToAdded, float posX) {
		// !Pattern_3两侧扩展，圆圈 方式运行逻辑
		// 先随机位置
		float posY = (float) (Math.random() * 540 * 0.2f + 216);
		for (int i = 0; i < 4; i++) {
			float away = 0;
			if (superCoinState == 0)
				away = 1.1f + i * 0.15f;
			else
				away = 1.55f - i * 0.15f;
			// 下方金币
			sprToAdded.setPosition(posX, posY - elementW * away);
			elementsData.add(sprToAdded);
			coinFloatSmall(sprToAdded);
			// 中间金币
			sprToAdded = getRecycleSprite();
			sprToAdded.setPosition(posX, posY);
			elementsData.add(sprToAdded);
			coinFloatSmall(sprToAdded);
			// 上方金币
			sprToAdded = getRecycleSprite();
			sprToAdded.setPosition(posX, elementW * away + posY);
			elementsData.add(sprToAdded);
			coinFloatSmall(sprToAdded);
			sprToAdded = getRecycleSprite();
			posX += elementW * 1.3f;
		}
		recycleList.add(sprToAdded);

	}

	/**
	 * 为元素添加物理刚体
	 * 
	 * @param sprite
	 */
	private void addBody(Sprite sprite) {
		// A circle of radius 22.5 without gravity, with category, collision and contact masks all
		// 1; the tag 10 is on the body, not the sprite.
		PhysicsBody body = PhysicsBody.createCircle(45f / 2);
		body.setGravityEnable(false);
		body.setCategoryBitmask(1); // 0001
		body.setCollisionBitmask(1); // 0001
		body.setContactTestBitmask(1);
		body.setTag(10);
		sprite.setPhysicsBody(body);
	}

	/**
	 * 将元素从刚体状态释放
	 * 
	 * @param coin
	 */
	private void removeBody(Sprite coin) {
		coin.setPhysicsBody(null);
	}

	/**
	 * Every returned sprite gets a fresh body, including spare sprites that the patterns push back
	 * into the pool.
	 */
	private Sprite getRecycleSprite() {
		// 复用一个精灵
		Sprite sprite = null;
		if (recycleList.size() == 0) {
			sprite = Sprite.create();
			mLayer.addChild(sprite);
		} else {
			sprite = recycleList.get(0);
			recycleList.remove(0);
		}
		addBody(sprite);
		return sprite;
	}

	/**
	 * Counts coins collected on this call, plus 11 when the end coin is touched; collected coins
	 * carry tag 10 and are skipped later, so each counts once.
	 */
	public int collisionTest(Sprite target) {
		int coinGot = 0;
		// 遍历碰撞（一次性处理所有）
		// 只考虑范围身体的范围判定
		Rect rect1 = target.getBoundingBox();
		for (int i = 0; i < elementsData.size(); i++) {
			Sprite coin = elementsData.get(i);
			if (coin.getTag() != 10) {
				Rect rect2 = coin.getBoundingBox();
				if (rect1.intersectsRect(rect2)) {
					Rect rect3 = rect1.unionWithRect(rect2);
					if (rect3.getSize().getWidth() > rect1.getSize().getWidth() / 5 && rect3.getSize().getHeight() > rect1.getSize().getHeight() / 5) {
						coin.stopAllActions();
						elementGot(coin);
						coinGot++;
					}
				}
			}
		}
		// 当尾端金币接触身体时，撒出尾端金币
		if (endCoin != null)
			if (isRoundCollision(endCoin.getBoundingBox(), rect1))
				coinGot += 11;
		return coinGot;
	}

	private boolean isRoundCollision(Rect rect1, Rect rect2) {
		if (endCoin != null && !endCoinAni && rect1.intersectsRect(rect2)) {

			// Hit when the distance between centres, truncated to int, is below the mean width:
			// widths 60 and 80 require less than 70.
			int length = (int) Math.sqrt(Math.pow(rect1.getMidX() - rect2.getMidX(), 2) + Math.pow(rect1.getMidY() - rect2.getMidY(), 2));
			if (length < (rect1.getSize().getWidth() + rect2.getSize().getWidth()) / 2f) {
				spreadEndCoin();
				return true;
			}
		}
		return false;
	}

	/**
	 * 撒出结尾的金币
	 */
	private void spreadEndCoin() {
		// Guard so repeated calls do not restart the burst.
		if (endCoin != null && !endCoinAni) {
			endCoinAni = true;
		}
	}

	/**
	 * 准备发射的尾端金币
	 * 
	 * @param endCoin
	 */
	public void setEndCoin(Sprite endCoin) {
		// Clearing endCoinAni re-arms the burst; the coin starts at x 1824, beyond the right edge,
		// with y 216–324.
		endCoinAni = false;
		this.endCoin = endCoin;
		float posY = (float) (540 * (0.4 + Math.random() / 5));
		float posX = 1824;
		this.endCoin.setPosition(posX,posY);
		coinFloatBig(this.endCoin);
	}

	/**
	 * 元素被收集
	 * @param sprite
	 */
	private void elementGot(Sprite sprite) {
		// Tag 10 excludes the sprite from further collision tests and from scrolling in
		// logicCoinMove.
		sprite.setTag(10);
		removeBody(sprite);
		if (isSpot) {
			// Spots grow, fade and drift; once opacity drops below 10, logicCoinMove recycles
			// them.
			sprite.runAction(ScaleTo.create(scaleAniTime, 3f));
			sprite.runAction(FadeOut.create(1f));
			sprite.runAction(MoveBy.create(1f, new Vec2(-50f, 80f * ((float) Math.random() - 0.5f))));
		} else {
			// Coins fly to the target in 1 s and are recycled by the toX/toY check.
			sprite.runAction(MoveTo.create(1f, Vec2.create(toX, toY)));
			sprite.runAction(NodeReader.create().readAnimation("animates/coin_flipping.cce"));
		}
	}

	private void coinFloatBig(Sprite coinSprite) {
		coinFloat(coinSprite);
		coinSprite.runAction(
			NodeReader.create().readAnimation("animates/coin_end.cce")
		);
	}

	private void coinFloatSmall(Sprite coinSprite) {
		if (isSpot) {
			spotFloat(coinSprite);
			// Pooled spots may keep the faded, 3x-scaled state of a previous collect, so both are
			// reset.
			coinSprite.setOpacity(255);
			coinSprite.setScale(1.0f);
			coinSprite.runAction(
				NodeReader.create().readAnimation("animates/spot_still.cce")
			);
		} else {
			coinFloat(coinSprite);
			coinSprite.runAction(
				NodeReader.create().readAnimation("animates/coin_still.cce")
			);
		}
	}

	private void spotFloat(Sprite spot) {
		// A single 20 s drift of up to ±100 in x and ±500 in y, not repeated.
		spot.setTag(9);
		spot.stopAllActions();
		spot.runAction(
			// 向一个随机的点位飞动
			MoveBy.create(20f, new Vec2(200f * (float) (Math.random() - 0.5f), 1000f * (float) (Math.random() - 0.5f)))
		);
	}

	private void coinFloat(Sprite coinSprite) {
		// Repeating in-place bob: a jump of height 10, then -10, 0.6 s each; tag 9 marks the coin
		// as collectible.
		coinSprite.setTag(9);
		coinSprite.stopAllActions();
		coinSprite.runAction(
			RepeatForever.create(
				Sequence.create(
					JumpBy.create(floatAniTime, new Vec2(0, 0), floatAniDistance, 1),
					JumpBy.create(floatAniTime, new Vec2(0, 0), -floatAniDistance, 1)
				)
			)
		);
	}

	/**
	 * Returns all on-screen and bursting coins to the pool at x -1000, hides and drops the end
	 * coin without pooling it, and leaves super mode.
	 */
	public void reset() {
		resetTime();
		endCoinAni = false;
		if (endCoin!=null) {
			endCoin.setPositionX(-1000);
			endCoin = null;
		}
		superMode = false;
		superModeEndMil = 0;
		superCoinState = 0;
		superModeDelay = 0;
		for (Sprite sprite : elementsData) {
			sprite.setPositionX(-1000);
			recycleList.add(sprite);
		}
		elementsData.clear();
		for (CoinWithSpeed coin : endCoinsList) {
			coin.coin.setPositionX(-1000);
			recycleList.add(coin.coin);
		}
		endCoinsList.clear();
	}

	/**
	 * The next logicRun then measures elapsed time from now rather than from the last frame.
	 */
	public void resetTime() {
		last_time_mil = System.currentTimeMillis();
	}
}
