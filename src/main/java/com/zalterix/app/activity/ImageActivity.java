/*
 * Pages through a list of image URIs passed in the launching Intent and lets the user delete
 * images one at a time. Deleted URIs are collected and returned with RESULT_OK under
 * "extra_img_uri_list_delet". This happens when the back button or the hardware back key is
 * pressed, and also when the last image is deleted. A "current / total" indicator follows the
 * pager on every page change and every deletion.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

import java.util.ArrayList;

public class ImageActivity extends BaseActivity {

	private ViewPager imagePager;
	private ImagePagerAdapter imageAdapter;
	private ImageButton backButton;
	private ImageButton deleteButton;// 删除按钮
	private TextView indicatorText;
	/**
	 * Replaced in onCreate by the Intent's list, so this initial empty list is not what the pager
	 * shows.
	 */
	private ArrayList<String> imageUris = new ArrayList<String>();
	private ArrayList<String> deletedUris = new ArrayList<String>();
	int startPosition = 0;

	/**
	 * 维护页面指示器
	 * 
	 * @param image_index
	 */
	private void updateIndicator(int image_index) {
		int total = imageUris.size();
		// With an empty list, the previous text is left in place. Otherwise, index 2 of 5 shows
		// "3/5": the int addition runs before the string concatenation.
		if (total != 0) {
			indicatorText.setText(image_index + 1 + "/" + total);
		}
	}

	public void finishWithResult() {
		Intent intent = new Intent();
		intent.putStringArrayListExtra("extra_img_uri_list_delet", deletedUris);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_comment_edit_img_viewer);
		Intent intent = getIntent();
		imageUris = intent
				.getStringArrayListExtra("extra_img_uri_list");
		// Starting page; it defaults to 0 when the extra is absent.
		startPosition = intent.getIntExtra(
				"extra_img_uri_list_position", 0);
		backButton = (ImageButton) findViewById(R.id.coo_comment_img_viewer_back);

		deleteButton = (ImageButton) findViewById(R.id.coo_comment_img_viewer_delete);

		indicatorText = (TextView) findViewById(R.id.coo_comment_img_viewer_indicator);

		imagePager = (ViewPager) findViewById(R.id.coo_comment_edit_img_pager);
		imageAdapter = new ImagePagerAdapter(this, this, imageUris);
		imagePager.setAdapter(imageAdapter);
		imagePager.setCurrentItem(startPosition);
		imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateIndicator(position);
			}
		});
		updateIndicator(startPosition);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishWithResult();
			}

		});
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes the current URI into deletedUris and rebuilds the adapter over the
				// shortened list. The page is clamped to the new last index. Deleting index 2 of 3
				// lands on index 1; deleting index 1 of 3 stays on index 1, which now holds the
				// next image. After the last image is removed, the indicator keeps its old text
				// and the activity finishes with the result.
				int position = imagePager.getCurrentItem();
				deletedUris.add(imageUris.remove(position));
				imageAdapter = new ImagePagerAdapter(ImageActivity.this,
						ImageActivity.this, imageUris);
				imagePager.setAdapter(imageAdapter);
				imagePager.setCurrentItem(Math.min(position,
						imageUris.size() - 1));
				// 更新标签
				updateIndicator(imagePager.getCurrentItem());
				if (imageUris.size() == 0) {
					finishWithResult();
				}
			}

		});
	}

	/**
	 * Back is consumed so the deleted list is returned instead of a plain finish. Other keys
	 * return false and are not consumed here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = true;
			finishWithResult();
		}
		return result;
	}

}
