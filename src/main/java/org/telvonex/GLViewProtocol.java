/*
 * Binds cocos2d's GLViewProtocol from CCGLViewProtocol.h, the base that GLView extends. Each
 * method forwards to the native member of the same name, with no Java logic. The methods cover
 * frame, design-resolution, viewport and scissor geometry in points, input polling, buffer
 * swapping and touch injection. Resolution policies cross the boundary as the POLICY_ ints.
 */
package org.telvonex;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.ByVal;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;
import org.telvonex.math.Rect;
import org.telvonex.math.Size;
import org.telvonex.math.Vec2;

@Opaque
@Platform(include="CCGLViewProtocol.h")
@Namespace("cocos2d")
public class GLViewProtocol extends Ref{
	/** Constants */
	public final static int POLICY_EXACT_FIT = 0;
	public final static int POLICY_NO_BORDER = 1;
	public final static int POLICY_SHOW_ALL = 2;
	public final static int POLICY_FIXED_HEIGHT = 3;
	public final static int POLICY_FIXED_WIDTH = 4;
	public final static int POLICY_UNKNOWN = 5;
	
	public native void pollInputEvents();
	public native void setIMEKeyboardState(@Cast("bool") boolean open);
    /**
     * The native policy is cast to int, so compare it with the POLICY_ constants; for example, 2
     * means POLICY_SHOW_ALL.
     */
    public native @Cast("int") int getResolutionPolicy();
    public native void setFrameSize(float width, float height);
    public native float getScaleX();
    public native float getScaleY();
    public native @ByVal Rect getVisibleRect();
    public native void setViewPortInPoints(float x , float y , float w , float h);
    public native void setScissorInPoints(float x , float y , float w , float h);
    public native void setViewName(@StdString String viewName);
    public native @StdString @Const String getViewName();
    public native @ByRef @Const Rect getViewPortRect();
    public native @ByVal Vec2 getVisibleOrigin();
    /** Get the frame size of EGL view. */
    public native @ByRef @Const Size getFrameSize();
    public native @ByVal Size getVisibleSize();
    public native @ByRef @Const Size getDesignResolutionSize();
    public native boolean isOpenGLReady();
    public native void end();
    public native void swapBuffers();
    public native boolean isScissorEnabled();
    public native @ByVal Rect getScissorRect();
    /**
     * The int is cast to the native ResolutionPolicy type, so pass a POLICY_ value such as
     * POLICY_FIXED_HEIGHT (3).
     */
    public native void setDesignResolutionSize(float width, float height, @Cast("ResolutionPolicy") int resolutionPolicy);
    // Touch events are handled by default; if you want to customize your handlers, please override these functions:
    public native void handleTouchesBegin(int num, int ids[], float xs[], float ys[]);
    /**
     * Takes the same shape as handleTouchesBegin: a count num plus separate id, x and y arrays,
     * forwarded as they are.
     */
    public native void handleTouchesMove(int num, int ids[], float xs[], float ys[]);
    public native void handleTouchesEnd(int num, int ids[], float xs[], float ys[]);
    public native void handleTouchesCancel(int num, int ids[], float xs[], float ys[]);
    
}
