/*
 * Binds the cocos2d atlas node, built from a tile file with a tile width, tile height and item
 * count, whose texture and quad count Java code can read and change before asking it to update its
 * atlas values.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

@Namespace("cocos2d")
@Opaque
@Platform(include = "CCAtlasNode.h")
public class AtlasNode extends Label {

    public AtlasNode() {
    }

    /**
     * Wraps an existing native object instead of creating a new one.
     */
    public AtlasNode(Pointer p) {
        super(p);
    }

    public static native AtlasNode create(@StdString String tile, int tileW,
                                          int tileH, int itemsToRender);

    public native int getQuadsToDraw();

    public native Texture2D getTexture();

    public native void setQuadsToDraw(int quadsToDraw);

    public native void setTexture(Texture2D texture);

    public native void updateAtlasValues();
}
