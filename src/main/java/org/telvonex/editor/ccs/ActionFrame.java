/*
 * Binds the native cocostudio ActionFrame, a keyframe that ActionNode stores, exposing the int
 * frame type, easing type and frame index and the float frame time as getter and setter pairs that
 * read and write the C++ object directly.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCActionFrame.h" )
public class ActionFrame extends Ref{
	
	public native void setFrameType(int type);
    public native int getFrameType();
    public native void setEasingType(int type);
    public native int getEasingType();
    public native void setFrameIndex(int num);
    public native int getFrameIndex();
    public native void setFrameTime(float time);
    public native float getFrameTime();
	
}
