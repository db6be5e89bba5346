/*
 * Calls Fentavik's static c2d_ methods while a tower activity started by TowerTest.start is live,
 * then checks what each call leaves behind: dialog text, the started intent, whether the process
 * was killed, and the native calls NativeGame recorded. setUp starts a new activity for every
 * test, and start clears NativeGame.calls before doing so, so each list holds only that test's
 * calls. Dialogs are always read through shown, which drains the main looper first.
 */
package cn.fentavik.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import cn.fentavik.tower.tower;

import com.fentavik.Fentavik;

import game.NativeGame;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The calls that the native game makes on Fentavik. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	private tower game;

	@Before
	public void setUp() {
		game = TowerTest.start();
	}

	/**
	 * Returns the newest dialog Robolectric has seen. When nothing new appeared, that is the
	 * earlier dialog, so callers must not assume the result is new.
	 */
	private static AlertDialog shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void msgboxShowsCaptionAndText() {
		Fentavik.c2d_msgbox("标题", "内容");
		AlertDialog box = shown();
		assertEquals("标题", shadowOf(box).getTitle().toString());
		assertEquals("内容", shadowOf(box).getMessage().toString());
	}

	@Test
	public void onlyIdIsTheDeviceId() {
		TelephonyManager phone = (TelephonyManager) TowerTest.service(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("867530912345678");
		assertEquals("867530912345678", Fentavik.c2d_get_only_id());
		// With no device id the method returns the fixed text below rather than null.
		shadowOf(phone).setDeviceId(null);
		assertEquals("cannotgetimei", Fentavik.c2d_get_only_id());
	}

	@Test
	public void exitAsksFirst() {
		Fentavik.c2d_exit_game();
		AlertDialog ask = shown();
		assertEquals("您确定要离开了吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling again lets whatever the click queued run before the kill is checked.
		shown();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		Fentavik.c2d_exit_game();
		shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shown();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void commentOpensTheStoreAndTellsTheEngine() {
		Fentavik.c2d_comment();
		shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shown();
		assertTrue(shadowOf(game).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
		// The whole exchange yields exactly one native call, comment().
		assertEquals(Arrays.asList("comment()"), NativeGame.calls);
	}

	@Test
	public void contactOpensTheGamesStorePage() {
		Fentavik.c2d_goContact();
		assertEquals("https://play.google.com/store/apps/details?id=cn.fentavik.tower", shadowOf(game).getNextStartedActivity().getDataString());
	}
}
