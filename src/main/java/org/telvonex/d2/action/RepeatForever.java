package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class RepeatForever extends ActionInterval {
    /**
     * Runs action again each time it ends, until stopped.
     */
    public static native RepeatForever create(ActionInterval action);
}
