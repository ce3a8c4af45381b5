/*
 * Binds cocos2d TintBy through JavaCPP; its factory takes a duration and three colour deltas.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class TintBy extends ActionInterval {

    /**
     * Each int is cast to GLshort, a signed 16-bit type, so each delta must stay within -32768 to
     * 32767.
     */
    public static native TintBy create(float duration, @Cast("GLshort") int deltaRed, @Cast("GLshort") int deltaGreen, @Cast("GLshort") int deltaBlue);

    @Override public native TintBy clone();
    @Override public native TintBy reverse();
}
