/*
 * Binds the native cocos2d Sprite3D node: the static factories create it from a file path,
 * optionally with a texture path, and setTexture replaces its texture either with a loaded
 * Texture2D or from a path string.
 */
package org.telvonex.d3;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.d2.Node;
import org.telvonex.d2.Texture2D;

@Opaque
@Namespace("cocos2d")
@Platform(include="CCSprite3d.h" )
public class Sprite3D extends Node{
	
	public native void setTexture(Texture2D texture);
	public native void setTexture(@StdString String file);
	public static native Sprite3D create(@StdString String file);
	public static native Sprite3D create(@StdString String file,@StdString String texture);
	
}
