/*
 * Java binding for the native cocos2d ParallaxNode, a node whose children each move at their own
 * rate as the parent moves. It is built with create or cast from a Ref, and children are added
 * with their own parallax ratio and offset.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;
import org.telvonex.math.Vec2;

/**
 * 此节点包含孩子。他们中的每一个都有不同的速度。
 * 在一个典型的视差程序，有几个背景图像，每次变化时每个视差比率。
 * 这些背景对象可以是一个Layer对象，包含子精灵，像树或云。
 * 每个背景对象都有一个定义的速度，视差对象像地毯一样移动。
 * 父node - addChild(Node child, int z, Vec2& parallaxRatio, Vec2& positionOffset) 和 child - (setPosition(float x, float y)) -
 */
@Namespace("cocos2d")
@Platform(include = "CCParallaxNode.h")
@Opaque
public class ParallaxNode extends Node{

	/**
	 * The body is empty and allocates no native object itself; the native object comes from
	 * create.
	 */
	public ParallaxNode() {}
	
	/**
	 * Wraps a native pointer that already exists.
	 */
	public ParallaxNode(Pointer p) {
		super(p);
	}
	
	/**
	 * Hands off to Node.cast with ParallaxNode as the target class.
	 */
	public static ParallaxNode cast(Ref ref) {
		return Node.cast(ref, ParallaxNode.class);
	}
		
	/**
	 * 创建视差对象
	 */
	public static native ParallaxNode create();
	
	/**
	 * Each Vec2 is passed as a const reference to native memory. parallaxRatio scales how far this
	 * child moves compared with the parent, and positionOffset places the child from the start.
	 */
	public native void addChild(Node child, int z, @ByRef @Const Vec2 parallaxRatio, @ByRef @Const Vec2 positionOffset);

}
