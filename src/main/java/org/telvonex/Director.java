package org.telvonex;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

/**
 * The engine's single director: it owns the view and runs one scene at a time.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCDirector.h")
public class Director extends Ref {
	public static native Director getInstance();

	public native void setOpenGLView(GLView view);

	public native void runWithScene(Scene scene);

	/**
	 * The old scene's components leave and the new scene's enter.
	 */
	public native void replaceScene(Scene scene);
}
