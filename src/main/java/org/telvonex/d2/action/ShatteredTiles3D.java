/*
 * Binds the cocos2d ShatteredTiles3D tiled-grid effect through JavaCPP, adding only a factory and
 * a typed clone to TiledGrid3DAction.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionTiledGrid.h")
public class ShatteredTiles3D extends TiledGrid3DAction {

    /**
     * The last flag here is named once, while the shaky variants put shakeZ in that position.
     */
    public static native ShatteredTiles3D create(float duration, @ByRef @Const Size gridSize, int randrange, boolean once);

    @Override public native ShatteredTiles3D clone();
}
