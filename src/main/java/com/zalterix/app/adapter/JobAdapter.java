/*
 * Binds post items into job rows through a cached view holder and drives each row's actions.
 * Tapping a thumbnail opens a full-screen pager popup, tapping the report area asks for
 * confirmation before reporting, and tapping the discussion area opens the detail screen. The
 * listener classes reach back into this adapter and share its fields. clickedPosition carries the
 * row from the dialog to the confirm handler. pager, popup, the touch coordinates and imageViewing
 * carry the popup's state between the click, touch and back-key handlers.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.zalterix.app.R;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.view.NormalDialog;

import java.util.ArrayList;
import java.util.List;

public class JobAdapter extends BaseListAdapter {
    /**
     * Row index saved by showReportDialog and read later by ReportConfirmListener when the user
     * confirms.
     */
    int clickedPosition;
    ViewGroup pagerContainer;
    float downX;
    float downY;
    /**
     * Sent as the "type" extra when a row's discussion area opens the detail screen.
     */
    String type = "3";
    ViewPager pager;
    PopupWindow popup = null;
    /**
     * True while the current touch on the popup pager has not left its down point; see
     * JobImageTouchListener.
     */
    boolean touchMoved = false;
    public boolean imageViewing = false;

    public JobAdapter(Context context, int i) {
        super(context, i);
        this.context = context;
    }

    final void showReportDialog(View view) {
        // Saved before the dialog opens, since the confirm listener only receives the adapter and
        // the dialog and finds the row through this field.
        this.clickedPosition = getPosition(view);
        final NormalDialog dialog = new NormalDialog(context);
        dialog.show();
        dialog.setMessage("是否举报?仅在必要时举报,别玩过火了哦~");
        dialog.setLeftButton(context.getString(R.string.no), new ReportCancelListener(this, dialog));
        dialog.setRightButton(context.getString(R.string.yes), new ReportConfirmListener(this, dialog));
    }

    final int getPosition(View view) {
        // Rows tag their report and discussion areas with Integer.valueOf(i), so tag 5 parses back
        // to 5; a missing tag gives 0 and a non-numeric tag throws NumberFormatException.
        return view.getTag() != null ? Integer.parseInt(view.getTag().toString()) : 0;
    }

    public View getPlainView(int i, View view, ViewGroup viewGroup) {
        // Returns the base class row unchanged; getJobView also uses the base row as the shell it
        // fills.
        return super.getView(i, view, viewGroup);
    }

    public boolean dismissPopupOnBack(int i, KeyEvent keyEvent) {
        // imageViewing is cleared for any key code, while the popup is closed only for the back
        // key and only when one is showing.
        if (i == KeyEvent.KEYCODE_BACK && popup != null && popup.isShowing()) {
            this.popup.dismiss();
        }
        this.imageViewing = false;
        return true;
    }

    public View getJobView(int i, View view, ViewGroup viewGroup) {
        final JobViewHolder holder;
        // A recycled view is reused only if its tag already holds a holder; otherwise the base row
        // is built and its children are looked up once.
        if (view == null || view.getTag() == null) {
            holder = new JobViewHolder(this, new ArrayList());
            view = super.getView(i, view, viewGroup);
            holder.userIcon = (ImageView) view.findViewById(R.id.user_icon);
            holder.vipIcon = (ImageView) view.findViewById(R.id.vip_iv);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.dateText = (TextView) view.findViewById(R.id.date_string);
            holder.contentText = (EmojiconTextView) view.findViewById(R.id.content);
            holder.titleText = (EmojiconTextView) view.findViewById(R.id.title);
            holder.reportLayout = view.findViewById(R.id.report_layout);
            holder.discussNum = (TextView) view.findViewById(R.id.disscuss_num);
            holder.reportLayout = view.findViewById(R.id.report_layout);
            holder.reportNum = (TextView) view.findViewById(R.id.report_num);
            holder.discussLayout = view.findViewById(R.id.discuss_layout);
            holder.picContent = view.findViewById(R.id.pic_content);
            holder.jobImages.add((ImageView) view.findViewById(R.id.job_image1));
            holder.jobImages.add((ImageView) view.findViewById(R.id.job_image2));
            holder.jobImages.add((ImageView) view.findViewById(R.id.job_image3));
            view.setTag(holder);
        } else {
            holder = (JobViewHolder) view.getTag();
        }
        ((ImageView) holder.jobImages.get(0)).setVisibility(View.GONE);
        ((ImageView) holder.jobImages.get(1)).setVisibility(View.GONE);
        ((ImageView) holder.jobImages.get(2)).setVisibility(View.GONE);
        // All three thumbnails and their container start hidden because a recycled row may still
        // show a previous item's images.
        holder.picContent.setVisibility(View.GONE);
        PostItem item = (PostItem) getItem(i);
        if (item.memberFlag == 1) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.imageTag) && "1".equals(item.imageTag)) {
            holder.picContent.setVisibility(View.VISIBLE);
            // at most three thumbnails are shown
            int count = item.imageUrls.size() > 3 ? 3 : item.imageUrls.size();
            // The same list object goes to every thumbnail's listener and keeps growing in the
            // loop, so it holds all shown URLs by the time any thumbnail is tapped. With five
            // URLs, three are shown, and tapping the second opens the pager at index 1 of three.
            List imgs = new ArrayList();
            for (int j = 0; j < count; j++) {
                String url = (String) item.imageUrls.get(j);
                imgs.add(url);
                ((ImageView) holder.jobImages.get(j)).setVisibility(View.VISIBLE);
                ((ImageView) holder.jobImages.get(j)).setTag(url);
                ((ImageView) holder.jobImages.get(j)).setOnClickListener(new JobImageClickListener(this, imgs, j));
                ImageLoader.getInstance().displayImage(url, (ImageView) holder.jobImages.get(j));
            }
        }
        // An empty nickname falls back to NetworkUtils.getDefaultNickName().
        holder.nameText.setText(TextUtils.isEmpty(item.authorNickName) ? NetworkUtils.getDefaultNickName() : item.authorNickName);
        holder.dateText.setText(item.dateTime);
        if (TextUtils.isEmpty(item.title)) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(item.title);
        }
        holder.reportNum.setText(String.valueOf(item.reportCount));
        holder.discussNum.setText(String.valueOf(item.commentCount));
        holder.contentText.setText(item.content);
        ImageLoader.getInstance().displayImage(item.authorIcon, holder.userIcon, null, new DiscussImageLoadingListener(this));
        // The row index goes into the tag so getPosition can recover it in the click listeners.
        holder.reportLayout.setTag(Integer.valueOf(i));
        holder.reportLayout.setOnClickListener(new JobReportClickListener(this));
        holder.discussLayout.setTag(Integer.valueOf(i));
        holder.discussLayout.setOnClickListener(new JobDiscussClickListener(this));
        return view;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // isDataEmpty picks between the empty-state view and a job row.
        if (isDataEmpty()) {
            Log.d(logTag, "isEmptyData");
            return getPlainView(i, view, viewGroup);
        }
        return getJobView(i, view, viewGroup);
    }
}
