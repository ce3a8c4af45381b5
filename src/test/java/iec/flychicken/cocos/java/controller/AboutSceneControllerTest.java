/*
 * Checks under Robolectric that the about scene reached from the menu's tips button shows the tips
 * text in Main's help view over the game. It also checks that the back button leads to the main
 * layout, hides that view and leaves the about content code at 3.
 */
package iec.flychicken.cocos.java.controller;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import enginestub.Engine;
import iec.flychicken.adv.ppd.R;
import iec.flychicken.cocos.java.main.Main;

@RunWith(RobolectricTestRunner.class)
public class AboutSceneControllerTest {
	@Test
	public void theTipsShowOverTheGameUntilBackLeadsToTheMenu() {
		Game.freshStart();
		Activity main = Robolectric.buildActivity(Main.class).setup().get();
		TextView help = main.findViewById(R.id.help_text);
		// The tips click on the menu comes before the scene it leads to is entered.
		Engine.click(Game.enter(new MainSceneController(), "layouts/main.cce").tipsButton);
		Game.enter(new AboutSceneController(), "layouts/about.cce");
		assertEquals(View.VISIBLE, help.getVisibility());
		assertEquals(main.getString(R.string.tips_text), help.getText().toString());

		Engine.click(Engine.find("backButton"));
		assertEquals("layouts/main.cce", Engine.sceneName());
		assertEquals(View.GONE, help.getVisibility());
		assertEquals(3, AboutSceneController.content);
	}
}
