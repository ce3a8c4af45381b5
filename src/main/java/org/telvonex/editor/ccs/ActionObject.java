/*
 * Binds the native cocostudio ActionObject, a named, playable action that groups ActionNode
 * instances added or removed one at a time. play, pause and stop control playback, while
 * setCurrentTime and updateToFrameByTime set its position. simulationActionUpdate advances it by a
 * time step dt.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCActionObject.h" )
public class ActionObject extends Ref{

	public native void setName( String name);
	public native String getName();
	public native void setUnitTime(float f);
	public native float getUnitTime();
	public native void addActionNode(ActionNode node);
	public native void removeActionNode(ActionNode node);
	public native void play();
	public native void pause();
	public native void stop();
	public native void setCurrentTime(float time);
	public native float getCurrentTime();
	public native float getTotalTime();
	public native boolean isPlaying();
	public native void setLoop(@Cast("bool") boolean loop);
	public native boolean getLoop();
	public native void updateToFrameByTime(float time);
	public native void simulationActionUpdate(float dt);
	
}
