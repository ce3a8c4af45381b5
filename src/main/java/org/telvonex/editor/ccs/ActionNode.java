/*
 * Binds the native cocostudio ActionNode, which holds ordered ActionFrame keyframes for one target
 * Ref set through setObject. Frames are appended, inserted at an index, deleted or cleared. The
 * first and last frame indices and the unit time describe its timeline, and playAction, stopAction
 * and updateActionToTimeLine drive it.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCActionNode.h" )
public class ActionNode extends Ref{
	
	public native void setUnitTime(float f);
	public native float getUnitTime();
	public native void setActionTag(int n);
	public native int getActionTag();
	public native void addFrame(ActionFrame frame);
	public native void insertFrame(int n,ActionFrame frame);
	public native void setObject(Ref ref);
	public native Ref getObject();
	public native void deleteFrame(ActionFrame frame);
	public native void clearAllFrame();
	public native boolean isActionDoneOnce();
	public native int getFirstFrameIndex();
	public native int getLastFrameIndex();
	public native void playAction();
	public native void stopAction();
	public native boolean updateActionToTimeLine(float f);
	
}
