/*
 * Handles the no button of the delete dialog built by DeleteConfirmRunnable by dismissing that
 * dialog, and sends no request.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.app.view.NormalDialog;

class DeleteCancelListener implements View.OnClickListener {
	private final NormalDialog dialog;
	final DeleteConfirmRunnable runnable;

	DeleteCancelListener(DeleteConfirmRunnable runnable, NormalDialog dialog) {
		this.runnable = runnable;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
