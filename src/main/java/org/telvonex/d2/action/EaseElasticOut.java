/*
 * Binds the cocos2d EaseElasticOut ease from CCActionEase.h through JavaCPP. It wraps an
 * ActionInterval, with the period optional.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionEase.h")
public class EaseElasticOut extends EaseElastic {
    public static native EaseElasticOut create(ActionInterval action);
    /**
     * Passes an explicit period, which getPeriod later returns.
     */
    public static native EaseElasticOut create(ActionInterval action, float period);
    public native EaseElasticOut clone();
    /**
     * Declared as EaseElastic, not EaseElasticOut.
     */
    public native EaseElastic reverse();
}
