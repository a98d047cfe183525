/*
 * Hands the activity's items list to its adapter and notifies it, so the view redraws with the
 * current items.
 */
package com.zalterix.app.activity;

    class DiscoveryRefreshTask implements Runnable {

        final DiscoveryActivity2 activity;

        DiscoveryRefreshTask( DiscoveryActivity2 activity ) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.adapter.setData( activity.items );
            activity.adapter.notifyDataSetChanged();
        }
    }
