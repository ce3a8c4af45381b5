package org.telvonex.math;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import com.googlecode.javacpp.Pointer;

/**
 * Opaque handle of a native 3D vector.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCVector3.h")
public class Vec3 extends Pointer {
}
