package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

/**
 * Tiles fade out upwards; the base of the native action types that name it.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCActionTiledGrid.h")
public class FadeOutUpTiles extends TiledGrid3DAction {
}
