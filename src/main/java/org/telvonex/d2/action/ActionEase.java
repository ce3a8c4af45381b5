/*
 * Binds the cocos2d ActionEase base class from CCAction.h through JavaCPP. The ease classes in
 * this package extend it.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCAction.h")
public class ActionEase extends ActionInterval {
    /**
     * Overrides the return type so callers get an ActionEase without casting.
     */
    public native ActionEase clone();
    public native ActionEase reverse();
}
