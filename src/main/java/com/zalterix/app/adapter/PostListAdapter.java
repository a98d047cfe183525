/*
 * Binds posts to rows with the author, date, title, content, comment count, up to three pictures,
 * and edit and delete buttons. It also holds state shared with its listeners: the picture popup
 * and pager opened by PostImageClickListener, the touch position read by PostImageTouchListener,
 * the row view used by the delete flow, and the empty and list views swapped by
 * DeletePostRunnable.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.model.PostItem;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter extends BaseListAdapter {
	/**
	 * Sent to CreatePostActivity as "mType" when a post is edited.
	 */
	String postType = "2";
	PopupWindow popupWindow = null;
	ViewGroup popupContainer;
	ViewPager viewPager;



	float downX;
	float downY;
	/**
	 * Set by PostImageTouchListener on a down or a motionless move and cleared on movement; a
	 * touch that ends while it is still true closes the popup.
	 */
	boolean touching = false;

	/**
	 * True while a picture preview is open. PostImageClickListener sets it, and it is cleared by a
	 * tap that closes the popup or by dismissPopupOnBack.
	 */
	public boolean imagePreviewing = false;

	View emptyView;
	View listView;

	/**
	 * The last row view bound by createItemView; the delete flow uses it only to post work onto
	 * the UI thread.
	 */
	View currentView;

	public PostListAdapter(Context context, int resource) {
		super(context, resource);
		this.context = context;
	}

	void showDeleteDialog(View view, final int position) {

		// The dialog is built in a Runnable posted to the view, so it is created on a later pass
		// of the UI thread's message queue.
		view.post(new DeleteConfirmRunnable(this, position, view));

	}


	final int getPosition(View v) {
		int position = 0;
		// Reads the row position that createItemView stores as an Integer tag: a tag of 4 gives
		// "4" and then 4. With no tag the result is 0, and a tag that is not a number throws
		// NumberFormatException.
		if (v.getTag() != null) {
			position = Integer.parseInt(v.getTag().toString());
		}
		return position;
	}

	public View getPlainView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	public void setEmptyViews(View empty, View list) {
		this.emptyView = empty;
		this.listView = list;

	}

	/**
	 * Returns true for every key. popupWindow stays null when the tapped picture had no URL.
	 */
	public boolean dismissPopupOnBack(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Cleared for any key, even when no popup was showing.
		imagePreviewing = false;
		return true;
	}


	public View createItemView(final int position, View convertView,
			ViewGroup parent) {

		PostViewHolder holder = null;

		// An untagged view came from the plain path, so the row is rebuilt. Its picture views are
		// added in order image1 to image3, which matches indexes 0 to 2 below.
		if (convertView == null || convertView.getTag() == null) {
			holder = new PostViewHolder(this, new ArrayList<ImageView>());
			
			convertView = super.getView(position, convertView, parent);
			
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.user_icon);
			holder.vipImage = (ImageView) convertView
					.findViewById(R.id.vip_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.date_string);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.discussNumView = (TextView) convertView
					.findViewById(R.id.disscuss_num);
			holder.deleteLayout = convertView.findViewById(R.id.delete_layout);
			holder.editLayout = convertView.findViewById(R.id.edit_layout);

			holder.picLayout = convertView
					.findViewById(R.id.pic_content);

			holder.picViews.add((ImageView) convertView
					.findViewById(R.id.mypost_image1));
			holder.picViews.add((ImageView) convertView
					.findViewById(R.id.mypost_image2));
			holder.picViews.add((ImageView) convertView
					.findViewById(R.id.mypost_image3));
			convertView.setTag(holder);
		} else {
			holder = (PostViewHolder) convertView.getTag();

		}
		currentView = convertView;

		// A recycled row may still show another post's pictures, so all three and their container
		// are hidden before this item decides what to show.
		holder.picViews.get(0).setVisibility(View.GONE);
		holder.picViews.get(1).setVisibility(View.GONE);
		holder.picViews.get(2).setVisibility(View.GONE);
		holder.picLayout.setVisibility(View.GONE);

		PostItem item = (PostItem) getItem(position);

		if (item.memberFlag == 1) {
			
			holder.vipImage.setVisibility(View.VISIBLE);
		} else {
			
			holder.vipImage.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(item.imageTag)
				&& "1".equals(item.imageTag)) {
			holder.picLayout.setVisibility(View.VISIBLE);
			int numPics = 0;
			// At most three pictures are shown: with five URLs, only the first three are used.
			if (item.imageUrls.size() > 3) {
				numPics = 3;
			} else {
				numPics = item.imageUrls.size();
			}
			String url;
			// One list is built per bind and shared by every picture listener of this row, so each
			// preview pages through all shown pictures.
			List<String> images = new ArrayList<String>();
			for (int index = 0; index < numPics; index++) {
				url = (String) item.imageUrls.get(index);
				images.add(url);
				holder.picViews.get(index).setVisibility(View.VISIBLE);
				holder.picViews.get(index).setTag(url);
				holder.picViews.get(index).setOnClickListener(new PostImageClickListener(this,images,index));

				ImageLoader.getInstance().displayImage(url,
						holder.picViews.get(index));
			}

		}

		holder.nameView.setText(TextUtils.isEmpty(item.authorNickName) ? NetworkUtils
				.getNickname() : item.authorNickName);
		holder.dateView.setText(item.dateTime);
		if (TextUtils.isEmpty(item.title)) {
			holder.titleView.setVisibility(View.GONE);
		} else {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(item.title);
		}

		holder.contentView.setText(item.content);
		holder.discussNumView.setText(String.valueOf(item.commentCount));

		ImageLoader.getInstance().displayImage(item.authorIcon, holder.iconView, null, new DiscussImageLoadingListener(this));

		// The edit button finds its post through this tag and getPosition, while the delete
		// listener keeps the position it was created with.
		holder.editLayout.setTag(Integer.valueOf(position));
		holder.editLayout.setOnClickListener(new PostEditClickListener(this));

		holder.deleteLayout.setTag(Integer.valueOf(position));
		holder.deleteLayout
				.setOnClickListener(new PostDeleteClickListener(this, position));

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (isDataEmpty()) {
			Log.d(logTag, "isEmptyData");
			return getPlainView(position, convertView, parent);
		}

		return createItemView(position, convertView, parent);
	}

}
