package org.telvonex.base;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import com.googlecode.javacpp.Pointer;

/**
 * Opaque handle of a native grid tile quad.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "ccTypes.h")
public class Quad3 extends Pointer {
}
