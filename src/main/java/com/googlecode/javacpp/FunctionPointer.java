package com.googlecode.javacpp;

/**
 * Handle of a native function object.
 */
public class FunctionPointer extends Pointer {
}
