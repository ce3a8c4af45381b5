/*
 * Binds the cocos2d Waves grid effect through JavaCPP; it is created with a wave count, an
 * amplitude and vertical and horizontal flags, and it exposes amplitude and amplitude rate
 * afterwards.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionGrid3d.h")
public class Waves extends Grid3DAction {

    public static native Waves create(float duration, @ByRef @Const Size gridSize, int waves, float amplitude, boolean vertical, boolean horizontal);

    @Override public native Waves clone();
    public native void setAmplitude(float amplitude);
    public native float getAmplitude();
    /**
     * Overriding the rate accessors means calls made through a base-typed reference still reach
     * the native Waves members.
     */
    @Override public native void setAmplitudeRate(float rate);
    @Override public native float getAmplitudeRate();
}
