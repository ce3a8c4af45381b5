/*
 * Wraps a native cocos2d Vector of Touch pointers so Java code can count its elements and read
 * each one by index.
 */
package org.telvonex.base;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.Touch;

@Name("cocos2d::Vector<cocos2d::Touch*>")
@Opaque
@Platform(include = {"<vector>", "<string>"})
public class VectorTouch extends Pointer {
    public Touch get(long index) {
        return at(index);
    }

    private native Touch at(long index);

    public native long size();
}
