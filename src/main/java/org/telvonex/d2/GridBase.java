package org.telvonex.d2;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

/**
 * Opaque handle of a native grid used by grid actions.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCGrid.h")
public class GridBase extends Ref {
}
