/*
 * Java binding for the native MenuItemImage, a menu item built from a normal-state image and a
 * selected-state image. Instances come from the native create factories.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d")
@Platform(include = "CCMenuItem.h")
@Opaque
public class MenuItemImage extends MenuItem {
	

	/**
	 * Wraps a native pointer that already exists.
	 */
	public MenuItemImage(Pointer p) {
		super(p);
	}
	
    ///根据普通状态和选中状态两张图片创建
	public static native MenuItemImage create(String normalImage,
			String selectedImage);
	
	/**
	 * This creates an item with no images.
	 */
	public static native MenuItemImage create();

}
