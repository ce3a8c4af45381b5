package org.telvonex.ui;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

@Opaque
@Namespace("cocos2d::ui")
@Platform(include = "ui/UIButton.h")
public class Button extends Widget {
	public static native Button create();

	/**
	 * texType 0 reads a file, 1 a frame of the loaded sprite sheets.
	 */
	public native void loadTextureNormal(@StdString String normal, int texType);
}
