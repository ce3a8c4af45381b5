package org.telvonex.editor.cce;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.telvonex.Lifecycle;
import org.telvonex.base.Ref;
import org.telvonex.d2.Node;
import org.telvonex.editor.ccs.ComController;
import org.telvonex.ui.Widget;

/**
 * The controller component that a scene attaches to its root node. When the scene enters, its
 * public @Bind fields and @Bind @Action methods are bound to the named nodes under the owner.
 */
public class NodeController extends ComController implements Lifecycle {
	/**
	 * The node this controller is attached to, set when its scene enters.
	 */
	protected Node owner;

	@Override
	public void onEnter() {
		super.onEnter();
		owner = getOwner();
		bind();
	}

	/**
	 * Called by the engine every frame while the scene runs.
	 */
	public void onUpdate(float dt) {
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onEnterTransitionDidFinish() {
	}

	@Override
	public void onExitTransitionDidStart() {
	}

	@Override
	public void onCleanup() {
	}

	/**
	 * A field gets the node of its name cast to its type, or null when there is none. A method is
	 * called with the widget of its name as sender for each touch event of its action type.
	 */
	@SuppressWarnings("unchecked")
	private void bind() {
		try {
			for (Field field : getClass().getFields()) {
				Bind bind = field.getAnnotation(Bind.class);
				if (bind != null) {
					Node node = owner.getChildByName(bind.value().length() > 0 ? bind.value() : field.getName());
					field.set(this, Ref.cast(node, (Class<Ref>) field.getType()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		for (final Method method : getClass().getMethods()) {
			Bind bind = method.getAnnotation(Bind.class);
			final Action action = method.getAnnotation(Action.class);
			if (bind != null && action != null) {
				final Widget widget = Widget.cast(owner.getChildByName(bind.value().length() > 0 ? bind.value() : method.getName()));
				if (widget != null) {
					widget.addTouchEventListener(new Widget.TouchEventListener() {
						@Override
						public void onTouchEvent(int type) {
							if (matches(action.value(), type)) {
								invoke(method, widget);
							}
						}
					});
				}
			}
		}
	}

	private void invoke(Method method, Widget sender) {
		try {
			method.invoke(this, sender);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean matches(Action.ActionType actionType, int type) {
		switch (actionType) {
		case WidgetTouch:
			return true;
		case WidgetTouchDown:
			return type == Widget.TOUCH_BEGAN;
		case WidgetTouchMove:
			return type == Widget.TOUCH_MOVED;
		case WidgetTouchUp:
			return type == Widget.TOUCH_ENDED;
		default:
			return false;
		}
	}
}
