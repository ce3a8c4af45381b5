/*
 * Binds the cocos2d SplitCols tiled-grid effect through JavaCPP; it is built from a duration and a
 * column count.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionTiledGrid.h")
public class SplitCols extends TiledGrid3DAction {

    public static native SplitCols create(float duration, int cols);

    @Override public native SplitCols clone();
}
