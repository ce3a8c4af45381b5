package com.googlecode.javacpp;

/**
 * Java handle of a native object: it holds the object's address and nothing else.
 */
public class Pointer {
	protected long address;

	public Pointer() {
	}

	/**
	 * Shares the address of p; a null p leaves the address 0.
	 */
	public Pointer(Pointer p) {
		if (p != null) {
			address = p.address;
		}
	}

	/**
	 * Binds this handle to the native object already at address; no native object is created,
	 * and with deallocatorAddress 0 none is ever freed from Java.
	 */
	public void init(long address, int capacity, long deallocatorAddress) {
		this.address = address;
	}
}
