/*
 * Launches the tower activity under Robolectric and checks its start-up effects, along with
 * several Fentavik queries. start and service are shared with BridgeTest and RedeemTest. start
 * sets the device's OpenGL ES version, clears NativeGame.calls and runs the activity through
 * setup. service fetches the application's system services, whose shadows the tests then adjust.
 * Launch effects are read back from Robolectric's toast count, view tree, broadcast list and log,
 * since the stubs log what they are handed.
 */
package cn.fentavik.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.fentavik.tower.tower;

import com.android.vending.billing.InAppBilling;
import com.fentavik.Fentavik;

import game.NativeGame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TowerTest {
	/** Starts tower as the launcher does, on a device that reports OpenGL ES 2.0. */
	public static tower start() {
		ConfigurationInfo gles = new ConfigurationInfo();
		// The upper 16 bits hold the major version and the lower 16 the minor, so 0x20000 reads as
		// 2.0.
		gles.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) service(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
		// The list is cleared before setup, so any native call made during launch would stay in
		// it.
		NativeGame.calls.clear();
		return Robolectric.buildActivity(tower.class).setup().get();
	}

	public static Object service(String name) {
		return RuntimeEnvironment.getApplication().getSystemService(name);
	}

	private tower game;

	@Before
	public void setUp() {
		game = start();
	}

	private static List<Intent> shortcuts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).toList();
	}

	private static long channelEvents() {
		// Counts the Channel info events that the FlurryAgent stub writes to the log.
		return ShadowLog.getLogsForTag("FlurryAgent").stream().filter(l -> l.msg.startsWith("logEvent Channel info ")).count();
	}

	@Test
	public void launch() {
		assertEquals(3, ShadowToast.shownToastCount());
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		FrameLayout frame = (FrameLayout) content.getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxEditText);
		assertTrue(frame.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
		assertEquals("sendRequest 45", ShadowLog.getLogsForTag("YM").get(0).msg);
		assertEquals(1, shortcuts().size());
		assertEquals("Tower", shortcuts().get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(1, channelEvents());

		// A second launch in the same test adds no shortcut and no channel event, so both happen
		// only on the first launch.
		Robolectric.buildActivity(tower.class).setup();
		assertEquals(1, shortcuts().size());
		assertEquals(1, channelEvents());
	}

	@Test
	public void finishesWithoutGles2() {
		shadowOf((ActivityManager) service(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(new ConfigurationInfo());
		// A default ConfigurationInfo reports version 0, and the activity is already finishing
		// after create.
		assertTrue(Robolectric.buildActivity(tower.class).create().get().isFinishing());
	}

	@Test
	public void payCreditsOnlyWhenPaid() {
		Fentavik.c2d_pay(3);
		assertEquals(Collections.emptyList(), NativeGame.calls);
		InAppBilling.setPaid(true);
		try {
			Fentavik.c2d_pay(3);
		} finally {
			// paid is static in the billing stub, so it is reset even if the call throws.
			// Otherwise later tests would see purchases answered as paid.
			InAppBilling.setPaid(false);
		}
		assertEquals(Arrays.asList("cpay(3)"), NativeGame.calls);
	}

	@Test
	public void price() {
		assertEquals("$6.00", Fentavik.c2d_get_price(6));
	}

	@Test
	public void operator() {
		shadowOf((TelephonyManager) service(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
		// Operator 46001 maps to 2, and an empty operator maps to 0.
		assertEquals(2, Fentavik.c2d_operator());
		shadowOf((TelephonyManager) service(Context.TELEPHONY_SERVICE)).setSimOperator("");
		assertEquals(0, Fentavik.c2d_operator());
	}

	@Test
	public void moreGamesOpensThePage() {
		Fentavik.c2d_moregames();
		assertEquals("http://moregames.example/google_play/", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void manifestValues() {
		assertEquals("1", Fentavik.c2d_get_game_code());
		assertEquals("1.0", Fentavik.c2d_get_game_version());
		assertEquals("FentaVik", Fentavik.c2d_get_umeng_channel());
	}
}
