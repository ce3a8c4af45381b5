/*
 * Binds cocos2d TiledGrid3DAction through JavaCPP as the base of the tiled effects; it reads and
 * writes per-tile Quad3 values addressed by a Vec2 grid position.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.ByVal;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Quad3;
import org.telvonex.d2.GridBase;
import org.telvonex.math.Vec2;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionGrid.h")
public class TiledGrid3DAction extends GridAction {

    @Override public native GridBase getGrid();

    public native void setTile(@ByRef @Const Vec2 position, @ByRef @Const Quad3 coords);
    /**
     * Both getters return a Quad3 by value, so editing the result changes nothing until it is
     * passed back through setTile.
     */
    public native @ByVal Quad3 getTile(@ByRef @Const Vec2 position);
    public native @ByVal Quad3 getOriginalTile(@ByRef @Const Vec2 position);
    @Override public native TiledGrid3DAction clone();
}
