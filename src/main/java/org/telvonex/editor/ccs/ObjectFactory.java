/*
 * Maps names to Java classes for trigger actions and conditions and builds instances by name.
 * Registering a name also announces it to the native side through registerType. Components, GUI
 * widgets and the singleton itself come from native code.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.StdString;

import java.util.HashMap;
import java.util.Map;

import org.telvonex.Component;
import org.telvonex.base.Ref;
import org.telvonex.ui.Widget;

public class ObjectFactory {
	/**
	 * Shared by every factory instance; registering a name again replaces the earlier class.
	 */
	static Map types = new HashMap();

	public native Component createComponent(@StdString String name);

	public Ref createObject(@StdString String name) {
		if (types.containsKey(name)) {
			Class clazz = (Class) types.get(name);
			try {
				// Needs a public no-argument constructor; a failure is printed and yields null,
				// the same result as an unregistered name.
				return (Ref) clazz.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	public <T extends TriggerAction> void registerActionType(String name,
			Class<T> type) {
		TriggerAction.registerType(name);
		types.put(name, type);
	}

	public <T extends TriggerCondition> void registerConditionType(String name,
			Class<T> type) {
		TriggerCondition.registerType(name);
		types.put(name, type);
	}

	public native Widget createGUI(@StdString String name);

	public native static void destroyInstance();

	public static native ObjectFactory getInstance();

}
