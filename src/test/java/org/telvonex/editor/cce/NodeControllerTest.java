/*
 * Builds a node tree by name, attaches a controller with annotated fields and handlers to its
 * root, and runs the scene. Once the scene has entered, the fields should hold the nodes found by
 * name anywhere below root. Widget touch events should reach only the handlers whose action type
 * matches, and a frame tick should then call onUpdate.
 */
package org.telvonex.editor.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.Director;
import org.telvonex.Scene;
import org.telvonex.base.Ref;
import org.telvonex.d2.Label;
import org.telvonex.d2.Layer;
import org.telvonex.d2.Sprite;
import org.telvonex.ui.Button;
import org.telvonex.ui.Widget;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class NodeControllerTest {
	public static class Controller extends NodeController {
		/**
		 * With no name given, the field's own name is looked up.
		 */
		@Bind
		public Sprite bird;
		@Bind("titleText")
		public Label title;
		/**
		 * No node is named "missing", so this field is expected to stay null.
		 */
		@Bind
		public Sprite missing;
		final List<String> heard = new ArrayList<String>();

		@Bind("go")
		@Action(Action.ActionType.WidgetTouchUp)
		public void onGo(Ref sender) {
			heard.add("go " + Engine.addr(sender));
		}

		@Bind("down")
		@Action(Action.ActionType.WidgetTouchDown)
		public void onDown(Ref sender) {
			heard.add("down");
		}

		@Bind("move")
		@Action(Action.ActionType.WidgetTouchMove)
		public void onMove(Ref sender) {
			heard.add("move");
		}

		@Bind("any")
		@Action(Action.ActionType.WidgetTouch)
		public void onAny(Ref sender) {
			heard.add("any");
		}

		@Override
		public void onUpdate(float dt) {
			heard.add("update");
		}
	}

	@Test
	public void fieldsAndActionsAreBoundToTheNamedNodesWhenTheSceneEnters() {
		Engine.reset();
		Scene scene = new Scene();
		Layer root = Engine.node(Layer.class, "root"), panel = Engine.node(Layer.class, "panel");
		Sprite bird = Engine.node(Sprite.class, "bird");
		Button go = Engine.node(Button.class, "go"), any = Engine.node(Button.class, "any");
		Button down = Engine.node(Button.class, "down"), move = Engine.node(Button.class, "move");
		scene.addChild(root);
		root.addChild(panel);
		panel.addChild(bird);
		panel.addChild(Engine.node(Label.class, "titleText"));
		root.addChild(go);
		root.addChild(any);
		root.addChild(down);
		root.addChild(move);
		Controller controller = new Controller();
		// Engine.attach records the controller as a component of root. Engine.runScene calls
		// onEnter on every component of the new scene, which is when binding is expected to
		// happen.
		Engine.attach(root, controller);
		Director.getInstance().runWithScene(scene);

		// Addresses are compared, not objects, since the bound field need not be the same wrapper
		// instance as the node made here.
		assertEquals(Engine.addr(bird), Engine.addr(controller.bird));
		assertEquals(Engine.addr(Engine.find("titleText")), Engine.addr(controller.title));
		assertNull(controller.missing);
		Engine.touchWidget(go, Widget.TOUCH_BEGAN);
		Engine.touchWidget(go, Widget.TOUCH_MOVED);
		// Began and moved are not TouchUp, so nothing has been heard yet.
		assertTrue(controller.heard.isEmpty());
		Engine.touchWidget(go, Widget.TOUCH_ENDED);
		Engine.touchWidget(any, Widget.TOUCH_BEGAN);
		Engine.touchWidget(any, Widget.TOUCH_CANCELED);
		// down answers only began and move answers only moved, so the loop adds one "down" and
		// then one "move".
		for (int type : new int[] {Widget.TOUCH_BEGAN, Widget.TOUCH_MOVED, Widget.TOUCH_ENDED}) {
			Engine.touchWidget(down, type);
			Engine.touchWidget(move, type);
		}
		// Engine.tick calls onUpdate only for controller components of nodes whose update flag is
		// set, so the expected "update" entry requires that flag on root.
		Engine.tick(1 / 60f);
		assertEquals(List.of("go " + Engine.addr(go), "any", "any", "down", "move", "update"), controller.heard);
	}
}
