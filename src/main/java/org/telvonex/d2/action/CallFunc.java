/*
 * Connects Java code to a native JavaCallFunc action. The constructor allocates the native object
 * and records it in a static map keyed by its native address. handleCallFuncActionEvent resolves
 * an address back to its Java object and runs execute, which subclasses override.
 */
package org.telvonex.d2.action;

import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import java.util.HashMap;
import java.util.Map;

@Name("JavaCallFunc") @Opaque @Platform(include="JavaCallFunc.h")
public class CallFunc extends ActionInstant {
    /**
     * allocate must run before the map put, because it sets the inherited address field that
     * serves as the key.
     */
    public CallFunc() {
        allocate();
        callFuncs.put(address, this);
    }
    /**
     * Does nothing here, so subclasses override it to supply the callback body.
     */
    public void execute() {}
    /**
     * An address with no registered CallFunc is ignored rather than raising an error.
     */
    static public void handleCallFuncActionEvent(long address) {
        if (callFuncs.containsKey(address)) {
            callFuncs.get(address).execute();
        }
    }
    @Name("JavaCallFunc::create") private native void allocate();
    /**
     * Maps native addresses to their Java wrappers; registering an address again replaces the
     * earlier entry.
     */
    protected static Map<Long, CallFunc> callFuncs = new HashMap<Long, CallFunc>();
}
