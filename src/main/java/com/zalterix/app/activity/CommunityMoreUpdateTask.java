package com.zalterix.app.activity;

// Updates the post list UI
class CommunityMoreUpdateTask implements Runnable {
    
    final CommunityMoreCallback owner;
    
    CommunityMoreUpdateTask(CommunityMoreCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Unlike the full refresh, setShowFooter is not called before rebinding the grown list.
        owner.activity.adapter.setData(owner.activity.posts);
        owner.activity.adapter.notifyDataSetChanged();
    }
}
