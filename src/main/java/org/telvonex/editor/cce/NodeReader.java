package org.telvonex.editor.cce;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.Scene;
import org.telvonex.d2.action.Action;

/**
 * The engine's reader of .cce files.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "NodeReader.h")
public class NodeReader extends Pointer {
	public static native NodeReader create();

	/**
	 * Builds the scene of a layout file, with the controllers its nodes carry.
	 */
	public native Scene readScene(@StdString String path);

	/**
	 * Each call gives a fresh action, so one file can run on many nodes.
	 */
	public native Action readAnimation(@StdString String path);
}
