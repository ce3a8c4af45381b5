package org.telvonex.base;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

/**
 * Opaque handle of a native array of points.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCActionCatmullRom.h")
public class PointArray extends Ref {
}
