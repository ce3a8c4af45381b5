/*
 * Binds the cocos2d clipping node, created with or without a stencil node, whose stencil, alpha
 * threshold and inverted flag can be read and changed from Java.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d")
@Opaque
@Platform(include = "CCClippingNode.h")
public class ClippingNode extends Node {

    public static native ClippingNode create();

    public static native ClippingNode create(Node stencil);

    public native void setStencil(Node stencil);

    public native Node getStencil();

    public native float getAlphaThreshold();

    public native void setAlphaThreshold(float alphaThreshold);

    public native boolean isInverted();

    public native void setInverted(boolean inverted);
}
