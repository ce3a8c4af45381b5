/*
 * Binds the native cocos2d Animation3D, loaded from a file path, optionally with a second anim
 * string, both crossing as std::string; Animate3D builds its String factories on it.
 */
package org.telvonex.d3;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocos2d")
@Platform(include="CCSprite3d.h" )
public class Animation3D extends Ref{
    public static native Animation3D create(@StdString String file);
    public static native Animation3D create(@StdString String file,@StdString String anim);
    public native float getDuration();
}
