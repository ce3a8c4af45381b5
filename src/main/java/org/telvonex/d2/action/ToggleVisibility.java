/*
 * Binds the cocos2d ToggleVisibility instant action through JavaCPP; it needs no arguments, and
 * both clone and reverse keep the ToggleVisibility type.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInstant.h")
public class ToggleVisibility extends ActionInstant {

    public static native ToggleVisibility create();

    @Override public native ToggleVisibility clone();
    @Override public native ToggleVisibility reverse();
}
