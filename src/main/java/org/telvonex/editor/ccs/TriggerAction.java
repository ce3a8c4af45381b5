/*
 * Base for trigger actions driven from native code: subclasses override the on* hooks. The private
 * static methods, never called from Java, take the native action's address and forward to the
 * matching instance. serialize creates that instance: it reads classname from the JSON, has
 * ObjectFactory build the registered subclass, binds it to the address and stores it in the
 * inherited objects map. init and done then find it there, and removeAll takes it out.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;

@Opaque
@Name("JavaTriggerAction")
@Platform(include = "JavaTriggerAction.h")
public class TriggerAction extends Ref {
	public void onSerialize(JSONObject o) {
	}

	public boolean onInit() {
		// The default reports success; the static init returns false instead when no instance is
		// bound to the address.
		return true;
	}

	public void onDone() {
	}

	public void onRemoveAll() {
	}

	public native static void registerType(@StdString String name);

	private static boolean init(long thiz) {
		if(objects.containsKey(thiz)) {
			TriggerAction ref = (TriggerAction) objects.get(thiz);
			return ref.onInit();
		}
		return false;
	}

	private static void done(long thiz) {
		if(objects.containsKey(thiz)) {
			TriggerAction ref = (TriggerAction) objects.get(thiz);
			ref.onDone();
		}
	}

	private static void serialize(long thiz, 
			long jsonObjectPointer) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.init(jsonObjectPointer, 0, 0);
		String name = JSONUtil.getStringValue_json(jsonObject, "classname");
		// An instance already bound to this address is reused, so repeated serialize calls reach
		// the same object.
		TriggerAction ref = (TriggerAction) objects.get(thiz);
		if(ref==null) {
			ref = (TriggerAction)ObjectFactory.getInstance().createObject(name);
			if(ref!=null) {
				// Points the new Java object at the existing native action rather than at a
				// separate native object.
				ref.init(thiz, 0, 0);
				objects.put(thiz, ref);
			}
		}
		if(ref!=null) {
			ref.onSerialize(jsonObject);
		}
	}
	
	private static void removeAll(long thiz) {
		if(objects.containsKey(thiz)) {
			// The native action is freed after this, so its address may come back for another.
			TriggerAction ref = (TriggerAction) objects.remove(thiz);
			ref.onRemoveAll();
		}
	}
}
