/*
 * Native interval action that fades a node out by lowering its opacity to 0 over a given number of
 * seconds.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class FadeOut extends ActionInterval {
    /**
     * Lowers the opacity to 0 over d seconds.
     */
    public static native FadeOut create(float d);
}
