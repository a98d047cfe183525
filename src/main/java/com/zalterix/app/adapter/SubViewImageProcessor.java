/*
 * Plugs into SimpleImageProcessor by supplying, for each sub-view holder and image state, an
 * ImageLoadRunnable that receives this processor, the holder and the state.
 */
package com.zalterix.app.adapter;

import com.android.app.lib.cache.GlobalImageCache$ImageState;
import com.android.app.lib.utils.SimpleBeanAdapter$SubViewHolder;
import com.android.app.lib.utils.SimpleImageProcessor;
import com.android.app.lib.utils.UIRunnable;

public class SubViewImageProcessor extends SimpleImageProcessor {
	@Override
	protected UIRunnable provideUIRunnable(SimpleBeanAdapter$SubViewHolder subviewholder,
			GlobalImageCache$ImageState imagestate) {
		return new ImageLoadRunnable(this, subviewholder, imagestate);
	}
}
