/*
 * Binds the cocos2d EaseElastic base from CCActionEase.h through JavaCPP. Its subclasses add
 * factories and inherit the period accessors.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseElastic extends ActionEase {
    public native EaseElastic clone();
    /**
     * Reads the period that setPeriod or a subclass factory's period argument sets.
     */
    public native float getPeriod();
    public native EaseElastic reverse();
    public native void setPeriod(float period);
}
