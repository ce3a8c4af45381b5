/*
 * Binds the cocos2d EaseBounceOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval and extends EaseBounce.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseBounceOut extends EaseBounce {
    static public native EaseBounceOut create(ActionInterval action);
    public native EaseBounceOut clone();
    /**
     * Declared as EaseBounce, so the Java type is wider than this class.
     */
    public native EaseBounce reverse();
}
