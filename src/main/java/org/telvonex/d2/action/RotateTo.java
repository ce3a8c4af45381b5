/*
 * Binds the native cocos2d RotateTo action through JavaCPP; static factories build native objects
 * and each method forwards to its C++ counterpart.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

/**
 * Opaque means no fields are mapped, so the Java object is only a handle to a native pointer.
 */
@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class RotateTo extends ActionInterval {

    public static native RotateTo create(float duration, float dstAngleX, float dstAngleY);
    public static native RotateTo create(float duration, float dstAngleX);

    @Override public native RotateTo clone();
    @Override public native RotateTo reverse();
}
