/*
 * Binds the cocos2d EaseIn ease from CCActionEase.h through JavaCPP. It extends EaseRateAction, so
 * its rate is readable and writable.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseIn extends EaseRateAction {
    /**
     * The easeInValue becomes the rate that getRate returns.
     */
    static public native EaseIn create(ActionInterval action, float easeInValue);
    public native EaseIn clone();
    public native EaseIn reverse();
}
