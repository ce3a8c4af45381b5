/*
 * Java binding, through JavaCPP, to the native cocos2d Animate3D action declared in CCSprite3d.h,
 * with each native method forwarding to the C++ object. The two String factories first load an
 * Animation3D from the file and then hand it to the native factory, so callers need not build the
 * animation themselves.
 */
package org.telvonex.d3;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.d2.action.ActionInterval;

@Opaque
@Namespace("cocos2d")
@Platform(include="CCSprite3d.h" )
public class Animate3D extends ActionInterval{
	
	public static native Animate3D create(Animation3D animate);
    public static native Animate3D create(Animation3D animate,float fFrom,float fTo);
    /**
     * Delegates in two steps: Animation3D.create loads the file, then the native create wraps the
     * result; the overload below passes anim on to Animation3D as well.
     */
    public static Animate3D create(@StdString String file){
    	return create(Animation3D.create(file));
    }
    public static Animate3D create(@StdString String file,@StdString String anim){
    	return create(Animation3D.create(file, anim));
    }
    public native void setSpeed(float speed);
    public native float getSpeed();
    public native void setWeight(float weight);
    public native float getWeight();
    @Override
    public native Animate3D clone();
    @Override
    public native Animate3D reverse();
}
