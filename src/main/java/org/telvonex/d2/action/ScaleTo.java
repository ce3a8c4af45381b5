/*
 * Binds cocos2d ScaleTo through JavaCPP; its factories take a duration plus either separate X and
 * Y factors or a single factor.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class ScaleTo extends ActionInterval {

    public static native ScaleTo create(float duration, float sx, float sy);
    public static native ScaleTo create(float duration, float s);

    /**
     * The covariant overrides let callers keep the ScaleTo type without casting.
     */
    @Override public native ScaleTo clone();
    @Override public native ScaleTo reverse();
}
