/*
 * Binds the native cocostudio ArmatureDataManager singleton, which registers and removes armature
 * resources by path or name. Data is added either from one file name or from an image path, plist
 * path and config file path, and sprite frames come from an image with its plist. The remove
 * methods drop armature file info, animation, texture or armature data, one name at a time. Every
 * String parameter crosses as std::string.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCArmatureDataManager.h" )
public class ArmatureDataManager extends Ref{
	
	public static native ArmatureDataManager getInstance();
	public static native void destroyInstance();
	public native boolean init();  
	public native void addArmatureFileInfo(@StdString String fileName);
	public native void addArmatureFileInfo(@StdString String imagePath, @StdString String plistPath, @StdString String configFilePath);  
	public native void addSpriteFrameFromFile(@StdString String imagePath, @StdString String plistPath);
	public native void addSpriteFrameFromFile(@StdString String imagePath, @StdString String plistPath, @StdString String configFilePath);
	    
	
	public native boolean isAutoLoadSpriteFile(); 
	public native void removeArmatureFileInfo(@StdString String configFilePath);  
	public native void removeAnimationData(@StdString String animationName);
	public native void removeTextureData(@StdString String textureName);
	public native void removeArmatureData(@StdString String armatureName);
	
}
