package org.telvonex.base;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

/**
 * A native variant value, read as text or as a number.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCValue.h")
public class Value extends Pointer {
	public native @StdString String asString();

	public native int asInt();
}
