package com.zalterix.app.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.view.SharePopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.c_2;
import cn.sharesdk.framework.e;

/**
 * A post detail screen: what the community, market, job and my-post details have alike. It is the
 * listener of its share popup: a toast tells how a share ended. The share platform may answer on
 * another thread.
 */
public abstract class ShareResultActivity extends BaseActivity implements e {

	Context context;
	int postId;
	EditText commentInput;

	/** Pictures are laid out in rows of the container, each row as wide as screenWidth. */
	LinearLayout imageContainer;
	LinearLayout currentRow;
	int rowWidth;
	int screenWidth;

	SharePopupWindow sharePopup;

	/**
	 * Sets up the layout, the post id, the title bar with its back and share buttons, the picture
	 * container and the comment box with its click and submit listeners.
	 */
	void setUpDetail(View.OnClickListener back, View.OnClickListener share, View.OnClickListener inputClick,
			View.OnClickListener submit) {
		setContentView(R.layout.yxt_post_detail_activity);
		context = this;
		postId = getIntent().getIntExtra("id", 0);
		setTitleText(getString(R.string.yxt_post_detail));
		setBackClickListener(back);
		setMenuVisible(true);
		setMenuText(getString(R.string.yxt_post_share));
		setMenuClickListener(share);

		imageContainer = (LinearLayout) findViewById(R.id.image_container);
		screenWidth = getResources().getDisplayMetrics().widthPixels - imageContainer.getPaddingLeft()
				- imageContainer.getPaddingRight();
		commentInput = (EditText) findViewById(R.id.comment_input);
		commentInput.setOnClickListener(inputClick);
		findViewById(R.id.comment_submit).setOnClickListener(submit);
	}

	/** Asks for the post with its comments, from the given location; the callback shows it. */
	void requestDetail(JsonRequest callback, String location) {
		JSONObject json = new JSONObject();
		try {
			json.put("id", postId);
			json.put("location", location);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callback.post("getPostDetail", json);
	}

	/** The listener of the picture at position of urls: a tap opens the pager there. */
	abstract View.OnClickListener imageClickListener(List urls, int position);

	/** The listener that puts a loaded picture into its row; the screens that call addImageRows give one. */
	SimpleImageLoadingListener imageLoadListener(ImageView imageView) {
		return null;
	}

	/** Loads the pictures of urls as squares, three to a row; a tap opens the pager. */
	void addImageRows(List urls) {
		imageContainer.removeAllViews();
		currentRow = null;
		rowWidth = 0;
		int size = screenWidth / 3 - 10;
		for (int i = 0; i < urls.size(); i++) {
			String url = (String) urls.get(i);
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
			imageView.setTag(url);
			imageView.setOnClickListener(imageClickListener(urls, i));
			ImageLoader.getInstance().loadImage(url, imageLoadListener(imageView));
		}
	}

	/** Shows the pictures of urls one under another; a tap opens the pager at that picture. */
	void addImageColumn(List urls) {
		imageContainer.removeAllViews();
		for (int i = 0; i < urls.size(); i++) {
			String url = (String) urls.get(i);
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setTag(url);
			imageView.setOnClickListener(imageClickListener(urls, i));
			imageContainer.addView(imageView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels * 2 / 3));
			ImageLoader.getInstance().displayImage(url, imageView);
		}
	}

	public void a(c_2 platform, int action, HashMap<String, Object> result) {
		showToastOnUi(getString(R.string.yxt_share_done));
	}

	public void a(c_2 platform, int action, Throwable error) {
		showToastOnUi(getString(R.string.yxt_share_failed));
	}

	public void a(c_2 platform, int action) {
		showToastOnUi(getString(R.string.yxt_share_cancelled));
	}
}
