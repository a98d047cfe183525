package com.zalterix.app.activity;

class RepairListUpdateRunnable implements Runnable {
    final RepairListLoadCallback parent;

    RepairListUpdateRunnable(RepairListLoadCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        if (parent.activity.repairList.size() > 0) {
            // Unlike the reload path, setShowFooter is not called and the empty-state views are
            // left untouched.
            parent.activity.adapter.setData(parent.activity.repairList);
            parent.activity.adapter.notifyDataSetChanged();
        }
    }
}
