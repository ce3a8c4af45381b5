/*
 * Binds the cocos2d TurnOffTiles tiled-grid effect through JavaCPP; besides creation, it exposes
 * the native shuffle helper and per-tile on and off switches.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;
import org.telvonex.math.Vec2;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionTiledGrid.h")
public class TurnOffTiles extends TiledGrid3DAction {

    public static native TurnOffTiles create(float duration, @ByRef @Const Size gridSize);
    /**
     * This overload adds an explicit int seed to the same duration and grid size.
     */
    public static native TurnOffTiles create(float duration, @ByRef @Const Size gridSize, int seed);

    @Override public native TurnOffTiles clone();
    /**
     * The Pointer reaches native code as an unsigned int array, and len gives its entry count.
     */
    public native void shuffle(@Cast("unsigned int *") Pointer array, int len);
    /**
     * Tiles are addressed by a Vec2 grid position passed by const reference, the same addressing
     * used by setTile and getTile.
     */
    public native void turnOnTile(@ByRef @Const Vec2 position);
    public native void turnOffTile(@ByRef @Const Vec2 position);
}
