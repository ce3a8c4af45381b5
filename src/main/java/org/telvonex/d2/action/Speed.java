/*
 * Binds the cocos2d Speed wrapper through JavaCPP; it holds an inner ActionInterval and a speed
 * value, and both can be read and replaced after creation.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCAction.h")
public class Speed extends Action {

    public static native Speed create(ActionInterval action, float speed);

    @Override public native Speed clone();
    /**
     * Replacing the inner action changes which action this wrapper drives, and getInnerAction
     * returns the current one.
     */
    public native void setInnerAction(ActionInterval action);
    public native ActionInterval getInnerAction();
    @Override public native Speed reverse();
    public native void setSpeed(float speed);
    public native float getSpeed();
}
