/*
 * Binds the cocos2d BezierTo action from CCActionInterval.h through JavaCPP. It is built like
 * BezierBy, from a duration and a BezierConfig.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionInterval.h")
public class BezierTo extends ActionInterval {
    /**
     * The config is passed to the native factory as a C++ const reference.
     */
    static public native BezierTo create(float t, @ByRef @Const BezierConfig c);
    public native BezierTo clone();
    public native BezierTo reverse();
}
