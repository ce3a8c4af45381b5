/*
 * Binds the cocos2d EaseElasticInOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval, with the period optional.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseElasticInOut extends EaseElastic {
    /**
     * The one-argument overload takes no period, so the native default applies.
     */
    public static native EaseElasticInOut create(ActionInterval action);
    public static native EaseElasticInOut create(ActionInterval action, float period);
    public native EaseElasticInOut clone();
    /**
     * Keeps its own type, unlike the In and Out variants.
     */
    public native EaseElasticInOut reverse();
}
