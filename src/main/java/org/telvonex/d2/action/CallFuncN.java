/*
 * Declares the cocos2d CallFuncN class from CCActionInstant.h for JavaCPP as an opaque
 * ActionInstant subtype with no members.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionInstant.h")
public class CallFuncN extends ActionInstant {
}
