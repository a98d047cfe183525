package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

class SubmitGuardClickListener
	implements android.view.View.OnClickListener
{
	final ReportQuestionActivity activity;

	SubmitGuardClickListener(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void onClick(View view)
	{
		// Drops quick repeat taps and needs shouldRegisterActivity. With no stored images the
		// repair goes out directly; otherwise the images upload first.
		if(!AppHelper.isClickTooFast() && activity.shouldRegisterActivity())
			if(activity.imageStore.getAll() == null || activity.imageStore.getAll().isEmpty())
				com.zalterix.app.activity.ReportQuestionActivity.submitRepairFor(activity, null);
			else
				activity.uploadImages();
	}
}
