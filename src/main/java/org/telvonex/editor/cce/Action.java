/*
 * Annotation kept at runtime for classes and methods, whose value picks one of five ActionType
 * kinds: widget touch, touch down, touch move, touch up or menu item clicked.
 */
package org.telvonex.editor.cce;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE,ElementType.METHOD})
public @interface Action {
	public enum ActionType  {
        WidgetTouch,WidgetTouchDown,WidgetTouchMove,WidgetTouchUp,MenuItemClicked
    }
	public ActionType value();
}
