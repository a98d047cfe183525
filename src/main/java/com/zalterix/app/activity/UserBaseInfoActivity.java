/*
 * Profile editor. onCreate fills one input per FIELDS key from the stored user JSON, and also
 * shows school, phone and gender. On submit, onClick compares each trimmed input and the checked
 * gender with the stored values, then posts only the differences to updateUserInfo, with
 * UserInfoSaveCallback handling the reply.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料：显示并修改用户信息，只提交改动的字段（字段名加 "Tag" 为 "1" 标明）
 */
public class UserBaseInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * FIELDS and VIEW_IDS are parallel arrays: index i ties a JSON key to its input view, so both
	 * need the same order and length.
	 */
	private static final String[] FIELDS = { "nickname", "realname", "studentId", "roomAddr", "roomAddrNo", "qq",
			"weixin" };
	private static final int[] VIEW_IDS = { R.id.nickname, R.id.realname, R.id.student_id, R.id.room_addr,
			R.id.room_addr_no, R.id.qq, R.id.weixin };
	private TextView[] inputs = new TextView[FIELDS.length];
	private RadioGroup genderGroup;

	/**
	 * Maps the checked radio button to UserProfile's gender code: 1 for male, 2 for female, and 0
	 * when neither button is checked.
	 */
	private int checkedGender() {
		switch (genderGroup.getCheckedRadioButtonId()) {
		case R.id.gender_male:
			return 1;
		case R.id.gender_female:
			return 2;
		default:
			return 0;
		}
	}

	@Override
	public void onClick(View v) {
		if (AppHelper.isClickTooFast()) {
			return;
		}
		JSONObject user = UserProfile.getUserInfo();
		JSONObject params = new JSONObject();
		try {
			for (int i = 0; i < FIELDS.length; i++) {
				String value = getTextOf(inputs[i]).trim();
				// For example, a stored nickname "Amy" and an input of " Amy " trims to "Amy" and
				// is not sent. An input of "Ann" sends nickname "Ann" and nicknameTag "1".
				if (!value.equals(user.optString(FIELDS[i]))) {
					params.put(FIELDS[i], value);
					params.put(FIELDS[i] + "Tag", "1");
				}
			}
			if (checkedGender() != UserProfile.getGender()) {
				params.put("gender", checkedGender());
				params.put("genderTag", "1");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// When nothing changed, only a toast is shown and no request is made.
		if (params.length() == 0) {
			showShortToast("资料没有改动");
			return;
		}
		new UserInfoSaveCallback(this).post("updateUserInfo", params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_user_base_info_activity);
		setTitleText("个人资料");
		JSONObject user = UserProfile.getUserInfo();
		((TextView) findViewById(R.id.school)).setText(UserProfile.getSchoolName());
		((TextView) findViewById(R.id.phone)).setText(UserProfile.getPhone());
		for (int i = 0; i < FIELDS.length; i++) {
			inputs[i] = (TextView) findViewById(VIEW_IDS[i]);
			inputs[i].setText(user.optString(FIELDS[i]));
		}
		genderGroup = (RadioGroup) findViewById(R.id.gender);
		// Any other stored gender leaves both buttons unchecked, and checkedGender then reads 0,
		// so an unchanged gender is not sent.
		if (UserProfile.getGender() == 1) {
			genderGroup.check(R.id.gender_male);
		} else if (UserProfile.getGender() == 2) {
			genderGroup.check(R.id.gender_female);
		}
		findViewById(R.id.submit_btn).setOnClickListener(this);
	}
}
