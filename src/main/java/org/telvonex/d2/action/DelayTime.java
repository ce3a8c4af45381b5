/*
 * Binds the cocos2d DelayTime action from CCActionInterval.h through JavaCPP. A duration is its
 * only input.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionInterval.h")
public class DelayTime extends ActionInterval {
    /**
     * The duration is passed unchanged to the static native factory.
     */
    static public native DelayTime create(float d);
    public native DelayTime clone();
    public native DelayTime reverse();
    /**
     * Forwards the progress value straight to the native update member.
     */
    public native void update(float time);
}
