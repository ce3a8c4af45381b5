/*
 * Scrolls a level's obstacles leftward and spawns them from a table of rows, each naming an
 * ObstacleDatas index, a gap, and optional start and target vertical offsets. Each logicRun moves
 * every live element by speed times elapsed time, starts the move to target height when an element
 * crosses x 672, keeps a running gravity total over the bird's x range, and recycles elements that
 * have left the screen. It then spawns rows until the next one would fall right of x 1440.
 * Elements are pooled per typeId behind one lock.
 */
package iec.flychicken.cocos.java.mymap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.telvonex.d2.Layer;
import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.EaseBounceOut;
import org.telvonex.d2.action.MoveBy;
import org.telvonex.d2.action.RepeatForever;
import org.telvonex.d2.action.RotateTo;
import org.telvonex.d2.action.ScaleTo;
import org.telvonex.d2.action.Sequence;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.math.Rect;
import org.telvonex.math.Vec2;
import org.telvonex.particle.ParticleSystemQuad;

public class ObstaclesNew {
	private static float screenStartX = 1440;
	public List<ObstacleElementNew> elementsData = new ArrayList<ObstacleElementNew>();
	float speedX = -200;
	int totalDistance = 0;
	long last_time_mil = System.currentTimeMillis();
	/**
	 * Rows of {data index, gap, optional start offset, optional target offset}; the x spacing is
	 * gap * 2.
	 */
	int[][] obstacleDatasArray = null;
	/**
	 * Next row to spawn; -1 until a table is set, which blocks spawning.
	 */
	int currentObstc = -1;
	List<ObstacleDatas> obstacleDatasList = new ArrayList<ObstacleDatas>();
	boolean randomStartOff;
	List<ObstacleElementNew> gravityElementList = new ArrayList<ObstacleElementNew>();
	float birdX1;
	float birdX2;
	float totalGravity = 0;
	/**
	 * Data entries that share a typeId share a pool, and a reused element keeps its own datas.
	 */
	Map<Integer, List<ObstacleElementNew>> elementPools = new HashMap<Integer, List<ObstacleElementNew>>();

	boolean isEnd = false;
	Layer myLayer;

	public ObstaclesNew(List<ObstacleDatas> obstacleDatasList,
			int[][] obstacleDatasArray, Layer myLayer) {
		super();
		
		this.obstacleDatasList = obstacleDatasList;
		setObstacleDatasArray(obstacleDatasArray);
		// Must be set before the loop below, since building an element adds its sprite to this
		// layer.
		this.myLayer = myLayer;

		elementsData.clear();

		// These start at x = -2 * width, so with a non-positive speed the first move recycles them
		// and fills the pools.
		for (ObstacleDatas odata : obstacleDatasList) {
			elementsData.add(getElement(odata));
		}
	}

	public void setBirdX(float birdX1, float birdX2) {
		this.birdX1 = birdX1;
		this.birdX2 = birdX2;
	}

	public float getTotalGravity() {
		return totalGravity;
	}

	public void setObstacleDatasArray(int[][] obstacleDatasArray) {
		if (obstacleDatasArray != null) {
			// Only the outer array is cloned; the rows are shared with the caller.
			this.obstacleDatasArray = obstacleDatasArray.clone();
			this.currentObstc = 0;
			// calculate total distance
			totalDistance = 0;
			// Sums gap * 2 over every row but the last, skipping rows with no gap, then adds 1440
			// + 864 - 320 = 1984; gaps 100 and 150 before a last row give 200 + 300 + 1984 = 2484.
			for (int i = 0; i < obstacleDatasArray.length - 1; i++) {
				if (obstacleDatasArray[i] != null
						&& obstacleDatasArray[i].length > 1) {
					totalDistance += obstacleDatasArray[i][1] * 2;
				}
			}
			totalDistance += screenStartX + 864 - 320;
		}
	}

	public void setSpeedX(float speedX) {
		this.speedX = speedX;
	}

	public float getSpeedX() {
		return speedX;
	}

	public int getTotalDistance() {
		return totalDistance;
	}

	/**
	 * Holds the same lock as elementOperation, which is reentrant. The timestamp is taken after
	 * both steps, so the next call measures from the end of this one.
	 */
	public synchronized float logicRun() {
		float distance_delta = logicElementsMove();
		logicElementsNew();
		last_time_mil = System.currentTimeMillis();
		return distance_delta;
	}

	private float logicElementsMove() {
		// At speedX -200 with 16 ms since the last step, distance_delta is -3.2.
		float distance_delta = speedX
				* (System.currentTimeMillis() - last_time_mil) / 1000f;
		for (int i = 0; i < elementsData.size(); i++) {
			ObstacleElementNew elem = elementsData.get(i);

			float poy_old = elem.getPositionY();
			float poy = 0f;
			if (elem.datas.typeId == 10) {
				// Resting y: type 10 hangs at 540 * anchorY; others shift by height * (anchorY -
				// 0.5), so height 100 with toOffY 0 gives 50 at anchorY 0 and 490 at anchorY 1.
				poy = 540 * elem.datas.anchorY;
			} else {
				poy = 540 * elem.datas.anchorY - elem.getHeight()
						* (elem.datas.anchorY - 0.5f) + elem.toOffY;
			}
			float pox_old = elem.getPositionX();
			float pox = pox_old + distance_delta;
			// element crosses x = 672 in this step: move it to its target height
			if (pox_old > 672 && pox <= 672) {
				if (poy != poy_old) {
					if (elem.datas.aniJump.length() > 0) {
						elem.runAnimation(elem.datas.aniJump);
					}

					// anchorY 0 moves linearly, while other anchors bounce at the end; a scale
					// pulse is also started, stretching y to 1.1 over 0.6 s and back over 0.2 s.
					if (elem.datas.anchorY == 0) {
						elem.runAction(MoveBy.create(elem.fallDownDuration,
								new Vec2(0, poy - poy_old)));
					} else {
						elem.runAction(EaseBounceOut.create(MoveBy.create(
								elem.fallDownDuration,
								new Vec2(0, poy - poy_old))));
					}
					elem.runAction(Sequence
							.create(ScaleTo.create(0.6f, 1f, 1.1f),
									ScaleTo.create(0.2f, 1f, 1f)));
				}
			}
			elem.setPositionX(pox);

			// gravity calculation
			if (elem.particle != null) {
				// List membership makes each element add its gravityValue once on entering
				// [birdX1, birdX2] and subtract it once on leaving; only elements with a particle
				// count.
				if (gravityElementList.contains(elem)) {
					// left the bird's range
					if (elem.getPositionX() - elem.getWidth() / 2f > birdX2
							|| elem.getPositionX() + elem.getWidth() / 2f < birdX1) {
						totalGravity -= elem.datas.gravityValue;
						gravityElementList.remove(elem);
					}
				} else {
					if (elem.getPositionX() + elem.getWidth() / 2f > birdX1
							&& elem.getPositionX() - elem.getWidth() / 2f < birdX2) {
						totalGravity += elem.datas.gravityValue;
						gravityElementList.add(elem);
					}
				}
			}
			// check need recycle?
			if (elem.getEffectWidth() + pox <= 0) {
				recycleElement(elem);
				// Stepping i back after the removal keeps the next element from being skipped.
				elementsData.remove(i);
				i--;
			}
		}

		return distance_delta;
	}

	private void logicElementsNew() {
		ObstacleElementNew elem = null;
		// Elements are only appended, so the last one is the newest spawn.
		if (elementsData.size() > 0) {
			elem = elementsData.get(elementsData.size() - 1);
		}
		if (currentObstc >= 0 && currentObstc < obstacleDatasArray.length) {
			float pox_new = screenStartX;
			// Row 0, or an empty list, starts at screenStartX; later rows sit gap * 2 right of the
			// newest element, so newest at 1300 with gap 60 gives 1420, which spawns now.
			if (elem != null && currentObstc != 0) {
				pox_new = elem.getPositionX()
						+ (obstacleDatasArray[currentObstc][1]) * 2;
			}

			while (pox_new <= screenStartX
					&& currentObstc < obstacleDatasArray.length) {
				ObstacleDatas data = obstacleDatasList
						.get(obstacleDatasArray[currentObstc][0]);
				ObstacleElementNew elem_new = getElement(data);
				// Must run before positioning, because y uses the startOffY it sets, and before
				// currentObstc++, because it reads the current row.
				initElement(elem_new, data);

				if (data.typeId == 10) {
					elem_new.setPosition(pox_new, data.anchorY * 540);
				} else {
					elem_new.setPosition(pox_new, data.anchorY * 540
							- elem_new.getHeight() * (data.anchorY - 0.5f)
							+ elem_new.startOffY);
				}

				elementsData.add(elem_new);
				// The next row's gap, as above for a row spawned in a later frame.
				if (currentObstc + 1 < obstacleDatasArray.length) {
					pox_new += obstacleDatasArray[currentObstc + 1][1] * 2;
				}
				currentObstc++;
				if (currentObstc >= obstacleDatasArray.length) {
					// Set when the last row spawns, not when it leaves the screen.
					isEnd = true;
				}
			}
		}
	}

	public boolean isEnd() {
		return isEnd;
	}

	public ObstacleElementNew isCollision(Sprite target) {
		for (int i = 0; i < elementsData.size(); i++) {
			// Returns the first element in list order whose sprite box intersects the target's and
			// passes the size test on their union, or null.
			Rect r1 = target.getBoundingBox();
			Rect r2 = elementsData.get(i).sprite.getBoundingBox();
			if (r1.intersectsRect(r2)) {
				Rect r3 = r1.unionWithRect(r2);
				if (r3.getSize().getWidth() > r1.getSize().getWidth() / 5f
						&& r3.getSize().getHeight() > r1.getSize().getHeight() / 5f) {
					return elementsData.get(i);
				}
			}
		}
		return null;
	}

	public void recycleElement(ObstacleElementNew element) {
		elementOperation(element, null);
	}

	public ObstacleElementNew getElement(ObstacleDatas type) {
		return elementOperation(null, type);
	}

	private void initElement(ObstacleElementNew element, ObstacleDatas type) {
		Sprite sprite = element.sprite;
		// Runs on every spawn, new or pooled; recycling stops the sprite's actions, so the still
		// animation and the swing are restarted here.
		element.runAnimation(type.aniStill);

		// spider: swing around the hanging point
		if (type.typeId == 10) {
			float hangAngle = 180;
			float swingDelta = type.spiderSwingAngleDelta;
			// Starts at 180 + delta, then loops to 180 - delta and back, one second each way; 45
			// gives 225 to 135.
			sprite.setRotation(hangAngle + swingDelta);
			sprite.runAction(RepeatForever.create(Sequence.create(
					RotateTo.create(1f, hangAngle - swingDelta), RotateTo.create(1f, hangAngle + swingDelta))));
		}

		int startOffY = 0;
		int gotoOffY = 0;

		// Row values take precedence over random ones; a row with only a start offset uses it as
		// the target too.
		if (obstacleDatasArray[currentObstc].length > 2) {
			startOffY = obstacleDatasArray[currentObstc][2];
			if (obstacleDatasArray[currentObstc].length > 3) {
				gotoOffY = obstacleDatasArray[currentObstc][3];
			} else {
				gotoOffY = obstacleDatasArray[currentObstc][2];
			}
		} else if (randomStartOff) {
			switch (type.typeId) {
			case 0:
			case 1:
				if (Math.random() > 0.5) {
					// Casts truncate toward zero: start falls in -10..-29 and target in 10..29.
					startOffY = (int) -((Math.random() + 0.5) * 20);
					gotoOffY = (int) ((Math.random() + 0.5) * 20);
				} else {
					startOffY = (int) ((Math.random() - 0.6) * 50);
					gotoOffY = startOffY;
				}
				break;
			case 2:
			case 3:
			case 4:
				if (Math.random() > 0.5) {
					startOffY = (int) ((Math.random() + 1) * 30);
					gotoOffY = (int) (Math.random() * 20);
				} else {
					startOffY = (int) (Math.random() * 70);
					gotoOffY = startOffY;
				}
				break;
			case 5:
				startOffY = (int) (20 + Math.random() * 65);
				gotoOffY = startOffY;
				break;
			case 6:
				startOffY = (int) -(20 + Math.random() * 35);
				gotoOffY = startOffY;
				break;
			case 7:
				startOffY = (int) (20 + Math.random() * 70);
				gotoOffY = startOffY;
				break;
			case 8:
				startOffY = (int) -(20 + Math.random() * 35);
				gotoOffY = startOffY;
				break;
			case 9:
				startOffY = (int) -((Math.random() + 1) * 20);
				gotoOffY = (int) -(140 + Math.random() * 140);
				break;
			case 10:
				// Start offset is -140..-279, and the fall duration is |start| / 40, so -200 gives
				// 5 s. Type 10 data needs isSpider, because setStartOffY rescales the line that
				// only spider types get.
				startOffY = -((int) (Math.random() * 140) + 140);
				element.setFallDownDuration(Math.abs(startOffY / 40f));
				break;
			default:
				break;
			}
		}
		element.setStartOffY(startOffY);
		element.setToOffY(gotoOffY);
	}

	public void setRandomStartOff(boolean flag) {
		randomStartOff = flag;
	}

	private ObstacleElementNew newElement(ObstacleDatas type) {
		Sprite sprite = Sprite.create();
		ObstacleElementNew element = new ObstacleElementNew(sprite, type);
		// Type 10 puts the physics body on the spider child, leaving the parent sprite without
		// one; other spider types keep it on the sprite and fall over 3.5 s.
		if (type.isSpider) {
			Sprite line = Sprite.create();
			line.runAction(NodeReader.create().readAnimation("animates/line_ani.cce"));
			if (type.typeId == 10) {
				sprite.setPosition(-element.getWidth() * 2, 0);
				sprite.setAnchorPoint(0.5f, 0.5f);
				Sprite spider = Sprite.create();
				spider.runAction(NodeReader.create().readAnimation("animates/flower_obstc_top_spider.cce"));
				spider.setPhysicsBody(type.getBody(false, type.flip));
				// Comes before setLine, so the spider is placed at the line's end when setLine
				// calls rePositionLine.
				element.setSpiderSprite(spider);
			} else {
				sprite.setPhysicsBody(type.getBody(false, type.flip));
				element.setFallDownDuration(3.5f);
				sprite.setPosition(-element.getWidth() * 2, 0);
			}
			element.setLine(line);
		} else {
			sprite.setPhysicsBody(type.getBody(false, type.flip));
			sprite.setPosition(-element.getWidth() * 2, 0);
		}
		myLayer.addChild(sprite);

		if (type.aniParticle != null && type.aniParticle.length() > 0) {
			ParticleSystemQuad p = ParticleSystemQuad.create(type.aniParticle);
			element.setParticle(p);
			p.setPositionType(2);
		}

		return element;
	}

	private ObstacleElementNew elementOperation(
			ObstacleElementNew elementToRecycle, ObstacleDatas newElementType) {
		ObstacleElementNew oen = null;

		synchronized (this) {
			// recycle it
			if (elementToRecycle != null) {
				ObstacleDatas type = elementToRecycle.datas;
				List<ObstacleElementNew> recycleList = null;
				if (elementPools.containsKey(type.typeId)) {
					recycleList = elementPools.get(type.typeId);
				}
				if (recycleList == null) {
					recycleList = new ArrayList<ObstacleElementNew>();
					elementPools.put(type.typeId, recycleList);
				}
				// put into recycle list
				recycleList.add(elementToRecycle);
				// clear cce animate
				elementToRecycle.sprite.stopAllActions();
			} else if (newElementType != null) {
				List<ObstacleElementNew> recycleList = null;
				if (elementPools.containsKey(newElementType.typeId)) {
					recycleList = elementPools.get(newElementType.typeId);
				}
				if (recycleList == null) {
					recycleList = new ArrayList<ObstacleElementNew>();
					elementPools.put(newElementType.typeId, recycleList);
					oen = newElement(newElementType);
				} else if (recycleList.size() == 0) {
					oen = newElement(newElementType);
				} else {
					oen = recycleList.get(0);
					recycleList.remove(0);
				}
			}
		}
		return oen;
	}

	public void reset() {
		resetTime();
		for (ObstacleElementNew oen : elementsData) {
			// Parks live elements at x -1000, so the next move recycles any whose effect width
			// plus the new x is at most 0. Spawning restarts at row 0, so a table must already be
			// set.
			oen.setPositionX(-1000);
		}
		currentObstc = 0;
		isEnd = false;
	}

	public void resetTime() {
		// Call this after a pause so the next step does not count the paused time.
		last_time_mil = System.currentTimeMillis();
	}

}
