/*
 * Canteen dish list built on BaseListAdapter, which supplies the row layout, the context and the
 * empty-data view. getView rebinds a dish row on every call and sends -/+ clicks to the screen's
 * countListener. The adapter itself handles picture taps: it toggles one full-screen PopupWindow,
 * tracked by popupShowing, that onBackKey closes.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.bean.CartItem;
import com.zalterix.app.utils.AppHelper;

/**
 * Canteen dishes (CartItem): picture, name, price and member price, and the -/+ count whose clicks
 * (tag: the position) go to the screen's listener. Tapping a picture shows it full screen.
 */
public class DishListAdapter extends BaseListAdapter implements View.OnClickListener {
	private final View.OnClickListener countListener;
	public boolean popupShowing = false;
	private PopupWindow popup;

	public DishListAdapter(Context context, View.OnClickListener countListener) {
		super(context, R.layout.yxt_dish_list_item);
		this.countListener = countListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no data, the superclass view is returned as it is, so no dish fields are bound.
		if (isDataEmpty()) {
			return super.getView(position, convertView, parent);
		}
		// A non-null tag marks a view already built as a dish row. An untagged recycled view, such
		// as the empty-data view, is replaced by a fresh one.
		View v = convertView != null && convertView.getTag() != null ? convertView : super.getView(position, null, parent);
		v.setTag(Boolean.TRUE);
		CartItem item = (CartItem) getItem(position);
		ImageView image = (ImageView) v.findViewById(R.id.goods_img);
		// The picture's tag holds its URL, which onClick reads to load the large copy.
		image.setTag(item.imgUrl);
		image.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(item.imgUrl, image);
		((TextView) v.findViewById(R.id.goods_name)).setText(item.name);
		((TextView) v.findViewById(R.id.goods_price)).setText("￥" + AppHelper.formatMoney(item.price));
		((TextView) v.findViewById(R.id.goods_member_price)).setText("会员价 ￥" + AppHelper.formatMoney(item.memberPrice));
		((TextView) v.findViewById(R.id.goods_count)).setText(String.valueOf(item.count));
		View minus = v.findViewById(R.id.yxt_num_minus);
		// At count 0 minus is INVISIBLE rather than GONE, so it keeps its space and the count and
		// plus do not shift.
		minus.setVisibility(item.count > 0 ? View.VISIBLE : View.INVISIBLE);
		minus.setTag(position);
		minus.setOnClickListener(countListener);
		View plus = v.findViewById(R.id.yxt_num_plus);
		plus.setTag(position);
		plus.setOnClickListener(countListener);
		return v;
	}

	/** A picture tap opens it full screen; a tap on the full-screen picture closes it. */
	@Override
	public void onClick(View v) {
		// The full-screen picture uses this same listener, so a tap while it is showing closes it
		// instead of opening another.
		if (popupShowing) {
			onBackKey(KeyEvent.KEYCODE_BACK);
			return;
		}
		ImageView big = new ImageView(context);
		big.setOnClickListener(this);
		ImageLoader.getInstance().displayImage((String) v.getTag(), big);
		// MATCH_PARENT in both directions, with an opaque black background, covers the whole
		// screen.
		popup = new PopupWindow(big, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setBackgroundDrawable(new ColorDrawable(0xFF000000));
		popup.showAtLocation(v, Gravity.CENTER, 0, 0);
		popupShowing = true;
	}

	/** Back while a picture is open closes the picture. */
	public void onBackKey(int keyCode) {
		// popup is null until the first picture opens. popupShowing is cleared either way, and
		// keyCode is not read.
		if (popup != null) {
			popup.dismiss();
		}
		popupShowing = false;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
