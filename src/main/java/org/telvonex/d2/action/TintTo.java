/*
 * Binds cocos2d TintTo through JavaCPP; its factory takes a duration and three target colour
 * channels.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class TintTo extends ActionInterval {

    /**
     * Java bytes are signed but GLubyte is not, so pass 200 as (byte) 200, which is -56 in Java
     * and arrives as 200.
     */
    public static native TintTo create(float duration, @Cast("GLubyte") byte red, @Cast("GLubyte") byte green, @Cast("GLubyte") byte blue);

    @Override public native TintTo clone();
    @Override public native TintTo reverse();
}
