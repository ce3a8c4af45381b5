/*
 * Binds the native cocostudio ComAttribute component, a store of int, float, string and bool
 * values keyed by strings. Each getter has a second overload whose extra argument, of the same
 * type as the result, is passed along with the key. parse takes a JSON string and returns a
 * boolean. cast views any Component as a ComAttribute, and the Pointer constructor wraps an
 * existing native object instead of creating one.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.Component;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCComAttribute.h" )
public class ComAttribute extends Component{
	
	public static native ComAttribute create();
	public static ComAttribute cast(Component c){
		return cast(c, ComAttribute.class);
	}
	/**
	 * Wraps the native object behind p instead of allocating a new one through create.
	 */
	public ComAttribute(Pointer p){
		super(p);
	}
	public native void setInt(@StdString String key, int value);
	public native void setFloat(@StdString String key, float value);
	public native void setString(@StdString String key, @StdString String value);
	public native void setBool(@StdString String key, boolean value);
	public native int getInt(@StdString String key);
	public native int getInt(@StdString String key, int val);
	public native float getFloat(@StdString String key);
	public native float getFloat(@StdString String key, float val);
	public native boolean getBool(@StdString String key);
	public native boolean getBool(@StdString String key, boolean val);
	/**
	 * The const std::string result is converted to a Java String.
	 */
	public native @Const @StdString String getString(@StdString String key);
	public native @Const @StdString String getString(@StdString String key, @StdString String val);
	public native boolean parse(@StdString String json);
}
