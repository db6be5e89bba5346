// Stand-in for the game's native library (libgame.so), as a Robolectric shadow of Base's native
// methods: it records each call with its argument and writes it to the Android log.
package game;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.fentavik.Base")
public class NativeGame {
	public static final List<String> calls = new CopyOnWriteArrayList<String>();

	private static int record(String call) {
		calls.add(call);
		Log.i("game", call);
		return 0;
	}

	@Implementation
	protected static int cpay(int i) {
		return record("cpay(" + i + ")");
	}

	@Implementation
	protected static void redeemcoin(int c) {
		record("redeemcoin(" + c + ")");
	}

	@Implementation
	protected static void comment() {
		record("comment()");
	}
}
