/*
 * Java binding for the native cocos2d MenuItem, plus the click-dispatch path for it. When a
 * listener is set, the wrapper is stored in the shared objects map under its native address. The
 * native side later calls handleMenuClickedEvent with that address, which finds the wrapper and
 * runs onItemClicked, which in turn calls the listener. The rest of the methods map straight to
 * native member functions.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByVal;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Rect;

/**
 * Native calls resolve to cocos2d::MenuItem, declared in CCMenuItem.h.
 */
@Namespace("cocos2d")
@Platform(include = "CCMenuItem.h")
@Opaque
public class MenuItem extends Node {
	
	
	/**
	 * This stays null until setOnClickListener is called, and then clicks are ignored.
	 */
	MenuItemListener menuItemListener;
	public MenuItem(Pointer p) {
		super(p);
	}
	
	// 由 native 层调用
	public static void handleMenuClickedEvent(long address) {
		// An address that was never registered is ignored without any error.
		if (objects.containsKey(address)) {
			// The cast assumes the address was registered by a MenuItem.
			MenuItem item = (MenuItem) objects.get(address);
            item.onItemClicked();
		}
	}
	
	/// 设置菜单子项监听器
	public void setOnClickListener(MenuItemListener menuItemListener) {
		this.menuItemListener = menuItemListener;
		// Registering here lets the native click callback reach this wrapper. Setting the listener
		// again just puts the same key back.
		objects.put(address, this);
	}
    
    ///界面点击后触发监听器
	public void onItemClicked() {
		// A registered item whose listener is null does nothing on a click.
		if (menuItemListener != null) {
			menuItemListener.onClicked(this);
		}
	}
	
	/**
	 * 监听器
	 *
	 */
	public interface MenuItemListener {
		void onClicked(MenuItem menuItem);
	}
	
    ///不需要参数的创建函数
	public static native MenuItem create();

    ///返回当前MenuItem的大小和控制在世界坐标。
	@ByVal
	public native Rect rect();

    ///切换激活状态
	public native void activate();
    
    ///选中节状态时调用
	public native void selected();
	
    ///从节点状态没有被选中时调用
	public native void unselected();
	
    ///禁用MenuItem时设置
	public native void setEnabled(@Cast("bool") boolean enabled);
	
    ///检索MenuItem的是否被启用的。
	public native boolean isEnabled();
	
    ///检索MenuItem是否被选中。
	public native boolean isSelected();
	
	

}
