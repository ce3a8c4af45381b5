/*
 * Binds the cocos2d ActionCamera class from CCActionCamera.h through JavaCPP, with eye, center and
 * up vectors crossing as Vec3 objects. Vec3 values are passed and returned as C++ const references
 * rather than as pointer arguments.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Vec3;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionCamera.h")
public class ActionCamera extends ActionInterval {
    public native ActionCamera clone();
    public native @ByRef @Const Vec3 getCenter();
    public native @ByRef @Const Vec3 getEye();
    public native @ByRef @Const Vec3 getUp();
    public native ActionCamera reverse();
    public native void setCenter(@ByRef @Const Vec3 center);
    /**
     * Overloaded with the Vec3 form below; JavaCPP selects the C++ overload by the Java argument
     * types, so three floats or one Vec3 both set the eye.
     */
    public native void setEye(float x, float y, float z);
    public native void setEye(@ByRef @Const Vec3 eye);
    public native void setUp(@ByRef @Const Vec3 up);
}
