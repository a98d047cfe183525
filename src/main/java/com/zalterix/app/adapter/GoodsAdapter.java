/*
 * Lays out a goods page in which each list row is an ItemGroup whose name picks one of eight
 * prebuilt layouts inside the same row view. getGoodsView shows the chosen layout, hides the other
 * seven and loads entry images with the shared ImageLoader. Clickable images get a
 * GoodsModelClickListener, GoodsLinkClickListener or GoodsSideLinkClickListener holding the group,
 * and those listeners use this adapter's goodsHelper and context to open the target screen. Empty
 * data falls back to the base placeholder row.
 */
package com.zalterix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.model.ActivityRouter;
import com.zalterix.app.model.ItemGroup;

public class GoodsAdapter extends BaseListAdapter {

	/**
	 * Set once, from the display width in pixels, at construction.
	 */
	private int screenWidth;
	
	/**
	 * Shared by the click listeners to turn an entry's value into an activity class name; a null
	 * result means nothing is opened.
	 */
	ActivityRouter goodsHelper;
	
	public GoodsAdapter(Context context, int layoutId) {
		super(context, layoutId);
		this.context = context;
		goodsHelper = new ActivityRouter();
		
		// The context is cast to Activity to read the window's display, so constructing with any
		// other Context throws ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();  
		((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}
	
	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}
	
	// position is 1-based
	public void loadModelImage(ImageView view,int position,ItemGroup item) {
		// Example: position 2 shows items.get(1).key and the listener opens items.get(1), so the
		// group needs at least as many entries as the largest position used.
		ImageLoader.getInstance().displayImage(item.items.get(position-1).key, view);
		view.setOnClickListener(new GoodsModelClickListener(this, item, position));
	}
	
	public View getGoodsView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;

		// Rows inflated as placeholders have no tag and are rebuilt here; a tagged row already
		// holds every layout, so only visibility and images change on reuse.
		if (convertView == null || convertView.getTag() == null) {
			holder = new GoodsViewHolder(this);
			convertView = super.getView(position, convertView, parent);
			
			holder.goodsImg = (ImageView) convertView.findViewById(R.id.goods_img);
			
			holder.goodsImgDivider = (ImageView) convertView.findViewById(R.id.goods_img_divider);
			holder.goodsImgDivider1 = (ImageView) convertView.findViewById(R.id.goods_img_divider1);
			holder.models1 = (ImageView) convertView.findViewById(R.id.models_1);
			holder.models2 = (ImageView) convertView.findViewById(R.id.models_2);
			holder.models3 = (ImageView) convertView.findViewById(R.id.models_3);
			
			holder.modelMZh3Layout = (LinearLayout) convertView.findViewById(R.id.model_m_zh3);
			holder.modelMZh1Layout = (LinearLayout) convertView.findViewById(R.id.model_m_zh1);
			holder.modelMZh2Layout = (LinearLayout) convertView.findViewById(R.id.model_m_zh2);
			holder.modelMZh4Layout = (LinearLayout) convertView.findViewById(R.id.model_m_zh4);
			holder.modelMZh5Layout = (LinearLayout) convertView.findViewById(R.id.model_m_zh5);
			holder.modelMZh6Layout = (LinearLayout) convertView.findViewById(R.id.model_m_zh6);
			holder.modelMZh7Layout = (LinearLayout) convertView.findViewById(R.id.model_m_zh7);
			holder.modelMZh8Layout = (LinearLayout) convertView.findViewById(R.id.model_m_zh8);
			
			holder.modelMZh5_1 = (ImageView) convertView.findViewById(R.id.model_m_zh5_1);
			holder.modelMZh5_2 = (ImageView) convertView.findViewById(R.id.model_m_zh5_2);
			holder.modelMZh6_1 = (ImageView) convertView.findViewById(R.id.model_m_zh6_1);
			holder.modelMZh6_2 = (ImageView) convertView.findViewById(R.id.model_m_zh6_2);
			holder.modelMZh6_3 = (ImageView) convertView.findViewById(R.id.model_m_zh6_3);
			holder.modelMZh7_1 = (ImageView) convertView.findViewById(R.id.model_m_zh7_1);
			holder.modelMZh7_2 = (ImageView) convertView.findViewById(R.id.model_m_zh7_2);
			holder.modelMZh7_3 = (ImageView) convertView.findViewById(R.id.model_m_zh7_3);
			holder.modelMZh7_4 = (ImageView) convertView.findViewById(R.id.model_m_zh7_4);
			holder.modelMZh8_1 = (ImageView) convertView.findViewById(R.id.model_m_zh8_1);
			holder.modelMZh8_2 = (ImageView) convertView.findViewById(R.id.model_m_zh8_2);
			
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		
		// item.name must be non-null, since equals is called on it below.
		ItemGroup item = (ItemGroup) getItem(position);
		
		// Each known name shows exactly one of the eight layouts and hides the rest, because a
		// recycled row may still show its previous group's layout; a name matching none of the
		// branches leaves the old visibility and images in place.
		if (item.name.equals("m-zh3")) {
			holder.modelMZh1Layout.setVisibility(View.GONE);
			holder.modelMZh2Layout.setVisibility(View.GONE);
			holder.modelMZh3Layout.setVisibility(View.VISIBLE);
			holder.modelMZh4Layout.setVisibility(View.GONE);
			holder.modelMZh5Layout.setVisibility(View.GONE);
			holder.modelMZh6Layout.setVisibility(View.GONE);
			holder.modelMZh7Layout.setVisibility(View.GONE);
			holder.modelMZh8Layout.setVisibility(View.GONE);
			// m-zh3 fills three images from entries 1 to 3, each made clickable through
			// loadModelImage.
			loadModelImage(holder.models1,1,item);
			loadModelImage(holder.models2,2,item);
			loadModelImage(holder.models3,3,item);
			
		}
		else if (item.name.equals("m-zh4")) {
			holder.modelMZh1Layout.setVisibility(View.GONE);
			holder.modelMZh2Layout.setVisibility(View.GONE);
			holder.modelMZh3Layout.setVisibility(View.GONE);
			holder.modelMZh4Layout.setVisibility(View.VISIBLE);
			holder.modelMZh5Layout.setVisibility(View.GONE);
			holder.modelMZh6Layout.setVisibility(View.GONE);
			holder.modelMZh7Layout.setVisibility(View.GONE);
			holder.modelMZh8Layout.setVisibility(View.GONE);
			// m-zh4 uses only the first entry, as one image whose tap goes through
			// GoodsLinkClickListener.
			ImageLoader.getInstance().displayImage(item.items.get(0).key, holder.goodsImg);
			holder.goodsImg.setOnClickListener(new GoodsLinkClickListener(this,item));
		}
		else if (item.name.equals("m-zh1")) {
			holder.modelMZh1Layout.setVisibility(View.VISIBLE);
			holder.modelMZh2Layout.setVisibility(View.GONE);
			holder.modelMZh3Layout.setVisibility(View.GONE);
			holder.modelMZh4Layout.setVisibility(View.GONE);
			holder.modelMZh5Layout.setVisibility(View.GONE);
			holder.modelMZh6Layout.setVisibility(View.GONE);
			holder.modelMZh7Layout.setVisibility(View.GONE);
			holder.modelMZh8Layout.setVisibility(View.GONE);
			// m-zh1 shows the first entry's image, with no click listener set here.
			ImageLoader.getInstance().displayImage(item.items.get(0).key, holder.goodsImgDivider);
		}
		else if (item.name.equals("m-zh2")) {
			holder.modelMZh1Layout.setVisibility(View.GONE);
			holder.modelMZh2Layout.setVisibility(View.VISIBLE);
			holder.modelMZh3Layout.setVisibility(View.GONE);
			holder.modelMZh4Layout.setVisibility(View.GONE);
			holder.modelMZh5Layout.setVisibility(View.GONE);
			holder.modelMZh6Layout.setVisibility(View.GONE);
			holder.modelMZh7Layout.setVisibility(View.GONE);
			holder.modelMZh8Layout.setVisibility(View.GONE);
			// m-zh2 shows the first entry and opens it through GoodsSideLinkClickListener.
			ImageLoader.getInstance().displayImage(item.items.get(0).key, holder.goodsImgDivider1);
			holder.goodsImgDivider1.setOnClickListener(new GoodsSideLinkClickListener(this,item));
		}
		else if (item.name.equals("m-zh5")) {
			holder.modelMZh1Layout.setVisibility(View.GONE);
			holder.modelMZh2Layout.setVisibility(View.GONE);
			holder.modelMZh3Layout.setVisibility(View.GONE);
			holder.modelMZh4Layout.setVisibility(View.GONE);
			holder.modelMZh5Layout.setVisibility(View.VISIBLE);
			holder.modelMZh6Layout.setVisibility(View.GONE);
			holder.modelMZh7Layout.setVisibility(View.GONE);
			holder.modelMZh8Layout.setVisibility(View.GONE);
			// m-zh5 needs two entries; m-zh6 below needs three, m-zh7 four and m-zh8 two.
			loadModelImage(holder.modelMZh5_1,1,item);
			loadModelImage(holder.modelMZh5_2,2,item);
		}
		else if (item.name.equals("m-zh6")) {
			holder.modelMZh1Layout.setVisibility(View.GONE);
			holder.modelMZh2Layout.setVisibility(View.GONE);
			holder.modelMZh3Layout.setVisibility(View.GONE);
			holder.modelMZh4Layout.setVisibility(View.GONE);
			holder.modelMZh5Layout.setVisibility(View.GONE);
			holder.modelMZh6Layout.setVisibility(View.VISIBLE);
			holder.modelMZh7Layout.setVisibility(View.GONE);
			holder.modelMZh8Layout.setVisibility(View.GONE);
			loadModelImage(holder.modelMZh6_1,1,item);
			loadModelImage(holder.modelMZh6_2,2,item);
			loadModelImage(holder.modelMZh6_3,3,item);
		}
		else if (item.name.equals("m-zh7")) {
			holder.modelMZh1Layout.setVisibility(View.GONE);
			holder.modelMZh2Layout.setVisibility(View.GONE);
			holder.modelMZh3Layout.setVisibility(View.GONE);
			holder.modelMZh4Layout.setVisibility(View.GONE);
			holder.modelMZh5Layout.setVisibility(View.GONE);
			holder.modelMZh6Layout.setVisibility(View.GONE);
			holder.modelMZh7Layout.setVisibility(View.VISIBLE);
			holder.modelMZh8Layout.setVisibility(View.GONE);
			loadModelImage(holder.modelMZh7_1,1,item);
			loadModelImage(holder.modelMZh7_2,2,item);
			loadModelImage(holder.modelMZh7_3,3,item);
			loadModelImage(holder.modelMZh7_4,4,item);
		}
		else if (item.name.equals("m-zh8")) {
			holder.modelMZh1Layout.setVisibility(View.GONE);
			holder.modelMZh2Layout.setVisibility(View.GONE);
			holder.modelMZh3Layout.setVisibility(View.GONE);
			holder.modelMZh4Layout.setVisibility(View.GONE);
			holder.modelMZh5Layout.setVisibility(View.GONE);
			holder.modelMZh6Layout.setVisibility(View.GONE);
			holder.modelMZh7Layout.setVisibility(View.GONE);
			holder.modelMZh8Layout.setVisibility(View.VISIBLE);
			loadModelImage(holder.modelMZh8_1,1,item);
			loadModelImage(holder.modelMZh8_2,2,item);
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0l;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;

		// getGoodsView is called only with data, since it casts each item to ItemGroup and reads
		// its name.
		if (isDataEmpty()) {
			Log.d(logTag, "isEmptyData");
			v = getEmptyView(position, convertView, parent);
		} else {
			v = getGoodsView(position, convertView, parent);
		}

		return v;
	}
}
