package org.telvonex;

import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import java.util.HashMap;
import java.util.Map;

import org.telvonex.base.Ref;

@Opaque
@Namespace("cocos2d")
@Platform(include = "CCScheduler.h")
public class Scheduler extends Ref {

	/**
	 * A Java callback with a native peer, which a node schedules; the engine calls onUpdate
	 * through handleSchedulerEvent.
	 */
	@Name("JavaSchedulerCallback") @Opaque @Platform(include = "JavaSchedulerCallback.h")
	public static class SchedulerCallback extends Ref {
		/**
		 * allocate() must run first because it sets address.
		 */
		public SchedulerCallback() {
			allocate();
			schedulerCallbacks.put(address, this);
		}

		public void onUpdate(float delta) {
		}

		/**
		 * Finds the callback by native address and runs onUpdate; unknown addresses are ignored.
		 */
		public static void handleSchedulerEvent(long address, float delta) {
			if (schedulerCallbacks.containsKey(address)) {
				schedulerCallbacks.get(address).onUpdate(delta);
			}
		}

		@Name("JavaSchedulerCallback::create") private native void allocate();

		protected static Map<Long, SchedulerCallback> schedulerCallbacks = new HashMap<Long, SchedulerCallback>();
	}
}
