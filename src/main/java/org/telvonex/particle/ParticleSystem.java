/*
 * Binds the native particle emitter as a node, with setters for how its particles follow it and
 * how many it holds.
 */
package org.telvonex.particle;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.base.Ref;
import org.telvonex.d2.Node;

@Opaque
@Namespace("cocos2d")
@Platform(include = "CCParticleSystem.h")
public class ParticleSystem extends Node {
	/**
	 * Narrows a generic reference to this class through Ref.cast, as Widget.cast does for widgets.
	 */
	public static ParticleSystem cast(Ref ref) {
		return cast(ref, ParticleSystem.class);
	}

	/**
	 * 0 free, 1 relative, 2 grouped: how emitted particles follow the emitter.
	 */
	public native void setPositionType(int type);

	/**
	 * 0 shows no particles.
	 */
	public native void setTotalParticles(int totalParticles);

	public native int getTotalParticles();
}
