/*
 * Binds the cocos2d Blink action from CCActionInterval.h through JavaCPP. The action is built from
 * a duration and a blink count.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionInterval.h")
public class Blink extends ActionInterval {
    /**
     * The int count and float duration are passed unchanged to the static C++ factory.
     */
    static public native Blink create(float duration, int blinks);
    public native Blink clone();
    public native Blink reverse();
}
