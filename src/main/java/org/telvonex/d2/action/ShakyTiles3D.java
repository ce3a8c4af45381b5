/*
 * Binds the cocos2d ShakyTiles3D tiled-grid effect through JavaCPP; it inherits the tile accessors
 * of TiledGrid3DAction and adds only creation and cloning.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionTiledGrid.h")
public class ShakyTiles3D extends TiledGrid3DAction {

    /**
     * The arguments match Shaky3D.create, but the result is a TiledGrid3DAction, so setTile and
     * getTile apply to it.
     */
    public static native ShakyTiles3D create(float duration, @ByRef @Const Size gridSize, int randrange, boolean shakeZ);

    @Override public native ShakyTiles3D clone();
}
