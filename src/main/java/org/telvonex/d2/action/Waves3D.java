/*
 * Binds the cocos2d Waves3D grid effect through JavaCPP; it is created from a duration, a grid
 * size, a wave count and an amplitude.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionGrid3d.h")
public class Waves3D extends Grid3DAction {

    public static native Waves3D create(float duration, @ByRef @Const Size gridSize, int waves, float amplitude);

    @Override public native Waves3D clone();
    /**
     * The amplitude can be changed after creation, and the rate accessors below override the
     * inherited ones so base-typed calls land here.
     */
    public native void setAmplitude(float amplitude);
    public native float getAmplitude();
    @Override public native void setAmplitudeRate(float rate);
    @Override public native float getAmplitudeRate();
}
