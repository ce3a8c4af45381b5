package org.telvonex.physics;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

/**
 * Opaque handle of the native physics world of a scene.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCPhysicsWorld.h")
public class PhysicsWorld extends Ref {
}
