/*
 * A scene node that shows text; its string is set and read natively as a std::string.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

@Opaque
@Namespace("cocos2d")
@Platform(include = "CCLabel.h")
public class Label extends Node {
	public Label() {
	}

	/**
	 * Wraps an existing native label without creating one, as Ref.cast does.
	 */
	public Label(Pointer p) {
		super(p);
	}

	public native void setString(@StdString String text);

	public native @StdString String getString();
}
