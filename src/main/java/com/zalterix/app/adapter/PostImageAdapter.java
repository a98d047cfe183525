/*
 * Lists the pictures picked for a post, and each row shows the drawable of one DiscussImage from
 * the given list. Tapping a picture leads through DialogHostAdapter to a confirm dialog, whose
 * RemoveImageListener removes it from this same list.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.app.lib.utils.DiscussImage;
import com.zalterix.app.R;

import java.util.ArrayList;

public class PostImageAdapter extends BaseAdapter
{
  Context context;
  ArrayList images;
  private LayoutInflater inflater;

  public PostImageAdapter(Context context, ArrayList images)
  {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // The list is kept by reference, so removals through RemoveImageListener also change the
    // caller's list.
    this.images = images;
  }

  @Override
  public int getCount()
  {
    return this.images.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.images.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    ImageViewHolder holder = null;
    if (convertView == null)
    {
      holder = new ImageViewHolder();
      convertView = this.inflater.inflate(R.layout.yxt_photo_item, parent, false);
      holder.icon = ((ImageView)convertView.findViewById(R.id.coo_photo_img));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ImageViewHolder)convertView.getTag();
    }
    holder.icon.setImageDrawable(((DiscussImage)getItem(position)).getPicture());
    // A new listener is set on every bind, so a recycled row removes the picture at its current
    // position and not the one it was first bound to.
    holder.icon.setOnClickListener(new DialogHostAdapter(this, position));
    return convertView;
  }

}
