package org.telvonex.base;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import com.googlecode.javacpp.Pointer;

/**
 * Opaque handle of a native accelerometer reading; Java reads none of its fields.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "ccTypes.h")
public class Acceleration extends Pointer {
}
