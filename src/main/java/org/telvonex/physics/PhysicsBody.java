/*
 * Binds the native physics body: static factories make circles and edge polygons, and setters mark
 * its tag, gravity and collision bitmasks.
 */
package org.telvonex.physics;

import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;
import org.telvonex.math.Vec2;

@Opaque
@Namespace("cocos2d")
@Platform(include = "physics/CCPhysicsBody.h")
public class PhysicsBody extends Ref {
	public static native PhysicsBody createCircle(float radius);

	/**
	 * Packs the first count points into one x,y array, the layout of a native Vec2 array.
	 */
	public static PhysicsBody createEdgePolygon(Vec2[] points, int count) {
		// Two floats per point: for count 3, xy holds 6 floats, and point i goes to slots 2i and
		// 2i+1. A count above points.length makes the loop throw.
		float[] xy = new float[count * 2];
		for (int i = 0; i < count; i++) {
			xy[i * 2] = points[i].getX();
			xy[i * 2 + 1] = points[i].getY();
		}
		return createEdgePolygon(xy, count);
	}

	public static native PhysicsBody createEdgePolygon(@Cast("const cocos2d::Vec2*") float[] points, int count);

	public native void setTag(int tag);

	public native void setGravityEnable(boolean enable);

	public native void setCategoryBitmask(int bitmask);

	public native void setContactTestBitmask(int bitmask);

	public native void setCollisionBitmask(int bitmask);
}
