/*
 * Opaque handle of a native grid action type; it adds nothing to GridAction on the Java side.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionGrid.h")
public class Grid3DAction extends GridAction {
}
