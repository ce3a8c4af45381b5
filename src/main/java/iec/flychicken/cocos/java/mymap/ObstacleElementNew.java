/*
 * Wraps one obstacle sprite together with its shared ObstacleDatas and the children hung on it: an
 * optional line, spider sprite and particle system. For type 10 the line and spider are children
 * of the swinging sprite, and animations and actions go to the spider instead of the parent.
 * Position setters re-place the spider after each move, and the width helpers give the horizontal
 * reach used for recycling.
 */
package iec.flychicken.cocos.java.mymap;

import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.Action;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.particle.ParticleSystemQuad;

public class ObstacleElementNew {
	final Sprite sprite;
	final ObstacleDatas datas;
	ParticleSystemQuad particle;
	float posY = 0;
	Sprite line = null;
	Sprite spiderSprite = null;
	int lineW = 2;
	float startOffY = 0;
	float toOffY = 0;
	float fallDownDuration = 0.8f;
	float lineTextureW = 5;

	public int getType() {
		return datas.typeId;
	}

	public boolean eatAni() {
		boolean flag = false;
		// Stops every running action first so the eat animation replaces the still loop; with no
		// eat animation set, it returns false and leaves the sprite alone.
		if (datas.aniEat.length() > 0) {
			sprite.stopAllActions();
			sprite.runAction(NodeReader.create().readAnimation(datas.aniEat));
			flag = true;
		}

		return flag;
	}

	public ObstacleElementNew(Sprite sprite, ObstacleDatas datas) {
		this.sprite = sprite;
		this.datas = datas;
		// Matches getBody, which is built with flipY taken from the same flag.
		if (datas.flip) {
			this.sprite.setFlippedY(true);
		}
	}

	public void setFallDownDuration(float fallDownDuration) {
		this.fallDownDuration = fallDownDuration;
	}

	public void setStartOffY(float startOffY) {
		this.startOffY = startOffY;
		if (datas.typeId == 10) {
			// Scale is target size divided by lineTextureW. With lineW 2 and startOffY -140 that
			// gives 0.4 by 28. For type 10, setLine must already have run, or line is null here.
			line.setScale(lineW / lineTextureW, Math.abs(startOffY) / lineTextureW);
		}
	}

	public void setToOffY(float gotoOffY) {
		this.toOffY = gotoOffY;
	}

	public void setLineW(int lineW) {
		this.lineW = lineW;
	}

	public void setLine(Sprite line) {
		this.line = line;
		// Anchored at its bottom middle. For type 10 the length follows startOffY, which is still
		// 0 when the element is first built, until setStartOffY rescales it; other types get a
		// fixed length of 540 (scale 108) from the sprite's middle.
		line.setAnchorPoint(0.5f, 0);
		if (datas.typeId == 10) {
			line.setPosition(0, 0);
			line.setScale(lineW / lineTextureW, Math.abs(startOffY) / lineTextureW);
		} else {
			line.setPosition(getWidth() / 2f, getHeight() / 2f);
			line.setScale(lineW / lineTextureW, 540 / lineTextureW);
		}
		line.setZOrder(-1);
		rePositionLine();
		this.sprite.addChild(line);
	}

	public void setSpiderSprite(Sprite spider) {
		this.spiderSprite = spider;
		spider.setAnchorPoint(0.5f, 0.5f);
		rePositionLine();
		this.sprite.addChild(spider);
	}

	public void setParticle(ParticleSystemQuad particle) {
		this.particle = particle;
		this.sprite.addChild(particle, -1);
		// Offsets are fractions of the size: 0.5, 0.5 puts the emitter at the obstacle's middle.
		particle.setPosition(getWidth() * datas.particleOffX, getHeight()
				* datas.particleOffY);
	}

	public float getPositionX() {
		return sprite.getPositionX();
	}

	public float getPositionY() {
		return sprite.getPositionY();
	}

	public float getEffectWidth() {
		if (datas.typeId == 10) {
			// Chord of the swing: with the default 45 degrees and startOffY -140, |sin 45 * -140 *
			// 2| is about 198.
			return Math.abs((float) (Math.sin(datas.spiderSwingAngleDelta * Math.PI / 180f) * startOffY * 2));
		} else {
			return getWidth();
		}
	}

	public float getWidth() {
		// standardW is a floor, so an empty sprite still reports a usable size.
		return Math.max(datas.standardW, sprite.getWidth());
	}

	public float getHeight() {
		return Math.max(datas.standardH, sprite.getHeight());
	}

	public void setPosition(float x, float y) {
		sprite.setPosition(x, y);
		rePositionLine();
	}

	public void setPositionX(float x) {
		sprite.setPositionX(x);
		rePositionLine();
	}

	public void setPositionY(float y) {
		sprite.setPositionY(y);
		rePositionLine();
	}

	private void rePositionLine() {
		if (this.line != null && datas.typeId == 10) {
			// Puts the spider at the line's far end: startOffY -140 gives local y 140.
			if (spiderSprite != null)
				spiderSprite.setPosition(0, -startOffY);
		}
	}

	public void runAnimation(String animationFileName) {
		// Type 10 needs spiderSprite set first, or this call fails.
		if (datas.typeId == 10) {
			spiderSprite
			.runAction(NodeReader.create().readAnimation(animationFileName));
		} else {
			sprite.runAction(NodeReader.create().readAnimation(
					animationFileName));
		}
	}

	public void runAction(Action action) {
		if (datas.typeId == 10) {
			spiderSprite.runAction(action);
		} else {
			sprite.runAction(action);
		}
	}
}
