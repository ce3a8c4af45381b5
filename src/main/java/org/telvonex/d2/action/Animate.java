/*
 * Binds the cocos2d Animate action from CCActionInterval.h through JavaCPP. It plays an Animation
 * object that can be read back or replaced with the accessors below.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.d2.Animation;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionInterval.h")
public class Animate extends ActionInterval {
    /**
     * Static factory that builds the action from an Animation, which is passed as a native
     * pointer.
     */
    static public native Animate create(Animation animation);
    public native Animate clone();
    public native Animation getAnimation();
    public native Animate reverse();
    /**
     * Replaces the Animation that getAnimation returns.
     */
    public native void setAnimation(Animation animation);
}
