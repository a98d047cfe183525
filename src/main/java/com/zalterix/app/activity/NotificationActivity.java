/*
 * Shows notices in a pull-to-refresh list that can be pulled from both ends. Each onResume loads
 * page 1 through NoticeListCallback, but only when the network is available. loadNoticePage either
 * advances to the next page or resets to page 1 and clears the adapter, then posts through
 * NoticeAppendCallback. Tapping a row opens WebViewActivity, using the notice's detail URL or,
 * when that is empty, its content. pageNum and the inherited params object are shared between the
 * two loaders.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.app.lib.login.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.NoticeListAdapter;
import com.zalterix.app.model.NewsItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NotificationActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /** The listView. */
    PullToRefreshListView listView;

    /** The adapter. */
    NoticeListAdapter adapter;
    /**
     * A 1-based page index. It is reset to 1 on a first load or refresh and increased by one on
     * each load-more.
     */
    private int pageNum = 1;
    private static int pageSize = 10;

    /**
     * An untyped list that onItemClick casts to NewsItem2. List position p maps to index p - 1.
     */
    List notices = new ArrayList();

    /**
     * Writes into the inherited params object in place rather than building a new one, so any keys
     * already in it are sent as well.
     */
    public void loadFirstPage() {
        try {
            params.put("pageSize", pageSize);
            pageNum = 1;
            params.put("pageNum", pageNum);
            params.put("location", "notice_list$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NoticeListCallback(this).post("getNoticeList", params);
    }

    /**
     * An isLoadMore of 1 requests the next page; for example, after page 1 it requests pageNum 2.
     * Any other value resets to page 1 and clears the adapter before the request goes out.
     */
    public void loadNoticePage(int isLoadMore) {
        try {

            params.put("pageSize", pageSize);
            params.put("location", "notice_list$value$");

            if (isLoadMore == 1) {
                pageNum++;
                params.put("pageNum", pageNum);
            } else {
                pageNum = 1;
                adapter.clearData();
                params.put("pageNum", pageNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NoticeAppendCallback(this).post("getNoticeList", params);
    }

    public void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.lstv);
        listView.setOnItemClickListener(this);
    }

    /**
     * Needs listView from initListView, so onCreate calls initListView first. Mode.BOTH enables
     * pulling from the top and from the bottom.
     */
    public void initAdapter() {
        adapter = new NoticeListAdapter(this, R.layout.yxt_notification_list_item);
        listView.setAdapter(adapter);
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new NoticeRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_notification_layout);
        setTitleText("公告");
        initListView();
        initAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped because rows are offset by one. Position 1 reads notices[0].
        if (position > 0 && !notices.isEmpty()) {

            NewsItem2 item = (NewsItem2) notices.get(position - 1);
            String detailUrl = ((NewsItem2) notices.get(position - 1)).detailUrl;
            String content = ((NewsItem2) notices.get(position - 1)).content;
            // A non-empty detailUrl is opened as a URL. Otherwise the content text is passed under
            // "url" together with type 1.
            if (!TextUtils.isEmpty(item.detailUrl)) {
                String url = ((NewsItem2) notices.get(position - 1)).detailUrl;
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "公告详情");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("type", 1);
                intent.putExtra("title", "公告详情");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a network connection no request is made, and the list keeps whatever it already
        // shows.
        if (NetworkUtils.isNetworkAvailable()) {
            loadFirstPage();
        }
    }
}
