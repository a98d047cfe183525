/*
 * List adapter for the shop cart, backed by the public items list that the screen fills. getView
 * inflates a row and attaches the screen's count watcher only when there is no view to recycle,
 * then rebinds name, price, count and position tags on every call. onClick keeps the count between
 * 1 and the item's stock, then calls notifyDataSetChanged, whose redrawn count text fires the
 * watcher.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.app.R;
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop cart rows (CartItem2): name, price, the -/+ count (1 to the stock) and delete, whose click
 * (tag: the position) goes to the screen. A count change shows in the count text, which the
 * screen's watcher follows to update the total.
 */
public class CartAdapter2 extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private final TextWatcher countWatcher;
	private final View.OnClickListener deleteListener;
	/**
	 * getCount treats a null list as empty.
	 */
	public List items = new ArrayList();

	public CartAdapter2(Context context, TextWatcher countWatcher, View.OnClickListener deleteListener) {
		this.context = context;
		this.countWatcher = countWatcher;
		this.deleteListener = deleteListener;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// The count watcher is attached only here, at inflation, so a recycled row does not
		// collect a second copy that would fire twice.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.yxt_cart_list_item, parent, false);
			((TextView) v.findViewById(R.id.goods_count)).addTextChangedListener(countWatcher);
		}
		// The displayed price is salePrice when saleType is "lm_sale", and price otherwise.
		CartItem2 item = (CartItem2) getItem(position);
		((TextView) v.findViewById(R.id.goods_name)).setText(item.name);
		((TextView) v.findViewById(R.id.goods_price)).setText("￥" + AppHelper.formatMoney(
				"lm_sale".equals(item.saleType) ? item.salePrice : item.price));
		((TextView) v.findViewById(R.id.goods_count)).setText(String.valueOf(item.count));
		// Position tags are rewritten on every bind so that delete and -/+ resolve to the item now
		// shown in the recycled row.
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
		CartItem2 item = (CartItem2) getItem((Integer) v.getTag());
		if (v.getId() == R.id.yxt_num_plus) {
			// Plus is capped at stock. For example, count 5 with stock 5 stays 5 and shows the
			// toast, while count 5 with stock 6 becomes 6.
			if (item.count < item.stock) {
				item.count++;
			} else {
				Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
			}
		} else if (item.count > 1) {
			item.count--;
		}
		// The redraw updates the count text, which triggers the screen's total update through its
		// watcher.
		notifyDataSetChanged();
	}
}
