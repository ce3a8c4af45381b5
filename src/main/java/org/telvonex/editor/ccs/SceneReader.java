/*
 * Binds the native cocostudio scene reader, which builds a Node tree from a scene file, and adds
 * Java helpers that pull typed objects out of that tree. Each tag getter looks up a node and
 * passes it to the matching static readNode method. That method fetches a render component by a
 * fixed name and casts the node it wraps to the wanted type. A null node or a missing component
 * yields null rather than an error.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Cast;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.d2.Node;
import org.telvonex.d2.Sprite;
import org.telvonex.particle.ParticleSystem;
import org.telvonex.ui.Widget;

@Opaque
@Namespace("cocostudio")
@Platform(include = "cocostudio/CCSSceneReader.h")
public class SceneReader extends Pointer {
	/**
	 * Values for the attach-component type argument; DEFAULT and EMPTY_NODE are both 0, so they
	 * select the same mode.
	 */
	public static final int DEFAULT = 0, EMPTY_NODE = 0, RENDER_NODE = 1;

	public native static SceneReader getInstance();

	public native static void destroyInstance();

	public native static String sceneReaderVersion();

	public native Node createNodeWithSceneFile(@StdString String pszFileName);

	public native Node createNodeWithSceneFile(@StdString String pszFileName,
			@Cast("cocostudio::SceneReader::AttachComponentType") int type);

	@Cast("int")
	public native int getAttachComponentType();

	public native Node getNodeByTag(int nTag);

	public Sprite getSprite(int tag) {
		return readNodeSprite(this.getNodeByTag(tag));
	}

	public Armature getArmature(int tag) {
		return readNodeArmature(this.getNodeByTag(tag));
	}

	public Widget getWidget(int tag) {
		return readNodeWidget(this.getNodeByTag(tag));
	}

	public ParticleSystem getParticleSystem(int tag) {
		return readNodeParticleSystem(this.getNodeByTag(tag));
	}

	public ComAudio getBackgroundAudio(int tag) {
		return readNodeBackgroundAudio(this.getNodeByTag(tag));
	}

	/**
	 * Uses the overload without an attach type argument.
	 */
	public static Node readSceneNode(@StdString String name) {
		return getInstance().createNodeWithSceneFile(name);
	}

	public static Sprite readNodeSprite(Node node) {
		if (node != null) {
			// The component name picks the type: CCSprite here, and GUIComponent, CCArmature and
			// CCParticleSystemQuad in the readers below.
			ComRender com = ComRender.cast(node.getComponent("CCSprite"));
			if (com != null) {
				return Sprite.cast(com.getNode());
			}
		}
		return null;
	}

	public static Widget readNodeWidget(Node node) {
		if (node != null) {
			ComRender com = ComRender.cast(node.getComponent("GUIComponent"));
			if (com != null) {
				return Widget.cast(com.getNode());
			}
		}
		return null;
	}

	public static Armature readNodeArmature(Node node) {
		if (node != null) {
			ComRender com = ComRender.cast(node.getComponent("CCArmature"));
			if (com != null) {
				return Armature.cast(com.getNode());
			}
		}
		return null;
	}

	public static ParticleSystem readNodeParticleSystem(Node node) {
		if (node != null) {
			ComRender com = ComRender.cast(node
					.getComponent("CCParticleSystemQuad"));
			if (com != null) {
				return ParticleSystem.cast(com.getNode());
			}
		}
		return null;
	}

	public static ComAudio readNodeBackgroundAudio(Node node) {
		if (node != null) {
			ComRender com = ComRender.cast(node
					.getComponent("CCBackgroundAudio"));
			if (com != null) {
				// Unlike the other readers, this returns the component itself cast to ComAudio,
				// not the node it renders.
				return ComAudio.cast(com);
			}
		}
		return null;
	}
}
