package com.zalterix.app.activity;

import android.view.View;

import com.zalterix.app.utils.AppHelper;

class SubmitGuardClickListener
	implements android.view.View.OnClickListener
{
	final ReportQuestionActivity activity;

	SubmitGuardClickListener(ReportQuestionActivity reportQuestionActivity)
	{
		super();
		activity = reportQuestionActivity;
	}

	public void onClick(View view)
	{
		// Drops quick repeat taps and needs validateInput. With no stored images the
		// repair goes out directly; otherwise the images upload first.
		if(!AppHelper.isClickTooFast() && activity.validateInput())
			if(activity.imageStore.getImages() == null || activity.imageStore.getImages().isEmpty())
				activity.submitRepair(null);
			else
				activity.uploadImages();
	}
}
