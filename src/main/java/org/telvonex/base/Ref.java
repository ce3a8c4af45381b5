package org.telvonex.base;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Root of the reference-counted native objects.
 */
@Opaque
@Namespace("cocos2d")
@Platform(include = "CCRef.h")
public class Ref extends Pointer {
	/**
	 * Java wrappers by native address, so that native callbacks reach the Java subclass. A trigger
	 * action or condition removes its entry at removeAll.
	 */
	protected static Map<Long, Ref> objects = new HashMap<Long, Ref>();

	public Ref() {
	}

	public Ref(Pointer p) {
		super(p);
	}

	public native void retain();

	/**
	 * Reinterprets ref as a cls wrapper of the same native address, without a type check and
	 * without creating a native object; a null ref gives null. A cls(Pointer) constructor is used
	 * where there is one, since some no-argument constructors allocate.
	 */
	public static <T extends Ref> T cast(Ref ref, Class<T> cls) {
		if (ref == null) {
			return null;
		}
		try {
			try {
				return cls.getConstructor(Pointer.class).newInstance(ref);
			} catch (NoSuchMethodException e) {
				Constructor<T> constructor = cls.getDeclaredConstructor();
				constructor.setAccessible(true);
				T t = constructor.newInstance();
				t.init(ref.address, 0, 0);
				return t;
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(cls.getName(), e);
		}
	}
}
