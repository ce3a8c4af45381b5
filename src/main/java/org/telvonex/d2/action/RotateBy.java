package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class RotateBy extends ActionInterval {
    /**
     * Turns the node by deltaAngle degrees over duration seconds.
     */
    public static native RotateBy create(float duration, float deltaAngle);
}
