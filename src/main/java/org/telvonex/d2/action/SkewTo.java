/*
 * Binds cocos2d SkewTo through JavaCPP; its one factory takes a duration and X and Y skew values.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class SkewTo extends ActionInterval {

    public static native SkewTo create(float duration, float sx, float sy);

    /**
     * The typed overrides keep copies and reverses typed as SkewTo.
     */
    @Override public native SkewTo clone();
    @Override public native SkewTo reverse();
}
