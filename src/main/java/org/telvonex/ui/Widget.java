package org.telvonex.ui;

import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import java.util.HashMap;
import java.util.Map;

import org.telvonex.base.Ref;
import org.telvonex.d2.Node;

@Opaque
@Namespace("cocos2d::ui")
@Platform(include = "ui/UIWidget.h")
public class Widget extends Node {
	/**
	 * Touch event types as the engine reports them.
	 */
	public final static int TOUCH_BEGAN = 0;
	public final static int TOUCH_MOVED = 1;
	public final static int TOUCH_ENDED = 2;
	public final static int TOUCH_CANCELED = 3;

	public static Widget cast(Ref ref) {
		return cast(ref, Widget.class);
	}

	/**
	 * The listener then hears of every touch event on this widget.
	 */
	public native void addTouchEventListener(TouchEventListener listener);

	public native float getLeftInParent();

	public native float getRightInParent();

	public native float getTopInParent();

	public native float getBottomInParent();

	/**
	 * A Java touch listener with a native peer; the engine calls onTouchEvent through
	 * handleTouchEvent.
	 */
	@Name("JavaTouchEventListener") @Opaque @Platform(include = "JavaTouchEventListener.h")
	public static class TouchEventListener extends Ref {
		/**
		 * allocate() must run first because it sets address.
		 */
		public TouchEventListener() {
			allocate();
			touchEventListeners.put(address, this);
		}

		public void onTouchEvent(int type) {
		}

		/**
		 * Finds the listener by native address; unknown addresses are ignored.
		 */
		public static void handleTouchEvent(long address, int type) {
			if (touchEventListeners.containsKey(address)) {
				touchEventListeners.get(address).onTouchEvent(type);
			}
		}

		@Name("JavaTouchEventListener::create") private native void allocate();

		protected static Map<Long, TouchEventListener> touchEventListeners = new HashMap<Long, TouchEventListener>();
	}
}
