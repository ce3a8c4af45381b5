/*
 * Binds the cocos2d WavesTiles3D tiled-grid effect through JavaCPP; it takes the same arguments as
 * Waves3D, but as a TiledGrid3DAction it also offers per-tile access.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionTiledGrid.h")
public class WavesTiles3D extends TiledGrid3DAction {

    public static native WavesTiles3D create(float duration, @ByRef @Const Size gridSize, int waves, float amplitude);

    @Override public native WavesTiles3D clone();
    public native void setAmplitude(float amplitude);
    public native float getAmplitude();
    /**
     * Overriding the rate accessors keeps base-class calls bound to this class's native members.
     */
    @Override public native void setAmplitudeRate(float rate);
    @Override public native float getAmplitudeRate();
}
