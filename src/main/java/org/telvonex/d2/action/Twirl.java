/*
 * Binds the cocos2d Twirl grid effect through JavaCPP; after creation, its amplitude, amplitude
 * rate and position can all be read and changed.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;
import org.telvonex.math.Vec2;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionGrid3d.h")
public class Twirl extends Grid3DAction {

    public static native Twirl create(float duration, @ByRef @Const Size gridSize, @ByRef @Const Vec2 position, int twirls, float amplitude);

    @Override public native Twirl clone();
    public native void setAmplitude(float amplitude);
    public native float getAmplitude();
    /**
     * This returns a const reference, so the Vec2 views memory owned by this native action rather
     * than a copy; copy it before the action is released.
     */
    public native @ByRef @Const Vec2 getPosition();
    public native void setPosition(@ByRef @Const Vec2 position);
    /**
     * The rate accessors override the inherited ones, so calls made through a base-typed reference
     * still reach Twirl's native members.
     */
    @Override public native void setAmplitudeRate(float rate);
    @Override public native float getAmplitudeRate();
}
