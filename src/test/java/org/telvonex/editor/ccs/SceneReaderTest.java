/*
 * Attaches render components of several kinds to one node. It then checks that each reader finds
 * its component by the component's name and returns the matching object, compared by native
 * address.
 */
package org.telvonex.editor.ccs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telvonex.d2.Node;
import org.telvonex.d2.Sprite;
import org.telvonex.particle.ParticleSystemQuad;
import org.telvonex.ui.Button;

import enginestub.Engine;

@RunWith(RobolectricTestRunner.class)
public class SceneReaderTest {
	@Test
	public void eachReaderFindsItsComponentByNameAndGivesItsNode() {
		Node node = Sprite.create();
		Sprite sprite = Sprite.create();
		Button button = Button.create();
		// The audio reader is expected to return this component itself, not the sprite it wraps.
		ComRender audio = ComRender.create(Sprite.create(), "CCBackgroundAudio");
		Engine.attach(node, ComRender.create(sprite, "CCSprite"));
		Engine.attach(node, ComRender.create(button, "GUIComponent"));
		Engine.attach(node, audio);
		// Engine.node gives the Armature a fresh address and the name "bird".
		Armature armature = Engine.node(Armature.class, "bird");
		ParticleSystemQuad particles = ParticleSystemQuad.create("particles/speed_up_2.plist");
		Engine.attach(node, ComRender.create(armature, "CCArmature"));
		Engine.attach(node, ComRender.create(particles, "CCParticleSystemQuad"));

		assertEquals(Engine.addr(sprite), Engine.addr(SceneReader.readNodeSprite(node)));
		assertEquals(Engine.addr(button), Engine.addr(SceneReader.readNodeWidget(node)));
		assertEquals(Engine.addr(audio), Engine.addr(SceneReader.readNodeBackgroundAudio(node)));
		assertEquals(Engine.addr(armature), Engine.addr(SceneReader.readNodeArmature(node)));
		assertEquals(Engine.addr(particles), Engine.addr(SceneReader.readNodeParticleSystem(node)));
		// A null node gives null.
		assertNull(SceneReader.readNodeSprite(null));
		// The sprite has no components attached, so no widget is found.
		assertNull(SceneReader.readNodeWidget(sprite));
	}
}
