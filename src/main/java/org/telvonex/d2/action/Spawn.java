/*
 * Binds the cocos2d Spawn action through JavaCPP; its factories accept one to four
 * FiniteTimeAction arguments, and a separate factory takes exactly two.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class Spawn extends ActionInterval {

    public static native Spawn create(FiniteTimeAction action);
    public static native Spawn create(FiniteTimeAction action1, FiniteTimeAction action2);
    public static native Spawn create(FiniteTimeAction action1, FiniteTimeAction action2, FiniteTimeAction action3);
    /**
     * No overload accepts more than four actions.
     */
    public static native Spawn create(FiniteTimeAction action1, FiniteTimeAction action2, FiniteTimeAction action3, FiniteTimeAction action4);
    /**
     * createWithTwoActions maps to its own native factory, which is separate from the two-argument
     * create overload.
     */
    public static native Spawn createWithTwoActions(FiniteTimeAction action1, FiniteTimeAction action2);

    @Override public native Spawn clone();
    @Override public native Spawn reverse();
}
