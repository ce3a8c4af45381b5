/*
 * Java bindings for the native cocos2d LayerMultiplex, a layer that holds several child layers and
 * shows one of them at a time. Java code builds one either through the no-argument constructor or
 * through the static create factories, then adds more layers with addLayer. The constructor
 * registers the new wrapper in the shared objects map so native callbacks can look it up by
 * address.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Allocator;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.NoDeallocator;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

/**
 * LayerMultiplex是一个异质容器层multiple，它包含一个数组层的子节点，只显示子节点中的一个。
 * LayerMultiplex还具有“switch”功能，可以轻松地在场景中的各个层之间动态切换。
 */
@Namespace("cocos2d")
@Platform(include = "CCLayer.h")
@Opaque
public class LayerMultiplex extends Layer {
	
	/**
	 * 1. java 方式实现
	 * 2. 使用LayerMultiplex::create()来创建一个多路Layer对象，再用addLayer添加一个或多个层。
	 */
	public LayerMultiplex() {
		// Passing null means no native object exists yet; allocate supplies one.
		super(null);
		// This must run before registration, because the native address is only set once allocate
		// has run.
		allocate();
		// This keys the wrapper by its native address in the map that is shared with the other
		// node wrappers.
		objects.put(address, this);
	}
	
	/**
	 * Wraps a native object that already exists and does not register it in objects.
	 */
	public LayerMultiplex(Pointer p) { super(p); }
	
	/**
	 * This is bound to the native create that takes one starting layer.
	 */
	public static native LayerMultiplex create(Layer layer);
	
	public static native LayerMultiplex createWithLayer(Layer layer);
	
	/**
	 * 1. java
	 * 2. create 创建一个多路对象。
	 */
    @Allocator @Name("cocos2d::LayerMultiplex::create") @NoDeallocator
    public native void allocate();
    
    public static native LayerMultiplex create();
    
	/**
	 * The added child becomes one more layer the multiplex can switch to.
	 */
	public native void addLayer(Layer child);

}
