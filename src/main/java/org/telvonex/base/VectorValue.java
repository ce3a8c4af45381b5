/*
 * Wraps a native cocos2d ValueVector and reads elements by index, turning each Value into a Java
 * string or int.
 */
package org.telvonex.base;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

@Name("cocos2d::ValueVector")
@Opaque
@Platform(include = "CCValue.h")
public class VectorValue extends Pointer {
    public String getString(long index) {
        Value value = at(index);
        // A null element gives null here, and getInt gives 0 in the same case.
        return value != null ? value.asString() : null;
    }

    public int getInt(long index) {
        Value value = at(index);
        return value != null ? value.asInt() : 0;
    }

    @ByRef
    public native Value at(long index);

    public native long size();
}
