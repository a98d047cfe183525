/*
 * Puts the title and body parsed by RechargeInfoCallback into titleLabel and infoContentView of
 * MyPurseRechargeInfoActivity, reading the callback's fields at run time.
 */
package com.zalterix.app.activity;

class UpdateRechargeInfoRunnable implements Runnable {
    
    final RechargeInfoCallback parent;

    UpdateRechargeInfoRunnable(RechargeInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.titleLabel.setText(this.parent.rechargeTitle);
        this.parent.activity.infoContentView.setText(this.parent.rechargeText);
    }
}
