/*
 * Opaque Java handle to a native rapidjson::Value, passed to the JSONUtil readers and to the
 * trigger serialize callbacks.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Opaque
@Platform(include = "json/document.h")
@Name("rapidjson::Value")
public class JSONObject extends Pointer {

}
