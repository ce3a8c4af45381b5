/*
 * Binds the cocos2d Show instant action through JavaCPP; it is created with no arguments.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInstant.h")
public class Show extends ActionInstant {

    public static native Show create();

    @Override public native Show clone();
    /**
     * Unlike clone, reverse is declared to return ActionInstant, so its result is not typed as
     * Show.
     */
    @Override public native ActionInstant reverse();
}
