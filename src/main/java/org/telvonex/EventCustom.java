/*
 * Binds cocos2d's EventCustom from CCEventCustom.h. The name-taking constructor passes 4 to
 * Event's constructor and then creates the native object through allocate. The no-argument
 * constructor never calls allocate.
 */
package org.telvonex;

import com.googlecode.javacpp.annotation.Allocator;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

@Opaque
@Platform(include="CCEventCustom.h")
@Namespace("cocos2d")
public class EventCustom extends Event{
	@Allocator
	public native void allocate(@StdString String name);
	
	public EventCustom(String name){
		super(4);
		allocate(name);
	}
	
	public EventCustom(){
		super(4);
	}
	
	public native @StdString @Const String getEventName();
}
