/*
 * Native interval action that fades a node in by raising its opacity to 255 over a given number of
 * seconds.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class FadeIn extends ActionInterval {
    /**
     * Raises the opacity to 255 over d seconds.
     */
    public static native FadeIn create(float d);
}
