/*
 * Binds the native cocostudio trigger manager, a singleton reached through getInstance. It holds
 * trigger objects by id and relays events and armature movement callbacks.
 * ArmatureMovementCallBack is a native function pointer whose call method forwards each event to
 * the overridable onCallback. The two-argument add and remove helpers pass the same callback
 * object as both target and function. One Java object therefore stands for the receiver-and-method
 * pair the native API takes.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.FunctionPointer;
import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Parent;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;
import com.googlecode.javacpp.annotation.Target;
import com.googlecode.javacpp.annotation.Type;

import org.telvonex.EventCustom;
import org.telvonex.EventListener;

@Opaque
@Name("cocostudio::TriggerMng")
@Platform(include = "cocostudio/TriggerMng.h")
public class TriggerManager extends Pointer {
	/**
	 * Parent ties this pointer type to cocos2d::Ref, matching the Ref target that add and remove
	 * pass alongside the callback.
	 */
	@Parent("cocos2d::Ref")
	@Type("cocostudio::SEL_MovementEventCallFunc")
	public static class ArmatureMovementCallBack extends FunctionPointer {
		/**
		 * Movement event types that arrive as the type argument of onCallback.
		 */
		public static final int START = 0, COMPLETE = 1, LOOP_COMPLETE = 2;

		public ArmatureMovementCallBack() {
			allocate();
		}

		public native void allocate();

		public void onCallback(Armature armature, int type, String name) {
		}

		/**
		 * Entry point for the native call; type arrives cast from MovementEventType and name
		 * converted from a std::string.
		 */
		private void call(Armature armature,
				@Cast("cocostudio::MovementEventType") int type,
				@StdString String name) {
			onCallback(armature, type, name);
		}
	}

	public void addArmatureMovementCallBack(Armature pAr,
			ArmatureMovementCallBack target) {
		addArmatureMovementCallBack(pAr, target, target);
	}

	public void removeArmatureMovementCallBack(Armature pAr,
			ArmatureMovementCallBack target) {
		// Passes the object as both target and function, mirroring the add helper so the removed
		// pair matches the added one.
		removeArmatureMovementCallBack(pAr, target, target);
	}

	public native static void destroyInstance();

	public native static TriggerManager getInstance();

	public native static String triggerMngVersion();

	/**
	 * Target marks target as the cocos2d::Ref receiver on which callback is invoked.
	 */
	public native void addArmatureMovementCallBack(Armature pAr,
			@Cast("cocos2d::Ref *") @Target ArmatureMovementCallBack target,
			ArmatureMovementCallBack callback);

	public native void addEventListenerWithFixedPriority(EventListener listener, int i);

	public native void dispatchEvent(EventCustom event);

	public native TriggerObject getTriggerObj(int id);

	public native boolean isEmpty();

	public native void removeAll();

	public native void removeAllArmatureMovementCallBack();

	public native void removeArmatureAllMovementCallBack(Armature pAr);

	public native void removeArmatureMovementCallBack(Armature pAr,
			@Cast("cocos2d::Ref *") @Target ArmatureMovementCallBack target,
			ArmatureMovementCallBack callback);

	public native void removeEventListener(EventListener listener);

	/**
	 * Removes by id here or by object below; the boolean result comes straight from the native
	 * manager.
	 */
	public native boolean removeTriggerObj(int id);

	public native boolean removeTriggerObj(TriggerObject to);
}
