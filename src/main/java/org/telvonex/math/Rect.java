/*
 * Wraps a native rectangle as an opaque handle whose size, midpoints, intersection test and union
 * all come from native calls. Size and union are returned by value, so each call yields a new
 * native object rather than a view of this one.
 */
package org.telvonex.math;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.ByVal;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque
@Namespace("cocos2d")
@Platform(include = "math/CCGeometry.h")
public class Rect extends Pointer {
	public native @ByVal Size getSize();

	/**
	 * Rectangles that only touch at an edge also intersect.
	 */
	public native boolean intersectsRect(@ByRef @Const Rect rect);

	/**
	 * The smallest rectangle holding both.
	 */
	public native @ByVal Rect unionWithRect(@ByRef @Const Rect rect);

	public native float getMidX();

	public native float getMidY();
}
