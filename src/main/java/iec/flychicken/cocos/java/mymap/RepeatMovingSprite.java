/*
 * Scrolls a row of tiles left endlessly: each logicRun shifts every sprite by speedX times the
 * elapsed seconds, then moves any tile whose right edge reached 0 to just after the rightmost
 * tile.
 */
package iec.flychicken.cocos.java.mymap;

import java.util.ArrayList;
import java.util.List;

import org.telvonex.d2.Sprite;

public class RepeatMovingSprite {
	public static final int ACTION_MOVE_TAG = 1;
	
	List<Sprite> elementsData = new ArrayList<Sprite>();
	List<Sprite> recycleList = new ArrayList<Sprite>();
	
	float speedX = -140.0f;
	float anchorY = 0f;
	float anchorInSpriteX = 0f;
	float anchorInSpriteY = 0f;
	float elementW = 0f;
	long last_time_mil = System.currentTimeMillis();

	Sprite tailSprite = null;
	
	public RepeatMovingSprite(List<Sprite> sprites) {
		// The caller's list is used directly, so logicRun reorders it, and it must not be empty;
		// width minus 1 makes neighbouring tiles overlap by one unit.
		elementsData = sprites;
		elementW = sprites.get(0).getWidth()-1;
		for (int i = 0; i < sprites.size(); i++) {
			Sprite sprite = sprites.get(i);
			sprite.setPositionX(i*elementW);
			tailSprite = sprite;
		}
	}
	
	public void setElementWidth(float elementWidth){
		elementW = elementWidth;
	}
	
	
	public void setSpeedX(float speedX) {
		this.speedX = speedX;
	}
	
	public void setAnchor(float anchorY, float anchorInSpriteX, float anchorInSpriteY){
		this.anchorY = anchorY;
		this.anchorInSpriteX = anchorInSpriteX;
		this.anchorInSpriteY = anchorInSpriteY;
	}
	
	public void resetTime() {
		last_time_mil = System.currentTimeMillis();
	}
	
	public void logicRun() {
		//计算偏移，然后做移动
		float distance_delta = speedX * (System.currentTimeMillis() - last_time_mil)/1000;
		for (int i = 0; i < elementsData.size(); i++) {
			Sprite sprite = elementsData.get(i);
			sprite.setPositionX(sprite.getPositionX() + distance_delta);
			if (sprite.getPositionX() + elementW <= 0) {
				elementsData.remove(i);
				recycleList.add(sprite);
				i--;
			}
			tailSprite = sprite;
		}

		// 把回收的模块接到队尾
		for (int i = 0; i < recycleList.size(); i++) {
			// Recycled tiles are appended one after another, elementW apart, after the current
			// tail.
			float posX = tailSprite.getPositionX() + elementW;
			Sprite sprToAdded = recycleList.get(i);
			sprToAdded.setPositionX(posX);
			elementsData.add(sprToAdded);
			tailSprite = sprToAdded;
		}
		recycleList.clear();
		last_time_mil = System.currentTimeMillis();
	}
}
