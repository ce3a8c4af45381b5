/*
 * Binds the native cocostudio DictionaryHelper singleton under the Java name JSONHelper, offering
 * typed reads from a JSONObject. Every call passes the root as a const reference. The scalar
 * getters take a key, the FromArray forms also take an index into the array under that key, and a
 * last def argument matches the result type. getSubDictionary_json and getDictionaryFromArray_json
 * return const references, so the JSONObject they yield points into the root's native data rather
 * than holding its own copy.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque
@Name("cocostudio::DictionaryHelper")
@Platform(include="cocostudio/DictionaryHelper.h")
public class JSONHelper extends Pointer {

    public static native void destroyInstance();

    public static native JSONHelper getInstance();

    /**
     * The three checkObjectExist_json overloads test the root alone, the root with an int index,
     * or the root with a String key.
     */
    public native boolean checkObjectExist_json(@ByRef @Const JSONObject root);

    public native boolean checkObjectExist_json(@ByRef @Const JSONObject root, int index);

    public native boolean checkObjectExist_json(@ByRef @Const JSONObject root, String key);

    /**
     * Returns the element count of the array under key as an int, with def as the last argument.
     */
    public native int getArrayCount_json(@ByRef @Const JSONObject root, String key, int def);

    public native boolean getBoolValueFromArray_json(@ByRef @Const JSONObject root, String key, int index, boolean def);

    public native boolean getBooleanValue_json(@ByRef @Const JSONObject root, String key, boolean def);

    public native @ByRef @Const JSONObject getDictionaryFromArray_json(@ByRef @Const JSONObject root, String key, int index);

    public native float getFloatValueFromArray_json(@ByRef @Const JSONObject root, String key, int index, float def);

    public native float getFloatValue_json(@ByRef @Const JSONObject root, String key, float def);

    public native int getIntValueFromArray_json(@ByRef @Const JSONObject root, String key, int index, int def);

    public native int getIntValue_json(@ByRef @Const JSONObject root, String key, int def);

    public native String getStringValueFromArray_json(@ByRef @Const JSONObject root, String key, int index, String def);

    public native String getStringValue_json(@ByRef @Const JSONObject root, String key, String def);

    public native @ByRef @Const JSONObject getSubDictionary_json(@ByRef @Const JSONObject root, int index);

    public native @ByRef @Const JSONObject getSubDictionary_json(@ByRef @Const JSONObject root, String key);

    public native @ByRef @Const JSONObject getSubDictionary_json(@ByRef @Const JSONObject root, String key, int index);
}
