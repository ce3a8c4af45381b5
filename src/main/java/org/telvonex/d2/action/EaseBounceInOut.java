/*
 * Binds the cocos2d EaseBounceInOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval and extends EaseBounce.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseBounceInOut extends EaseBounce {
    static public native EaseBounceInOut create(ActionInterval action);
    public native EaseBounceInOut clone();
    /**
     * Keeps its own type on reverse, unlike EaseBounceIn and EaseBounceOut.
     */
    public native EaseBounceInOut reverse();
    /**
     * Forwards the progress value to the native update member.
     */
    public native void update(float time);
}
