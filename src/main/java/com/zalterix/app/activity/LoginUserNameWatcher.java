/*
 * Watches the user name field on LoginActivity. Each text change refreshes the login and clear
 * buttons. After the change, any typed password is wiped, and the avatar is switched to the cached
 * picture for the trimmed name, or to the default image when none is cached.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.utils.AvatarHelper;

class LoginUserNameWatcher implements TextWatcher
{
	final LoginActivity activity;
	
	LoginUserNameWatcher(LoginActivity attachTo)
	{
		activity = attachTo;
	}

	public void afterTextChanged(Editable s) {
		if (activity.passwordInput != null && !TextUtils.isEmpty(activity.passwordInput.getText())) { // 清空上次输入的密码
			activity.passwordInput.setText("");
		}
		if (activity.nameInput != null && activity.nameInput.getText() != null) {
			String userName = activity.nameInput.getText().toString().trim();
			// A blank or all-space name leaves the avatar and any error as they are.
			if (!TextUtils.isEmpty(userName)) {
				// The error is cleared only when the trimmed name is exactly one character long.
				// For example, typing "a" clears it, while editing "alex" to "ale" keeps it.
				if (activity.nameInput.getError() != null && !TextUtils.isEmpty(userName)
						&& userName.length() == 1) {// 输入账号时去掉错误提示
					activity.nameInput.setError(null);
				}
				Bitmap bitmap = AvatarHelper.getAvatar(userName);
				Log.d("LoginActivity", "Init getUserBitmapPhotoFromCache bitmap-->> " + bitmap);
				if (bitmap != null) {
					// A cached avatar is shown as a rounded 40 by 40 copy.
					activity.userIcon.setImageBitmap(ImageUtil.toRoundBitmap(bitmap,40,40));
				} else {
					activity.userIcon.setImageResource(R.drawable.yxt_y_img_avartar_default);
				}

			}

		}

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.updateLoginButton();
		activity.updateClearButtons(200);
	}

}
