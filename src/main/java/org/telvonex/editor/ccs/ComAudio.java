/*
 * Binds the native cocostudio ComAudio component, which controls background music and sound
 * effects. playBackgroundMusic and playEffect each come with and without a file path, preload and
 * unload calls take paths, and volumes are floats. The String parameters here carry no @StdString,
 * so JavaCPP passes them as C strings rather than std::string.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.Component;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCComAudio.h" )
public class ComAudio extends Component{
	
	public static ComAudio cast(Component c){
		return cast(c, ComAudio.class);
	}
	/**
	 * Wraps the native object behind p instead of allocating a new one through create.
	 */
	public ComAudio(Pointer p){
		super(p);
	}
	public static native ComAudio create();
	public native void setFile(String filePath);
	
    public native String getFile();
    public native void playBackgroundMusic();  
    public native void playBackgroundMusic(String filePath);
    public native void playBackgroundMusic(String filePath, boolean loop);
    
    public native void stopBackgroundMusic();
    public native void stopBackgroundMusic(@Cast("bool") boolean releaseData);
   
    public native void pauseBackgroundMusic();
    public native void resumeBackgroundMusic();
    public native void rewindBackgroundMusic();

    public native boolean willPlayBackgroundMusic() ;

    public native boolean isBackgroundMusicPlaying() ;

    public native float getBackgroundMusicVolume() ;

    public native void setBackgroundMusicVolume(float volume);

    public native float getEffectsVolume();

    public native void setEffectsVolume(float effectsVolume) ;
    
    /**
     * The returned int is the soundID that pauseEffect, resumeEffect and stopEffect take to act on
     * that one effect.
     */
    public native int playEffect();
    public native int playEffect(String filePath, boolean loop);
    public native int playEffect(String filePath);
    
    public native void pauseEffect(int soundID);
    
    public native void resumeEffect(int soundID) ;
    
    public native void stopEffect(int soundID);

    public native void pauseAllEffects();
    public native void resumeAllEffects();
    public native void stopAllEffects() ;

    public native void preloadEffect(String filePath);
    public native void unloadEffect(String filePath);


    public native void preloadBackgroundMusic(String filePath) ;
    
    public native  void end();
    
    public native void setLoop(@Cast("bool") boolean loop) ;
    public native boolean isLoop() ;
	
}
