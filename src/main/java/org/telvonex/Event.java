package org.telvonex;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocos2d")
@Platform(include = "CCEvent.h")
public class Event extends Ref {
	/**
	 * The type code is kept on the Java side only; no native event is created.
	 */
	protected int type;

	public Event(int type) {
		this.type = type;
	}
}
