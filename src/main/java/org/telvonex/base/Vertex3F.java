/*
 * Declares an opaque handle to the cocos2d Vertex3F type from ccTypes.h, with no members exposed
 * to Java.
 */
package org.telvonex.base;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d")
@Opaque
@Platform(include = "ccTypes.h")
public class Vertex3F extends Pointer {
}
