package org.telvonex.d2;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

/**
 * Opaque handle of a native texture.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCTexture2D.h")
public class Texture2D extends Ref {
}
