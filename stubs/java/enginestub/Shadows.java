/*
 * Robolectric shadows for the engine binding's classes: each method marked @Implementation
 * replaces the class's own, so every call lands on state kept in Engine. An object's data sits in
 * Engine.state under the address its Java wrapper holds. allocate and create store a record there
 * through alloc or make: N for nodes, V for points and sizes, R for rects, B for bodies, C for
 * components and contact listeners, A for actions, St for the rest. Getters and setters then read
 * and write that record through n or st, and wrap turns a stored address back into its Java
 * object. Each action's create only builds an A record from its duration and arguments, and
 * Engine.action ties it to any inner actions; runAction hands it to Engine.runAction. Touches,
 * scene changes, storage and audio go to Engine's static methods and fields, and many of these
 * calls print a line through trace.
 */
package enginestub;

import static enginestub.Engine.addr;
import static enginestub.Engine.alloc;
import static enginestub.Engine.make;
import static enginestub.Engine.n;
import static enginestub.Engine.st;
import static enginestub.Engine.trace;
import static enginestub.Engine.wrap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.telvonex.Component;
import org.telvonex.Director;
import org.telvonex.GLView;
import org.telvonex.GLViewProtocol;
import org.telvonex.Scene;
import org.telvonex.Scheduler;
import org.telvonex.Touch;
import org.telvonex.audio.AudioEngine;
import org.telvonex.base.Value;
import org.telvonex.base.VectorTouch;
import org.telvonex.base.VectorValue;
import org.telvonex.d2.Label;
import org.telvonex.d2.Layer;
import org.telvonex.d2.MenuItemFont;
import org.telvonex.d2.Node;
import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.Action;
import org.telvonex.d2.action.ActionInterval;
import org.telvonex.d2.action.CallFunc;
import org.telvonex.d2.action.DelayTime;
import org.telvonex.d2.action.EaseBackOut;
import org.telvonex.d2.action.EaseBounceOut;
import org.telvonex.d2.action.EaseSineIn;
import org.telvonex.d2.action.EaseSineInOut;
import org.telvonex.d2.action.FadeIn;
import org.telvonex.d2.action.FadeOut;
import org.telvonex.d2.action.FiniteTimeAction;
import org.telvonex.d2.action.JumpBy;
import org.telvonex.d2.action.MoveBy;
import org.telvonex.d2.action.MoveTo;
import org.telvonex.d2.action.Place;
import org.telvonex.d2.action.RepeatForever;
import org.telvonex.d2.action.RotateBy;
import org.telvonex.d2.action.RotateTo;
import org.telvonex.d2.action.ScaleTo;
import org.telvonex.d2.action.Sequence;
import org.telvonex.d2.action.Spawn;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.editor.ccs.ComController;
import org.telvonex.editor.ccs.ComRender;
import org.telvonex.editor.ccs.JSONHelper;
import org.telvonex.editor.ccs.JSONObject;
import org.telvonex.editor.ccs.ObjectFactory;
import org.telvonex.editor.ccs.TriggerCondition;
import org.telvonex.math.Rect;
import org.telvonex.math.Size;
import org.telvonex.math.Vec2;
import org.telvonex.particle.ParticleSystem;
import org.telvonex.particle.ParticleSystemQuad;
import org.telvonex.physics.PhysicsBody;
import org.telvonex.physics.PhysicsContact;
import org.telvonex.physics.PhysicsContactListener;
import org.telvonex.storage.Storage;
import org.telvonex.ui.Button;
import org.telvonex.ui.Widget;

import enginestub.Engine.A;
import enginestub.Engine.B;
import enginestub.Engine.C;
import enginestub.Engine.N;
import enginestub.Engine.R;
import enginestub.Engine.V;

/**
 * Stand-in for the C++ engine: the Robolectric shadows that answer the binding's natives, each
 * handing the work to Engine. Natives left out here do nothing and return 0, false or null.
 */
public final class Shadows {
	private Shadows() {
	}

	@Implements(value = Node.class, isInAndroidSdk = false)
	public static class ShadowNode {
		@RealObject Node real;

		N me() {
			return n(real);
		}

		@Implementation protected void addChild(Node child) {
			Engine.addChild(real, child, 0);
		}

		@Implementation protected void addChild(Node child, int zOrder) {
			Engine.addChild(real, child, zOrder);
		}

		@Implementation protected Node getChildByName(String name) {
			N found = Engine.find(me(), name);
			return found == null ? null : (Node) wrap(found.a);
		}

		@Implementation protected void setZOrder(int z) {
			me().z = z;
		}

		@Implementation protected int getTag() {
			return me().tag;
		}

		@Implementation protected void setTag(int tag) {
			me().tag = tag;
		}

		@Implementation protected Component getComponent(String name) {
			for (long c : me().components) {
				if (name.equals(((C) Engine.state.get(c)).name)) {
					return wrap(c);
				}
			}
			return null;
		}

		@Implementation protected Action runAction(Action action) {
			Engine.runAction(real, action);
			return action;
		}

		@Implementation protected void stopAllActions() {
			me().actions.clear();
		}

		@Implementation protected void pause() {
			me().paused = true;
		}

		@Implementation protected void resume() {
			me().paused = false;
		}

		@Implementation protected void scheduleUpdate() {
			me().update = true;
		}

		@Implementation protected void schedule(Scheduler.SchedulerCallback callback, float interval) {
			Engine.Sched s = new Engine.Sched();
			s.cb = addr(callback);
			s.interval = interval;
			me().scheds.add(s);
		}

		@Implementation protected void unschedule(Scheduler.SchedulerCallback callback) {
			for (Engine.Sched s : new java.util.ArrayList<Engine.Sched>(me().scheds)) {
				if (s.cb == addr(callback)) {
					me().scheds.remove(s);
				}
			}
		}

		@Implementation protected void setPosition(float x, float y) {
			me().x = x;
			me().y = y;
		}

		@Implementation protected void setPosition(Vec2 p) {
			setPosition(p.getX(), p.getY());
		}

		@Implementation protected float getPositionX() {
			return me().x;
		}

		@Implementation protected float getPositionY() {
			return me().y;
		}

		@Implementation protected void setPositionX(float x) {
			me().x = x;
		}

		@Implementation protected void setPositionY(float y) {
			me().y = y;
		}

		@Implementation protected void setRotation(float rotation) {
			me().rot = rotation;
		}

		@Implementation protected float getScale() {
			return me().sx;
		}

		@Implementation protected void setScale(float scale) {
			setScale(scale, scale);
		}

		@Implementation protected void setScale(float sx, float sy) {
			me().sx = sx;
			me().sy = sy;
		}

		@Implementation protected void setAnchorPoint(float x, float y) {
			me().ax = x;
			me().ay = y;
		}

		@Implementation protected Rect getBoundingBox() {
			float[] b = Engine.box(me());
			return Engine.rect(b[0], b[1], b[2], b[3]);
		}

		@Implementation protected float getWidth() {
			return Engine.width(me());
		}

		@Implementation protected float getHeight() {
			return Engine.height(me());
		}

		@Implementation protected void setVisible(boolean visible) {
			me().visible = visible;
		}

		@Implementation protected int getOpacity() {
			return me().opacity;
		}

		@Implementation protected void setOpacity(int opacity) {
			me().opacity = opacity;
		}

		@Implementation protected PhysicsBody getPhysicsBody() {
			return wrap(me().body);
		}

		@Implementation protected void setPhysicsBody(PhysicsBody body) {
			me().body = addr(body);
		}

		@Implementation protected void addPhysicsContactListener(PhysicsContactListener listener) {
			me().contactListeners.add(addr(listener));
		}
	}

	@Implements(value = Scene.class, isInAndroidSdk = false)
	public static class ShadowScene extends ShadowNode {
		@RealObject Scene scene;

		@Implementation protected void allocate() {
			alloc(scene, new N());
		}
	}

	@Implements(value = Layer.class, isInAndroidSdk = false)
	public static class ShadowLayer extends ShadowNode {
		@RealObject Layer layer;

		@Implementation protected void allocate() {
			alloc(layer, new N());
		}

		@Implementation protected static Layer create() {
			return make(Layer.class, new N());
		}
	}

	@Implements(value = Sprite.class, isInAndroidSdk = false)
	public static class ShadowSprite extends ShadowNode {
		@Implementation protected static Sprite create() {
			return make(Sprite.class, new N());
		}
	}

	@Implements(value = Label.class, isInAndroidSdk = false)
	public static class ShadowLabel extends ShadowNode {
		@Implementation protected void setString(String text) {
			me().text = text;
			trace("label " + Engine.label(me()) + " " + text);
		}

		@Implementation protected String getString() {
			return me().text;
		}
	}

	@Implements(value = MenuItemFont.class, isInAndroidSdk = false)
	public static class ShadowMenuItemFont extends ShadowNode {
		@Implementation protected static MenuItemFont create(String value) {
			N item = new N();
			item.text = value;
			return make(MenuItemFont.class, item);
		}
	}

	@Implements(value = Widget.class, isInAndroidSdk = false)
	public static class ShadowWidget extends ShadowNode {
		@Implementation protected void addTouchEventListener(Widget.TouchEventListener listener) {
			me().touchListeners.add(addr(listener));
		}

		@Implementation protected float getLeftInParent() {
			return Engine.box(me())[0];
		}

		@Implementation protected float getRightInParent() {
			float[] b = Engine.box(me());
			return b[0] + b[2];
		}

		@Implementation protected float getBottomInParent() {
			return Engine.box(me())[1];
		}

		@Implementation protected float getTopInParent() {
			float[] b = Engine.box(me());
			return b[1] + b[3];
		}
	}

	@Implements(value = Button.class, isInAndroidSdk = false)
	public static class ShadowButton extends ShadowWidget {
		@Implementation protected static Button create() {
			return make(Button.class, new N());
		}

		@Implementation protected void loadTextureNormal(String file, int type) {
			me().texture = file;
			trace("texture " + Engine.label(me()) + " " + file);
		}
	}

	@Implements(value = Widget.TouchEventListener.class, isInAndroidSdk = false)
	public static class ShadowTouchEventListener {
		@RealObject Widget.TouchEventListener real;

		@Implementation protected void allocate() {
			alloc(real, new Engine.St());
		}
	}

	@Implements(value = ParticleSystem.class, isInAndroidSdk = false)
	public static class ShadowParticleSystem extends ShadowNode {
		@Implementation protected void setTotalParticles(int total) {
			me().particles = total;
		}

		@Implementation protected int getTotalParticles() {
			return me().particles;
		}
	}

	@Implements(value = ParticleSystemQuad.class, isInAndroidSdk = false)
	public static class ShadowParticleSystemQuad extends ShadowParticleSystem {
		@Implementation protected static ParticleSystemQuad create(String file) {
			N particles = new N();
			particles.file = file;
			return make(ParticleSystemQuad.class, particles);
		}
	}

	@Implements(value = Component.class, isInAndroidSdk = false)
	public static class ShadowComponent {
		@RealObject Component real;

		@Implementation protected Node getOwner() {
			return wrap(((C) st(real)).owner);
		}
	}

	@Implements(value = ComController.class, isInAndroidSdk = false)
	public static class ShadowComController extends ShadowComponent {
		@RealObject ComController controller;

		@Implementation protected void allocate() {
			alloc(controller, new C("JavaComController"));
		}

		@Implementation protected void setTouchEnabled(boolean enabled) {
			((C) st(controller)).on = enabled;
		}
	}

	@Implements(value = ComRender.class, isInAndroidSdk = false)
	public static class ShadowComRender extends ShadowComponent {
		@RealObject ComRender render;

		@Implementation protected static ComRender create(Node node, String name) {
			C c = new C(name);
			c.node = addr(node);
			return make(ComRender.class, c);
		}

		@Implementation protected Node getNode() {
			return wrap(((C) st(render)).node);
		}
	}

	@Implements(value = Director.class, isInAndroidSdk = false)
	public static class ShadowDirector {
		@Implementation protected static Director getInstance() {
			return Engine.singleton(Director.class);
		}

		@Implementation protected void setOpenGLView(GLView view) {
			trace("view set");
		}

		@Implementation protected void runWithScene(Scene scene) {
			Engine.runScene(scene);
		}

		@Implementation protected void replaceScene(Scene scene) {
			Engine.runScene(scene);
		}
	}

	@Implements(value = GLViewProtocol.class, isInAndroidSdk = false)
	public static class ShadowGLViewProtocol {
		@Implementation protected void setDesignResolutionSize(float width, float height, int policy) {
			trace("design size " + Math.round(width) + "x" + Math.round(height));
		}

		@Implementation protected void handleTouchesBegin(int num, int[] ids, float[] xs, float[] ys) {
			Engine.touches("began", num, ids, xs, ys);
		}

		@Implementation protected void handleTouchesMove(int num, int[] ids, float[] xs, float[] ys) {
			Engine.touches("moved", num, ids, xs, ys);
		}

		@Implementation protected void handleTouchesEnd(int num, int[] ids, float[] xs, float[] ys) {
			Engine.touches("ended", num, ids, xs, ys);
		}

		@Implementation protected void handleTouchesCancel(int num, int[] ids, float[] xs, float[] ys) {
			Engine.touches("cancelled", num, ids, xs, ys);
		}
	}

	@Implements(value = GLView.class, isInAndroidSdk = false)
	public static class ShadowGLView extends ShadowGLViewProtocol {
		@Implementation protected static GLView create(String name) {
			GLView view = new GLView(Engine.newAddress());
			Engine.wrappers.put(addr(view), view);
			trace("view " + name);
			return view;
		}
	}

	@Implements(value = Touch.class, isInAndroidSdk = false)
	public static class ShadowTouch {
		@RealObject Touch real;

		@Implementation protected Vec2 getLocation() {
			V at = st(real);
			return Engine.vec(at.x, at.y);
		}
	}

	@Implements(value = Vec2.class, isInAndroidSdk = false)
	public static class ShadowVec2 {
		@RealObject Vec2 real;

		V me() {
			return st(real);
		}

		@Implementation protected void allocate(float x, float y) {
			alloc(real, new V(x, y));
		}

		@Implementation protected static Vec2 create(float x, float y) {
			return Engine.vec(x, y);
		}

		@Implementation protected float getX() {
			return me().x;
		}

		@Implementation protected float getY() {
			return me().y;
		}

		@Implementation protected void setPoint(float x, float y) {
			me().x = x;
			me().y = y;
		}

		@Implementation protected void assign(Vec2 v) {
			setPoint(v.getX(), v.getY());
		}

		@Implementation protected void plus(Vec2 v) {
			setPoint(me().x + v.getX(), me().y + v.getY());
		}
	}

	@Implements(value = Rect.class, isInAndroidSdk = false)
	public static class ShadowRect {
		@RealObject Rect real;

		@Implementation protected Size getSize() {
			R r = st(real);
			return Engine.size(r.w, r.h);
		}

		@Implementation protected boolean intersectsRect(Rect rect) {
			R a = st(real), b = st(rect);
			return !(a.x + a.w < b.x || b.x + b.w < a.x || a.y + a.h < b.y || b.y + b.h < a.y);
		}

		@Implementation protected Rect unionWithRect(Rect rect) {
			R a = st(real), b = st(rect);
			float x = Math.min(a.x, b.x), y = Math.min(a.y, b.y);
			return Engine.rect(x, y, Math.max(a.x + a.w, b.x + b.w) - x, Math.max(a.y + a.h, b.y + b.h) - y);
		}

		@Implementation protected float getMidX() {
			R r = st(real);
			return r.x + r.w / 2;
		}

		@Implementation protected float getMidY() {
			R r = st(real);
			return r.y + r.h / 2;
		}
	}

	@Implements(value = Size.class, isInAndroidSdk = false)
	public static class ShadowSize {
		@RealObject Size real;

		@Implementation protected float getWidth() {
			return ((V) st(real)).x;
		}

		@Implementation protected float getHeight() {
			return ((V) st(real)).y;
		}
	}

	@Implements(value = Storage.class, isInAndroidSdk = false)
	public static class ShadowStorage {
		@Implementation protected static Storage getInstance() {
			return Engine.singleton(Storage.class);
		}

		@Implementation protected String getItem(String key) {
			return Engine.storage.get(key);
		}

		@Implementation protected void setItem(String key, String value) {
			Engine.storage.put(key, value);
			trace("storage " + key + "=" + value);
		}
	}

	@Implements(value = AudioEngine.class, isInAndroidSdk = false)
	public static class ShadowAudioEngine {
		@Implementation protected static AudioEngine getInstance() {
			return Engine.singleton(AudioEngine.class);
		}

		@Implementation protected void playBackgroundMusic(String file, boolean loop) {
			Engine.music = file;
			Engine.musicPlaying = true;
			Engine.musicPaused = false;
			trace("music play " + file);
		}

		@Implementation protected void stopBackgroundMusic(boolean release) {
			Engine.musicPlaying = false;
			trace("music stop");
		}

		@Implementation protected void pauseBackgroundMusic() {
			Engine.musicPaused = true;
			trace("music pause");
		}

		@Implementation protected void resumeBackgroundMusic() {
			Engine.musicPaused = false;
			trace("music resume");
		}

		@Implementation protected int playEffect(String file) {
			Engine.effects.add(file);
			trace("effect " + file);
			return Engine.effects.size();
		}
	}

	@Implements(value = NodeReader.class, isInAndroidSdk = false)
	public static class ShadowNodeReader {
		@Implementation protected static NodeReader create() {
			return make(NodeReader.class, new Engine.St());
		}

		/** The layout's nodes are the engine's data: the scene comes empty, named after path. */
		@Implementation protected Scene readScene(String path) {
			return Engine.node(Scene.class, path);
		}

		/** An animation is a short delay that records its file on the node it runs on. */
		@Implementation protected Action readAnimation(String path) {
			A a = new A("Animation", 0.1f);
			a.path = path;
			return Engine.action(new DelayTime(), a);
		}
	}

	@Implements(value = CallFunc.class, isInAndroidSdk = false)
	public static class ShadowCallFunc {
		@RealObject CallFunc real;

		@Implementation protected void allocate() {
			alloc(real, new A("CallFunc", 0));
		}
	}

	@Implements(value = Scheduler.SchedulerCallback.class, isInAndroidSdk = false)
	public static class ShadowSchedulerCallback {
		@RealObject Scheduler.SchedulerCallback real;

		@Implementation protected void allocate() {
			alloc(real, new Engine.St());
		}
	}

	@Implements(value = PhysicsContactListener.class, isInAndroidSdk = false)
	public static class ShadowPhysicsContactListener {
		@RealObject PhysicsContactListener real;

		@Implementation protected void allocate() {
			alloc(real, new C("contact"));
		}

		/** The listener hears contacts only once its begin handler is registered. */
		@Implementation protected void regContactBegin() {
			((C) st(real)).on = true;
		}
	}

	@Implements(value = PhysicsBody.class, isInAndroidSdk = false)
	public static class ShadowPhysicsBody {
		@RealObject PhysicsBody real;

		B me() {
			return st(real);
		}

		@Implementation protected static PhysicsBody createCircle(float radius) {
			B b = new B();
			b.w = b.h = 2 * radius;
			return make(PhysicsBody.class, b);
		}

		@Implementation protected static PhysicsBody createEdgePolygon(float[] xy, int count) {
			float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
			for (int i = 0; i < count; i++) {
				minX = Math.min(minX, xy[2 * i]);
				maxX = Math.max(maxX, xy[2 * i]);
				minY = Math.min(minY, xy[2 * i + 1]);
				maxY = Math.max(maxY, xy[2 * i + 1]);
			}
			B b = new B();
			b.edge = true;
			b.w = maxX - minX;
			b.h = maxY - minY;
			return make(PhysicsBody.class, b);
		}

		@Implementation protected void setTag(int tag) {
			me().tag = tag;
		}

		@Implementation protected void setCategoryBitmask(int mask) {
			me().cat = mask;
		}

		@Implementation protected void setContactTestBitmask(int mask) {
			me().test = mask;
		}

		@Implementation protected void setCollisionBitmask(int mask) {
			me().coll = mask;
		}
	}

	@Implements(value = PhysicsContact.class, isInAndroidSdk = false)
	public static class ShadowPhysicsContact {
		@RealObject PhysicsContact real;

		@Implementation protected PhysicsBody getPhysicsBody(int tag) {
			Engine.Pair pair = st(real);
			for (long body : new long[] {pair.first, pair.second}) {
				if (((B) Engine.state.get(body)).tag == tag) {
					return wrap(body);
				}
			}
			return null;
		}
	}

	// ------------------------------------------------------------------ actions

	@Implements(value = MoveBy.class, isInAndroidSdk = false)
	public static class ShadowMoveBy {
		@Implementation protected static MoveBy create(float d, Vec2 delta) {
			return Engine.action(new MoveBy(), new A("MoveBy", d, delta.getX(), delta.getY()));
		}
	}

	@Implements(value = MoveTo.class, isInAndroidSdk = false)
	public static class ShadowMoveTo {
		@Implementation protected static MoveTo create(float d, Vec2 to) {
			return Engine.action(new MoveTo(), new A("MoveTo", d, to.getX(), to.getY()));
		}
	}

	@Implements(value = JumpBy.class, isInAndroidSdk = false)
	public static class ShadowJumpBy {
		@Implementation protected static JumpBy create(float d, Vec2 delta, float height, int jumps) {
			return Engine.action(new JumpBy(), new A("JumpBy", d, delta.getX(), delta.getY(), height, jumps));
		}
	}

	@Implements(value = Place.class, isInAndroidSdk = false)
	public static class ShadowPlace {
		@Implementation protected static Place create(Vec2 at) {
			return Engine.action(new Place(), new A("Place", 0, at.getX(), at.getY()));
		}
	}

	@Implements(value = ScaleTo.class, isInAndroidSdk = false)
	public static class ShadowScaleTo {
		@Implementation protected static ScaleTo create(float d, float s) {
			return create(d, s, s);
		}

		@Implementation protected static ScaleTo create(float d, float sx, float sy) {
			return Engine.action(new ScaleTo(), new A("ScaleTo", d, sx, sy));
		}
	}

	@Implements(value = RotateBy.class, isInAndroidSdk = false)
	public static class ShadowRotateBy {
		@Implementation protected static RotateBy create(float d, float angle) {
			return Engine.action(new RotateBy(), new A("RotateBy", d, angle));
		}
	}

	@Implements(value = RotateTo.class, isInAndroidSdk = false)
	public static class ShadowRotateTo {
		@Implementation protected static RotateTo create(float d, float angle) {
			return Engine.action(new RotateTo(), new A("RotateTo", d, angle));
		}
	}

	@Implements(value = FadeIn.class, isInAndroidSdk = false)
	public static class ShadowFadeIn {
		@Implementation protected static FadeIn create(float d) {
			return Engine.action(new FadeIn(), new A("FadeIn", d));
		}
	}

	@Implements(value = FadeOut.class, isInAndroidSdk = false)
	public static class ShadowFadeOut {
		@Implementation protected static FadeOut create(float d) {
			return Engine.action(new FadeOut(), new A("FadeOut", d));
		}
	}

	@Implements(value = DelayTime.class, isInAndroidSdk = false)
	public static class ShadowDelayTime {
		@Implementation protected static DelayTime create(float d) {
			return Engine.action(new DelayTime(), new A("DelayTime", d));
		}
	}

	@Implements(value = Sequence.class, isInAndroidSdk = false)
	public static class ShadowSequence {
		private static Sequence of(FiniteTimeAction... actions) {
			return Engine.action(new Sequence(), new A("Sequence", 0), actions);
		}

		@Implementation protected static Sequence create(FiniteTimeAction a1, FiniteTimeAction a2) {
			return of(a1, a2);
		}

		@Implementation protected static Sequence create(FiniteTimeAction a1, FiniteTimeAction a2, FiniteTimeAction a3) {
			return of(a1, a2, a3);
		}

		@Implementation protected static Sequence create(FiniteTimeAction a1, FiniteTimeAction a2, FiniteTimeAction a3,
				FiniteTimeAction a4) {
			return of(a1, a2, a3, a4);
		}

		@Implementation protected static Sequence create(FiniteTimeAction a1, FiniteTimeAction a2, FiniteTimeAction a3,
				FiniteTimeAction a4, FiniteTimeAction a5) {
			return of(a1, a2, a3, a4, a5);
		}

		@Implementation protected static Sequence create(FiniteTimeAction a1, FiniteTimeAction a2, FiniteTimeAction a3,
				FiniteTimeAction a4, FiniteTimeAction a5, FiniteTimeAction a6) {
			return of(a1, a2, a3, a4, a5, a6);
		}
	}

	@Implements(value = Spawn.class, isInAndroidSdk = false)
	public static class ShadowSpawn {
		@Implementation protected static Spawn create(FiniteTimeAction a1) {
			return Engine.action(new Spawn(), new A("Spawn", 0), a1);
		}
	}

	@Implements(value = RepeatForever.class, isInAndroidSdk = false)
	public static class ShadowRepeatForever {
		@Implementation protected static RepeatForever create(ActionInterval action) {
			return Engine.action(new RepeatForever(), new A("RepeatForever", 0), action);
		}
	}

	/** The eases keep the inner action's timing: linear is enough here. */
	@Implements(value = EaseSineIn.class, isInAndroidSdk = false)
	public static class ShadowEaseSineIn {
		@Implementation protected static EaseSineIn create(ActionInterval action) {
			return Engine.action(new EaseSineIn(), new A("Ease", 0), action);
		}
	}

	@Implements(value = EaseSineInOut.class, isInAndroidSdk = false)
	public static class ShadowEaseSineInOut {
		@Implementation protected static EaseSineInOut create(ActionInterval action) {
			return Engine.action(new EaseSineInOut(), new A("Ease", 0), action);
		}
	}

	@Implements(value = EaseBounceOut.class, isInAndroidSdk = false)
	public static class ShadowEaseBounceOut {
		@Implementation protected static EaseBounceOut create(ActionInterval action) {
			return Engine.action(new EaseBounceOut(), new A("Ease", 0), action);
		}
	}

	@Implements(value = EaseBackOut.class, isInAndroidSdk = false)
	public static class ShadowEaseBackOut {
		@Implementation protected static EaseBackOut create(ActionInterval action) {
			return Engine.action(new EaseBackOut(), new A("Ease", 0), action);
		}
	}

	// ------------------------------------------------------------------ triggers and values

	@Implements(value = ObjectFactory.class, isInAndroidSdk = false)
	public static class ShadowObjectFactory {
		@Implementation protected static ObjectFactory getInstance() {
			return Engine.singleton(ObjectFactory.class);
		}
	}

	@Implements(value = TriggerCondition.class, isInAndroidSdk = false)
	public static class ShadowTriggerCondition {
		@RealObject TriggerCondition real;

		@Implementation protected void allocate() {
			alloc(real, new Engine.St());
		}
	}

	@Implements(value = JSONHelper.class, isInAndroidSdk = false)
	public static class ShadowJSONHelper {
		@Implementation protected static JSONHelper getInstance() {
			return Engine.singleton(JSONHelper.class);
		}

		@Implementation protected String getStringValue_json(JSONObject root, String key, String def) {
			String value = ((Engine.Json) st(root)).map.get(key);
			return value == null ? def : value;
		}
	}

	@Implements(value = Value.class, isInAndroidSdk = false)
	public static class ShadowValue {
		@RealObject Value real;

		@Implementation protected String asString() {
			return ((Engine.Text) st(real)).text;
		}

		@Implementation protected int asInt() {
			try {
				return Integer.parseInt(asString().trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	@Implements(value = VectorValue.class, isInAndroidSdk = false)
	public static class ShadowVectorValue {
		@RealObject VectorValue real;

		@Implementation protected Value at(long index) {
			return wrap(((Engine.Items) st(real)).items.get((int) index));
		}

		@Implementation protected long size() {
			return ((Engine.Items) st(real)).items.size();
		}
	}

	@Implements(value = VectorTouch.class, isInAndroidSdk = false)
	public static class ShadowVectorTouch {
		@RealObject VectorTouch real;

		@Implementation protected Touch at(long index) {
			return wrap(((Engine.Items) st(real)).items.get((int) index));
		}

		@Implementation protected long size() {
			return ((Engine.Items) st(real)).items.size();
		}
	}
}
