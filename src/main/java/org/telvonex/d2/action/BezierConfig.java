/*
 * Maps the native cocos2d::ccBezierConfig struct as an opaque JavaCPP Pointer. It declares no
 * field accessors, so Java only passes it on to BezierBy and BezierTo.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Name("cocos2d::ccBezierConfig") @Opaque @Platform(include="CCActionInterval.h")
public class BezierConfig extends Pointer {
}
