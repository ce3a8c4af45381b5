/*
 * A bare JavaCPP handle for cocos2d TargetedAction that declares no members beyond those it
 * inherits from ActionInterval.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class TargetedAction extends ActionInterval {
}
