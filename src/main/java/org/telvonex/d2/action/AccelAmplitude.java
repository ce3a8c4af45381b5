/*
 * Binds the cocos2d AccelAmplitude class from CCActionGrid.h through JavaCPP, so each native
 * method runs the C++ member of the same name on the wrapped native object.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionGrid.h")
public class AccelAmplitude extends ActionInterval {
    /**
     * Static factory that wraps an existing action for the given duration; the returned Java
     * object refers to the native instance.
     */
    static public native AccelAmplitude create(Action action, float duration);
    public native AccelAmplitude clone();
    /**
     * Reads the rate value that setRate stores on the native object.
     */
    public native float getRate();
    public native AccelAmplitude reverse();
    public native void setRate(float rate);
}
