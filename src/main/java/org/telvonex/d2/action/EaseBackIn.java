/*
 * Binds the cocos2d EaseBackIn ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseBackIn extends ActionEase {
    public static native EaseBackIn create(ActionInterval action);
    public native EaseBackIn clone();
    /**
     * Declared as ActionEase, so callers cast if they need a narrower type.
     */
    public native ActionEase reverse();
    /**
     * Forwards the progress value to the native update member.
     */
    public native void update(float time);
}
