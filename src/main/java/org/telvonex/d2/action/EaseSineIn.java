/*
 * Binds the cocos2d EaseSineIn ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseSineIn extends ActionEase {
    public static native EaseSineIn create(ActionInterval action);
    public native EaseSineIn clone();
    /**
     * Declared as ActionEase, so a cast is needed for a narrower type.
     */
    public native ActionEase reverse();
}
