/*
 * Runnable that loads the first entry of the owner's ads list into its adImage view through the
 * shared ImageLoader. It passes a loading listener that wraps this task.
 */
package com.zalterix.app.activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.model.ActionItem;

// Shows the card image
class CardImageTask implements Runnable {
    
    final AdviceRequest holder;
    
    CardImageTask(AdviceRequest holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Assumes ads is non-empty and that its first element is an ActionItem. That item's text
        // field is what gets passed to the loader as the image URI.
        ActionItem action = (ActionItem) holder.owner.ads.get(0);
        ImageLoader.getInstance().displayImage(action.text, holder.owner.adImage, (DisplayImageOptions)null,
                new CardActivity$3$1$1(this));
    }
}
