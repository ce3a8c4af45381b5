package org.telvonex.physics;

import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import java.util.HashMap;
import java.util.Map;

import org.telvonex.EventListener;

/**
 * Java listener of physics contacts with a native peer; the engine reaches it through
 * handleContactBegin.
 */
@Name("JavaPhysicsContactListener") @Opaque @Platform(include = "JavaPhysicsContactListener.h")
public class PhysicsContactListener extends EventListener {
	/**
	 * allocate() must run first because it sets address.
	 */
	public PhysicsContactListener() {
		super();
		allocate();
		contactListeners.put(address, this);
	}

	/**
	 * Has the engine report each contact's begin to onContactBegin.
	 */
	public native void regContactBegin();

	/**
	 * Returning false keeps the engine from applying a collision response.
	 */
	public boolean onContactBegin(PhysicsContact contact) {
		return true;
	}

	/**
	 * Native entry: finds the listener by address and hands it the contact at contactAddress;
	 * unknown addresses give true, the engine's default.
	 */
	public static boolean handleContactBegin(long address, long contactAddress) {
		if (contactListeners.containsKey(address)) {
			PhysicsContact contact = new PhysicsContact();
			contact.init(contactAddress, 0, 0);
			return contactListeners.get(address).onContactBegin(contact);
		}
		return true;
	}

	@Name("JavaPhysicsContactListener::create") private native void allocate();

	protected static Map<Long, PhysicsContactListener> contactListeners = new HashMap<Long, PhysicsContactListener>();
}
