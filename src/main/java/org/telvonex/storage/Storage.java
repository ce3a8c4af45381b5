package org.telvonex.storage;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

/**
 * The engine's persistent store of text items by key.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "LocalStorage.h")
public class Storage extends Pointer {
	public static native Storage getInstance();

	/**
	 * Opens the store; calling it again does nothing more.
	 */
	public native void init();

	/**
	 * null when the key was never set.
	 */
	public native @StdString String getItem(@StdString String key);

	public native void setItem(@StdString String key, @StdString String value);
}
