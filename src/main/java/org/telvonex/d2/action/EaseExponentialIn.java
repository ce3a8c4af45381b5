/*
 * Binds the cocos2d EaseExponentialIn ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseExponentialIn extends ActionEase {
    public static native EaseExponentialIn create(ActionInterval action);
    public native EaseExponentialIn clone();
    /**
     * Declared as ActionEase, so callers cast to reach narrower methods.
     */
    public native ActionEase reverse();
}
