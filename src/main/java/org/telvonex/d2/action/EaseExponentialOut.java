/*
 * Binds the cocos2d EaseExponentialOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseExponentialOut extends ActionEase {
    public static native EaseExponentialOut create(ActionInterval action);
    public native EaseExponentialOut clone();
    /**
     * Declared as ActionEase, so the Java type is wider than this class.
     */
    public native ActionEase reverse();
}
