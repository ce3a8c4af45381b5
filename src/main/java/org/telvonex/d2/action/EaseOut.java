/*
 * Binds the cocos2d EaseOut ease from CCActionEase.h through JavaCPP. It wraps an ActionInterval
 * with a rate.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseOut extends EaseRateAction {
    /**
     * The rate given here is the value getRate later returns.
     */
    static public native EaseOut create(ActionInterval action, float rate);
    public native EaseOut clone();
    public native EaseOut reverse();
}
