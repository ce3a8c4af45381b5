/*
 * Binds the cocos2d EaseBounceIn ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval and extends EaseBounce.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseBounceIn extends EaseBounce {
    static public native EaseBounceIn create(ActionInterval action);
    public native EaseBounceIn clone();
    /**
     * Declared as EaseBounce, so narrowing to a subtype needs a cast.
     */
    public native EaseBounce reverse();
    /**
     * Forwards the progress value to the native update member.
     */
    public native void update(float time);
}
