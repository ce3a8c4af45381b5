/*
 * A callback interface for input: key press and release with a code and KeyEvent, the four
 * single-touch and four multi-touch phases, and acceleration. Only onTouchBegan returns a value, a
 * boolean; the others return void.
 */
package org.telvonex;

import org.telvonex.base.Acceleration;

public interface InputListener {
	public void onKeyPressed(int keyCode, KeyEvent event);
	public void onKeyReleased(int keyCode, KeyEvent event);
    public boolean onTouchBegan(Touch touch, Event event);
    public void onTouchMoved(Touch touch, Event event);
    public void onTouchEnded(Touch touch, Event event);
    public void onTouchCancelled(Touch touch, Event event);
	public void onTouchesBegan(Touch[] touches, Event event);
	public void onTouchesMoved(Touch[] touches, Event event);
	public void onTouchesEnded(Touch[] touches, Event event);
	public void onTouchesCancelled(Touch[] touches, Event event);
	public void onAcceleration(Acceleration accel, Event unused_event);
}
