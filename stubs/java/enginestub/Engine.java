package enginestub;

import com.googlecode.javacpp.Pointer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.telvonex.Component;
import org.telvonex.Event;
import org.telvonex.Scene;
import org.telvonex.Scheduler;
import org.telvonex.Touch;
import org.telvonex.d2.Layer;
import org.telvonex.d2.MenuItem;
import org.telvonex.d2.Node;
import org.telvonex.d2.action.Action;
import org.telvonex.d2.action.CallFunc;
import org.telvonex.editor.cce.NodeController;
import org.telvonex.editor.ccs.ComController;
import org.telvonex.math.Rect;
import org.telvonex.math.Size;
import org.telvonex.math.Vec2;
import org.telvonex.physics.PhysicsContact;
import org.telvonex.physics.PhysicsContactListener;
import org.telvonex.ui.Widget;

/**
 * Stand-in for the C++ engine, which is a whole engine and renderer and is not rebuilt. It keeps
 * the engine's state per native address and does plainly what the binding's natives ask: nothing
 * is drawn and no file is read. The shadows in Shadows.java route the natives here; the public
 * helpers stand for the engine's own scene reading, input and frame loop, for tests and Play.
 */
public final class Engine {
	private Engine() {
	}

	/** Native state, one object per address. */
	static class St {
		long a;
	}

	/** A node of the scene graph. */
	static final class N extends St {
		String name = "", texture, text, file;
		int tag = -1, opacity = 255, z, particles;
		N parent;
		final List<N> kids = new ArrayList<N>();
		float x, y, sx = 1, sy = 1, rot, ax = 0.5f, ay = 0.5f;
		boolean visible = true, paused, update;
		long body;
		final List<Long> components = new ArrayList<Long>(), touchListeners = new ArrayList<Long>(),
				contactListeners = new ArrayList<Long>();
		final List<Run> actions = new ArrayList<Run>();
		final List<Sched> scheds = new ArrayList<Sched>();
		final List<String> anims = new ArrayList<String>();
	}

	/** A component: its name, owner, whether it takes touches, and a render component's node. */
	static final class C extends St {
		String name = "";
		long owner, node;
		/** Touches for a controller, contact begins for a contact listener. */
		boolean on;

		C(String name) {
			this.name = name;
		}
	}

	/** A physics body: its box, tag and masks, with the engine's default masks. */
	static final class B extends St {
		float w, h;
		/** Edge shapes are static: two of them never touch. */
		boolean edge;
		int tag, cat = -1, test = 0, coll = -1;
	}

	/** An action as created: its kind, duration, numbers, inner actions and animation path. */
	static final class A extends St {
		final String kind;
		final float d;
		final float[] p;
		A[] kids = new A[0];
		String path;

		A(String kind, float d, float... p) {
			this.kind = kind;
			this.d = d;
			this.p = p;
		}
	}

	/** A running action: time done, inner runs and the values it started from. */
	static final class Run {
		final A a;
		float t;
		int idx;
		boolean started;
		float[] s;
		Run[] kids;
		boolean[] done;

		Run(A a) {
			this.a = a;
		}
	}

	static final class Sched {
		long cb;
		float interval, acc;
	}

	/** Two numbers: a Vec2, a Touch's location, a Size. */
	static final class V extends St {
		float x, y;

		V(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}

	static final class Pair extends St {
		final long first, second;

		Pair(long first, long second) {
			this.first = first;
			this.second = second;
		}
	}

	static final class R extends St {
		final float x, y, w, h;

		R(float x, float y, float w, float h) {
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
		}
	}

	/** Addresses only grow, so stale Java maps of the binding never meet a new object. */
	private static long next = 1;
	static final Map<Long, Object> state = new HashMap<Long, Object>();
	static final Map<Long, Pointer> wrappers = new HashMap<Long, Pointer>();
	static final Map<String, Object> singletons = new HashMap<String, Object>();
	static final Map<String, String> storage = new HashMap<String, String>();
	static final Map<Integer, Touch> touches = new HashMap<Integer, Touch>();
	static final Map<Integer, List<Long>> touchTargets = new HashMap<Integer, List<Long>>();
	static final Set<String> contacts = new HashSet<String>();
	static final List<String> traces = new ArrayList<String>();
	static final List<String> effects = new ArrayList<String>();
	static N running;
	static String music;
	static boolean musicPlaying, musicPaused;
	/** Play sets it to print each trace line as it happens. */
	public static boolean echo;

	/** Forgets every native object, as a new process of the engine would start. */
	public static void reset() {
		state.clear();
		wrappers.clear();
		singletons.clear();
		storage.clear();
		touches.clear();
		touchTargets.clear();
		contacts.clear();
		traces.clear();
		effects.clear();
		running = null;
		music = null;
		musicPlaying = musicPaused = false;
	}

	static void trace(String line) {
		traces.add(line);
		if (echo) {
			System.out.println("[engine] " + line);
		}
	}

	// ------------------------------------------------------------------ addresses and wrappers

	private static final Field ADDRESS;
	static {
		try {
			ADDRESS = Pointer.class.getDeclaredField("address");
			ADDRESS.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static long addr(Pointer p) {
		try {
			return p == null ? 0 : ADDRESS.getLong(p);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static long newAddress() {
		return next++;
	}

	/** Gives p a fresh address holding st; p becomes the wrapper natives return for it. */
	static long alloc(Pointer p, St st) {
		long a = newAddress();
		p.init(a, 0, 0);
		st.a = a;
		state.put(a, st);
		wrappers.put(a, p);
		return a;
	}

	/** A new wrapper of class cls for a new native object, as a native factory makes it. */
	static <T extends Pointer> T make(Class<T> cls, St st) {
		try {
			T p;
			try {
				p = cls.getConstructor(Pointer.class).newInstance((Pointer) null);
			} catch (NoSuchMethodException e) {
				p = cls.getDeclaredConstructor().newInstance();
			}
			alloc(p, st);
			return p;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T wrap(long a) {
		return (T) wrappers.get(a);
	}

	@SuppressWarnings("unchecked")
	static <T extends St> T st(Pointer p) {
		return (T) state.get(addr(p));
	}

	static N n(Pointer p) {
		return st(p);
	}

	@SuppressWarnings("unchecked")
	static <T> T singleton(Class<T> cls) {
		Object o = singletons.get(cls.getName());
		if (o == null) {
			o = Pointer.class.isAssignableFrom(cls) ? make((Class<Pointer>) cls, new St()) : newInstance(cls);
			singletons.put(cls.getName(), o);
		}
		return (T) o;
	}

	private static Object newInstance(Class<?> cls) {
		try {
			return cls.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static Vec2 vec(float x, float y) {
		return new Vec2(x, y);
	}

	static Rect rect(float x, float y, float w, float h) {
		return make(Rect.class, new R(x, y, w, h));
	}

	static Size size(float w, float h) {
		return make(Size.class, new V(w, h));
	}

	// ------------------------------------------------------------------ the scene graph

	static void addChild(Node parent, Node child, int z) {
		N p = n(parent), c = n(child);
		if (c.parent != null) {
			c.parent.kids.remove(c);
		}
		c.parent = p;
		c.z = z;
		p.kids.add(c);
	}

	static N find(N from, String name) {
		for (N kid : from.kids) {
			if (name.equals(kid.name)) {
				return kid;
			}
			N found = find(kid, name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The running scene's nodes, parents before children. */
	static List<N> tree() {
		List<N> all = new ArrayList<N>();
		if (running != null) {
			collect(running, all);
		}
		return all;
	}

	private static void collect(N n, List<N> all) {
		all.add(n);
		for (N kid : new ArrayList<N>(n.kids)) {
			collect(kid, all);
		}
	}

	static String label(N n) {
		return n.name.length() > 0 ? n.name : "#" + n.a;
	}

	static float width(N n) {
		B b = (B) state.get(n.body);
		return b == null ? 0 : b.w;
	}

	static float height(N n) {
		B b = (B) state.get(n.body);
		return b == null ? 0 : b.h;
	}

	/** The node's box in its parent's coordinates: {x, y, w, h}. */
	static float[] box(N n) {
		float w = width(n) * Math.abs(n.sx), h = height(n) * Math.abs(n.sy);
		return new float[] {n.x - n.ax * w, n.y - n.ay * h, w, h};
	}

	/** The box moved by the positions of all the node's parents. */
	static float[] worldBox(N n) {
		float[] b = box(n);
		for (N p = n.parent; p != null; p = p.parent) {
			b[0] += p.x;
			b[1] += p.y;
		}
		return b;
	}

	static boolean shown(N n) {
		for (N p = n; p != null; p = p.parent) {
			if (!p.visible) {
				return false;
			}
		}
		return true;
	}

	// ------------------------------------------------------------------ the director

	static void runScene(Scene scene) {
		if (running != null) {
			for (Component c : components(tree())) {
				c.onExit();
			}
		}
		running = n(scene);
		trace("scene " + label(running));
		for (Component c : components(tree())) {
			c.onEnter();
		}
	}

	static List<Component> components(List<N> nodes) {
		List<Component> all = new ArrayList<Component>();
		for (N n : nodes) {
			for (long c : n.components) {
				all.add((Component) wrap(c));
			}
		}
		return all;
	}

	// ------------------------------------------------------------------ actions

	static <T extends Action> T action(T wrapper, A a, Action... kids) {
		a.kids = new A[kids.length];
		for (int i = 0; i < kids.length; i++) {
			a.kids[i] = st(kids[i]);
		}
		alloc(wrapper, a);
		return wrapper;
	}

	static void runAction(Node node, Action action) {
		n(node).actions.add(new Run((A) st(action)));
	}

	/** Advances r on n by dt; returns the time left over once r is done, or -1 while it runs. */
	static float step(Run r, N n, float dt) {
		A a = r.a;
		switch (a.kind) {
		case "Sequence":
			if (r.kids == null) {
				r.kids = new Run[a.kids.length];
			}
			while (r.idx < a.kids.length) {
				if (r.kids[r.idx] == null) {
					r.kids[r.idx] = new Run(a.kids[r.idx]);
				}
				dt = step(r.kids[r.idx], n, dt);
				if (dt < 0) {
					return -1;
				}
				r.idx++;
			}
			return dt;
		case "Spawn":
			if (r.kids == null) {
				r.kids = new Run[a.kids.length];
				r.done = new boolean[a.kids.length];
				for (int i = 0; i < a.kids.length; i++) {
					r.kids[i] = new Run(a.kids[i]);
				}
			}
			float left = dt;
			boolean all = true;
			for (int i = 0; i < r.kids.length; i++) {
				if (!r.done[i]) {
					float l = step(r.kids[i], n, dt);
					r.done[i] = l >= 0;
					all &= r.done[i];
					left = Math.min(left, l);
				}
			}
			return all ? left : -1;
		case "RepeatForever":
			if (r.kids == null) {
				r.kids = new Run[] {new Run(a.kids[0])};
			}
			// A run that used no time starts again next frame, so a zero-length body cannot spin.
			for (float l = step(r.kids[0], n, dt); l >= 0; l = step(r.kids[0], n, dt)) {
				r.kids[0] = new Run(a.kids[0]);
				if (l >= dt) {
					break;
				}
				dt = l;
			}
			return -1;
		case "Ease":
			if (r.kids == null) {
				r.kids = new Run[] {new Run(a.kids[0])};
			}
			return step(r.kids[0], n, dt);
		case "Place":
			n.x = a.p[0];
			n.y = a.p[1];
			return dt;
		case "CallFunc":
			CallFunc.handleCallFuncActionEvent(a.a);
			return dt;
		default:
			if (!r.started) {
				r.started = true;
				r.s = new float[] {n.x, n.y, n.sx, n.sy, n.rot, n.opacity};
				if (a.path != null) {
					n.anims.add(a.path);
				}
			}
			float pf = a.d <= 0 ? 0 : r.t / a.d;
			r.t = Math.min(a.d, r.t + dt);
			float f = a.d <= 0 ? 1 : r.t / a.d;
			apply(a, r.s, n, f, pf);
			return r.t >= a.d ? dt - (a.d - (pf * a.d)) : -1;
		}
	}

	private static void apply(A a, float[] s, N n, float f, float pf) {
		float[] p = a.p;
		switch (a.kind) {
		case "MoveBy":
			n.x += p[0] * (f - pf);
			n.y += p[1] * (f - pf);
			break;
		case "MoveTo":
			n.x = lerp(s[0], p[0], f);
			n.y = lerp(s[1], p[1], f);
			break;
		case "JumpBy":
			n.x += p[0] * (f - pf);
			n.y += p[1] * (f - pf) + arc(p, f) - arc(p, pf);
			break;
		case "ScaleTo":
			n.sx = lerp(s[2], p[0], f);
			n.sy = lerp(s[3], p[1], f);
			break;
		case "RotateBy":
			n.rot += p[0] * (f - pf);
			break;
		case "RotateTo":
			n.rot = lerp(s[4], p[0], f);
			break;
		case "FadeIn":
			n.opacity = Math.round(lerp(s[5], 255, f));
			break;
		case "FadeOut":
			n.opacity = Math.round(lerp(s[5], 0, f));
			break;
		default:
			break;
		}
	}

	/** From a to b by fraction f, landing on b exactly. */
	private static float lerp(float a, float b, float f) {
		return f >= 1 ? b : a + (b - a) * f;
	}

	/** Height of the jump arcs {dx, dy, height, jumps} at fraction f. */
	private static float arc(float[] p, float f) {
		float frac = (f * p[3]) % 1f;
		return f >= 1 ? 0 : p[2] * 4 * frac * (1 - frac);
	}

	// ------------------------------------------------------------------ the frame loop

	/**
	 * One frame of dt seconds: actions, scheduled callbacks, the updates of nodes that asked for
	 * them, then physics contacts.
	 */
	public static void tick(float dt) {
		for (N n : tree()) {
			if (!n.paused) {
				for (Run r : new ArrayList<Run>(n.actions)) {
					if (n.actions.contains(r) && step(r, n, dt) >= 0) {
						n.actions.remove(r);
					}
				}
			}
		}
		for (N n : tree()) {
			for (Sched s : new ArrayList<Sched>(n.scheds)) {
				if (!n.paused && n.scheds.contains(s) && (s.acc += dt) >= s.interval - 1e-4f) {
					float elapsed = s.acc;
					s.acc = 0;
					Scheduler.SchedulerCallback.handleSchedulerEvent(s.cb, elapsed);
				}
			}
		}
		for (N n : tree()) {
			if (n.update && !n.paused) {
				for (long c : new ArrayList<Long>(n.components)) {
					if (wrap(c) instanceof NodeController) {
						((NodeController) wrap(c)).onUpdate(dt);
					}
				}
			}
		}
		contacts();
	}

	private static void contacts() {
		List<N> bodies = new ArrayList<N>();
		List<Long> listeners = new ArrayList<Long>();
		for (N n : tree()) {
			if (n.body != 0) {
				bodies.add(n);
			}
			listeners.addAll(n.contactListeners);
		}
		Set<String> now = new HashSet<String>();
		for (int i = 0; i < bodies.size(); i++) {
			for (int j = i + 1; j < bodies.size(); j++) {
				N n1 = bodies.get(i), n2 = bodies.get(j);
				B b1 = (B) state.get(n1.body), b2 = (B) state.get(n2.body);
				// A contact handled earlier in this frame may have taken a body away.
				if (b1 == null || b2 == null || b1.edge && b2.edge || (b1.cat & b2.test) == 0 && (b2.cat & b1.test) == 0) {
					continue;
				}
				float[] r1 = worldBox(n1), r2 = worldBox(n2);
				if (r1[0] < r2[0] + r2[2] && r2[0] < r1[0] + r1[2] && r1[1] < r2[1] + r2[3] && r2[1] < r1[1] + r1[3]) {
					String key = b1.a + ":" + b2.a;
					now.add(key);
					if (!contacts.contains(key)) {
						PhysicsContact contact = make(PhysicsContact.class, new Pair(b1.a, b2.a));
						for (long l : listeners) {
							if (((C) state.get(l)).on) {
								PhysicsContactListener.handleContactBegin(l, addr(contact));
							}
						}
					}
				}
			}
		}
		contacts.clear();
		contacts.addAll(now);
	}

	// ------------------------------------------------------------------ touches

	static void touches(String phase, int num, int[] ids, float[] xs, float[] ys) {
		for (int i = 0; i < num; i++) {
			trace("touch " + phase + " " + Math.round(xs[i]) + "," + Math.round(ys[i]));
			Touch touch = touches.get(ids[i]);
			if (touch == null) {
				touch = make(Touch.class, new V(xs[i], ys[i]));
				touches.put(ids[i], touch);
			}
			V at = st(touch);
			at.x = xs[i];
			at.y = ys[i];
			if (phase.equals("began")) {
				touchTargets.put(ids[i], begin(touch, xs[i], ys[i]));
			} else {
				List<Long> targets = touchTargets.get(ids[i]);
				for (long target : targets == null ? new ArrayList<Long>() : targets) {
					deliver(target, phase, touch);
				}
				if (!phase.equals("moved")) {
					touches.remove(ids[i]);
					touchTargets.remove(ids[i]);
				}
			}
		}
	}

	/** The topmost shown widget under the point takes the touch, else the controllers do. */
	private static List<Long> begin(Touch touch, float x, float y) {
		List<Long> targets = new ArrayList<Long>();
		List<N> nodes = tree();
		for (int i = nodes.size() - 1; i >= 0; i--) {
			N n = nodes.get(i);
			float[] b = worldBox(n);
			if (!n.touchListeners.isEmpty() && shown(n) && x >= b[0] && x <= b[0] + b[2] && y >= b[1] && y <= b[1] + b[3]) {
				targets.add(n.a);
				fire(n, Widget.TOUCH_BEGAN);
				return targets;
			}
		}
		for (N n : nodes) {
			for (long c : n.components) {
				if (((C) state.get(c)).on && ((ComController) wrap(c)).onTouchBegan(touch, new Event(0))) {
					targets.add(c);
				}
			}
		}
		return targets;
	}

	private static void deliver(long target, String phase, Touch touch) {
		Object o = state.get(target);
		if (o instanceof N) {
			fire((N) o, phase.equals("ended") ? Widget.TOUCH_ENDED : phase.equals("moved") ? Widget.TOUCH_MOVED : Widget.TOUCH_CANCELED);
		} else if (o != null && ((C) o).on) {
			ComController c = wrap(target);
			if (phase.equals("moved")) {
				c.onTouchMoved(touch, new Event(0));
			} else if (phase.equals("ended")) {
				c.onTouchEnded(touch, new Event(0));
			} else {
				c.onTouchCancelled(touch, new Event(0));
			}
		}
	}

	private static void fire(N widget, int type) {
		for (long l : new ArrayList<Long>(widget.touchListeners)) {
			Widget.TouchEventListener.handleTouchEvent(l, type);
		}
	}

	// ------------------------------------------------------------------ helpers for tests and Play

	/** Scene reading: a node of class cls, named as the layout names it. */
	public static <T extends Node> T node(Class<T> cls, String name) {
		T node = make(cls, new N());
		n(node).name = name;
		return node;
	}

	/** Scene reading: attaches a component to its owner node. */
	public static void attach(Node owner, Component component) {
		C c = st(component);
		c.owner = addr(owner);
		n(owner).components.add(c.a);
	}

	/** The widget's touch event of this type, as the engine reports it. */
	public static void touchWidget(Widget widget, int type) {
		fire(n(widget), type);
	}

	/** A tap on the widget: began, then ended. */
	public static void click(Widget widget) {
		touchWidget(widget, Widget.TOUCH_BEGAN);
		touchWidget(widget, Widget.TOUCH_ENDED);
	}

	/** The engine's call of a menu item clicked. */
	public static void clickMenuItem(MenuItem item) {
		MenuItem.handleMenuClickedEvent(addr(item));
	}

	/** The engine's call of a key pressed on a layer. */
	public static void keyPressed(Layer layer, int key) {
		Layer.handleKeypadEvent(addr(layer), key);
	}

	/** The engine's call of a private static entry of the binding, with native addresses. */
	public static Object call(Class<?> cls, String method, long... args) {
		try {
			for (Method m : cls.getDeclaredMethods()) {
				if (m.getName().equals(method) && m.getParameterCount() == args.length) {
					m.setAccessible(true);
					Object[] boxed = new Object[args.length];
					for (int i = 0; i < args.length; i++) {
						boxed[i] = args[i];
					}
					return m.invoke(null, boxed);
				}
			}
			throw new IllegalArgumentException(method);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The node of that name in the running scene. */
	@SuppressWarnings("unchecked")
	public static <T extends Node> T find(String name) {
		N found = running == null ? null : find(running, name);
		return found == null ? null : (T) wrap(found.a);
	}

	public static List<Node> children(Node node) {
		List<Node> kids = new ArrayList<Node>();
		for (N kid : n(node).kids) {
			kids.add((Node) wrap(kid.a));
		}
		return kids;
	}

	public static String sceneName() {
		return running == null ? null : running.name;
	}

	public static boolean visible(Node node) {
		return n(node).visible;
	}

	public static String texture(Node node) {
		return n(node).texture;
	}

	public static String text(Node node) {
		return n(node).text;
	}

	/** The animation files that have started on the node, in order. */
	public static List<String> animations(Node node) {
		return n(node).anims;
	}

	public static boolean paused(Node node) {
		return n(node).paused;
	}

	/** The background music file, while it plays and is not paused; else null. */
	public static String musicPlaying() {
		return musicPlaying && !musicPaused ? music : null;
	}

	public static boolean musicPaused() {
		return musicPlaying && musicPaused;
	}

	public static List<String> effects() {
		return effects;
	}

	public static List<String> traces() {
		return traces;
	}

	/** A native JSON value with these key, value pairs. */
	public static org.telvonex.editor.ccs.JSONObject json(String... keyValues) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return make(org.telvonex.editor.ccs.JSONObject.class, new Json(map));
	}

	static final class Json extends St {
		final Map<String, String> map;

		Json(Map<String, String> map) {
			this.map = map;
		}
	}

	/** A native vector of values; a null entry is a null element. */
	public static org.telvonex.base.VectorValue values(String... values) {
		List<Long> items = new ArrayList<Long>();
		for (String v : values) {
			items.add(v == null ? 0L : addr(make(org.telvonex.base.Value.class, new Text(v))));
		}
		return make(org.telvonex.base.VectorValue.class, new Items(items));
	}

	/** A native vector of touches at these x, y pairs. */
	public static org.telvonex.base.VectorTouch touches(float... xy) {
		List<Long> items = new ArrayList<Long>();
		for (int i = 0; i + 1 < xy.length; i += 2) {
			items.add(addr(make(Touch.class, new V(xy[i], xy[i + 1]))));
		}
		return make(org.telvonex.base.VectorTouch.class, new Items(items));
	}

	static final class Text extends St {
		final String text;

		Text(String text) {
			this.text = text;
		}
	}

	static final class Items extends St {
		final List<Long> items;

		Items(List<Long> items) {
			this.items = items;
		}
	}
}
