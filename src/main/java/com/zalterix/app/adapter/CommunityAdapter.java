/*
 * Binds community posts to recycled list rows and handles the row actions: liking, opening the
 * discussion and previewing pictures. Each row keeps its views in a CommunityViewHolder tagged on
 * the row. A like tap stores the row index in position and sends the request through
 * PraiseRequestCallback; PraiseUpdateTask later changes the count, the liked-id string and the
 * image. Picture taps open a full-screen pager popup whose window, container and touch state live
 * in fields here, shared with ImageClickListener, ImageTouchListener and onBackKey.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.login.UserSession;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.zalterix.app.R;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.utils.PrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommunityAdapter extends BaseListAdapter {
	public CommunityAdapter(Context context, int resource) {
		super(context, resource);
		this.context = context;
	}

	/**
	 * On the back key this dismisses the picture popup if it is showing and clears
	 * imagePreviewing; every key code, back or not, returns true.
	 */
	public boolean onBackKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			imagePreviewing = false;
		}
		return true;
	}

	/**
	 * Row index of the last like tap, read by postSupport and copied by each PraiseRequestCallback
	 * when it is built.
	 */
	int position;
	ViewGroup popupContainer;
	/**
	 * Passed as the type extra when DiscussClickListener opens a post's detail screen.
	 */
	String type = "1";
	/**
	 * Start point of the current touch on the picture pager, written on ACTION_DOWN by
	 * ImageTouchListener.
	 */
	float downY, downX;
	/**
	 * Set by ImageClickListener each time a picture opens and null until then, which is why
	 * onBackKey checks it first.
	 */
	PopupWindow popupWindow = null;
	/**
	 * True while a pager touch has not moved from its start; ImageTouchListener closes the popup
	 * if it is still true on ACTION_UP.
	 */
	boolean touching = false;
	/**
	 * Set by ImageClickListener on a picture tap and cleared by onBackKey or by a tap inside the
	 * preview.
	 */
	public boolean imagePreviewing = false;

	public View createItemView(int position, View convertView, ViewGroup parent) {
		CommunityViewHolder holder;

		// A missing view or one with no tag gets a new row from the base adapter and a fresh
		// holder; otherwise the holder from an earlier bind is reused.
		if (convertView == null || convertView.getTag() == null) {
			convertView = super.getView(position, convertView, parent);
			holder = new CommunityViewHolder(this, new ArrayList<ImageView>());
			holder.iconView = (ImageView) convertView.findViewById(R.id.user_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.dateView = (TextView) convertView.findViewById(R.id.date_string);
			holder.contentView = (EmojiconTextView) convertView.findViewById(R.id.content);
			holder.titleView = (EmojiconTextView) convertView.findViewById(R.id.title);
			holder.discussNumView = (TextView) convertView.findViewById(R.id.disscuss_num);
			holder.praiseNumView = (TextView) convertView.findViewById(R.id.praise_num);
			holder.praiseImage = (ImageView) convertView.findViewById(R.id.praise_image);
			holder.discussLayout = convertView.findViewById(R.id.discuss_layout);
			holder.picLayout = convertView.findViewById(R.id.pic_content);
			// Order matters: picViews index i is the i-th picture slot, matching index i of
			// imageUrls in the loop below.
			holder.picViews.add((ImageView) convertView.findViewById(R.id.market_image1));
			holder.picViews.add((ImageView) convertView.findViewById(R.id.market_image2));
			holder.picViews.add((ImageView) convertView.findViewById(R.id.market_image3));
			holder.vipImage = (ImageView) convertView.findViewById(R.id.vip_iv);
			holder.praiseLayout = (LinearLayout) convertView.findViewById(R.id.praise_layout);
			convertView.setTag(holder);
		} else {
			holder = (CommunityViewHolder) convertView.getTag();
		}

		// A recycled row can still show pictures from an earlier post, so every picture view
		// starts hidden and is shown again only for posts with pictures.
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
		if (!TextUtils.isEmpty(item.imageTag)) {
			// Only image tag "1" shows pictures, at most three: with five URLs, l is 3 and the
			// fourth and fifth are skipped.
			if ("1".equals(item.imageTag)) {
				holder.picLayout.setVisibility(View.VISIBLE);
				int l = item.imageUrls.size() > 3 ? 3 : item.imageUrls.size();
				// One list is shared by all listeners of this row and holds all l URLs once the
				// loop ends, so each listener can page through every picture from its own index i.
				List<String> urls = new ArrayList<String>();
				for (int i = 0; i < l; ++i) {
					String url = (String) item.imageUrls.get(i);
					urls.add(url);
					holder.picViews.get(i).setVisibility(View.VISIBLE);
					// ImageClickListener reads the URL back from this tag and opens the preview
					// only when it is not empty.
					holder.picViews.get(i).setTag(url);
					holder.picViews.get(i).setOnClickListener(new ImageClickListener(this, urls, i));
					ImageLoader.getInstance().displayImage(url, holder.picViews.get(i));
				}
			}
		}
		holder.nameView.setText(TextUtils.isEmpty(item.authorNickName) ? NetworkUtils.getDefaultNickname() : item.authorNickName);
		holder.dateView.setText(item.dateTime);
		if (TextUtils.isEmpty(item.title)) {
			holder.titleView.setVisibility(View.GONE);
		} else {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(item.title);
		}
		holder.discussNumView.setText(String.valueOf(item.commentCount));
		// A zero or negative count shows a fixed label instead of a number.
		if (item.supportCount <= 0) {
			holder.praiseNumView.setText("赞");
		} else {
			holder.praiseNumView.setText(String.valueOf(item.supportCount));
		}
		// liked post ids are stored per user as a string of "<id>" tokens
		thumbIds = PrefUtil.getPreference("thumb_id" + UserSession.getUserId());
		// The brackets keep one id from matching inside another: with "<112><7>", id 12 looks for
		// "<12>", finds nothing and gets -1, so the post shows as not liked.
		thumbIndex = thumbIds.indexOf("<" + String.valueOf(item.id) + ">");

		if (thumbIndex < 0) {
			holder.praiseImage.setImageResource(R.drawable.yxt_y_bbs_btn_like_nor);
			holder.praiseNumView.setTextColor(Color.parseColor("#AAAAAA"));
		} else {
			holder.praiseImage.setImageResource(R.drawable.yxt_y_bbs_btn_like_pre);
			holder.praiseNumView.setTextColor(Color.parseColor("#FF9800"));
		}
		holder.contentView.setText(item.content);
		ImageLoader.getInstance().displayImage(item.authorIcon, holder.iconView, null, new DiscussImageLoadingListener(this));
		// Both click targets carry the row index as their tag, which getPosition turns back into
		// the index when tapped.
		holder.praiseLayout.setTag(position);
		holder.praiseLayout.setOnClickListener(new PraiseClickListener(this, holder));

		holder.discussLayout.setTag(position);
		holder.discussLayout.setOnClickListener(new DiscussClickListener(this));
		return convertView;
	}

	ViewPager viewPager;
	/**
	 * Result of the last token search, set on each bind and each like tap; below zero means not
	 * liked.
	 */
	private int thumbIndex = -1;
	/**
	 * Token string last read from preferences; PraiseUpdateTask edits it and writes it back.
	 */
	String thumbIds;

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View createEmptyView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no data the base row layout is returned instead of a post row.
		if (isDataEmpty()) {
			Log.d(logTag, "isEmptyData");
			return createEmptyView(position, convertView, parent);
		}
		return createItemView(position, convertView, parent);
	}

	/**
	 * The liked ids are re-read at click time. Flag "1" is sent when the post is not yet liked,
	 * and "2" when it is. The request's callback keeps position, and PraiseUpdateTask updates that
	 * row when the response arrives.
	 */
	void onPraiseClick(View view, CommunityViewHolder holder) {
		position = getPosition(view);
		thumbIds = PrefUtil.getPreference("thumb_id" + UserSession.getUserId());
		thumbIndex = thumbIds.indexOf("<" + String.valueOf(((PostItem) items.get(position)).id) + ">");
		if (thumbIndex < 0) {
			// position is set before postSupport because postSupport and the callback's
			// constructor both read it.
			position = getPosition(view);
			postSupport("1", holder);
		} else {
			position = getPosition(view);
			postSupport("2", holder);
		}
	}

	/**
	 * The body comes from the post at position, so position must already be set; a failed put is
	 * only printed and the request is still sent.
	 */
	private void postSupport(String flag, final CommunityViewHolder holder) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("id", ((PostItem) getItem(position)).id);
			jsonObject.put("flag", flag);
			jsonObject.put("location", "talk_supportPost$value$");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The callback copies position when built, so a later tap that changes position does not
		// change which row this answer updates.
		new PraiseRequestCallback(this, flag, holder).post("supportPost", jsonObject);
	}

	/**
	 * A view with no tag maps to row 0; a tag that is not a whole number makes parseInt throw
	 * NumberFormatException.
	 */
	final int getPosition(View view) {
		return view.getTag() != null ? Integer.parseInt(view.getTag().toString()) : 0;
	}
}
