/*
 * Binds post items into market rows through a cached view holder and handles the like button, the
 * thumbnail viewer and the detail link. The like state is not taken from the item. It comes from a
 * per-user preference string of liked ids, read again on every bind and on every like tap. A like
 * tap picks flag "1" or "2" and sends the request through MarketSupportCallback, which updates the
 * row when the answer arrives. The popup, pager, touch and clickedPosition fields are shared with
 * the listener classes, which reach back into this adapter.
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

public class MarketAdapter extends BaseListAdapter {
    /**
     * Row of the last like tap. postSupport reads it for the request id, and MarketSupportCallback
     * copies it when constructed so that its answer stays tied to that row.
     */
    int clickedPosition;
    ViewGroup pagerContainer;
    float downX;
    float downY;
    /**
     * Sent as the "type" extra by MarketDetailClickListener.
     */
    String type = "1";
    ViewPager pager;
    PopupWindow popup = null;
    boolean touchMoved = false;
    public boolean imageViewing = false;
    /**
     * Offset of "<id>" in thumbIds, or -1 when the post is not liked; rewritten on each bind and
     * each like tap.
     */
    private int supportedIndex = -1;
    String thumbIds;

    public MarketAdapter(Context context, int i) {
        super(context, i);
        this.context = context;
    }

    private void supportClick(View view, MarketViewHolder holder) {
        clickedPosition = getPosition(view);
        // liked post ids are stored as "<id>" entries; flag "1" likes, "2" withdraws the like
        thumbIds = PrefUtil.getPreference("thumb_id" + UserSession.getUserId());
        // The angle brackets keep an id from matching inside a longer one. With thumbIds
        // "<12><40>", id 4 searches "<4>", finds nothing and sends a like; id 40 is found at
        // offset 4 and sends "2".
        supportedIndex = thumbIds.indexOf("<" + String.valueOf(((PostItem) items.get(clickedPosition)).id) + ">");
        if (supportedIndex < 0) {
            clickedPosition = getPosition(view);
            postSupport("1", holder);
        } else {
            clickedPosition = getPosition(view);
            postSupport("2", holder);
        }
    }

    /**
     * Static entry point that lets MarketPraiseClickListener reach the private supportClick.
     */
    static void handleSupportClick(MarketAdapter adapter, View view, MarketViewHolder holder) {
        adapter.supportClick(view, holder);
    }

    private void postSupport(final String flag, final MarketViewHolder holder) {
        JSONObject json = new JSONObject();
        try {
            // The id comes from clickedPosition, so supportClick must set that field before
            // calling here.
            json.put("id", ((PostItem) getItem(clickedPosition)).id);
            json.put("flag", flag);
            json.put("location", "talk_supportPost$value$");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag and holder go with the callback, which posts the row update to the main thread
        // once the answer is handled.
        new MarketSupportCallback(this, flag, holder).post("supportPost", json);
    }

    final int getPosition(View view) {
        // Parses the Integer row index that getMarketView stores in the praise and discussion
        // tags; a missing tag gives 0.
        return view.getTag() != null ? Integer.parseInt(view.getTag().toString()) : 0;
    }

    public View getPlainView(int i, View view, ViewGroup viewGroup) {
        return super.getView(i, view, viewGroup);
    }

    public boolean dismissPopupOnBack(int i, KeyEvent keyEvent) {
        // It always returns true, so every key event passed here counts as handled.
        if (i == KeyEvent.KEYCODE_BACK && popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        imageViewing = false;
        return true;
    }

    public View getMarketView(int i, View view, ViewGroup viewGroup) {
        final MarketViewHolder holder;
        // Only a recycled view whose tag holds a holder is reused; other views get the base row
        // and a fresh lookup of each child.
        if (view == null || view.getTag() == null) {
            holder = new MarketViewHolder(this, new ArrayList());
            view = super.getView(i, view, viewGroup);
            holder.userIcon = (ImageView) view.findViewById(R.id.user_icon);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.dateText = (TextView) view.findViewById(R.id.date_string);
            holder.contentText = (EmojiconTextView) view.findViewById(R.id.content);
            holder.titleText = (EmojiconTextView) view.findViewById(R.id.title);
            holder.discussNum = (TextView) view.findViewById(R.id.disscuss_num);
            holder.praiseNum = (TextView) view.findViewById(R.id.praise_num);
            holder.praiseImage = (ImageView) view.findViewById(R.id.praise_image);
            holder.discussLayout = view.findViewById(R.id.discuss_layout);
            holder.picContent = view.findViewById(R.id.pic_content);
            holder.marketImages.add((ImageView) view.findViewById(R.id.market_image1));
            holder.marketImages.add((ImageView) view.findViewById(R.id.market_image2));
            holder.marketImages.add((ImageView) view.findViewById(R.id.market_image3));
            holder.vipIcon = (ImageView) view.findViewById(R.id.vip_iv);
            holder.praiseLayout = (LinearLayout) view.findViewById(R.id.praise_layout);
            view.setTag(holder);
        } else {
            holder = (MarketViewHolder) view.getTag();
        }
        ((ImageView) holder.marketImages.get(0)).setVisibility(View.GONE);
        ((ImageView) holder.marketImages.get(1)).setVisibility(View.GONE);
        ((ImageView) holder.marketImages.get(2)).setVisibility(View.GONE);
        // All thumbnails and their container start hidden so a recycled row drops the previous
        // item's images.
        holder.picContent.setVisibility(View.GONE);
        PostItem item = (PostItem) getItem(i);
        if (item.memberFlag == 1) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.imageTag) && "1".equals(item.imageTag)) {
            holder.picContent.setVisibility(View.VISIBLE);
            int count = item.imageUrls.size() > 3 ? 3 : item.imageUrls.size();
            // One list is shared by every thumbnail listener and filled during the loop, so a tap
            // on thumbnail j opens the pager at j over all shown URLs. More than three URLs still
            // show only three.
            List urls = new ArrayList();
            for (int j = 0; j < count; j++) {
                String url = (String) item.imageUrls.get(j);
                urls.add(url);
                ((ImageView) holder.marketImages.get(j)).setVisibility(View.VISIBLE);
                ((ImageView) holder.marketImages.get(j)).setTag(url);
                ((ImageView) holder.marketImages.get(j)).setOnClickListener(new MarketImageClickListener(this, urls, j));
                ImageLoader.getInstance().displayImage(url, (ImageView) holder.marketImages.get(j));
            }
        }
        holder.nameText.setText(TextUtils.isEmpty(item.authorNickName) ? NetworkUtils.getDefaultNickName() : item.authorNickName);
        holder.dateText.setText(item.dateTime);
        if (TextUtils.isEmpty(item.title)) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(item.title);
        }
        holder.discussNum.setText(String.valueOf(item.commentCount));
        // A count of zero or less shows a fixed label in place of the number.
        if (item.supportCount <= 0) {
            holder.praiseNum.setText("赞");
        } else {
            holder.praiseNum.setText(String.valueOf(item.supportCount));
        }
        // Read on each bind, so a row shows whatever the preference holds rather than a field of
        // the item.
        thumbIds = PrefUtil.getPreference("thumb_id" + UserSession.getUserId());
        supportedIndex = thumbIds.indexOf("<" + String.valueOf(item.id) + ">");
        if (supportedIndex < 0) {
            holder.praiseImage.setImageResource(R.drawable.yxt_y_bbs_btn_like_nor);
            holder.praiseNum.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            holder.praiseImage.setImageResource(R.drawable.yxt_y_bbs_btn_like_pre);
            holder.praiseNum.setTextColor(Color.parseColor("#FF9800"));
        }
        holder.contentText.setText(item.content);
        ImageLoader.getInstance().displayImage(item.authorIcon, holder.userIcon, null, new DiscussImageLoadingListener(this));
        holder.praiseLayout.setTag(Integer.valueOf(i));
        // The holder goes into the listener so the like answer can update this row's views.
        holder.praiseLayout.setOnClickListener(new MarketPraiseClickListener(this, holder));
        holder.discussLayout.setTag(Integer.valueOf(i));
        holder.discussLayout.setOnClickListener(new MarketDetailClickListener(this));
        return view;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // isDataEmpty picks between the empty-state view and a market row.
        if (isDataEmpty()) {
            Log.d(logTag, "isEmptyData");
            return getPlainView(i, view, viewGroup);
        }
        return getMarketView(i, view, viewGroup);
    }
}
