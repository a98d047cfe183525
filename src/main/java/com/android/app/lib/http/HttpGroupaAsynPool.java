package com.android.app.lib.http;

import android.util.Log;

import com.android.app.lib.configuration.Configuration;
import com.android.app.lib.login.UserSession;
import com.android.app.lib.utils.JSONObjectProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a background thread, one after another: POST to
 * http://server.host:server.port/client.action?functionId=id with the JSON parameters as the UTF-8
 * body (GET: in the query parameter body), sending the session cookie back and keeping a new one.
 * onReady is called on the background thread, onEnd and onError on the main thread.
 */
public class HttpGroupaAsynPool {

	private static final String TAG = "HttpGroupaAsynPool";

	// One thread: requests go out and their answers come back in the order the screens made them,
	// so a screen's last request is the one whose answer it shows.
	private final ExecutorService executor = Executors.newSingleThreadExecutor(new PoolThreadFactory());

	public void add(HttpSetting setting) {
		executor.execute(new HttpTask(this, setting));
	}

	static String serverAddress() {
		return "http://" + Configuration.getProperty("server.host", "127.0.0.1") + ":"
				+ Configuration.getProperty("server.port", "80");
	}

	/** Sends the setting's request and returns the parsed answer; throws RequestException. */
	RequestResult execute(HttpSetting setting) throws RequestException {
		RequestListener listener = setting.getListener();
		String body = setting.getJsonParams() == null ? "{}" : setting.getJsonParams().toString();
		String url;
		try {
			url = serverAddress() + "/client.action?functionId="
					+ URLEncoder.encode(setting.getFunctionId(), "UTF-8");
			if (!setting.isPost()) {
				url += "&body=" + URLEncoder.encode(body, "UTF-8");
			}
		} catch (IOException e) {
			throw new RequestException(new RequestError(RequestError.NO_ANSWER, e.toString()));
		}
		if (listener != null) {
			listener.onReady(new RequestParams(setting.getFunctionId(), url, body));
		}
		if (!setting.isOnline()) {
			throw new RequestException(new RequestError(RequestError.NO_ANSWER, "no network"));
		}
		byte[] answer;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(setting.getTimeout());
			conn.setReadTimeout(setting.getTimeout());
			conn.setUseCaches(false);
			String cookie = UserSession.getCookies();
			if (cookie != null && cookie.length() > 0) {
				conn.setRequestProperty("Cookie", cookie);
			}
			if (setting.isPost()) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream os = conn.getOutputStream();
				os.write(body.getBytes("UTF-8"));
				os.close();
			}
			int status = conn.getResponseCode();
			keepCookie(conn.getHeaderFields());
			if (status != HttpURLConnection.HTTP_OK) {
				throw new RequestException(new RequestError(status, conn.getResponseMessage()));
			}
			answer = readAll(conn.getInputStream());
		} catch (IOException e) {
			throw new RequestException(new RequestError(RequestError.NO_ANSWER, e.toString()));
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		try {
			return new RequestResult(answer, new JSONObjectProxy(new String(answer, "UTF-8")));
		} catch (Exception e) {
			throw new RequestException(new RequestError(RequestError.BAD_BODY, e.toString()));
		}
	}

	/** Keeps the session id the server sets (sid). */
	private static void keepCookie(Map<String, List<String>> headers) {
		for (Map.Entry<String, List<String>> e : headers.entrySet()) {
			if (e.getKey() == null || !e.getKey().equalsIgnoreCase("Set-Cookie")) {
				continue;
			}
			for (String value : e.getValue()) {
				String pair = value.split(";", 2)[0].trim();
				if (pair.startsWith("sid=")) {
					UserSession.setCookies(pair);
				}
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		in.close();
		return bos.toByteArray();
	}

	static void log(String msg) {
		Log.d(TAG, msg);
	}
}
