/*
 * Binds cocos2d's Scene. The no-argument constructor creates the native scene through the
 * Scene::create factory, without a JavaCPP deallocator, and records the new object in the
 * inherited objects map under its address. The Pointer constructor wraps an existing native scene
 * instead.
 */
package org.telvonex;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Allocator;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.NoDeallocator;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;
import org.telvonex.d2.Node;
import org.telvonex.physics.PhysicsWorld;

@Opaque
@Platform(include="CCScene.h")
@Namespace("cocos2d")
public class Scene extends Node{
	@Name("cocos2d::Scene::create")
	@NoDeallocator
	@Allocator
	private native void allocate();
	
	/**
	 * Delegates to the inherited two-argument cast, giving a Ref a Scene view.
	 */
	public static Scene cast(Ref ref){
		return cast(ref, Scene.class);
	}
	
	public Scene(){
		super(null);
		allocate();
		// Must follow allocate, because address is only set once the native scene exists.
		objects.put(address, this);
	}
	
	public Scene(Pointer p){
		super(p);
	}
	
	public static native Scene create();
	public native boolean initWithPhysics();
	public native PhysicsWorld getPhysicsWorld();
}
