package org.telvonex;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;
import org.telvonex.d2.Node;

/**
 * A part attached to a node; the engine calls onEnter and onExit as its owner's scene enters and
 * leaves.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCComponent.h")
public class Component extends Ref {
	public Component() {
	}

	public Component(Pointer p) {
		super(p);
	}

	public native void onEnter();

	public native void onExit();

	public native Node getOwner();
}
