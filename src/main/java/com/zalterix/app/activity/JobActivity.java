/*
 * Shows a pull-to-refresh list of posts of type "2", ten per page, with an empty-state panel whose
 * button opens CreatePostActivity. onCreate finds the views and then calls setupList, which
 * requests page one and installs the adapter; refresh gestures go to JobRefreshListener.
 * loadPostPage either advances pageNum or resets it to 1 and clears the adapter before requesting.
 * Both request methods reuse the inherited params object and overwrite its keys each time.
 * Returning from the create screen reloads from page one, and results with request code 1 update
 * one post's comment count in place.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.JobAdapter;
import com.zalterix.app.model.PostItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class JobActivity extends BaseActivity implements View.OnClickListener {

    PullToRefreshListView listView;
    JobAdapter adapter;
    /**
     * Sent as pageSize with every list request; it is static, so every instance of this screen
     * uses the same value.
     */
    private static int pageSize = 10;
    /**
     * Holds the page that loadPostPage last requested; loadFirstPage sends page 1 directly and
     * leaves this field alone.
     */
    private int pageNum = 1;
    List<PostItem> posts = new ArrayList<PostItem>();

    LinearLayout emptyLayout;
    private TextView emptyText,emptyButton;
    /**
     * Sent as the type key of each request and passed to CreatePostActivity as mType, so a post
     * created from here belongs to this same list.
     */
    String postType = "2";

    /**
     * The post id is read only on RESULT_OK, so otherwise id stays -1 and only a post with id -1
     * could change. The loop does not stop at the first match, so every post with that id gets the
     * new count.
     */
    private void updatePostCount(int resultCode,Intent data) {
        int id = -1;
        if (resultCode == RESULT_OK) {
            id = data.getIntExtra("id", 0);
        }
        int count = data.getIntExtra("num", 0);

        for (PostItem post : posts) {
            if (post.id == id) {
                post.commentCount = count;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void  setupList() {

        // loadFirstPage never touches adapter, so it can run before the adapter exists;
        // loadPostPage does use adapter and must not run before this method finishes.
        loadFirstPage();
        adapter = new JobAdapter(this, R.layout.yxt_job_list_item);
        listView.setAdapter(adapter);
        // BOTH turns on both the pull-down and the pull-up gesture.
        listView.setMode(Mode.BOTH);

        listView.setOnRefreshListener(new JobRefreshListener(this));
    }

    private void initViews() {
        listView = (PullToRefreshListView) this.findViewById(R.id.lstv);
        listView.setOnItemClickListener(new JobItemClickListener(this));
        setTitleText("就业兼职");
        setMenuVisible(true);
        setMenuText("发帖");
        ((TextView) findViewById(R.id.menu_btn)).setSingleLine(true);

        emptyLayout=(LinearLayout) findViewById(R.id.empty_layout);
        emptyText=(TextView) findViewById(R.id.empty_text);
        emptyButton=(TextView) findViewById(R.id.empty_btn);
        emptyButton.setText("马上发帖");
        emptyButton.setVisibility(View.VISIBLE);
        emptyButton.setOnClickListener(this);
        emptyText.setText("暂时还没有帖子哦~");
    }

    public void loadFirstPage() {

        try {
            params.put("type", postType);
            params.put("pageSize", pageSize);
            params.put("pageNum", 1);
            params.put("location", "job_postsList$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new JobListCallback(this).post("getPostsList", params);
    }

    /**
     * A requestType of 1 asks for the next page: starting from pageNum 1, two calls send 2 and
     * then 3. Any other value restarts at page 1 and empties the adapter first, so the new first
     * page does not append to old rows. pageNum changes before the request is sent, whatever the
     * request's outcome.
     */
    public void loadPostPage(int requestType) {
        try {
            params.put("type", postType);
            params.put("pageSize", pageSize);
            params.put("location", "job_postsList$value$");
            if (requestType == 1) {
                pageNum++;
                params.put("pageNum", pageNum);
            } else {
                pageNum = 1;
                adapter.clearData();
                adapter.notifyDataSetChanged();
                params.put("pageNum", pageNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new JobMoreCallback(this).post("getPostsList", params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from the empty-state button; the list is shown and reloaded from
        // page one whatever resultCode says.
        switch (requestCode) {
            case 0:
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                loadPostPage(0);
                break;
            case 1:
                updatePostCount(resultCode,data);
                break;
            default:
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_btn:
                Intent intent = new Intent(this, CreatePostActivity.class);
                intent.putExtra("mType",postType);
                startActivityForResult(intent,0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_market_activity);
        initViews();
        setupList();
        setMenuClickListener(new JobPostClickListener(this));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back while the adapter is showing an image closes that popup instead of the screen;
        // other keys do nothing here, and false is returned in every case.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (adapter.imageViewing == true)) {
            adapter.dismissPopupOnBack(keyCode, event);
        } else if ((adapter.imageViewing == false) && (keyCode == KeyEvent.KEYCODE_BACK)) {

            this.finish();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        logDebug("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        logDebug("onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        logDebug("onStart");
    }

}
