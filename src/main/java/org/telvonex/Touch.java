package org.telvonex;

import com.googlecode.javacpp.annotation.ByVal;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;
import org.telvonex.math.Vec2;

@Opaque
@Namespace("cocos2d")
@Platform(include = "CCTouch.h")
public class Touch extends Ref {
	/**
	 * Where the touch is now, in the design resolution's coordinates.
	 */
	public native @ByVal Vec2 getLocation();
}
