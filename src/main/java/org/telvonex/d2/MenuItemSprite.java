/*
 * Java binding for the native MenuItemSprite, a menu item that shows one of three nodes depending
 * on its state: normal, selected or disabled. Getters and setters swap each state's node. The
 * overridden state methods bind to the native sprite-item functions, and create builds the item
 * from three nodes.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

/**
 * 就像所有MenuItem类一样，MenuItemSprite可以有三种类型的精灵：normal,selected,disabled.
 */
@Namespace("cocos2d")
@Platform(include = "CCMenuItem.h")
@Opaque
public class MenuItemSprite extends MenuItem {

	/**
	 * Wraps a native pointer that already exists.
	 */
	public MenuItemSprite(Pointer p) {
		super(p);
	}
	
    ///正常状态的精灵
	public native Node getNormalImage();

    ///禁用状态的精灵
	public native Node getDisabledImage();

    ///选择状态的精灵
	public native Node getSelectedImage();
	
    ///set正常状态精灵
	public native void setNormalImage(Node image);
	
    ///set选择精灵
	public native void setSelectedImage(Node image);
	
    ///set禁用状态的精灵
	public native void setDisabledImage(Node image);
	
	/**
	 * Enabling or disabling the item changes which state node is shown.
	 */
	@Override
	public native void setEnabled(@Cast("bool") boolean bVal);
	
	/**
	 * This switches the display to the selected-state node.
	 */
	@Override
	public native void selected();
	
	/**
	 * This switches the display back from the selected-state node.
	 */
	@Override
	public native void unselected();
	
    /// @param normalSprite     		普通状态的精灵
    /// @param selectedSprite    	精灵选择状态的
    /// @param disabledSprite    	禁用状态的精灵
	public static native MenuItemSprite create(Node normalSprite, Node selectedSprite, Node disabledSprite);
	

}
