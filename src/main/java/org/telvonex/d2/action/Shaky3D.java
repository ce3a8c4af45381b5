/*
 * Binds the cocos2d Shaky3D grid effect through JavaCPP; one factory builds it from a duration, a
 * grid size, a random range and a z-shake flag.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.ByRef;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.math.Size;

@Opaque @Namespace("cocos2d") @Platform(include = "CCActionGrid3d.h")
public class Shaky3D extends Grid3DAction {

    /**
     * The grid size is passed as a const reference to the native Size object.
     */
    public static native Shaky3D create(float duration, @ByRef @Const Size gridSize, int randrange, boolean shakeZ);

    @Override public native Shaky3D clone();
}
