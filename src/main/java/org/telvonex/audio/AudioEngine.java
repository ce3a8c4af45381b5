/*
 * Java handle of a native sound engine in the CocosDenshion namespace, reached through
 * getInstance: background music plays, stops, pauses and resumes, and sound effects start by file
 * path.
 */
package org.telvonex.audio;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque
@Namespace("CocosDenshion")
@Platform(include = "SimpleAudioEngine.h")
public class AudioEngine extends Pointer {
	public static native AudioEngine getInstance();

	/**
	 * Each boolean here crosses into native code as a C++ bool through Cast.
	 */
	public native void playBackgroundMusic(String filePath, @Cast("bool") boolean loop);

	public native void stopBackgroundMusic(@Cast("bool") boolean releaseData);

	public native void pauseBackgroundMusic();

	public native void resumeBackgroundMusic();

	/**
	 * Returns the id of the sound started.
	 */
	public native int playEffect(String filePath);
}
