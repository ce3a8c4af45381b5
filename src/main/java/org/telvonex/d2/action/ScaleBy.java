/*
 * Binds cocos2d ScaleBy through JavaCPP; because it subclasses ScaleTo, it can be passed wherever
 * a ScaleTo is expected.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class ScaleBy extends ScaleTo {

    public static native ScaleBy create(float duration, float sx, float sy);
    public static native ScaleBy create(float duration, float s);

    /**
     * The narrowed return types keep copies and reverses typed as ScaleBy.
     */
    @Override public native ScaleBy clone();
    @Override public native ScaleBy reverse();
}
