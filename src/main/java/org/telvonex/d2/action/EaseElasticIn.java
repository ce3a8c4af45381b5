/*
 * Binds the cocos2d EaseElasticIn ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval, with the period optional.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseElasticIn extends EaseElastic {
    /**
     * The one-argument overload leaves the period to the native default.
     */
    public static native EaseElasticIn create(ActionInterval action);
    public static native EaseElasticIn create(ActionInterval action, float period);
    public native EaseElasticIn clone();
    /**
     * Declared as EaseElastic, so a cast is needed for a narrower type.
     */
    public native EaseElastic reverse();
}
