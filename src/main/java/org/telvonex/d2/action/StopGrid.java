/*
 * Binds cocos2d StopGrid through JavaCPP; it takes no arguments, even though it sits under
 * ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionGrid.h")
public class StopGrid extends ActionInterval {

    public static native StopGrid create();

    @Override public native StopGrid clone();
    @Override public native StopGrid reverse();
}
