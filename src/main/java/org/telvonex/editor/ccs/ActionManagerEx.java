/*
 * Binds the native cocostudio ActionManagerEx singleton: getInstance returns it, destroyInstance
 * tears it down, and getActionByName and playActionByName each return an ActionObject looked up by
 * a file name and an action name.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCActionManagerEx.h" )
public class ActionManagerEx extends Ref{
	
	public static native ActionManagerEx getInstance();
	public static native void destroyInstance();
	public native void releaseActions();
	public native ActionObject getActionByName(String fileName,String name);
	public native ActionObject playActionByName(String  jsonName, String name);
	
}
