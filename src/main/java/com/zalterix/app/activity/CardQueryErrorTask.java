/*
 * Runnable that shows the errorMsg text taken from a card-query response as a toast on the
 * callback's activity.
 */
package com.zalterix.app.activity;

class CardQueryErrorTask implements Runnable {
    
    final CardQueryCallback owner;
    private final String message;

    CardQueryErrorTask(CardQueryCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.showToastOnUi(message);
    }
}
