/*
 * Java binding for the native MenuItemToggle, a menu item that holds a list of sub-items and shows
 * the one at the selected index. Sub-items come from create or are added later with addSubItem.
 * The selected item can be read either as an index or as an item.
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
public class MenuItemToggle extends MenuItem{

	/**
	 * Wraps a native pointer that already exists.
	 */
	public MenuItemToggle(Pointer p) {
		super(p);
	}
    
    ///@param item    子项
	public static native MenuItemToggle create(MenuItem item);

    ///创建不带子项的MenuItemToggle
	public static native MenuItemToggle create();

    ///Add菜单子项
    ///@param item    子项
	public native void addSubItem(MenuItem item);

    ///返回当前选择的项目
	public native MenuItem selectedItem();

    ///检索当前选定的索引
	public native int getSelectedIndex();

    /// set当前选择的索引
	public native void setSelectedIndex(int index);

    /// 获取:子项menu
	public native MenuItem getSelectedItem();
	
	
	/**
	 * These redeclared natives bind the state calls to the toggle's own native member functions
	 * rather than to the base item's.
	 */
	@Override
	public native void activate();
	
	@Override
	public native void selected();
	
	@Override
	public native void unselected();
	
	/**
	 * Enabling or disabling passes through to the toggle's native setEnabled.
	 */
	@Override
	public native void setEnabled(@Cast("bool") boolean bVal);
	
}
