/*
 * Binds the native cocostudio Armature node, created empty or by armature name, along with its
 * ArmatureAnimation, which getAnimation and setAnimation read and replace.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.d2.Node;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCArmature.h" )
public class Armature extends Node{
	
	/**
	 * Views a generic Node as an Armature through the inherited cast helper, so a node taken from
	 * a tree can call Armature methods.
	 */
	public static Armature cast(Node node){
		return cast(node, Armature.class);
	}
	public static native Armature create();
	public static native Armature create(@StdString String name);
	public native void updateOffsetPoint();
	public native boolean getArmatureTransformDirty();
	
	
	public native void setAnimation(ArmatureAnimation animation) ;
	public native ArmatureAnimation getAnimation() ;
	
	public native void setVersion(float f);
	public native float getVersion();
    
	
}
