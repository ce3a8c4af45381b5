/*
 * Reads fields of a native JSON value through static calls. Each method forwards its arguments to
 * the shared JSONHelper that getInstance returns and hands back its answer unchanged. Overloads
 * without a def argument supply one before forwarding: 0 for numbers and counts, and the empty
 * string for text. The helper receives that value as its fallback. Array readers take the key of
 * an array inside root plus an index into it. The checkObjectExist_json forms test root itself,
 * one of its keys, or one of its indices.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Opaque;

@Opaque
public class JSONUtil {
	public static JSONObject getSubDictionary_json(JSONObject root, String key) {
		return getInstance().getSubDictionary_json(root, key);
	}

	public static JSONObject getSubDictionary_json(
			@ByRef @Const JSONObject root, String key, int idx) {
		return getInstance().getSubDictionary_json(root, key, idx);
	}

	/**
	 * For a root that is itself an array. The returned handle is annotated as a const reference
	 * rather than a value.
	 */
	@ByRef @Const
	public static JSONObject getSubDictionary_json(
			@ByRef @Const JSONObject root, int idx) {
		return getInstance().getSubDictionary_json(root, idx);
	}
	
	public static int getIntValue_json(@ByRef @Const JSONObject root,
			String key, int def) {
		return getInstance().getIntValue_json(root, key, def);
	}

	/**
	 * Fixes the fallback at 0; use the three-argument form when a stored 0 must be told apart from
	 * the fallback.
	 */
	public static int getIntValue_json(@ByRef @Const JSONObject root,
			String key) {
		return getInstance().getIntValue_json(root, key, 0);
	}

	public static float getFloatValue_json(@ByRef @Const JSONObject root,
			String key, float def) {
		return getInstance().getFloatValue_json(root, key, def);
	}

	public static float getFloatValue_json(@ByRef @Const JSONObject root,
			String key) {
		// The int literal 0 is widened to 0.0f as the fallback.
		return getInstance().getFloatValue_json(root, key, 0);
	}

	public static boolean getBooleanValue_json(@ByRef @Const JSONObject root,
			String key, boolean def) {
		return getInstance().getBooleanValue_json(root, key, def);
	}

	public static String getStringValue_json(@ByRef @Const JSONObject root,
			String key, String def) {
		return getInstance().getStringValue_json(root, key, def);
	}

	
	public static String getStringValue_json(@ByRef @Const JSONObject root,
			String key) {
		// Supplies the empty string, not null, as the fallback.
		return getInstance().getStringValue_json(root, key, "");
	}
	
	public static int getArrayCount_json(@ByRef @Const JSONObject root,
			String key) {
		// Goes through the three-argument overload rather than the helper, so both count forms
		// reach the helper the same way.
		return getArrayCount_json(root, key, 0);
	}
	
	public static int getArrayCount_json(@ByRef @Const JSONObject root,
			String key, int def) {
		return getInstance().getArrayCount_json(root, key, def);
	}
	
	/**
	 * arrayKey names the array inside root and idx selects its element; def is handed to the
	 * helper as the fallback, as in every FromArray reader below.
	 */
	public static int getIntValueFromArray_json(@ByRef @Const JSONObject root,
			String arrayKey, int idx, int def) {
		return getInstance().getIntValueFromArray_json(root, arrayKey, idx, def);
	}

	public static float getFloatValueFromArray_json(@ByRef @Const JSONObject root,
			String arrayKey, int idx, float def) {
		return getInstance().getFloatValueFromArray_json(root, arrayKey, idx, def);
	}

	public static boolean getBoolValueFromArray_json(@ByRef @Const JSONObject root,
			String arrayKey, int idx, boolean def) {
		return getInstance().getBoolValueFromArray_json(root, arrayKey, idx, def);
	}

	public static String getStringValueFromArray_json(@ByRef @Const JSONObject root,
			String arrayKey, int idx, String def) {
		return getInstance().getStringValueFromArray_json(root, arrayKey, idx, def);
	}

	public static JSONObject getDictionaryFromArray_json(@ByRef @Const JSONObject root,
			String key, int idx) {
		return getInstance().getDictionaryFromArray_json(root, key, idx);
	}

	/**
	 * The one-argument form checks root itself; the key and index forms below check a member of
	 * root.
	 */
	public static boolean checkObjectExist_json(JSONObject root) {
		return getInstance().checkObjectExist_json(root);
	}

	public static boolean checkObjectExist_json(JSONObject root,
			String key) {
		return getInstance().checkObjectExist_json(root, key);
	}

	public static boolean checkObjectExist_json(JSONObject root,
			int index) {
		return getInstance().checkObjectExist_json(root, index);
	}
	
	/**
	 * Every static method in this class goes through here, so they all share whichever helper
	 * JSONHelper.getInstance returns.
	 */
	public static JSONHelper getInstance() {
		return JSONHelper.getInstance();
	}
}
