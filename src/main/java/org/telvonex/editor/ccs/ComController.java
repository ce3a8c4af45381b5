/*
 * Java-side component backed by a native JavaComController from JavaComController.h, which also
 * implements InputListener for touch, key and acceleration callbacks. The no-argument constructor
 * allocates the native object and records this instance under its address, while the Pointer
 * constructor only wraps an existing one. onEnter turns on per-frame updates for the owning node.
 * The keypad, touch and accelerometer switches, touch mode and touch priority are forwarded to the
 * native object.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Name;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.Component;
import org.telvonex.Event;
import org.telvonex.InputListener;
import org.telvonex.KeyEvent;
import org.telvonex.Touch;
import org.telvonex.base.Acceleration;

@Opaque
@Name("JavaComController")
@Platform(include="JavaComController.h" )
public class ComController extends Component implements InputListener{
	/**
	 * Mapped to JavaComController::create, so the call fills in this object's native address.
	 */
	private native @Name("JavaComController::create")void allocate();
	public ComController(){
		allocate();
		// Must follow allocate, since address is set only once the native object exists.
		objects.put(address, this);
	}
	public ComController(Pointer p){
		super(p);
	}
	
	public native void setKeypadEnabled(@Cast("bool") boolean var);
    public native boolean isKeypadEnabled();
    public native void setTouchEnabled(@Cast("bool") boolean var);
    public native boolean isTouchEnabled(); 
    public native void setAccelerometerEnabled(@Cast("bool") boolean var) ;  
    public native boolean isAccelerometerEnabled();
    
	@Override
	public boolean onTouchBegan(Touch touch, Event event) {
		return true;
	}

	@Override
	public void onTouchCancelled(Touch touch, Event event) {
	}

	@Override
	public void onTouchEnded(Touch touch, Event event) {
	}

	@Override
	public void onTouchMoved(Touch touch, Event event) {
	}

	@Override
	public void onTouchesBegan(Touch[] touches, Event event) {
	}

	@Override
	public void onTouchesCancelled(Touch[] touches, Event event) {
	}

	@Override
	public void onTouchesEnded(Touch[] touches, Event event) {
	}

	@Override
	public void onTouchesMoved(Touch[] touches, Event event) {
	}

	@Override
	public void onKeyPressed(int keyCode, KeyEvent event) {
	}

	@Override
	public void onKeyReleased(int keyCode, KeyEvent event) {
	}

	@Override
	public void onAcceleration(Acceleration acc, Event event) {
	}
	
	@Override
	public void  onEnter(){
		super.onEnter();
		// super.onEnter runs first, then the owner node is scheduled to receive update calls each
		// frame.
		getOwner().scheduleUpdate();
	}
	
	public native @Cast("int")int getTouchMode();
	/**
	 * The int is cast to cocos2d::Touch::DispatchMode on the native side, and getTouchMode casts
	 * it back to int.
	 */
	public native void setTouchMode(@Cast("cocos2d::Touch::DispatchMode") int mode);
	
    public native int getTouchPriority();
    public native void setTouchPriority(int priority);
}
