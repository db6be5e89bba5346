// Stand-in for the game's redeem server (http://redeem.example/redeemcode.php), on loopback port 80.
// It knows no code of its own: only a test's own call to addCode adds one.
package example.redeem;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class RedeemServer {
	private static final String SECRET = "REDEEM_SECRET";
	private final Map<String, String[]> codes = new HashMap<String, String[]>();
	private final HttpServer server;

	public RedeemServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/redeemcode.php", this::answer);
		server.start();
	}

	public void addCode(String code, String type, String result) {
		codes.put(code, new String[] { type, result });
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : (body.isEmpty() ? exchange.getRequestURI().getRawQuery() : body).split("&")) {
			String[] kv = pair.split("=", 2);
			p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String hash = p.get("hash");
		String reply = "{}";
		if (!md5(p.get("appid") + p.get("code") + p.get("udid") + p.get("ts") + SECRET).equals(hash)) {
			reply = "key wrong";
		} else if (codes.containsKey(p.get("code"))) {
			String[] grant = codes.get(p.get("code"));
			reply = "{\"type\":\"" + grant[0] + "\",\"result\":\"" + grant[1] + "\",\"zip\":\""
					+ md5(grant[0] + grant[1] + p.get("ts") + SECRET + hash) + "\"}";
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static String md5(String s) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
