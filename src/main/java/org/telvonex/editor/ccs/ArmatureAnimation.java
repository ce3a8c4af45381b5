/*
 * Binds the native cocostudio ArmatureAnimation, the playback controller that create builds for a
 * given Armature. It extends Pointer directly rather than Ref. A movement starts either by name or
 * by index, each with optional durationTo and durationTween ints that the shorter overloads leave
 * to the native side. gotoAndPlay and gotoAndPause jump to a frame index, and update advances it
 * by dt.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCArmatureAnimation.h" )
public class ArmatureAnimation extends Pointer{
	
	public static native ArmatureAnimation create(Armature armature);
    public native void pause();  
    public native void resume();   
    public native void stop();
    
    public native void play(@StdString String animationName, int durationTo, int durationTween);
    public native void play(@StdString String animationName, int durationTo);
    public native void play(@StdString String animationName);
    
    public native void playWithIndex(int animationIndex, int durationTo, int durationTween);
    public native void playWithIndex(int animationIndex, int durationTo);
    public native void playWithIndex(int animationIndex);
    
    
    public native void gotoAndPlay(int frameIndex);
    public native void gotoAndPause(int frameIndex);
    public native void setSpeedScale(float speedScale);
    public native float getSpeedScale();
    public native void update(float dt);
    public native int getMovementCount();
    /**
     * Returned as a const std::string and converted to a Java String.
     */
    public native @Const @StdString String getCurrentMovementID();
    public native void setUserObject(Ref userObject);
    public native Ref getUserObject();
    
}
