/*
 * Holds the views of one community row so a recycled row is bound without new lookups;
 * createItemView fills it and tags it on the row, and PraiseUpdateTask later changes its praise
 * image.
 */
package com.zalterix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

class CommunityViewHolder {
    final CommunityAdapter owner;
    ImageView iconView;
    TextView nameView;
    TextView dateView;
    EmojiconTextView contentView;
    EmojiconTextView titleView;
    TextView discussNumView;
    TextView praiseNumView;
    ImageView praiseImage;
    View discussLayout;
    View picLayout;
    /**
     * Filled with three picture views in slot order; the list passed to the constructor is kept as
     * this field.
     */
    ArrayList<ImageView> picViews;
    ImageView vipImage;
    LinearLayout praiseLayout;


    public CommunityViewHolder(CommunityAdapter communityAdapter, ArrayList<ImageView> imageViews) {
        owner = communityAdapter;
        picViews = imageViews;
    }

}
