/*
 * Binds the native cocos2d Console through JavaCPP. Each method forwards to the C++ member of the
 * same name declared in CCConsole.h, on the object at this pointer's address.
 */
package org.telvonex;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque
@Platform(include="CCConsole.h")
@Namespace("cocos2d")
public class Console extends Pointer{
	public native void log(String msg);
	public native boolean listenOnTCP(int port);
	public native boolean listenOnFileDescriptor(int fileDescriptor);
	public native void stop();
}
