/*
 * Binds service items as rows with a name and an icon image loaded through AppHelper.loadAvatar.
 * Each row comes from the base adapter once and is then reused through a tagged
 * TextImageViewHolder. While isDataEmpty() holds, the base row is returned directly.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.ServiceItem;
import com.zalterix.app.utils.AppHelper;

public class TextImageAdapter extends BaseListAdapter {
	public TextImageAdapter(Context context, int i) {
		super(context, i);
	}

	public View createPlainView(int i, View view, ViewGroup viewgroup) {
		return super.getView(i, view, viewgroup);
	}

	public View createTextImageView(int i, View view, ViewGroup viewgroup) {
		TextImageViewHolder holder = null;
		// A null or untagged view gets a new holder and a base-class row; a tagged one reuses its
		// cached children.
		if (view == null || view.getTag() == null) {
			holder = new TextImageViewHolder(this);
			view = super.getView(i, view, viewgroup);
			holder.textView = (TextView) view.findViewById(R.id.item_text);
			holder.imageView = (ImageView) view.findViewById(R.id.item_image);
			view.setTag(holder);
		} else {
			holder = (TextImageViewHolder) view.getTag();
		}
		ServiceItem item = (ServiceItem) getItem(i);
		holder.textView.setText(item.name);
		// The text size is forced to 13 dip on every bind, overriding whatever the layout sets.
		holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);

		// A null or empty icon value skips loading and clears the image view.
		if (!TextUtils.isEmpty(item.icon))
			AppHelper.loadAvatar(context, item.icon, holder.imageView);
		else
			holder.imageView.setImageDrawable(null);
		return view;
	}

	/**
	 * Every position reports id 0.
	 */
	public long getItemId(int i) {
		return 0L;
	}

	/**
	 * Falls back to the base row while isDataEmpty() holds.
	 */
	public View getView(int i, View view, ViewGroup viewgroup) {
		return isDataEmpty() ? createPlainView(i, view, viewgroup) : createTextImageView(i, view, viewgroup);
	}
}
