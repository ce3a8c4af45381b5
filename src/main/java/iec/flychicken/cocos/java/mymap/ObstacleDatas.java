/*
 * Holds the settings for one kind of obstacle: animation file names, a flat polygon outline,
 * anchor, flip, particle and gravity values, and size floors. Other classes read these straight
 * from the package-private fields. The constructors set the type and animations, the setters fill
 * in the rest, and getBody turns the outline into an edge polygon body.
 */
package iec.flychicken.cocos.java.mymap;

import org.telvonex.math.Vec2;
import org.telvonex.physics.PhysicsBody;

public class ObstacleDatas {
	int typeId = 0;
	String aniStill = "";
	String aniJump = "";
	String aniEat = "";
	/**
	 * Outline as x,y pairs: index 2i is the x and 2i+1 the y of vertex i.
	 */
	float[] polyShape = new float[0];
	float anchorX = 0f;
	float anchorY = 0;
	boolean flip = false;
	String aniParticle = "";
	float particleOffX = 0f;
	float particleOffY = 0f;
	float gravityValue = 0;
	boolean isSpider = false;
	float standardH = 0;
	float standardW = 0;
	/**
	 * Half the swing range in degrees, used for the type 10 rotation and its effect width.
	 */
	float spiderSwingAngleDelta = 45f;

	public ObstacleDatas(int typeId, String aniStill, float[] polyShape) {
		super();
		this.typeId = typeId;
		this.aniStill = aniStill;
		// The caller's array is cloned, so later changes to it do not reach this object; a null
		// array throws here.
		this.polyShape = polyShape.clone();
	}

	public ObstacleDatas(int typeId, String aniStill, float[] polyShape,
			String aniJump) {
		super();
		this.typeId = typeId;
		this.aniStill = aniStill;
		this.polyShape = polyShape.clone();
		this.aniJump = aniJump;
	}

	public ObstacleDatas(int typeId, String aniStill, float[] polyShape,
			String aniJump, String aniEat) {
		super();
		this.typeId = typeId;
		this.aniStill = aniStill;
		this.polyShape = polyShape.clone();
		this.aniJump = aniJump;
		this.aniEat = aniEat;
	}

	public PhysicsBody getBody(boolean flipX, boolean flipY) {
		// Needs at least three floats, or null is returned; 8 floats give 4 vertices, and an odd
		// last float is dropped by the integer division.
		if (polyShape != null && polyShape.length > 2) {
			int num = polyShape.length / 2;
			if (num > 0) {
				Vec2[] vp = new Vec2[num];
				for (int i = 0; i < vp.length; i++) {
					// A flip negates every coordinate on that axis, mirroring the outline about
					// the body's origin.
					float x = polyShape[i * 2] * (flipX ? -1 : 1);
					float y = polyShape[i * 2 + 1] * (flipY ? -1 : 1);
					vp[i] = new Vec2(x, y);
				}
				PhysicsBody pb = PhysicsBody.createEdgePolygon(vp, num);
				pb.setTag(20);
				pb.setGravityEnable(false);
				pb.setCategoryBitmask(2);
				pb.setCollisionBitmask(2);
				pb.setContactTestBitmask(2);
				return pb;
			}
		}
		return null;
	}

	public void setSpider(boolean isSpider) {
		this.isSpider = isSpider;
	}

	public void setParticleOff(float particleOffX, float particleOffY) {
		this.particleOffX = particleOffX;
		this.particleOffY = particleOffY;
	}

	public void setFlip(boolean flip) {
		this.flip = flip;
	}

	public void setGravityValue(float gravityValue) {
		this.gravityValue = gravityValue;
	}

	public void setAniStill(String aniStill) {
		this.aniStill = aniStill;
	}

	public void setAniJump(String aniJump) {
		this.aniJump = aniJump;
	}

	public void setAniEat(String aniEat) {
		this.aniEat = aniEat;
	}

	public void setPolyShape(float[] polyShape) {
		// Unlike the constructors, this keeps the given array itself without cloning it.
		this.polyShape = polyShape;
	}

	public void setAniParticle(String aniParticle) {
		this.aniParticle = aniParticle;
	}

	public void setAnchor(float anchorX, float anchorY) {
		this.anchorX = anchorX;
		this.anchorY = anchorY;
	}

	public void setStandardSize(float w, float h) {
		this.standardW = w;
		this.standardH = h;
	}

}
