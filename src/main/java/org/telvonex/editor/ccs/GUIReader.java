/*
 * Binds the native cocostudio GUIReader singleton, which returns a Widget built from a JSON file
 * and keeps a design size for each file. getFileDesignSize returns its Size copied by value, while
 * storeFileDesignSize passes its Size by reference to the native side.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.ByVal;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;
import org.telvonex.math.Size;
import org.telvonex.ui.Widget;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCSGUIReader.h" )
public class GUIReader extends Ref{
	public static native void destroyInstance();

	public static native GUIReader getInstance();

	public native int getVersionInteger(String str);

	public native @ByVal Size getFileDesignSize( String fileName);

	public native void storeFileDesignSize(String fileName, @ByRef Size size);

	/**
	 * The const std::string result is converted to a Java String.
	 */
	public native @Const @StdString String getFilePath();

	public native Widget widgetFromJsonFile( String filename);
}
