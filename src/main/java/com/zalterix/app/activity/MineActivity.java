/*
 * Shows the user's profile page: avatar, nickname, user name, school, member badge, purse balance,
 * and entries to recharge, bill, posts, service and settings. The activity adds itself to
 * MainActivity.activities, so MainActivity forwards results through handleResult and calls reset
 * when it resumes. reset reads PrefUtil flags to decide on the version dot, a balance request, a
 * profile refresh or auto-login, and a new-message request. Changing the avatar runs through a
 * dialog and then onActivityResult: request 1 carries a picked image's Uri, request 2 uses
 * AvatarHelper's camera file, and both start a crop whose result comes back as request 3. Server
 * replies go to callback objects built with this activity.
 */
package com.zalterix.app.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.login.UserSession;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.StatisticsReportUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.ActivityCallback;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.AvatarHelper;
import com.zalterix.app.utils.PrefUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MineActivity extends BaseActivity implements View.OnClickListener,
		ActivityCallback {
	public LinearLayout userImgLayout;
	public View loginBgLayout;
	public View userInfoLayout;
	public View minePost;
	public ImageView memberType;
	public TextView schoolName;
	public TextView userName;
	public TextView aliases;
	public ImageView userImg;
	AvatarHelper avatarHelper;
	/**
	 * Rebuilt on each loadNewMsg call.
	 */
	JSONObject newMsgParams = new JSONObject();
	View dashLine;
	ImageView minePostDot;
	private ImageView versionDot;
	/**
	 * Saved as the "mypostFlag" preference when the user opens their posts.
	 */
	int postCount;
	boolean hasNewPost = false;

	/**
	 * Receives the avatar dialog's item choices: index 0 is the album and index 1 is the camera.
	 */
	private DialogInterface.OnClickListener dialogClickListener = new MineDialogClickListener(this);

	/**
	 * Registered in onCreate for the "UpdateUI" broadcast action.
	 */
	BroadcastReceiver uiReceiver = new RefreshBroadcastReceiver(this);

	public ImageView loginButton;

	/**
	 * When logged in, shows the info layout, the member badge only for member flag 1, and the
	 * nickname or a placeholder when the nickname is empty, then loads the avatar. When logged
	 * out, shows the login layout and a zero balance. purseSum must already be bound, so initViews
	 * has to run before this.
	 */
	final void refreshUserInfo() {
		if (NetworkUtils.isLogin()) {
			loginBgLayout.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.VISIBLE);
			if (UserProfile.getMemberFlag() == 1) {
				memberType.setVisibility(View.VISIBLE);
			} else {
				memberType.setVisibility(View.GONE);
			}
			aliases.setText(TextUtils.isEmpty(NetworkUtils.getNickname()) ? "还没有昵称哦"
					: NetworkUtils.getNickname());
			userName.setText(this
					.getString(R.string.yxt_user_name, NetworkUtils.getUserName()));
			schoolName.setText(this.getString(R.string.yxt_school_name,
					UserProfile.getSchoolName()));
			loadUserImage();
		} else {
			loginBgLayout.setVisibility(View.VISIBLE);
			userInfoLayout.setVisibility(View.GONE);
			purseSum.setText("￥"+AppHelper.formatMoney(0));
		}
	}

	private void loadUserImage() {
		try {
			String url = NetworkUtils.getAvatarUrl();
			Log.d("Temp", "setUserImage url -->> " + url);
			// A failed load marks the avatar as not loaded. A successful load shows a 60 by 60
			// rounded copy and hands the bitmap to AvatarHelper to save. Any exception thrown
			// while starting the load is printed and ignored.
			ImageLoader.getInstance().displayImage(url, userImg, null,
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							avatarHelper.setAvatarLoaded(false);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							if (loadedImage != null) {
								userImg.setImageBitmap(ImageUtil
										.toRoundBitmap(loadedImage, 60, 60));
								avatarHelper.saveAvatar(loadedImage);
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadBalance() {
		// No balance request is made for a logged-out user.
		if (NetworkUtils.isLogin() == false)
			return;
		
		// The request is sent only when the "ishaslogin" preference is "0" or empty.
		if(PrefUtil.getPreference("ishaslogin").equals("0") || PrefUtil.getPreference("ishaslogin").equals("") )
		{
			String pin = UserSession.getPin();
			try {
				// The pin and location go into the shared params object; BalanceCallback handles
				// the "getYue" reply.
				params.put("pin", pin);
				params.put("location", "mine_yuE$value$");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			BalanceCallback cb = new BalanceCallback(this);
			cb.post("getYue", params);
		}
		
	}

	public void initViews() {
		loginButton = (ImageView) findViewById(R.id.personel_login_but);
		memberType = (ImageView) findViewById(R.id.member_type);
		loginButton.setOnClickListener(new LoginStartClickListener(this));

		loginBgLayout = findViewById(R.id.personel_login_btn_bg_layout);
		userInfoLayout = findViewById(R.id.personel_user_info_layout);

		schoolName = (TextView) findViewById(R.id.school_name);
		userName = (TextView) findViewById(R.id.user_name);
		memberType = (ImageView) findViewById(R.id.member_type);
		aliases = (TextView) findViewById(R.id.aliases);
		minePost = findViewById(R.id.mine_post);
		minePost.setOnClickListener(this);

		userImgLayout = (LinearLayout) findViewById(R.id.user_img_layout);
		userImgLayout.setOnClickListener(this);
		// 用户头像
		userImg = (ImageView) findViewById(R.id.user_img_view);
		minePostDot = (ImageView) findViewById(R.id.mine_post_dot);
		versionDot = (ImageView) findViewById(R.id.version_dot);
		dashLine = findViewById(R.id.yxt_dash_line);
		dashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		AppHelper.getVersionName(this);
		
		rechargeView=findViewById(R.id.mypurse_recharge);
		rechargeView.setOnClickListener(this);
		billView=findViewById(R.id.mypurse_bill);
		billView.setOnClickListener(this);
		
		purseSum=(TextView)findViewById(R.id.purse_sum);
		
		settingView=findViewById(R.id.setting);
		settingView.setOnClickListener(this);
		
		serviceView=findViewById(R.id.mine_service);
		serviceView.setOnClickListener(this);
		
	}

	@Override
	public void handleResult(int requestCode, int resultCode, Intent intent) {
		Log.d("MineActivity", "=======onMyActivityResult=======");
		onActivityResult(requestCode, resultCode, intent);
	}

	public void loadNewMsg() {
		Log.d("MineActivity", "getNewMsgList");
		// The saved post count is parsed into postFlag when present; a non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		if (PrefUtil.getPreference("mypostFlag").equals("") != true) {
			postFlag = Integer.valueOf(PrefUtil.getPreference("mypostFlag"))
					.intValue();
		}
		newMsgParams = new JSONObject();
		try {
			newMsgParams.put("area", "personPage");
			newMsgParams.put("location", "mine_newMsg$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MyPostFlagCallback flagCallback = new MyPostFlagCallback(this);
		flagCallback.post("getNewMsgNotice", newMsgParams);
	}

	@Override
	public void reset() {

		// The version dot is shown only when a saved version exists and differs from the running
		// one. For example, saved "2.0" against running "2.1" shows it, and an empty saved value
		// hides it.
		String saveVersion = CommonUtil.getStringFromPreference("versionNum", "");
		String versionNum = StatisticsReportUtil.getSoftwareVersionName();
		if (!"".equals(saveVersion) && !versionNum.equals(saveVersion)) {
			versionDot.setVisibility(View.VISIBLE);
		}else{
			versionDot.setVisibility(View.GONE);
		}
		
		loadBalance();
		Log.d("MineActivity", "====================");
		// "1" schedules UserInfoRefreshTask on the main thread, "2" runs autoLogin with
		// UserInfoCallback, and any other value does nothing.
		if ("1".equals(PrefUtil.getPreference("updateuserinfo"))) {
			runOnMainThread(new UserInfoRefreshTask(this));
		}else if ("2".equals(PrefUtil.getPreference("updateuserinfo"))) {
			autoLogin(new UserInfoCallback(this));
		}
		// A "0" flag skips one new-message request and is then cleared, so the next reset loads
		// again. onActivityResult sets it after a crop result or after a camera-file failure.
		if ("0".equals(PrefUtil.getPreference("getNewMsgListflag"))) {
			PrefUtil.putPreference("getNewMsgListflag", "");
		} else {
			if (NetworkUtils.isLogin()) {
				loadNewMsg();
			}
		}
	}

	@Override
	public void refreshData() {
		// The refresh runs as MineRefreshTask on the main thread.
		runOnMainThread(new MineRefreshTask(this));
	}

	int postFlag;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only RESULT_OK results are handled; every result is still passed to super.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 1:
				if (data != null) {
					avatarHelper.startCrop(data.getData());
				}
				break;
			case 2:
				try {
					File photo = avatarHelper.getCameraFile();
					// A crop is started only if the camera file exists as a regular file.
					if (photo != null && photo.isFile()) {
						avatarHelper.startCrop(Uri.fromFile(photo));
					}
				} catch (Exception e) {
					e.printStackTrace();
					PrefUtil.putPreference("getNewMsgListflag", "0");
				}
				break;
			case 3:
				if (data != null) {
					avatarHelper.handleCropResult(data);
					PrefUtil.putPreference("getNewMsgListflag", "0");
				}
				break;
			}
		super.onActivityResult(requestCode, resultCode, data);

	}

	// 更换头像：相册或拍照
	private void showAvatarDialog() {
		// The item order must match the indexes handled by MineDialogClickListener: album first,
		// camera second.
		new AlertDialog.Builder(this).setItems(new String[] { "相册", "拍照" }, dialogClickListener)
				.setNegativeButton("取消", new DialogDismissListener(this)).show();
	}

	TextView purseSum;
	private View rechargeView;
	private View billView;
	private View settingView;
	private View serviceView;

	@Override
	public void onClick(View v) {

		// A logged-out user is sent to login for any view except these four ids, so the settings
		// entry stays reachable without logging in.
		if (!NetworkUtils.isLogin()&&(v.getId() != R.id.menu_pay_help
				&&v.getId() != R.id.menu_version
				&&v.getId() != R.id.menu_app_about
				&&v.getId() != R.id.setting)) {
			goToLogin();
		} else {
			switch (v.getId()) {
			case R.id.mypurse_recharge:
				startActivity(new Intent(this, MyPurseRechargeActivity.class));
				break;
			case R.id.mypurse_bill:
				startActivity(new Intent(this, MyPurseBillActivity.class));
				break;
			case R.id.mine_post:
				startActivity(new Intent(this, MyPostActivity.class));
				// The current post count is stored so that loadNewMsg reads it back into postFlag;
				// the new-post dot is cleared at once.
				PrefUtil.putPreference("mypostFlag", String.valueOf(postCount));
				hasNewPost = false;
				minePostDot.setVisibility(View.GONE);
				break;
			case R.id.mine_service:
				startActivity(new Intent(this, ServiceActivity.class));
				break;
			case R.id.setting:
				startActivity(new Intent(this, SettingActivity.class));
				break;
			case R.id.user_img_layout:
				showAvatarDialog();
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated here so the same root view can be handed to AvatarHelper.
		View view = ImageUtil.inflate(R.layout.yxt_mine_layout, null);
		setContentView(view);
		avatarHelper = AvatarHelper.getInstance(this);
		avatarHelper.setRootView(view);

		// Registers this tab so that MainActivity's index-based lookups reach it.
		MainActivity.activities.add(this);

		initViews();

		refreshUserInfo();

		IntentFilter filter = new IntentFilter("UpdateUI");
		this.registerReceiver(uiReceiver, filter);// 注册广播
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
