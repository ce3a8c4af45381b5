/*
 * Wraps a native two-dimensional vector: Java can make one, read and set its components, and copy
 * or add another vector into it in place.
 */
package org.telvonex.math;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque
@Namespace("cocos2d")
@Platform(include = "math/Vec2.h")
public class Vec2 extends Pointer {
	/**
	 * Allocating in the constructor ties this handle to a new native vector holding x and y.
	 */
	public Vec2(float x, float y) {
		allocate(x, y);
	}

	private native void allocate(float x, float y);

	public static native Vec2 create(float x, float y);

	public native float getX();

	public native float getY();

	public native void setPoint(float x, float y);

	/**
	 * Copies v into this vector.
	 */
	public native void assign(@ByRef @Const Vec2 v);

	/**
	 * Adds v to this vector in place.
	 */
	public native void plus(@ByRef @Const Vec2 v);
}
