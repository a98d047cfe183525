/*
 * Shop goods list built on BaseListAdapter, which supplies the row layout, the context and the
 * empty-data view. getView rebinds a goods row on every call and sends minus, plus and buy clicks,
 * tagged with the row position, to the screen's countListener. Picture taps are handled here: they
 * toggle one full-screen PopupWindow, tracked by popupShown, that onBackKey closes.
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
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.utils.AppHelper;

/**
 * Shop goods (CartItem2): picture, name, price (and sale price), stock, buy and the -/+ count, whose
 * clicks (tag: the position) go to the screen's listener. Tapping a picture shows it full screen.
 */
public class GoodsListAdapter extends BaseListAdapter implements View.OnClickListener {
	private final View.OnClickListener countListener;
	public boolean popupShown = false;
	private PopupWindow popup;

	public GoodsListAdapter(Context context, View.OnClickListener countListener) {
		super(context, R.layout.yxt_goods_list_item);
		this.countListener = countListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no data, the superclass's view is returned unbound.
		if (isDataEmpty()) {
			return super.getView(position, convertView, parent);
		}
		// Only views this method has tagged are reused. Any other recycled view, such as the
		// empty-data view, is replaced by a fresh row from the superclass.
		View v = convertView != null && convertView.getTag() != null ? convertView : super.getView(position, null, parent);
		v.setTag(Boolean.TRUE);
		CartItem2 item = (CartItem2) getItem(position);
		ImageView image = (ImageView) v.findViewById(R.id.goods_img);
		// The URL stored as the picture's tag is what onClick loads into the full-screen view.
		image.setTag(item.imgUrl);
		image.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(item.imgUrl, image);
		((TextView) v.findViewById(R.id.goods_name)).setText(item.name);
		((TextView) v.findViewById(R.id.goods_price)).setText("￥" + AppHelper.formatMoney(item.price));
		TextView sale = (TextView) v.findViewById(R.id.goods_member_price);
		// The label is 特价 for saleType "lm_sale" and 会员价 otherwise, while the amount shown is
		// salePrice in both cases.
		sale.setText(("lm_sale".equals(item.saleType) ? "特价 ￥" : "会员价 ￥") + AppHelper.formatMoney(item.salePrice));
		((TextView) v.findViewById(R.id.goods_stock)).setText("库存 " + item.stock);
		((TextView) v.findViewById(R.id.goods_count)).setText(String.valueOf(item.count));
		View minus = v.findViewById(R.id.yxt_num_minus);
		// INVISIBLE at count 0 keeps minus's space, so the row layout does not shift when the
		// count reaches 1.
		minus.setVisibility(item.count > 0 ? View.VISIBLE : View.INVISIBLE);
		// All three buttons get the same position tag and the screen's listener, which then has
		// only the view to tell the buttons apart.
		int[] ids = { R.id.yxt_num_minus, R.id.yxt_num_plus, R.id.btn_buy };
		for (int id : ids) {
			View button = v.findViewById(id);
			button.setTag(position);
			button.setOnClickListener(countListener);
		}
		return v;
	}

	/** A picture tap opens it full screen; a tap on the full-screen picture closes it. */
	@Override
	public void onClick(View v) {
		// The full-screen picture shares this listener, so a tap on it closes it rather than
		// opening another.
		if (popupShown) {
			onBackKey(KeyEvent.KEYCODE_BACK);
			return;
		}
		ImageView big = new ImageView(context);
		big.setOnClickListener(this);
		ImageLoader.getInstance().displayImage((String) v.getTag(), big);
		// MATCH_PARENT in both directions, with an opaque black background, fills the screen.
		popup = new PopupWindow(big, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setBackgroundDrawable(new ColorDrawable(0xFF000000));
		popup.showAtLocation(v, Gravity.CENTER, 0, 0);
		popupShown = true;
	}

	/** Back while a picture is open closes the picture. */
	public void onBackKey(int keyCode) {
		// popup is null before the first picture opens. popupShown is cleared either way, and
		// keyCode is unused.
		if (popup != null) {
			popup.dismiss();
		}
		popupShown = false;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
