/*
 * Java binding for the native MenuItemLabel, a menu item whose look is a label node. It declares
 * the state methods again so each call binds to the label item's own native member functions.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d")
@Platform(include = "CCMenuItem.h")
@Opaque
public class MenuItemLabel extends MenuItem{

	/**
	 * Wraps a native pointer that already exists.
	 */
	public MenuItemLabel(Pointer p) {
		super(p);
	}
	
 // 获取菜单项启用的标签
	public native Node getLabel();
	/**
	 * This replaces the node that shows as the item's label.
	 */
	public native void setLabel(Node label);
	/**
	 * This changes the text of the current label.
	 */
	public native void setString(String label);
	@Override
	public native void activate();
	@Override
	public native void selected();
	@Override
	public native void unselected();
	@Override
	public native void setEnabled(@Cast("bool") boolean bVal);
	/**
	 * This wraps the given label node in a new menu item.
	 */
	public static native MenuItemLabel create(Node label);

}
