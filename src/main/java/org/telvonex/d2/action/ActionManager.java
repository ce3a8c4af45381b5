/*
 * Binds the cocos2d ActionManager from CCActionManager.h through JavaCPP. Actions are registered
 * against a target Node, and later lookups, removal, pausing and resuming are keyed by that Node,
 * by the Action object, or by an integer tag.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.d2.Node;

@Namespace("cocos2d") @Opaque @Platform(include="CCActionManager.h")
public class ActionManager extends FadeOutUpTiles {
    /**
     * The paused flag decides whether the action starts paused; resumeTarget later resumes every
     * action on that target.
     */
    public native void addAction(Action action, Node target, boolean paused);
    /**
     * A tag lookup is scoped to one target, so equal tags on different nodes do not collide; the
     * target is passed as a C++ const pointer.
     */
    public native Action getActionByTag(int tag, @Const Node target);
    public native void pauseTarget(Node target);
    public native void removeAction(Action action);
    /**
     * Like getActionByTag, this matches a tag only within the given target.
     */
    public native void removeActionByTag(int tag, Node target);
    public native void removeAllActions();
    public native void removeAllActionsFromTarget(Node target);
    public native void resumeTarget(Node target);
}
