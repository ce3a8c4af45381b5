/*
 * Base handle of native actions run on nodes; clone and reverse return native actions built from
 * this one.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque @Namespace("cocos2d") @Platform(include = "CCAction.h")
public class Action extends Ref {
    public native Action clone();
    public native Action reverse();
}
