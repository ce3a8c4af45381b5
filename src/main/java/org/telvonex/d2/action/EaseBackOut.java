/*
 * Binds the cocos2d EaseBackOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseBackOut extends ActionEase {
    public static native EaseBackOut create(ActionInterval action);
    public native EaseBackOut clone();
    /**
     * Returns the broader ActionEase type rather than EaseBackOut.
     */
    public native ActionEase reverse();
}
