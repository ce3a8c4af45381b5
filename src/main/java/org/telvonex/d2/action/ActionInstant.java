/*
 * Binds the cocos2d ActionInstant class from CCActionInstant.h through JavaCPP, as a
 * FiniteTimeAction subtype. CallFunc and CallFuncN build on it.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionInstant.h")
public class ActionInstant extends FiniteTimeAction {
    /**
     * Covariant return, so clones keep the ActionInstant type in Java.
     */
    public native ActionInstant clone();
    public native ActionInstant reverse();
}
