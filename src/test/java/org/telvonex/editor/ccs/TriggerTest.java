/*
 * Registers a trigger action class and a trigger condition class by name, then plays the engine's
 * side. It calls the binding's private static entries with a native address and, for serialize, a
 * JSON object whose classname picks the class to build. Callbacks are logged in a static list,
 * which is checked in order after each phase.
 */
package org.telvonex.editor.ccs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class TriggerTest {
	/**
	 * The list is static and never cleared, so the full-list assertions assume only this test
	 * writes to it.
	 */
	static final List<String> heard = new ArrayList<String>();

	public static class Shake extends TriggerAction {
		@Override
		public void onSerialize(JSONObject o) {
			heard.add("shake " + JSONUtil.getStringValue_json(o, "power"));
		}

		@Override
		public void onDone() {
			heard.add("done");
		}

		@Override
		public void onRemoveAll() {
			heard.add("removed");
		}
	}

	public static class Ready extends TriggerCondition {
		@Override
		public boolean onInit() {
			heard.add("ready");
			return true;
		}

		@Override
		public boolean onDetect() {
			return true;
		}

		@Override
		public void onRemoveAll() {
			heard.add("ready removed");
		}
	}

	private static Object engine(Class<?> type, String call, long thiz, String... json) {
		// Engine.call finds a declared method by name and argument count. With no JSON the entry
		// takes just the address; with JSON, the object's address is passed as a second argument.
		// Key and value strings go in pairs.
		return json.length == 0 ? Engine.call(type, call, thiz) : Engine.call(type, call, thiz, Engine.addr(Engine.json(json)));
	}

	@Test
	public void theEngineBuildsTheRegisteredClassByNameAndCallsIt() {
		ObjectFactory.getInstance().registerActionType("Shake", Shake.class);
		ObjectFactory.getInstance().registerConditionType("Ready", Ready.class);
		// A name with no registered class gives null.
		assertNull(ObjectFactory.getInstance().createObject("Unknown"));

		long action = 9001;
		// Before any serialize there is no object at this address, and init answers false.
		assertEquals(false, engine(TriggerAction.class, "init", action));
		engine(TriggerAction.class, "serialize", action, "classname", "Shake", "power", "3");
		// Serializing again at the same address reaches onSerialize again, so both powers are
		// logged.
		engine(TriggerAction.class, "serialize", action, "classname", "Shake", "power", "4");
		assertEquals(true, engine(TriggerAction.class, "init", action));
		engine(TriggerAction.class, "done", action);
		engine(TriggerAction.class, "removeAll", action);
		assertEquals(List.of("shake 3", "shake 4", "done", "removed"), heard);

		// Freed at removeAll, the address is the engine's to give to the next object.
		engine(TriggerCondition.class, "serialize", action, "classname", "Ready");
		assertEquals(true, engine(TriggerCondition.class, "init", action));
		assertTrue((Boolean) engine(TriggerCondition.class, "detect", action));
		engine(TriggerCondition.class, "removeAll", action);
		assertEquals(List.of("shake 3", "shake 4", "done", "removed", "ready", "ready removed"), heard);
		// An unregistered classname builds nothing, and detect then answers false.
		engine(TriggerCondition.class, "serialize", action, "classname", "Nobody");
		assertFalse((Boolean) engine(TriggerCondition.class, "detect", action));
	}
}
