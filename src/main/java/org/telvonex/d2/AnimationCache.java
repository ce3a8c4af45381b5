/*
 * Binds the cocos2d animation cache, reached through the static getInstance and torn down with
 * destroyInstance, which stores Animation objects under a name, loads them from a plist file, and
 * looks them up or removes them by that name.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;

@Namespace("cocos2d")
@Opaque
@Platform(include = "CCAnimationCache.h")
public class AnimationCache extends Ref {
    public static native AnimationCache getInstance();

    public static native void destroyInstance();

    public native void addAnimation(Animation animation, @StdString String name);

    public native void addAnimationsWithFile(@StdString String plist);

    public native Animation getAnimation(@StdString String name);

    public native void removeAnimation(@StdString String name);
}
