package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.ByRef;

import org.telvonex.math.Vec2;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class JumpBy extends ActionInterval {
    /**
     * Moves by position over duration while making jumps arcs of the given height.
     */
    public static native JumpBy create(float duration, @ByRef Vec2 position, float height, int jumps);
}
