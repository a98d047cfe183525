/*
 * Base activity that gives subclasses a shared title bar, toasts, keyboard hiding, login and
 * logout flows, and back-key handling. onCreate registers the instance with MApp as the current
 * activity, unless it repeats the registered class or is a tab screen, and tints the status bar
 * for non-tab screens. setTitleText must run after the layout is set, because it looks up the
 * title, left button and menu views that setLeftButtonVisible, setMenuVisible and setMenuText
 * depend on. Logout runs from the dialog or confirmLogout into logout, which posts a request whose
 * LogoutCallback clears the session.
 */
package com.zalterix.app.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.lib.network.OrderCache;
import com.android.app.lib.login.LoginCallback;
import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.login.UserSession;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.Constants;
import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.CommunityActivity;
import com.zalterix.app.activity.HomeActivity;
import com.zalterix.app.activity.HomeServiceActivity;
import com.zalterix.app.activity.LoginActivity;
import com.zalterix.app.activity.MainActivity;
import com.zalterix.app.activity.MineActivity;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.StatusBarHelper;
import com.zalterix.app.view.NormalDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity {
	/**
	 * Simple name of the runtime subclass, so logDebug lines name the concrete screen.
	 */
	public final String tag = getClass().getSimpleName();
	public JsonRequest request;
	public JSONObject params = new JSONObject();
	private TextView titleView;
	private View leftButtonLayout = null;
	private View menuLayout = null;
	private Toast toast;
	public static String displayLabel = "洗浴";
	/**
	 * Static, so every instance shares the array built by the most recent onCreate.
	 */
	private static String[] menuTitles = null;
	/**
	 * Optional overrides that BackClickListener and MenuClickListener read when a tap happens.
	 * They are package-private so those listeners can reach them.
	 */
	View.OnClickListener backClickListener;
	View.OnClickListener menuClickListener;
	/**
	 * Null until showLogoutDialog runs, which is why FinishClickListener checks it before
	 * dismissing.
	 */
	NormalDialog logoutDialog;
	private View.OnClickListener defaultClickListener = new FinishClickListener(this);

	/**
	 * Delegates to MApp's post; showToastOnUi goes through here.
	 */
	public static void runOnMainThread(Runnable r) {
		MApp.getInstance().post(r);
	}

	public static void runOnMainThreadDelayed(Runnable r, int delayMillis) {
		MApp.getInstance().post(r, delayMillis);
	}

	/**
	 * Keeps one Toast per activity. Later calls change the text and duration of that same toast
	 * and show it again; only the first call creates it.
	 */
	private void showToast(String msg, int duration) {
		if (toast != null) {
			toast.setText(msg);
			toast.setDuration(duration);
		} else {
			toast = Toast.makeText(this, msg, duration);
		}
		toast.show();
	}

	/**
	 * Decides whether this instance becomes MApp's current activity. It returns true when none is
	 * registered. It returns false when the registered one has the same simple class name, or when
	 * this is one of the four tab screens. Example: with LoginActivity registered, a MineActivity
	 * gets false and a non-tab screen gets true.
	 */
	private boolean shouldRegisterActivity() {
		if (MApp.getInstance().getThisActivity() != null) {
			if (MApp.getInstance().getThisActivity().getClass().getSimpleName().equals(getClass().getSimpleName())) {
				return false;
			} else {
				boolean isTab = (this instanceof HomeActivity || this instanceof HomeServiceActivity
						|| this instanceof MineActivity || this instanceof CommunityActivity);
				return !isTab;
			}
		}
		return true;
	}

	/**
	 * Sets or clears FLAG_TRANSLUCENT_STATUS on a copy of the window attributes, which only take
	 * effect once written back through setAttributes.
	 */
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * Static so LogoutCallback can call it without an activity reference. It clears MApp's main
	 * frame records, cached login data, the stored "login" preference, network login state, order
	 * info and cache, and the user session, and it sets the saved password to an empty string.
	 */
	public static void logoutUser() {
		MApp.getInstance().getMainFrameActivity().removeAllRecords(false);
		LoginActivity.clearCachedData(true, true, true);
		CommonUtil.getJdSharedPreferences().edit().remove("login").commit();
		NetworkUtils.resetLoginState(true);
		Constants.clearOrderInfo();
		OrderCache.clear();
		UserSession.clear();
		UserSession.setPassword("");
	}

	public void setBackClickListener(View.OnClickListener backClickListener) {
		this.backClickListener = backClickListener;
	}

	/**
	 * The view must be attached to a window, because its window token identifies the keyboard
	 * owner.
	 */
	public void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Logs in again with the stored user name and password. When either one is empty, nothing is
	 * sent and the callback is never called.
	 */
	public void autoLogin(LoginCallback callback) {
		String userName = UserSession.getUserName();
		String password = UserSession.getPassword();

		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
			NetworkUtils.login(MApp.getInstance(), userName, password, false, false, callback);
		}
	}

	/**
	 * Does nothing until setTitleText has found the left button view. Showing the button attaches
	 * a new BackClickListener each time. Hiding it uses INVISIBLE, so the layout space stays
	 * reserved.
	 */
	public void setLeftButtonVisible(boolean visible) {
		if (leftButtonLayout != null) {
			if (visible) {
				leftButtonLayout.setVisibility(View.VISIBLE);
				leftButtonLayout.setOnClickListener(new BackClickListener(this));
			} else {
				leftButtonLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	public boolean checkEmpty(TextView tv) {
		return checkEmptyWithError(tv, null);
	}

	/**
	 * Returns true when the text is empty after trimming, so a field holding only spaces counts as
	 * empty. The error is set on the field only when the field is empty and errorInfo is non-null;
	 * checkEmpty passes null to test without marking the field.
	 */
	public boolean checkEmptyWithError(TextView tv, String errorInfo) {
		boolean empty = TextUtils.isEmpty(tv.getText().toString().trim());
		if (empty && errorInfo != null) {
			tv.setError(errorInfo);
		}
		return empty;
	}

	/**
	 * A null view gives an empty string instead of throwing; the text is not trimmed.
	 */
	public String getTextOf(TextView tv) {
		return tv == null ? "" : tv.getText().toString();
	}

	public void setMenuClickListener(View.OnClickListener menuClickListener) {
		this.menuClickListener = menuClickListener;
	}

	/**
	 * Needs the menuLayout that setTitleText finds. The attached MenuClickListener reads
	 * menuClickListener when the tap happens, so this call and setMenuClickListener can come in
	 * either order.
	 */
	public void setMenuVisible(boolean visible) {
		if (menuLayout != null) {
			if (visible) {
				menuLayout.setVisibility(View.VISIBLE);
				menuLayout.setOnClickListener(new MenuClickListener(this));
			} else {
				menuLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Requires setTitleText to have run first; otherwise menuLayout is null and this throws a
	 * NullPointerException.
	 */
	public void setMenuText(String text) {
		TextView tv = (TextView) menuLayout.findViewById(R.id.menu_btn);
		tv.setText(text);
	}

	/**
	 * true asks first through the yes/no dialog; false posts the logout request at once.
	 */
	public void confirmLogout(boolean confirm) {
		if (confirm) {
			showLogoutDialog();
		} else {
			logout();
		}
	}

	/**
	 * Replaces the shared params field with a new object that holds only the location key, then
	 * posts it under the name "logout". LogoutCallback handles the reply.
	 */
	public void logout() {
		params = new JSONObject();
		try {
			params.put("location", "logout_logout$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogoutCallback request = new LogoutCallback(this);
		request.post("logout", this.params);
	}

	/**
	 * Looks up the title, left button and menu views in the current layout, so it must run after
	 * the layout that defines these ids is set. The left button is then shown for every screen
	 * that hasLeftButton allows.
	 */
	public void setTitleText(String title) {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);
		leftButtonLayout = findViewById(R.id.left_btn_layout);
		menuLayout = findViewById(R.id.menuLayout);
		if (hasLeftButton()) {
			showLeftButton();
		}
	}

	/**
	 * On a finger-down, hides the keyboard when AppHelper reports the touch is outside the focused
	 * EditText, then dispatches normally. Other actions go straight to the window and fall back to
	 * onTouchEvent when no view consumes them.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (AppHelper.isTouchOutsideEditText(v, event)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(event);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	public void showLongToast(String msg) {
		showToast(msg, Toast.LENGTH_LONG);
	}

	public void showShortToast(String msg) {
		showToast(msg, Toast.LENGTH_SHORT);
	}

	/**
	 * Returns false only for MainActivity and its subclasses; subclasses may override this.
	 */
	public boolean hasLeftButton() {
		return !(this instanceof MainActivity);
	}

	public void showLeftButton() {
		setLeftButtonVisible(true);
	}

	/**
	 * Builds a new short Toast through ToastRunnable on each call, unlike showShortToast, which
	 * reuses the activity's single toast.
	 */
	public void showToastOnUi(final String msg) {
		runOnMainThread(new ToastRunnable(this, msg));
	}

	/**
	 * Creates a new dialog on every call and stores it in logoutDialog so the listeners and
	 * FinishClickListener can dismiss it. The no button only closes it; the yes button closes it
	 * and calls logout.
	 */
	public void showLogoutDialog() {
		logoutDialog = new NormalDialog(this);
		logoutDialog.show();
		logoutDialog.setMessage(this.getResources().getString(R.string.yxt_logout_info));
		logoutDialog.setLeftButton(this.getString(R.string.no), new LogoutCancelListener(this));
		logoutDialog.setRightButton(this.getString(R.string.yes), new LogoutConfirmListener(this));
	}

	public void logDebug(String msg) {
		Log.d(tag, msg);
	}

	public void goToLogin() {
		this.startActivity(new Intent(this, LoginActivity.class));
	}

	/**
	 * requestWindowFeature has to come before the content view is set, which subclasses do after
	 * this super call. Tab screens skip the tint. Other screens get the yellow status bar tint,
	 * and the translucent flag only from KitKat on, since the flag does not exist before that.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (shouldRegisterActivity()) {
			MApp.getInstance().setThisActivity(this);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Rebuilt in each onCreate because the first entry is read from this context's string
		// resources.
		menuTitles = new String[] { getString(R.string.to_ftp_info), "关于我们", "设置" };
		boolean isTab = (this instanceof HomeActivity || this instanceof CommunityActivity
				|| this instanceof HomeServiceActivity || this instanceof MineActivity);
		if (!isTab) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				setTranslucentStatus(true);
			}
			StatusBarHelper statusBarHelper = new StatusBarHelper(this);
			statusBarHelper.setStatusBarTintEnabled(true);
			statusBarHelper.setNavigationBarTintEnabled(true);
			statusBarHelper.setStatusBarTintResource(R.color.yxt_yellow_color);
		}
	}

	/**
	 * Back on MainActivity or a tab screen opens the launcher home instead of finishing, so those
	 * screens stay alive. Other screens finish, after first reopening MainActivity when a
	 * non-empty JpushKey extra is present, just as the title bar back button does. Returning true
	 * marks the key as handled; other keys get the default handling.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 返回主页
			if (this instanceof MainActivity || this instanceof HomeActivity || this instanceof HomeServiceActivity
					|| this instanceof CommunityActivity || this instanceof MineActivity) {
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addCategory(Intent.CATEGORY_HOME);
				startActivity(i);
			} else {
                if(getIntent().getStringExtra("JpushKey") != null && !getIntent().getStringExtra("JpushKey").equals("")){
                    Intent it = new Intent(this, MainActivity.class);
                    startActivity(it);
                }
				finish();
			}
			break;
		default:
			return super.onKeyUp(keyCode, event);
		}
		return true;
	}

	/**
	 * Registers again each time the activity returns to the foreground, so MApp's current activity
	 * follows the visible non-tab screen.
	 */
	public void onResume() {
		super.onResume();
		if (shouldRegisterActivity())
			MApp.getInstance().setThisActivity(this);
	}

}
