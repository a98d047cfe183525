/*
 * Collects attribute resource ids into public static arrays, one array per styled widget, so code
 * can pass a whole set at once.
 */
package com.zalterix.app;

public final class AttrIds {

	/**
	 * The position of each id in an array is its index within that set, so inserting or reordering
	 * entries shifts the index of every later attribute.
	 */
	public static final int[] tabIndicatorAttrs = { R.attr.yxt_itemHeight,
			R.attr.yxt_itemWidth, R.attr.yxt_isAutoSwitch,
			R.attr.yxt_autoSwitchInterval, R.attr.yxt_tabHasMask };
	/**
	 * Holds no ids, for callers that need an attribute array with nothing in it.
	 */
	public static final int[] emptyAttrs = {};
	public static final int[] pullToRefreshAttrs = {
			R.attr.yxt_phrHeaderTextColor, R.attr.yxt_phrHeaderColor,
			R.attr.yxt_phrHeaderBackground, R.attr.yxt_phrDrawableStart,
			R.attr.yxt_phrDrawableEnd, R.attr.yxt_phrMaxDistance,
			R.attr.yxt_ptrRotateDrawable, R.attr.yxt_phrPullText,
			R.attr.yxt_phrReleaseText, R.attr.yxt_phrLoadingText };
	public static final int[] rippleAttrs = { R.attr.yxt_rv_centered,
			R.attr.yxt_rv_zoom, R.attr.yxt_rv_rippleDuration,
			R.attr.yxt_rv_framerate, R.attr.yxt_rv_zoomScale,
			R.attr.yxt_rv_ripplePadding, R.attr.yxt_rv_zoomDuration,
			R.attr.yxt_rv_alpha, R.attr.yxt_rv_color,
			R.attr.yxt_rv_type, R.attr.yxt_rv_rippleAnim,
			R.attr.yxt_rv_background, R.attr.yxt_rv_hover,
			R.attr.yxt_rv_onRipple };
	public static final int[] titleBarAttrs = { R.attr.yxt_TB_rightBackground,
			R.attr.yxt_TB_leftBackground, R.attr.yxt_TB_leftText,
			R.attr.yxt_TB_titleText, R.attr.yxt_TB_title_bar_style };
	public static final int[] toggleAttrs = { R.attr.yxt_animDuration,
			R.attr.yxt_onBg, R.attr.yxt_offBg };
	/**
	 * Holds a single platform attribute rather than one of the app's own.
	 */
	public static final int[] androidTextAttrs = { android.R.attr.galleryItemBackground };

}
