/*
 * Binds the engine's native sequence action to Java as an ActionInterval. Each static factory
 * passes two to six finite-time actions to the native create of the same arity and returns the
 * native result as a handle.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

/**
 * Opaque, so Java holds only the native address; the namespace and header pick the native class
 * the generated code calls.
 */
@Opaque @Namespace("cocos2d") @Platform(include = "CCActionInterval.h")
public class Sequence extends ActionInterval {
    /**
     * Runs the actions one after another. Each arity is a separate fixed overload, two to six actions.
     */
    public static native Sequence create(FiniteTimeAction action1, FiniteTimeAction action2);
    public static native Sequence create(FiniteTimeAction action1, FiniteTimeAction action2, FiniteTimeAction action3);
    public static native Sequence create(FiniteTimeAction action1, FiniteTimeAction action2, FiniteTimeAction action3, FiniteTimeAction action4);
    public static native Sequence create(FiniteTimeAction action1, FiniteTimeAction action2, FiniteTimeAction action3, FiniteTimeAction action4, FiniteTimeAction action5);
    public static native Sequence create(FiniteTimeAction action1, FiniteTimeAction action2, FiniteTimeAction action3, FiniteTimeAction action4, FiniteTimeAction action5, FiniteTimeAction action6);
}
