/*
 * Binds cocos2d's GLView from CCGLView.h. The static native factories return a view by name,
 * either sized by a Rect passed by reference (with an optional frame zoom factor) or full screen.
 * The long constructor wraps a view already at an address.
 */
package org.telvonex;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.math.Rect;

@Opaque
@Platform(include="CCGLView.h")
@Namespace("cocos2d")
public class GLView extends GLViewProtocol {
	/**
	 * Wraps the native view already at the given address instead of creating one.
	 */
	public GLView(long address){
		// Hands the address to the inherited init with zeros for the other two arguments; no
		// allocate call is made here.
		init(address, 0, 0);
	}

    public static native GLView create(@StdString String viewName);

    public static native GLView createWithRect(@StdString String viewName, @ByRef Rect rect);

    /**
     * Same as the two-argument overload, plus a float frameZoomFactor forwarded unchanged to the
     * native factory.
     */
    public static native GLView createWithRect(@StdString String viewName, @ByRef Rect rect, float frameZoomFactor);

    public static native GLView createWithFullScreen(@StdString String viewName);
};
