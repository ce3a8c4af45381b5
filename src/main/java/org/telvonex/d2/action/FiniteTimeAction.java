/*
 * Handle of native actions that end after a finite time.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque @Namespace("cocos2d") @Platform(include = "CCAction.h")
public class FiniteTimeAction extends Action {
    /**
     * Rewraps the native address of ref as this type with no type check; a null ref gives null.
     */
    public static FiniteTimeAction cast(Ref ref) {
        return cast(ref, FiniteTimeAction.class);
    }
}
