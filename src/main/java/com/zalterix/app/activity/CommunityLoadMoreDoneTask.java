/*
 * Runnable that ends the pull-up loading indicator on the post list by calling onRefreshComplete.
 */
package com.zalterix.app.activity;

class CommunityLoadMoreDoneTask implements Runnable {

    final CommunityRefreshListener owner;

    CommunityLoadMoreDoneTask(CommunityRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.postList.onRefreshComplete();
    }
}
