/*
 * Fragment that shows a list of page views in a CycleBaseViewPager, with a row of indicator
 * images, optional looping and optional timed auto scroll. onCreateView creates the pager,
 * indicator row, container and CycleHandler, so setData, setAutoPlay and start must come after it.
 * In loop mode the supplied list carries a dummy page at each end. onPageSelected maps those
 * dummies onto the adjacent real page, and onPageScrollStateChanged jumps there without animation
 * once scrolling stops. Pages are supplied through CyclePagerAdapter, and the timed scroll is the
 * CycleAutoScrollTask posted on the handler.
 */
package com.zalterix.app.view;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.app.R;

import java.util.ArrayList;
import java.util.List;

public class CycleViewPager extends Fragment implements OnPageChangeListener {
	/*
	 * 如果开启循环，首尾各有一个dummy的view，所以索引要-1才能访问原来的索引
	 */

	CycleBaseViewPager viewPager;
	// 是否循环
	private boolean loopEnabled = false;
	// 原始数据
	List pageViews = new ArrayList();
	// 自动滚动时间间隔，以毫秒为单位
	int autoScrollInterval = 5000;
	// 当前页，如果开启循环，则实际向用户展现的时候，索引要减一
	int currentPosition = 0;
	List titles;
	// 是否正在拖动
	boolean isDragging = false;

	// 是否自动滚动
	boolean autoPlay = false;
	// 上一次滚动停止的时间
	long lastScrollTime = 0;
	int messageScroll = 100;
	int messageScrollStep = 101;
	// 回调
	ItemClickListener pageCallback;
	// 指示线
	private LinearLayout indicatorLayout;
	private ImageView[] indicators;
	// 要锁定的viewPager
	private CycleBaseViewPager pagerToLock;

	private CyclePagerAdapter pagerAdapter;

	private FrameLayout contentContainer;

	/**
	 * 处理autoviewPager的handler
	 */
	Handler autoScrollHandler;
	final Runnable autoScrollTask = new CycleAutoScrollTask(this);

	/**
	 * 更新当前最亮的索引
	 * 
	 * @param index
	 */
	private void updateIndicator(int index) {
		// Every indicator is reset first, then the one at index is highlighted if it exists; an
		// index past the end leaves none highlighted.
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(R.drawable.yxt_y_home_icon_else);
		}
		if (indicators.length > index) {
			indicators[index].setBackgroundResource(R.drawable.yxt_y_home_icon_cur);
		}
	}

	// 将指示器放在底部居中
	public void alignIndicator() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(lp);
	}

	public void setInterval(int msecondsInterval) {
		this.autoScrollInterval = msecondsInterval;
	}

	public void setData(List itemViews, List titles, ItemClickListener callback) {
		setData(itemViews, titles, callback, 0);
	}

	public void setData(List itemViews, List titles, ItemClickListener callback, int currentPosition) {
		this.pageCallback = callback;
		this.titles = titles;
		pageViews.clear();
		// An empty list hides the whole content and returns before the indicators or adapter are
		// rebuilt.
		if (itemViews.size() == 0) {
			contentContainer.setVisibility(View.GONE);
			return;
		}
		for (Object obj : itemViews) {
			pageViews.add(obj);
		}
		int count = itemViews.size();

		indicators = new ImageView[count];
		// In loop mode the two dummy pages get no indicator; for example, 5 views give 3
		// indicators.
		if (loopEnabled)
			indicators = new ImageView[count - 2];
		indicatorLayout.removeAllViews();
		for (int i = 0; i < indicators.length; i++) {
			View indicatorContainerView = LayoutInflater.from(getActivity()).inflate(
					R.layout.yxt_view_cycle_viewpager_indicator, null);
			ImageView imageView = (ImageView) indicatorContainerView
					.findViewById(R.id.image_indicator);
			indicators[i] = imageView;
			indicatorLayout.addView(indicatorContainerView);
		}

		// 设置适配器
		pagerAdapter = new CyclePagerAdapter(this);
		updateIndicator(0);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(pagerAdapter);
		// An out-of-range start index falls back to 0, and loop mode adds 1 to skip the leading
		// dummy page; for example, 2 becomes pager item 3.
		if (currentPosition < 0 || currentPosition >= itemViews.size())
			currentPosition = 0;
		if (loopEnabled)
			currentPosition += 1;
		viewPager.setCurrentItem(currentPosition);
	}

	public void setLoopEnabled(boolean enabled) {
		this.loopEnabled = enabled;
	}

	public void setAutoPlay(boolean enabled) {
		this.autoPlay = enabled;
		// Either value turns looping on. When enabled, the task is posted on the handler created
		// in onCreateView, so this must not be called before it.
		this.loopEnabled = true;
		if (enabled)
			autoScrollHandler.postDelayed(autoScrollTask, autoScrollInterval);
	}

	public boolean isLoopEnabled() {
		return loopEnabled;
	}

	/**
	 * Restarts the auto scroll after setData, replacing a task that is already posted. Does
	 * nothing unless setAutoPlay(true) was called.
	 */
	public void start() {
		if (autoPlay && autoScrollHandler != null) {
			autoScrollHandler.removeCallbacks(autoScrollTask);
			autoScrollHandler.postDelayed(autoScrollTask, autoScrollInterval);
		}
	}

	/**
	 * A page tap counts only while the user is not dragging the pages.
	 */
	public boolean canClick() {
		return !isDragging;
	}

	/**
	 * 修改数据时需要调用默认为不开启循环模式，开启请调用setAutoPlay
	 */
	public void notifyDataChanged() {
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.yxt_view_cycle_viewpager_contet, null);
		viewPager = (CycleBaseViewPager) rootView.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) rootView.findViewById(R.id.layout_viewpager_indicator);
		contentContainer=(FrameLayout) rootView.findViewById(R.id.layout_viewager_content);
		autoScrollHandler = new CycleHandler(this);
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Removes a pending auto-scroll task so it does not run after the view is gone.
		if (autoScrollHandler != null) {
			autoScrollHandler.removeCallbacks(autoScrollTask);
		}
		super.onDestroyView();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			isDragging = true;
		} else {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				if (pagerToLock != null) {
					pagerToLock.setScrollEnabled(true);

				}
				// Once scrolling settles, the pager moves without animation to currentPosition,
				// which after a dummy page has already been remapped to the real page.
				this.lastScrollTime = System.currentTimeMillis();
				viewPager.setCurrentItem(currentPosition, false);
			}
			this.isDragging = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// 滚动到首尾的dummy page时，当前页记为相邻的真实page
		int endIndex = pageViews.size() - 1;
		this.currentPosition = position;
		if (loopEnabled) {
			if (position == 0)// 如果是到了开始的dummy节点，则显示的currentPage就是endIndex-1
			{
				this.currentPosition = endIndex - 1;
			} else if (position == endIndex)// 如果是到了结束的dummy节点，则显示的currentPage就是startIndex+1
			{
				this.currentPosition = 1;
			}
			position = this.currentPosition - 1;
		}

		updateIndicator(position);

	}
}
