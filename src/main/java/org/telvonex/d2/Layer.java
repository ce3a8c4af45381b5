/*
 * Binds the cocos2d layer and gives it Java-side input callbacks. A Layer built with the
 * no-argument constructor creates its native object and registers itself in the shared objects map
 * under its native address, so the static handleKeypadEvent can find it by that address. The
 * single-touch, key and acceleration callbacks do nothing by default, and the multi-touch ones
 * forward each touch to the single-touch ones, so a subclass can override just those.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Allocator;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.NoDeallocator;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.Event;
import org.telvonex.InputListener;
import org.telvonex.KeyEvent;
import org.telvonex.Touch;
import org.telvonex.base.Acceleration;
import org.telvonex.base.Ref;

@Namespace("cocos2d")
@Opaque
@Platform(include = "CCLayer.h")
public class Layer extends Node implements InputListener {

    /**
     * Passing null wraps no native object yet; allocate then sets the address, and the put must
     * come after it because that address is the map key.
     */
    public Layer() {
        super(null);
        allocate();
        objects.put(address, this);
    }

    public Layer(Pointer p) {
        super(p);
    }

    @Override
    public void onKeyPressed(int keycode, KeyEvent e) {

    }

    @Override
    public void onKeyReleased(int keycode, KeyEvent e) {

    }

    /**
     * Returns false unless overridden, and onTouchesBegan ignores this result.
     */
    @Override
    public boolean onTouchBegan(Touch touch, Event e) {
        return false;
    }

    @Override
    public void onTouchMoved(Touch touch, Event e) {

    }

    @Override
    public void onTouchEnded(Touch touch, Event e) {

    }

    @Override
    public void onTouchCancelled(Touch touch, Event e) {

    }

    /**
     * Touches go out in array order with the same event; a null array throws NullPointerException.
     */
    @Override
    public void onTouchesBegan(Touch[] touches, Event e) {
        for (Touch touch : touches) {
            onTouchBegan(touch, e);
        }
    }

    @Override
    public void onTouchesMoved(Touch[] touches, Event e) {
        for (Touch touch : touches) {
            onTouchMoved(touch, e);
        }
    }

    @Override
    public void onTouchesEnded(Touch[] touches, Event e) {
        for (Touch touch : touches) {
            onTouchEnded(touch, e);
        }
    }

    @Override
    public void onTouchesCancelled(Touch[] touches, Event e) {
        for (Touch touch : touches) {
            onTouchCancelled(touch, e);
        }
    }

    @Override
    public void onAcceleration(Acceleration acc, Event e) {

    }

    /**
     * Only layers registered in objects receive the key, so an unknown address is ignored. The key
     * code becomes a new KeyEvent and is delivered as a press, never as a release.
     */
    public static void handleKeypadEvent(long addr, int key) {
        if (objects.containsKey(addr)) {
            Layer layer = (Layer) objects.get(addr);
            KeyEvent event = new KeyEvent(key);
            layer.onKeyPressed(key, event);
        }
    }

    public static Layer cast(Ref ref) {
        return cast(ref, Layer.class);
    }

    /**
     * Bound to cocos2d::Layer::create, which JavaCPP uses to fill this object's address; with no
     * deallocator, Java never frees the native layer.
     */
    @Allocator
    @Name("cocos2d::Layer::create")
    @NoDeallocator
    private native void allocate();

    public static native Layer create();

    @Cast("int")
    public native int getTouchMode();

    public native boolean isAccelerometerEnabled();

    public native boolean isKeyboardEnabled();

    public native boolean isSwallowsTouches();

    public native boolean isTouchEnabled();

    public native void setAccelerometerEnabled(@Cast("bool") boolean enabled);

    public native void setAccelerometerInterval(double interval);

    public native void setKeyboardEnabled(@Cast("bool") boolean enabled);

    public native void setSwallowsTouches(@Cast("bool") boolean swallowsTouches);

    public native void setTouchEnabled(@Cast("bool") boolean enabled);

    /**
     * The int is cast to cocos2d::Touch::DispatchMode, so it must be a value of that enum.
     */
    public native void setTouchMode(@Cast("cocos2d::Touch::DispatchMode") int touchMode);

}
