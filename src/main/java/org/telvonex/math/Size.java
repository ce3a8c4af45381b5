/*
 * Wraps a native width and height pair as an opaque handle, each getter reading its value from
 * native code.
 */
package org.telvonex.math;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque
@Namespace("cocos2d")
@Platform(include = "math/CCGeometry.h")
public class Size extends Pointer {
	public native float getWidth();

	public native float getHeight();
}
