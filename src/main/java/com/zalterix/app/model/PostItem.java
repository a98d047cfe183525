/*
 * Builds a forum post from one JSON object, including nested comments and image URLs taken from
 * its commentItems and imageItems arrays. The comment count comes from the array when it has
 * entries and from the commentNum key otherwise. In the second case commentCount can be non-zero
 * while comments stays empty.
 */
package com.zalterix.app.model;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostItem implements Serializable {
    public int id;
    public int commentCount = 0;
    public int reportCount = 0;
    public int supportCount = 0;
    public int memberFlag = 0;
    public String type = "";
    public String content = "";
    public String title = "";
    public String authorNickName = "";
    public String authorIcon = "";
    public String dateTime = "";
    public String imageTag = "";
    /**
     * Raw list holding one imageUrl string per object entry of imageItems.
     */
    public List imageUrls = new ArrayList();
    public List comments = new ArrayList();
    public boolean visible = true;

    public PostItem(JSONObject obj) {
        this.id = obj.optInt("id");
        this.memberFlag = obj.optInt("memberFlag");
        this.type = obj.optString("type");
        this.content = obj.optString("content");
        this.title = obj.optString("title");
        this.authorNickName = obj.optString("authorNickName");
        this.authorIcon = obj.optString("authorIcon");
        this.dateTime = obj.optString("dateTime");
        this.imageTag = obj.optString("imageTag");
        this.reportCount = obj.optInt("reportNum");
        this.supportCount = obj.optInt("supportNum");

        JSONArray tmpci = obj.optJSONArray("commentItems");
        if ((tmpci != null) && (tmpci.length() > 0)) {
            for (int i = 0; i < tmpci.length(); i++) {
                JSONObject tmp = tmpci.optJSONObject(i);
                if (tmp != null)
                    this.comments.add(new Comment(tmp));
                // Counts each array position, not each parsed comment. With three entries where
                // one is not an object, comments ends with 2 items while commentCount is 3.
                this.commentCount += 1;

            }
        } else {
            // An absent or empty commentItems array lands here and takes the server's total
            // instead, which is 0 if commentNum is missing too.
            this.commentCount = obj.optInt("commentNum");
        }

        JSONArray tmpii = obj.optJSONArray("imageItems");

        if ((tmpii != null) && (tmpii.length() > 0)) {
            for (int j = 0; j < tmpii.length(); j++) {
                JSONObject tmp = tmpii.optJSONObject(j);
                Log.d("PostItem", "tmp = " + tmp);
                // Entries that are not objects are skipped. An object without imageUrl still adds
                // an empty string to imageUrls.
                if (tmp != null)
                    this.imageUrls.add(tmp.optString("imageUrl"));
            }
        }
    }

}
