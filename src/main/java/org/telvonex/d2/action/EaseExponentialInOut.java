/*
 * Binds the cocos2d EaseExponentialInOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseExponentialInOut extends ActionEase {
    public static native EaseExponentialInOut create(ActionInterval action);
    public native EaseExponentialInOut clone();
    /**
     * Keeps its own type on reverse, unlike the In and Out exponential variants.
     */
    public native EaseExponentialInOut reverse();
}
