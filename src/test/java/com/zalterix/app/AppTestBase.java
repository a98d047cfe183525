package com.zalterix.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.ApplicationPackageManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.IPackageManager;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import com.android.app.lib.login.LoginCallback;
import com.android.app.lib.login.NetworkUtils;
import com.zalterix.MApp;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the app's tests: a fresh backend stand-in (seeded store) per test, and waiting for the
 * background HTTP thread's answer to be handled on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/** A seeded account and its password as the app sends it (upper-case MD5 of "123456"). */
	protected static final String USER = "13800000001";
	protected static final String PASSWORD = "E10ADC3949BA59ABBE56E057F20F883E";

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.startForApp();
		// app statics outlive a test in Robolectric's reused sandbox: the tab list of the last
		// main screen would answer for the next one
		MainActivity.activities.clear();
		NetworkUtils.resetLoginState(true);
		// the last accepted click's time (SystemClock, which restarts per test)
		ReflectionHelpers.setStaticField(AppHelper.class, "lastClickTime", Long.MIN_VALUE / 2);
		// LocalActivityManager (MainActivity's tabs) launches through ActivityThread, which on
		// SDK 35 asks its system context about the intent; Robolectric leaves that context unset.
		// Robolectric leaves that context unset and its package manager does not know the SDK
		// sandbox's package name; both are given here.
		Context base = ((ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext();
		Field systemContext = ActivityThread.class.getDeclaredField("mSystemContext");
		systemContext.setAccessible(true);
		systemContext.set(ActivityThread.currentActivityThread(), base);
		PackageManager pm = base.getPackageManager();
		Field binder = ApplicationPackageManager.class.getDeclaredField("mPM");
		binder.setAccessible(true);
		IPackageManager real = (IPackageManager) binder.get(pm);
		binder.set(pm, Proxy.newProxyInstance(IPackageManager.class.getClassLoader(),
				new Class<?>[] { IPackageManager.class }, (proxy, method, args) -> {
					if (method.getName().equals("getSdkSandboxPackageName")) {
						return "com.android.sdksandbox";
					}
					try {
						return method.invoke(real, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}));
	}

	@After
	public void stopServer() throws Exception {
		// answers still on their way are handled in this test, not on the next test's new looper
		waitFor(() -> true);
		server.stop();
	}

	/** The app's own login call, as LoginActivity makes it. */
	protected static void login(String user) throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		NetworkUtils.login(RuntimeEnvironment.getApplication(), user, PASSWORD, true, true,
				new LoginCallback() {
					public void onSuccess(String data) {
						done.set(true);
					}

					public void onFailure(int code, String msg) {
					}
				});
		waitFor(done::get);
	}

	/**
	 * Runs the main looper until the condition holds, looking only when every request the app has
	 * made so far has been answered and handled (the pool's one thread has passed them all).
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		ExecutorService pool = ReflectionHelpers.getField(MApp.getInstance().getHttpGroupaAsynPool(),
				"executor");
		while (true) {
			// what an answer's handler asks for goes out behind the marker: a few rounds
			for (int i = 0; i < 3; i++) {
				pool.submit(() -> {
				}).get(10, TimeUnit.SECONDS);
				shadowOf(Looper.getMainLooper()).idle();
			}
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/**
	 * Lays the screen's window out at 480x800 after giving it the status bar's inset, as a device
	 * does (the host gives none); returns the window's root view.
	 */
	protected static View laidOutBelowStatusBar(Activity screen) {
		int top = screen.getResources().getDimensionPixelSize(
				screen.getResources().getIdentifier("status_bar_height", "dimen", "android"));
		View root = screen.getWindow().getDecorView();
		root.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		return root;
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Lets the main looper's clock run on, so posted delays and timers fire. */
	protected static void runFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
