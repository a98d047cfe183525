/*
 * Shows a sequence of adverts passed in through the launching intent, one at a time, as a caption
 * plus a remotely loaded image. onCreate records the screen width and creates the router before
 * reading the list, and index tracks which advert is current. The close button and a handled image
 * tap both move index to the next advert or, on the last one, finish with a slide transition. The
 * image tap first opens the advert's target screen.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.ActivityRouter;
import com.zalterix.app.model.Banner;
import com.zalterix.app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class AdvertActivity extends BaseActivity implements View.OnClickListener {

	LinearLayout closeBtn;
	RelativeLayout layoutBg;
	int screenWidth;
	private TextView advertText;
	private ImageView advertImage;
	private Banner advert;
	private List adverts = new ArrayList();
	private ActivityRouter router;
	private int index = 0;

	private void showIntentAdvert() {
		// Without the extra nothing is shown; with it the first entry must exist, since index 0 is
		// read directly.
		if (getIntent().getSerializableExtra("items") != null) {
			adverts = (List) getIntent().getSerializableExtra(
					"items");
			advert = (Banner) adverts.get(index);
			showAdvert();
		}
	}

	private void bindViews() {
		closeBtn = (LinearLayout) findViewById(R.id.close_btn);
		layoutBg = (RelativeLayout) findViewById(R.id.advert_layout_bg);
		advertText = (TextView) findViewById(R.id.advert_text);
		advertImage = (ImageView) findViewById(R.id.advert_img);

		closeBtn.setOnClickListener(this);
		advertImage.setOnClickListener(this);
	}

	/**
	 * Hides the caption when the advert's context is an empty string, otherwise shows it in white,
	 * then starts the asynchronous image load.
	 */
	private void showAdvert() {
		boolean empty = advert.context.equals("");
		if ((advert.context==null) |empty)
			advertText.setVisibility(View.GONE);
		else {
			advertText.setVisibility(View.VISIBLE);
			advertText.setText(advert.context);
			advertText.setTextColor(Color.parseColor("#FFFFFF"));
		}
		ImageLoader.getInstance().displayImage(advert.imgUrl, advertImage,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// scale the image from a 720px-wide design to the screen width
						ViewGroup.LayoutParams params = view.getLayoutParams();
						// Both sides are scaled by the same factor, screen width over 720, so the
						// aspect ratio is kept: a 360 by 240 image on a 1080-pixel screen becomes
						// 540 by 360.
						params.width = (int) (loadedImage.getWidth() / 720f * screenWidth);
						params.height = (int) (loadedImage.getHeight() / 720f * screenWidth);
						view.setLayoutParams(params);
						view.invalidate();
						// The background and close button are revealed only after an image loads,
						// so a failed load leaves them as the layout set them.
						layoutBg.setVisibility(View.VISIBLE);
						closeBtn.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				});

		closeBtn.invalidate();
		advertText.invalidate();
		advertImage.invalidate();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		int action = event.getAction();
		// Only the key release finishes the screen; the event is still passed to the superclass
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
			finish();
			overridePendingTransition(R.anim.activity_push_in,
					R.anim.activity_push_out);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_btn:
			// With three adverts, taps move index from 0 to 1 to 2, and the tap on index 2
			// finishes.
			if (index < adverts.size() - 1) {
				index++;
				advert = (Banner) adverts.get(index);
				showAdvert();
			} else {
				finish();
				overridePendingTransition(R.anim.activity_push_in,
						R.anim.activity_push_out);
			}
			break;
		case R.id.advert_img:
			// A tap does nothing unless the router maps the advert's toModel to a class name and
			// toModel is not empty.
			if (router.resolveActivity(advert.toModel) != null && !advert.toModel.equals("")) {
				// The Chat target opens a dialog instead of a screen, only when the network is
				// available, and does not advance to the next advert.
				if (advert.toModel.equals("Chat")) {
					if (NetworkUtils.isNetworkAvailable())
						AppHelper.showChatDialog(this);	
					break;
				}
				try {
					Intent intent = new Intent(AdvertActivity.this,
							Class.forName(router
									.resolveActivity(advert.toModel)));
					intent.putExtra("toWhere",
							router.resolveActivity(advert.toModel));
					// The literal text null marks an advert with no parameter, so that value is
					// not forwarded.
					if (!advert.clickToParam.equals("null"))
					intent.putExtra("click_to_param", advert.clickToParam);
					startActivity(intent);

					
					if (index < adverts.size() - 1) {
						index++;
						advert = (Banner) adverts.get(index);
						showAdvert();
					} else {
						finish();
						overridePendingTransition(R.anim.activity_push_in,
								R.anim.activity_push_out);
					}
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_advert_activity_layout);
		DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// screenWidth must be set before any image finishes loading, because the load callback
		// scales by it.
		screenWidth=metrics.widthPixels;
		router = new ActivityRouter();
		bindViews();
		showIntentAdvert();
	}
}
