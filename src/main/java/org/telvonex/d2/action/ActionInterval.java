/*
 * Binds the cocos2d ActionInterval class from CCActionInterval.h through JavaCPP. Most timed
 * actions in this package extend it and inherit its elapsed-time and amplitude-rate accessors.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionInterval.h")
public class ActionInterval extends FiniteTimeAction {
    public native ActionInterval clone();
    public native float getAmplitudeRate();
    /**
     * Returns the elapsed time that the native side tracks for the running action.
     */
    public native float getElapsed();
    public native ActionInterval reverse();
    /**
     * Pairs with getAmplitudeRate, writing the same native value.
     */
    public native void setAmplitudeRate(float amp);
}
