package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.R;

/**
 * Clears the user name, focuses it and resets the avatar to the default image.
 */
class LoginAvatarClearListener implements View.OnClickListener
{
	final LoginActivity activity;
	LoginAvatarClearListener(LoginActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v) {
		if (activity.userNameInput != null) {
			activity.userNameInput.setText("");
			activity.userNameInput.requestFocus();
			if (activity.avatarView != null) {
				activity.avatarView.setImageResource(R.drawable.yxt_y_img_avartar_default);
			}

		}

	}

}
