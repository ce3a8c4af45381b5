/*
 * Base for trigger conditions, built like the action class: subclasses override onInit, onDetect,
 * onSerialize and onRemoveAll. Static methods keyed by the native condition's address forward to
 * the matching instance. serialize uses the JSON classname and ObjectFactory to create and bind
 * that instance, then stores it in the inherited objects map. init and detect look it up there,
 * and removeAll takes it out.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;

@Opaque
@Name("JavaTriggerCondition")
@Platform(include = "JavaTriggerCondition.h")
public class TriggerCondition extends Ref {
	public TriggerCondition(Pointer p) {
		super(p);
	}

	public TriggerCondition() {
		// Allocates a new native JavaTriggerCondition; the Pointer constructor above wraps one
		// that already exists instead.
		allocate();
	}

	public native void allocate();

	public void onSerialize(JSONObject o) {
	}

	public boolean onInit() {
		return true;
	}

	public boolean onDetect() {
		// By default the condition never fires; the static detect also returns false for an
		// address with no bound instance.
		return false;
	}
	
	public void onRemoveAll() {
	}

	public native static void registerType(@StdString String name);

	private static boolean init(long thiz) {
		if(objects.containsKey(thiz)) {
			TriggerCondition ref = (TriggerCondition) objects.get(thiz);
			return ref.onInit();
		}
		return false;
	}

	private static boolean detect(long thiz) {
		if(objects.containsKey(thiz)) {
			TriggerCondition ref = (TriggerCondition) objects.get(thiz);
			return ref.onDetect();
		}
		return false;
	}

	private static void serialize(long thiz, 
			long jsonObjectPointer) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.init(jsonObjectPointer, 0, 0);
		String name = JSONUtil.getStringValue_json(jsonObject, "classname");
		// An instance already bound to this address is reused, so only the first serialize creates
		// one.
		TriggerCondition ref = (TriggerCondition) objects.get(thiz);
		if(ref==null) {
			ref = (TriggerCondition)ObjectFactory.getInstance().createObject(name);
			if(ref!=null) {
				// Rebinds the factory-made object, whose constructor allocated its own native
				// condition, to the address passed in.
				ref.init(thiz, 0, 0);
				objects.put(thiz, ref);
			}
		}
		if(ref!=null) {
			ref.onSerialize(jsonObject);
		}
	}
	
	public static void removeAll(long thiz) {
		if(objects.containsKey(thiz)) {
			// The native condition is freed after this, so its address may come back for another.
			TriggerCondition ref = (TriggerCondition) objects.remove(thiz);
			ref.onRemoveAll();
		}
	}
}
