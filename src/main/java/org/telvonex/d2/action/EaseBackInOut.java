/*
 * Binds the cocos2d EaseBackInOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval and is made through the static factory.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseBackInOut extends ActionEase {
    public static native EaseBackInOut create(ActionInterval action);
    public native EaseBackInOut clone();
    /**
     * Unlike EaseBackIn, the reverse keeps this class's own type.
     */
    public native EaseBackInOut reverse();
}
