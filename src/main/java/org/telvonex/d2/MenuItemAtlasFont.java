/*
 * Java binding for the native MenuItemAtlasFont, a label menu item that draws its text from a
 * character atlas image. Instances come only from the native create factory.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

///继承自 MenuItemLabel

@Namespace("cocos2d")
@Platform(include = "CCMenuItem.h")
@Opaque
public class MenuItemAtlasFont extends MenuItemLabel{
	
	/**
	 * Wraps a native pointer that already exists.
	 */
	public MenuItemAtlasFont(Pointer p) {
		super(p);
	}
	
	///根据不同的值创建菜单图片显示的项目,字符串123456789, startCharMap是将值初始化的基准值
	public static native MenuItemAtlasFont create(String value, String fontFile, int itemWidth, int itemHeight,
                                                  char startCharMap);
	
}
