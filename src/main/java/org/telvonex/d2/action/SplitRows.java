/*
 * Binds the cocos2d SplitRows tiled-grid effect through JavaCPP; it is built from a duration and a
 * row count.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionTiledGrid.h")
public class SplitRows extends TiledGrid3DAction {

    public static native SplitRows create(float duration, int rows);

    @Override public native SplitRows clone();
}
