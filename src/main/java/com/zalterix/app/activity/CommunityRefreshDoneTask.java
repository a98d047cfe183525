/*
 * Runnable that ends the pull-down refresh indicator on the post list by calling
 * onRefreshComplete.
 */
package com.zalterix.app.activity;

class CommunityRefreshDoneTask implements Runnable {

    final CommunityRefreshListener owner;

    CommunityRefreshDoneTask(CommunityRefreshListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.activity.postList.onRefreshComplete();
    }
}
