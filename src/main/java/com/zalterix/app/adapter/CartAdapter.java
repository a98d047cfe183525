/*
 * List adapter for the canteen cart, backed by the public dataList that the screen fills. getView
 * inflates a row and attaches the screen's count watcher only when there is no view to recycle,
 * then rebinds the texts and position tags on every call. onClick changes the item's count and
 * calls notifyDataSetChanged, and the redrawn count text fires the watcher.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.bean.CartItem;
import com.zalterix.app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Canteen cart rows (CartItem): name, price, the -/+ count (at least 1) and delete, whose click
 * (tag: the position) goes to the screen. A count change shows in the count text, which the
 * screen's watcher follows to update the total.
 */
public class CartAdapter extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private final TextWatcher countWatcher;
	private final View.OnClickListener deleteListener;
	/**
	 * getCount treats a null list as empty.
	 */
	public List dataList = new ArrayList();

	public CartAdapter(Context context, TextWatcher countWatcher, View.OnClickListener deleteListener) {
		this.context = context;
		this.countWatcher = countWatcher;
		this.deleteListener = deleteListener;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// The count watcher is added only at inflation, because a recycled view already carries
		// it. Adding it again would fire it twice per change.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.yxt_cart_list_item, parent, false);
			((TextView) v.findViewById(R.id.goods_count)).addTextChangedListener(countWatcher);
		}
		CartItem item = (CartItem) getItem(position);
		((TextView) v.findViewById(R.id.goods_name)).setText(item.name);
		((TextView) v.findViewById(R.id.goods_price)).setText("￥" + AppHelper.formatMoney(item.price));
		((TextView) v.findViewById(R.id.goods_count)).setText(String.valueOf(item.count));
		// The position tag lets the shared delete listener and onClick find this row's item. It is
		// reset on every bind because views move between positions.
		v.findViewById(R.id.delete_layout).setTag(position);
		v.findViewById(R.id.delete_layout).setOnClickListener(deleteListener);
		View minus = v.findViewById(R.id.yxt_num_minus);
		View plus = v.findViewById(R.id.yxt_num_plus);
		minus.setTag(position);
		plus.setTag(position);
		minus.setOnClickListener(this);
		plus.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		// Plus adds one with no upper limit. Any other tagged view acts as minus, which stops at
		// 1: count 1 stays 1, and count 3 becomes 2.
		CartItem item = (CartItem) getItem((Integer) v.getTag());
		if (v.getId() == R.id.yxt_num_plus) {
			item.count++;
		} else if (item.count > 1) {
			item.count--;
		}
		// The redraw rewrites the count text, which is what makes the screen's watcher recompute
		// the total.
		notifyDataSetChanged();
	}
}
