package org.telvonex.d2;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocos2d")
@Platform(include = "CCSprite.h")
public class Sprite extends Node {
	public static Sprite cast(Ref ref) {
		return cast(ref, Sprite.class);
	}

	/**
	 * An empty sprite; the animations run on it give it its frames.
	 */
	public static native Sprite create();

	public native void setFlippedY(boolean flippedY);
}
