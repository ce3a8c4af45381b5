/*
 * Binds the cocos2d EaseBounce base from CCActionEase.h through JavaCPP. The In, Out and InOut
 * bounce variants extend it.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseBounce extends ActionEase {
    /**
     * Has no factory, so instances come from the subclasses.
     */
    public native EaseBounce clone();
    public native EaseBounce reverse();
}
