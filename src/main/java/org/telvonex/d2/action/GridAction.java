/*
 * Handle of native interval actions that work on a node's grid, which getGrid returns as a
 * GridBase.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.d2.GridBase;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionGrid.h")
public class GridAction extends ActionInterval {
    public native GridBase getGrid();
}
