/*
 * The Java type for cocos2d's EventListener, built on Ref. It defines int listener-kind constants
 * from 0 to 6, and both constructors defer entirely to Ref.
 */
package org.telvonex;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Platform(include="CCEventListener.h")
@Namespace("cocos2d")
public class EventListener extends Ref {
    public final static int UNKNOWN = 0;
    public final static int TOUCH_ONE_BY_ONE = 1;
    public final static int TOUCH_ALL_AT_ONCE = 2;
    public final static int KEYBOARD = 3;
    public final static int MOUSE = 4;
    public final static int ACCELERATION = 5;
    public final static int CUSTOM = 6;
    
    public EventListener() {
        super();
    }

    /**
     * Wraps an existing native pointer through Ref's constructor instead of creating a new
     * listener.
     */
    public EventListener(Pointer p) {
        super(p);
    }
}
