/*
 * Binds the cocos2d EaseSineInOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseSineInOut extends ActionEase {
    public static native EaseSineInOut create(ActionInterval action);
    public native EaseSineInOut clone();
    /**
     * Keeps its own type on reverse, unlike EaseSineIn.
     */
    public native EaseSineInOut reverse();
}
