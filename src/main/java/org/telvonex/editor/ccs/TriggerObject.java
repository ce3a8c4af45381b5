/*
 * Native trigger held by the manager and identified by getId: detect and done are called on it,
 * and setEnabled switches it on or off.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;

@Opaque
@Name("cocostudio::TriggerObj")
@Platform(include = "cocostudio/TriggerObj.h")
public class TriggerObject extends Ref {
	public native boolean detect();

	public native void done();

	public native int getId();

	public native void setEnabled(boolean b);
}
