/*
 * Drives a help scene: on entry it shows the overlay chosen by the static content code, on exit it
 * removes it, and the back button reloads the main layout.
 */
package iec.flychicken.cocos.java.controller;

import iec.flychicken.cocos.java.main.Main;

import org.telvonex.Director;
import org.telvonex.base.Ref;
import org.telvonex.editor.cce.Action;
import org.telvonex.editor.cce.Bind;
import org.telvonex.editor.cce.NodeController;
import org.telvonex.editor.cce.NodeReader;

public class AboutSceneController extends NodeController {



	public static int content = 0;


	@Override
	public void onEnter() {
		super.onEnter();


		Main.addHelp(content);

	}


	@Override
	public void onExit() {
		super.onExit();
		Main.removeHelp();

		// Setting 3 tells MainSceneController.onEnter to keep the current music flags and resume
		// playback rather than reread storage.
		content = 3;
	}

	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);

	}


	@Bind("backButton")
	@Action(Action.ActionType.WidgetTouchUp)
	public void onBackClicked(Ref obj) {
		Director.getInstance().replaceScene(
				NodeReader.create().readScene("layouts/main.cce"));
	}

}
