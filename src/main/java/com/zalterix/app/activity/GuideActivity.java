/*
 * Shows the intro pages in a ViewPager with a row of dot indicators, one per page. onCreate
 * inflates the pages and wires the last page's start button to GuideEnterClickListener, which
 * fires once its ripple completes. It then builds the dots with the first one focused and hands
 * paging to GuidePagerAdapter and GuidePageChangeListener, each given this activity.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalterix.app.R;
import com.zalterix.app.view.RippleView;

import java.util.ArrayList;

public class GuideActivity extends Activity{
	
	LayoutInflater inflater;
	
	ArrayList<View> guideViews;

	LinearLayout indicatorGroup;
	
	View guideView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which only happens at the end
		// of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		inflater = getLayoutInflater();
		guideViews = new ArrayList<View>();
		
		
		guideViews.add(inflater.inflate(R.layout.guide_view_01, null));//查找XML布局
		guideViews.add(inflater.inflate(R.layout.guide_view_04, null));//查找XML布局
		// The start button is looked up on whichever page is last, so adding pages keeps it on the
		// final one.
		View lastPage = guideViews.get(guideViews.size() - 1);
		RippleView button = (RippleView)lastPage.findViewById(R.id.start_app);
		button.setOnRippleCompleteListener(new GuideEnterClickListener(this));
		
		
		indicators = new ImageView[guideViews.size()];
		guideView = inflater.inflate(R.layout.guide_activity_layout, null);
		//用来放显示一组圆点的ZView,每一个圆点分别标识页面个数
		viewPager = (ViewPager) guideView.findViewById(R.id.myviewpager);
		indicatorGroup = (LinearLayout) guideView.findViewById(R.id.mybottomviewgroup);
		
		for (int i = 0; i < indicators.length; i++) {
			indicatorView = new ImageView(this);
			// These 16x16 params are replaced below by wrap-content params with 10-pixel
			// horizontal margins, so each dot's size comes from its background drawable.
			indicatorView.setLayoutParams(new ViewGroup.LayoutParams(16, 16));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 0, 10, 0);
			indicatorView.setLayoutParams(params);
			if (i==0) {
				indicatorView.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				indicatorView.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
			indicators[i] = indicatorView;
			indicatorGroup.addView(indicators[i]);
		}
		setContentView(guideView);
		viewPager.setAdapter(new GuidePagerAdapter(this));
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
	
	ImageView[] indicators;
	
	private ImageView indicatorView;
	
	private ViewPager viewPager;

}
