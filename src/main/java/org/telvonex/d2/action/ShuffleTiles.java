/*
 * Binds the cocos2d ShuffleTiles tiled-grid effect through JavaCPP; besides creation and cloning,
 * it exposes the native shuffle and delta helpers directly.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.ByVal;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionTiledGrid.h")
public class ShuffleTiles extends TiledGrid3DAction {

    public static native ShuffleTiles create(float duration, @ByRef @Const Size gridSize, int seed);

    @Override public native ShuffleTiles clone();
    /**
     * The Pointer reaches native code as an unsigned int array, and nTiles gives how many entries
     * it covers.
     */
    public native void shuffle(@Cast("unsigned int *") Pointer tiles, int nTiles);
    /**
     * The Size is returned by value, so the caller gets a fresh copy rather than a view of native
     * state.
     */
    public native @ByVal Size getDelta(@ByRef @Const Size gridSize);
}
