/*
 * Binds cocos2d SkewBy through JavaCPP as a subclass of SkewTo; its factory takes a duration and
 * two skew amounts.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class SkewBy extends SkewTo {

    public static native SkewBy create(float duration, float tx, float ty);

    @Override public native SkewBy clone();
    @Override public native SkewBy reverse();
}
