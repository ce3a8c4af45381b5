/*
 * Binds the cocos2d ActionTween class from CCActionTween.h through JavaCPP. A duration, a string
 * key and a start and end value define the tween.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionTween.h")
public class ActionTween extends FadeOutUpTiles {
    static public native ActionTween create(float duration, @StdString String key, float startValue, float endValue);
    public native ActionTween clone();
}
