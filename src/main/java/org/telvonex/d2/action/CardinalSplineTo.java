/*
 * Binds the cocos2d CardinalSplineTo action from CCActionCatmullRom.h through JavaCPP. A duration,
 * a PointArray of control points and a tension define the path, and the points can be replaced
 * after creation.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.PointArray;
import org.telvonex.math.Vec2;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionCatmullRom.h")
public class CardinalSplineTo extends ActionInterval {
    /**
     * Static factory that returns a handle to the native action built from the given duration,
     * points and tension.
     */
    static native public CardinalSplineTo create(float duration, PointArray points, float tension);
    native public CardinalSplineTo clone();
    native public PointArray getPoints();
    /**
     * Returns the boolean result of the native initializer for the same three inputs that create
     * takes.
     */
    native public boolean initWithDuration(float duration, PointArray points, float tension);
    native public CardinalSplineTo reverse();
    native public void setPoints(PointArray points);
    /**
     * Vec2 is passed as a C++ reference, so the native member receives the object itself.
     */
    native public void updatePosition(@ByRef Vec2 newPos);
}
