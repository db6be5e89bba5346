/*
 * Runs c2d_redeem end to end: the network check, the input dialog, the HTTP request to a
 * RedeemServer, the answer dialog and the native grant calls. A server is bound to loopback port
 * 80 before each test and stopped after it, so the port must be free and each test starts with no
 * codes. type fills in and confirms the input dialog; redeem then polls the main looper until an
 * answer dialog replaces it.
 */
package cn.fentavik.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.fentavik.tower.tower;

import com.fentavik.Base;
import com.fentavik.Fentavik;

import example.redeem.RedeemServer;

import game.NativeGame;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** c2d_redeem against the redeem server's stand-in on loopback, which the hosts file names redeem.example. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
	private tower game;
	private RedeemServer server;

	@Before
	public void setUp() throws Exception {
		game = TowerTest.start();
		// A new server is made for each test, and stopping it in tearDown frees port 80 for the
		// next constructor.
		server = new RedeemServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Types the code into c2d_redeem's dialog, presses 确定 and returns that dialog. */
	private static AlertDialog type(String code) {
		Fentavik.c2d_redeem();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(input).getView()).getChildAt(0)).setText(code);
		input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return input;
	}

	/** The dialog that answers the code, once the request is done. */
	private static AlertDialog redeem(String code) throws InterruptedException {
		AlertDialog input = type(code);
		// The request finishes off the main thread, so this polls up to 200 times at 50 ms, about
		// 10 s. It skips the input dialog and any progress dialog. On timeout it returns the input
		// dialog, and the caller's message check then fails.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
			if (next != input && !(next instanceof ProgressDialog)) {
				return next;
			}
			Thread.sleep(50);
		}
		return input;
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void knownCodesGrant() throws Exception {
		server.addCode("COINS", "0", "500");
		server.addCode("EXP", "1", "1");
		server.addCode("GOLD", "2", "1");
		assertEquals("获得了500金币!", message(redeem("COINS")));
		assertEquals("获得了双倍经验!", message(redeem("EXP")));
		assertEquals("获得了双倍金币!", message(redeem("GOLD")));
		// Type 0 credits its result as coins, while types 1 and 2 arrive as cpay(6) and cpay(7),
		// in the order the codes were redeemed.
		assertEquals(Arrays.asList("redeemcoin(500)", "cpay(6)", "cpay(7)"), NativeGame.calls);
	}

	@Test
	public void unknownCodeIsWrong() throws Exception {
		assertEquals("兑换码错误!", message(redeem("NOSUCHCODE")));
	}

	@Test
	public void emptyFieldSendsNothing() throws Exception {
		// An empty code opens no further dialog, so the input dialog is still the latest.
		assertSame(type(""), ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withoutNetworkAsksNothing() {
		shadowOf((ConnectivityManager) TowerTest.service(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Fentavik.c2d_redeem();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("连接不到网络。", message(ShadowAlertDialog.getLatestAlertDialog()));
		// Only one dialog is shown in all: the error appears and no input dialog follows it.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void getDataReadsTheServer() {
		// The query carries no hash, so the server's check fails and getData returns the body as
		// it is. Once the server is stopped, the failed connection gives null.
		assertEquals("key wrong", Base.getData(game, "http://redeem.example/redeemcode.php?code=X"));
		server.stop();
		assertNull(Base.getData(game, "http://redeem.example/redeemcode.php?code=X"));
	}
}
