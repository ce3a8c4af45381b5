package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.ByVal;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.Component;
import org.telvonex.Scheduler;
import org.telvonex.base.Ref;
import org.telvonex.d2.action.Action;
import org.telvonex.math.Rect;
import org.telvonex.math.Vec2;
import org.telvonex.physics.PhysicsBody;
import org.telvonex.physics.PhysicsContactListener;

/**
 * A node of the scene graph. Its only one-argument reference constructor is Node(Pointer), so
 * that super(null) stays unambiguous.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCNode.h")
public class Node extends Ref {
	public Node() {
	}

	/**
	 * Wraps the native node at p without creating one.
	 */
	public Node(Pointer p) {
		super(p);
	}

	public native void addChild(Node child);

	public native void addChild(Node child, int zOrder);

	/**
	 * Finds the first node of that name anywhere under this one, depth first; null if none.
	 */
	public native Node getChildByName(@StdString String name);

	public native void setZOrder(int zOrder);

	public native int getTag();

	public native void setTag(int tag);

	public native Component getComponent(@StdString String name);

	public native Action runAction(Action action);

	public native void stopAllActions();

	/**
	 * Stops and restarts this node's actions and scheduled callbacks; children go on.
	 */
	public native void pause();

	public native void resume();

	/**
	 * Makes the engine call the update of this node's components every frame.
	 */
	public native void scheduleUpdate();

	public native void schedule(Scheduler.SchedulerCallback callback, float interval);

	public native void unschedule(Scheduler.SchedulerCallback callback);

	public native void setPosition(float x, float y);

	public native void setPosition(@ByRef Vec2 position);

	public native float getPositionX();

	public native float getPositionY();

	public native void setPositionX(float x);

	public native void setPositionY(float y);

	public native void setRotation(float rotation);

	public native float getScale();

	public native void setScale(float scale);

	public native void setScale(float scaleX, float scaleY);

	public native void setAnchorPoint(float x, float y);

	/**
	 * The node's box in its parent's coordinates, after scale and anchor.
	 */
	public native @ByVal Rect getBoundingBox();

	/**
	 * The unscaled content size.
	 */
	public native float getWidth();

	public native float getHeight();

	public native void setVisible(boolean visible);

	public native int getOpacity();

	public native void setOpacity(int opacity);

	public native PhysicsBody getPhysicsBody();

	public native void setPhysicsBody(PhysicsBody body);

	/**
	 * The listener's begin handler then hears of the contacts in this node's scene.
	 */
	public native void addPhysicsContactListener(PhysicsContactListener listener);
}
