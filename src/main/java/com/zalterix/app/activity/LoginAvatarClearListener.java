/*
 * Clear button for the user name field. When the name input exists, it is emptied and takes focus;
 * if the icon view also exists, the default avatar image is put back.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.R;

class LoginAvatarClearListener implements View.OnClickListener
{
	final LoginActivity activity;
	LoginAvatarClearListener(LoginActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v) {
		if (activity.nameInput != null) {
			activity.nameInput.setText("");
			activity.nameInput.requestFocus();
			if (activity.userIcon != null) {
				activity.userIcon.setImageResource(R.drawable.yxt_y_img_avartar_default);
			}

		}

	}

}
