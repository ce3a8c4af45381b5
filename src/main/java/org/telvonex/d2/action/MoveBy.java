/*
 * Native interval action that shifts a node by an offset relative to where it starts; for example,
 * an offset of (100, 0) moves a node at (50, 20) to (150, 20).
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.ByRef;

import org.telvonex.math.Vec2;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class MoveBy extends ActionInterval {
    /**
     * Moves the node by deltaPosition over duration seconds.
     */
    public static native MoveBy create(float duration, @ByRef Vec2 deltaPosition);
}
