/*
 * Shows the description and tipText that RechargeTextCallback stored on MyPurseRechargeActivity in
 * its title label and rechargeInfoView.
 */
package com.zalterix.app.activity;

class UpdateRechargeTextRunnable implements Runnable {
    
    final RechargeTextCallback parent;

    UpdateRechargeTextRunnable(RechargeTextCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.titleLabel.setText(this.parent.activity.description);
        this.parent.activity.rechargeInfoView.setText(this.parent.activity.tipText);
    }
}
