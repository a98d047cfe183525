/*
 * Stand-in for the app's backend server (not the real service): a small HTTP server on loopback
 * that answers each functionId the app sends from an in-memory Store seeded by the JSON files in
 * seed/. Calls that create, change or delete rows change the store, and later calls see it.
 * The handlers live in one class per area (AREAS), each with a static register(StubServer).
 */
package com.zalterix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {

	/** Area classes; each has a static register(StubServer) that adds its functionIds. */
	static final String[] AREAS = { "Accounts", "Home", "Cards", "Wallet", "Shop", "Community",
			"Campus", "Repairs" };

	public interface Handler {
		JSONObject handle(Call call) throws Exception;
	}

	/** One request: its functionId, JSON body, the logged-in user (or null) and the store. */
	public static class Call {
		public final String functionId;
		public final JSONObject body;
		public final Store store;
		public JSONObject user;
		String setCookie;

		Call(String functionId, JSONObject body, Store store, JSONObject user) {
			this.functionId = functionId;
			this.body = body;
			this.store = store;
			this.user = user;
		}

		/** Starts a session for the user: the answer carries its cookie. */
		public void login(JSONObject user) {
			String sid = UUID.randomUUID().toString();
			store.sessions.put(sid, user);
			this.user = user;
			setCookie = "sid=" + sid + "; Path=/";
		}

		public void logout() {
			store.sessions.values().removeIf(u -> u == user);
			user = null;
		}
	}

	public final Store store;
	private final Map<String, Handler> handlers = new HashMap<>();
	private HttpServer http;

	public StubServer(Store store) {
		this.store = store;
		for (String area : AREAS) {
			try {
				Class.forName("com.zalterix.stub." + area).getMethod("register", StubServer.class)
						.invoke(null, this);
			} catch (ClassNotFoundException e) {
				// area not written yet
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(area, e);
			}
		}
	}

	public void on(String functionId, Handler handler) {
		handlers.put(functionId, handler);
	}

	/** Starts on loopback at the given port (0: any free port) and returns the port. */
	public int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.start();
		return http.getAddress().getPort();
	}

	int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
		}
	}

	/**
	 * Starts a server on a free port with the seeded store and points the app's settings at it
	 * (the server.port setting).
	 */
	public static StubServer startForApp() throws IOException {
		StubServer server = new StubServer(Store.seeded());
		System.setProperty("server.port", String.valueOf(server.start(0)));
		return server;
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/files/")) {
			serveFile(ex, store.files.get(path.substring("/files/".length())));
			return;
		}
		int status = 200;
		byte[] out;
		Call call = null;
		try {
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());
			String functionId = query.get("functionId");
			String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
			if (raw.isEmpty()) {
				raw = query.getOrDefault("body", "");
			}
			JSONObject body = raw.isEmpty() ? new JSONObject() : new JSONObject(raw);
			synchronized (store) {
				call = new Call(functionId, body, store, store.sessions.get(cookie(ex)));
				Handler h = functionId == null ? null : handlers.get(functionId);
				JSONObject answer;
				if (h == null) {
					status = 404;
					answer = Store.error("404", "unknown functionId " + functionId);
				} else {
					answer = h.handle(call);
				}
				// "{server}" in stored values (image and file URLs) stands for this server's address
				out = answer.toString().replace("{server}", "http://127.0.0.1:" + port())
						.getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		if (call != null && call.setCookie != null) {
			ex.getResponseHeaders().add("Set-Cookie", call.setCookie);
		}
		ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/**
	 * Files (images, the update apk) with Range support, so a download can resume. An image that
	 * was never stored is a plain solid-colour placeholder picked by its name.
	 */
	private static void serveFile(HttpExchange ex, byte[] data) throws IOException {
		String name = ex.getRequestURI().getPath();
		if (data == null && name.endsWith(".png")) {
			BufferedImage image = new BufferedImage(72, 48, BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
			g.fillRect(0, 0, 72, 48);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			data = png.toByteArray();
		}
		if (data == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		int from = 0;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			from = Math.min(data.length, Integer.parseInt(range.substring(6).split("-")[0]));
			ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		}
		ex.sendResponseHeaders(from > 0 ? 206 : 200, data.length - from);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(data, from, data.length - from);
		}
	}

	private static String cookie(HttpExchange ex) {
		String header = ex.getRequestHeaders().getFirst("Cookie");
		if (header != null) {
			for (String part : header.split(";")) {
				String[] kv = part.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals("sid")) {
					return kv[1];
				}
			}
		}
		return "";
	}

	private static Map<String, String> query(String q) throws IOException {
		Map<String, String> map = new HashMap<>();
		if (q != null) {
			for (String part : q.split("&")) {
				String[] kv = part.split("=", 2);
				map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		return map;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}
}
