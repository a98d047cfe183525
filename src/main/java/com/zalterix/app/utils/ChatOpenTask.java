package com.zalterix.app.utils;

import android.app.Dialog;
import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.zalterix.app.R;

/**
 * Opens the service conversation in the chat service (its messages count as read), then closes
 * the progress dialog.
 */
class ChatOpenTask implements Runnable {

	private final Context context;
	private final Dialog dialog;

	ChatOpenTask(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			EMChatManager.getInstance().getConversation(context.getString(R.string.service_id))
					.resetUnreadMsgCount();
		} finally {
			dialog.dismiss();
		}
	}
}
