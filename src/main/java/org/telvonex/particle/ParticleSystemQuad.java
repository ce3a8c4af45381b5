/*
 * Adds to the particle system binding a native factory that builds an emitter from a .plist file;
 * every inherited setter applies to the result.
 */
package org.telvonex.particle;

import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

@Opaque
@Namespace("cocos2d")
@Platform(include = "CCParticleSystemQuad.h")
public class ParticleSystemQuad extends ParticleSystem {
	/**
	 * Builds the emitter described by a .plist file.
	 */
	public static native ParticleSystemQuad create(@StdString String plistFile);
}
