package org.telvonex.physics;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocos2d")
@Platform(include = "physics/CCPhysicsContact.h")
public class PhysicsContact extends Ref {
	/**
	 * Whichever of the two bodies in contact has this tag; null if neither has it.
	 */
	public native PhysicsBody getPhysicsBody(int tag);
}
