package iec.flychicken.cocos.java.controller;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;
import org.telvonex.Director;
import org.telvonex.GLView;
import org.telvonex.Scene;
import org.telvonex.d2.Layer;
import org.telvonex.d2.Node;
import org.telvonex.editor.cce.Action;
import org.telvonex.editor.cce.Bind;
import org.telvonex.editor.cce.NodeController;
import org.telvonex.ui.Button;

import enginestub.Engine;

/**
 * What the tests share: a scene built as the engine's reading of a layout builds it, the frame
 * loop, touches and the game's log.
 */
final class Game {
	private Game() {
	}

	/** The game's statics as a new process has them. */
	static void freshStart() {
		Engine.reset();
		MainSceneController.musicOn = true;
		MainSceneController.soundOn = true;
		AboutSceneController.content = 0;
		PlayingSceneController.stageNow = 1;
		PlayingSceneController.me = null;
	}

	/**
	 * A scene named layout whose root holds the controller and a node for each name it binds, of
	 * the bound field's type, or a Button for an action; then the director runs it.
	 */
	static <T extends NodeController> T enter(T controller, String layout) {
		return enter(controller, layout, root -> { });
	}

	/** The same, with what else the layout sets on its nodes before the scene runs. */
	static <T extends NodeController> T enter(T controller, String layout, java.util.function.Consumer<Layer> more) {
		Scene scene = Engine.node(Scene.class, layout);
		Layer root = Engine.node(Layer.class, "root");
		scene.addChild(root);
		Engine.attach(root, controller);
		for (Field field : controller.getClass().getFields()) {
			Bind bind = field.getAnnotation(Bind.class);
			if (bind != null) {
				add(root, field.getType(), bind.value().isEmpty() ? field.getName() : bind.value());
			}
		}
		for (Method method : controller.getClass().getMethods()) {
			if (method.getAnnotation(Bind.class) != null && method.getAnnotation(Action.class) != null) {
				add(root, Button.class, method.getAnnotation(Bind.class).value());
			}
		}
		more.accept(root);
		Director.getInstance().runWithScene(scene);
		return controller;
	}

	@SuppressWarnings("unchecked")
	private static void add(Layer root, Class<?> type, String name) {
		if (root.getChildByName(name) == null) {
			root.addChild(Engine.node((Class<? extends Node>) type, name));
		}
	}

	/** The player picks the stage on the stage select scene, all stages being open. */
	static void pickStage(int stage) {
		org.telvonex.storage.Storage.getInstance().setItem("unlock_stage", Integer.toString(stage - 1));
		org.telvonex.storage.Storage.getInstance().setItem("lastPage", Integer.toString((stage - 1) / 9));
		enter(new StageSceneController(), "layouts/stage.cce");
		frames(1);
		int j = (stage - 1) % 9;
		tap(j % 3 * 150 + 340, 340 - j / 3 * 105);
	}

	/** Frames of engine time only, as fast as they run. */
	static void frames(int count) {
		for (int i = 0; i < count; i++) {
			Engine.tick(1 / 60f);
		}
	}

	/** Frames at 60 a second of real time, each after perFrame, until done or the deadline. */
	static boolean until(long millis, BooleanSupplier done, Runnable perFrame) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (done.getAsBoolean()) {
				return true;
			}
			perFrame.run();
			sleep(16);
			Engine.tick(1 / 60f);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}

	static boolean until(long millis, BooleanSupplier done) {
		return until(millis, done, () -> { });
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static final GLView screen = GLView.create("test screen");

	static void touch(String phase, float x, float y) {
		int[] id = {0};
		float[] xs = {x}, ys = {y};
		if (phase.equals("began")) {
			screen.handleTouchesBegin(1, id, xs, ys);
		} else if (phase.equals("moved")) {
			screen.handleTouchesMove(1, id, xs, ys);
		} else {
			screen.handleTouchesEnd(1, id, xs, ys);
		}
	}

	static void tap(float x, float y) {
		touch("began", x, y);
		touch("ended", x, y);
	}

	static void swipe(float x1, float x2, float y) {
		touch("began", x1, y);
		touch("moved", x2, y);
		touch("ended", x2, y);
	}

	/** The game's analytics events, as Main logs them. */
	static List<String> events() {
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlyChicken")) {
			events.add(item.msg);
		}
		return events;
	}
}
