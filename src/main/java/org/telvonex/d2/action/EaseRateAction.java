/*
 * Binds the cocos2d EaseRateAction base from CCActionEase.h through JavaCPP. EaseIn, EaseOut and
 * EaseInOut extend it and share its rate accessors.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseRateAction extends ActionEase {
    public native EaseRateAction clone();
    public native float getRate();
    public native EaseRateAction reverse();
    /**
     * Writes the same native rate that the subclass factories set.
     */
    public native void setRate(float rate);
}
