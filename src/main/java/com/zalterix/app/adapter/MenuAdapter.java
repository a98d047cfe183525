/*
 * Builds a menu from HomeItem entries, each row showing a title, an image and optional new and
 * message markers. Every row's ripple layout reports to the one RippleListener passed at
 * construction; with no data the base placeholder row is shown instead.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.HomeItem;
import com.zalterix.app.view.RippleListener;
import com.zalterix.app.view.RippleView;

public class MenuAdapter extends BaseListAdapter {
	
	RippleListener rippleCallback;

	public MenuAdapter(Context context, int layoutId,RippleListener rippleCb) {
		super(context, layoutId);
		this.context = context;
		this.rippleCallback = rippleCb;
	}
	
	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}
	
	public View getDataView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder = null;

		// An untagged convertView, such as a former placeholder, is replaced by a newly inflated
		// row.
		if (convertView == null || convertView.getTag() == null) {
			holder = new MenuViewHolder(this);
			convertView = super.getView(position, convertView, parent);
			holder.itemImage = (ImageView) convertView.findViewById(R.id.item_image);
			holder.itemText = (TextView) convertView.findViewById(R.id.item_text);
			holder.msgIcon = (ImageView) convertView.findViewById(R.id.msg_icon);
			holder.newIcon = (ImageView) convertView.findViewById(R.id.new_icon);
			holder.itemImageLayout = (RippleView) convertView.findViewById(R.id.item_image_layout);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		HomeItem item = (HomeItem) getItem(position);
		
		holder.itemText.setText(item.title);
		holder.itemImage.setImageResource(item.imageId);
		// The row position is stored as the tag of both the image and the ripple layout, since the
		// single shared rippleCallback gets no other per-row value from this adapter.
		holder.itemImage.setTag(position);
		holder.itemImageLayout.setTag(position);
		holder.itemImageLayout.setOnRippleCompleteListener(rippleCallback);
		// Both markers are set on every bind because recycled rows keep their old visibility;
		// INVISIBLE keeps their space so the row does not shift. Only the value 1 shows a marker.
		if (item.reserved == 1) {
			holder.newIcon.setVisibility(View.VISIBLE);
		}else {
			holder.newIcon.setVisibility(View.INVISIBLE);
		}
		if (item.msgFlag == 1) {
			holder.msgIcon.setVisibility(View.VISIBLE);
		}else {
			holder.msgIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 0l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;

		if (isDataEmpty()) {
			Log.d(logTag, "isEmptyData");
			v = getEmptyView(position, convertView, parent);
		} else {
			v = getDataView(position, convertView, parent);
		}

		return v;
	}

}
