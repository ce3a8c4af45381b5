/*
 * Binds the cocos2d DeccelAmplitude class from CCActionGrid.h through JavaCPP, mirroring
 * AccelAmplitude with a create factory and rate accessors.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionGrid.h")
public class DeccelAmplitude extends ActionInterval {
    /**
     * Static factory that wraps an existing action for a duration in seconds and returns a Java
     * handle to the result.
     */
    static public native DeccelAmplitude create(Action action, float duration);
    public native DeccelAmplitude clone();
    public native float getRate();
    public native DeccelAmplitude reverse();
    public native void setRate(float rate);
}
