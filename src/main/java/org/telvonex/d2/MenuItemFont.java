/*
 * Java binding for the native MenuItemFont, a label menu item that renders text in a font. Static
 * accessors get and set the font name and size through native static functions. The Obj-suffixed
 * methods make the same calls on a single item. The two-argument create builds an item and
 * attaches a click listener in one step.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

/**
 * Native calls resolve to cocos2d::MenuItemFont, declared in CCMenuItem.h.
 */
@Namespace("cocos2d")
@Platform(include = "CCMenuItem.h")
@Opaque
public class MenuItemFont extends MenuItemLabel {

	public MenuItemFont(Pointer p) {
		super(p);
	}

	/**
	 * 字体大小
	 */
	public static native int fontSize();

	/**
	 * 字体名称
	 */
	@StdString
	public static native String fontName();

	/**
	 * 字体大小
	 */
	public static native int getFontSize();

	/**
	 * 字体名称
	 */
	@StdString
	public static native String getFontName();

	/**
	 * 字体大小
	 * 
	 * @param fontSize
	 */
	public static native void setFontSize(int fontSize);

	/**
	 * 字体名称
	 * 
	 * @param fontName
	 */
	public static native void setFontName(String fontName);

	/**
	 * 对比于 java static, 以下为对象级别的实现
	 */
	/**
	 * 字体大小
	 */
	public native int fontSizeObj();

	/**
	 * 字体名称
	 */
	@StdString
	public native String getFontNameObj();

	/**
	 * 字体大小
	 */
	public native int getFontSizeObj();

	/**
	 * 字体名称
	 * 
	 * @param fontName
	 */
	public native void setFontNameObj(@StdString String fontName);

	/**
	 * This sets the size on this one item through its native member function.
	 */
	public native void setFontSizeObj(int fontSize);

	/**
	 * This native factory makes an item that shows the given text.
	 */
	public static native MenuItemFont create(String value);
	
	/**
	 * The native create runs first. setOnClickListener then stores the listener and registers the
	 * item in objects, so that clicks reach the listener.
	 */
	public static MenuItemFont create(String value, MenuItemListener listener) {
		MenuItemFont itemFont = MenuItemFont.create(value);
		itemFont.setOnClickListener(listener);
		return itemFont;
	}

}
