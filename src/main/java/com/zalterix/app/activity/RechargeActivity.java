/*
 * Runs a two-panel bath-card top-up screen: an input panel for name, student number and amount,
 * and a detail panel that shows the order for confirmation. onCreate fills cached profile values
 * into the fields and posts a text-config request and a school-list request. Tapping submit
 * validates the input, copies the values into the shared rechargeData bean and posts
 * "rechargeCheck" with a callback that is given this activity. fillDetail switches to the detail
 * panel and shows that bean, and submitDetail posts the bean's JSON as "rechargeSubmit". The back
 * key leaves the detail panel before it may close the activity.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.callback.LoggingRequest;
import com.zalterix.app.callback.SchoolListRequest;
import com.zalterix.app.model.RechargeBean;
import com.zalterix.app.model.UserInfoUpdate;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.SoftInputUtil;
import com.zalterix.app.view.NormalDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 洗浴卡充值
 * 
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
	private final String typeCode = "01";
	private EditText amountInput;
	private View rechargeLayout;
	private View detailLayout;
	TextView rechargeLabInfoTitle, rechargeInfoContent;
	private TextView labInfoTitle;
	private TextView stuName;
	private TextView studentNum;
	private TextView detailMoneyCount;
	NormalDialog confirmDialog;
	private View selectedView;
	private UserInfoUpdate userInfo;
	private TextView submitBtn;
	private TextView detailSubmit;
	private TextView detailSchoolName;
	private TextView detailStuNum;
	private ImageView rightIcon;
	private TextView detailStuName;
	/**
	 * Shared order bean: fillCachedInfo and checkRecharge write into it, fillDetail displays it
	 * and submitDetail serialises it, so its amount, student number and school name are only set
	 * after checkRecharge has run.
	 */
	private RechargeBean rechargeData;
	String orderId = "";
	private PopupWindow popupWindow = null;
	/**
	 * One client instance serves both the school-list request in onCreate and the submit request
	 * in submitDetail.
	 */
	private SchoolListRequest httpClient = new SchoolListRequest();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_recharge_activity);
		// Created before fillCachedInfo, which writes schoolId and realName into it.
		rechargeData = new RechargeBean();
		setTitleText("洗浴卡充值");
		// Views must be bound before fillCachedInfo, which writes into stuName and studentNum.
		initViews();
		fillCachedInfo();
		requestTextConfig();
		// A fresh object replaces the one requestTextConfig just posted, so this request carries
		// only its own location value.
		params = new JSONObject();
		try {
			params.put("location", "bath_schoolList$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		httpClient.post("getSchoolList", params);
		// The title-bar back button is handled by RechargeClickListener, which is given this
		// activity.
		setBackClickListener(new RechargeClickListener(this));
	}

	@SuppressWarnings("deprecation")
	private void requestTextConfig() {
		params = new JSONObject();
		try {
			params.put("location", "bath_rechargeTextConfig$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The response is handled by RechargeTextCallback2, which receives this activity.
		new RechargeTextCallback2(this).post("getTextConfig", params);
	}

	/**
	 * 填充缓存的个人信息
	 */
	private void fillCachedInfo() {
		String schoolLocalName = UserProfile.getSchoolName();
		int schoolId = UserProfile.getSchoolId();
		// schoolId is copied only when a cached school name exists; otherwise the bean keeps its
		// default schoolId.
		if (!TextUtils.isEmpty(schoolLocalName)) {
			rechargeData.schoolId = schoolId;
		}
		String realName = UserProfile.getRealname();
		if (!TextUtils.isEmpty(realName)) {
			stuName.setText(realName);
		}
		// Read back from the view, so this is the cached name when one exists and otherwise
		// whatever text the layout already holds.
		rechargeData.realName = getTextOf(stuName);

		String stuNum = UserProfile.getStudentId();
		if (!TextUtils.isEmpty(stuNum)) {
			// Clears any error marker on the field before showing the cached number.
			studentNum.setError(null);
			studentNum.setText(stuNum);
		}
	}

	/**
	 * 在确认详情界面和充值输入界面之间切换
	 * 
	 * @param showDetail
	 */
	private void setTranslucentStatus(boolean showDetail) {
		// Exactly one of the two panels is visible after each call.
		if (showDetail) {
			detailLayout.setVisibility(View.VISIBLE);
			rechargeLayout.setVisibility(View.GONE);
		} else {
			detailLayout.setVisibility(View.GONE);
			rechargeLayout.setVisibility(View.VISIBLE);
		}

	}

	private void showIncompleteInfoDialog() {
		confirmDialog = new NormalDialog(this);
		confirmDialog.show();
		confirmDialog.setMessage("信息不完整，是否完善个人信息？");
		confirmDialog.setLeftButton(getString(R.string.no), new RechargeDismissClickListener(this));
		confirmDialog.setRightButton(getString(R.string.yes), new OpenUserInfoClickListener(this));
	}

	/**
	 * Returns true when the back key was consumed: leaving the detail panel, changing the
	 * soft-input mode, or finishing the activity; it returns false only when the inner re-check
	 * reports an unspecified soft-input mode.
	 */
	final boolean handleBack() {
		boolean flag = true;
		if (detailLayout.getVisibility() == View.VISIBLE) {
			setTranslucentStatus(false);
		} else if (SoftInputUtil.isSoftInputUnspecified(this)) {
			// 判断是否软键盘显示，显示就隐藏掉
			SoftInputUtil.setSoftInputAdjustResize(this);
		} else {
			Log.d(tag, "KeyboardUtils.isShow() = " + SoftInputUtil.isSoftInputUnspecified(this));
			if (!SoftInputUtil.isSoftInputUnspecified(this)) {
				finish();
			} else {
				flag = false;
			}
		}
		return flag;
	}

	private void initViews() {
		detailLayout = findViewById(R.id.recharge_detail_layout);
		detailLayout.setVisibility(View.GONE);
		rechargeLayout = findViewById(R.id.recharge_layout);
		labInfoTitle = (TextView) findViewById(R.id.lab_info_title);
		studentNum = (TextView) findViewById(R.id.s_num);
		stuName = (TextView) findViewById(R.id.stu_name);
		rechargeLabInfoTitle = (TextView) findViewById(R.id.recharege_lab_info_title);
		rechargeInfoContent = (TextView) findViewById(R.id.recharge_info_content);
		rightIcon = (ImageView) findViewById(R.id.right_icon);
		submitBtn = (TextView) findViewById(R.id.submit_btn);
		// The submit button goes through this activity's onClick, while the detail submit button
		// gets its own listener below.
		submitBtn.setOnClickListener(this);
		amountInput = (EditText) findViewById(R.id.num);
		detailSchoolName = (TextView) findViewById(R.id.detail_school_name);
		detailMoneyCount = (TextView) findViewById(R.id.detail_money_count);
		detailStuNum = (TextView) findViewById(R.id.detail_stu_num);
		detailStuName = (TextView) findViewById(R.id.detail_stu_name);
		detailSubmit = (TextView) findViewById(R.id.detail_submit);
		detailSubmit.setOnClickListener(new RechargeSubmitClickListener(this));
	}

	/**
	 * 提交确认信息
	 */
	@SuppressWarnings("deprecation")
	final void submitDetail() {
		Log.d(tag, "detailSubmit");
		request = new LoggingRequest();
		httpClient.post("rechargeSubmit", rechargeData.toJsonParam());
		// RechargeOrderListener receives this activity and is attached to the shared client after
		// the post call.
		httpClient.setListener(new RechargeOrderListener(this));
	}

	private void checkRecharge() {
		if (validateInput()) {
			// validateInput has already parsed this same text, so this parse does not throw here.
			rechargeData.setAmount(Double.parseDouble(amountInput.getText().toString()));
			// The cached school name is kept in the field named unused, which fillDetail shows as
			// the school name.
			rechargeData.unused = UserProfile.getSchoolName();
			rechargeData.studentId = studentNum.getText().toString();
			rechargeData.realName = getTextOf(stuName);
			JSONObject params = new JSONObject();
			try {
				params.put("schoolId", UserProfile.getSchoolId());
				params.put("studentId", rechargeData.studentId);
				params.put("realName", rechargeData.realName);
				params.put("amout", rechargeData.getAmount());
				params.put("location", "bath_check$value$");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The check result is handled by RechargeResultCallback2, which is given this
			// activity.
			new RechargeResultCallback2(this).post("rechargeCheck", params);
		}
	}

	final void fillDetail() {
		setTranslucentStatus(true);
		detailSchoolName.setText(rechargeData.unused);
		// The amount is formatted by AppHelper and the yuan character is appended to it.
		detailMoneyCount.setText(AppHelper.formatMoney(rechargeData.getAmount()) + "元");
		detailStuNum.setText(rechargeData.studentId);
		detailStuName.setText(rechargeData.realName);
	}

	/**
	 * 准备需要更新的用户信息，返回是否有信息需要更新
	 */
	final boolean prepareUserInfo() {
		boolean updateInfo = false;
		userInfo = new UserInfoUpdate();
		if (TextUtils.isEmpty(UserProfile.getStudentId())) {
			userInfo.studentId = getTextOf(studentNum);
			userInfo.studentIdFlag = "1";
			updateInfo = true;
		}
		if (TextUtils.isEmpty(UserProfile.getRealname())) {
			userInfo.realName = getTextOf(stuName);
			userInfo.realNameFlag = "1";
			updateInfo = true;
		}
		return updateInfo;
	}

	/**
	 * Checks name, student number, amount and range in that order and stops at the first failure
	 * with a single toast; a missing name or student number also opens the dialog that offers to
	 * complete the profile.
	 */
	public boolean validateInput() {
		boolean flag = true;
		if (checkEmpty(stuName)) {
			showToastOnUi("请输姓名");
			showIncompleteInfoDialog();
			flag = false;
		} else if (checkEmpty(studentNum)) {
			showToastOnUi("请输入学号");
			showIncompleteInfoDialog();
			flag = false;
		} else if (checkEmpty(amountInput)) {
			showToastOnUi("请输入充值金额");
			flag = false;
		} else if (isAmountOutOfRange(amountInput.getText().toString())) {
			showToastOnUi("请输入0.01到1000的金额");
			flag = false;
		}
		return flag;
	}

	private boolean isAmountOutOfRange(String text) {
		try {
			// Converts to whole cents by truncation: "5" gives 500 and passes, "1000" gives 100000
			// and passes, "1000.5" gives 100050 and fails, and "0.001" gives 0 and fails.
			int cents = (int) (Float.parseFloat(text) * 100);
			return cents > 100000 || cents < 1;
		} catch (NumberFormatException e) {
			// Text that is not a number counts as out of range.
			return true;
		}
	}

	public void saveUserInfo() {
		params = userInfo.toJson();
		logDebug(params.toString());
		// The server reply is handled by RechargeTokenCallback, which is given this activity.
		new RechargeTokenCallback(this).post("updateUserInfo", params);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:
			// Rapid repeat taps are ignored, so a double tap sends only one check request.
			if (!AppHelper.isClickTooFast()) {
				checkRecharge();
			}
			break;

		default:
			// Keeps at most one view selected: the previously selected view is cleared before the
			// tapped one is marked.
			if (selectedView != null) {
				selectedView.setSelected(false);
			}
			v.setSelected(true);
			selectedView = v;
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Calls super only when handleBack does not consume the back key, or when the key is a
		// different one.
		if (keyCode == KeyEvent.KEYCODE_BACK && handleBack()) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
