/*
 * Native instant action that sets a node's position at once, with no duration; its Vec2 crosses
 * into native code as a C++ reference.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.ByRef;

import org.telvonex.math.Vec2;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInstant.h")
public class Place extends ActionInstant {
    /**
     * Puts the node at pos at once.
     */
    public static native Place create(@ByRef Vec2 pos);
}
