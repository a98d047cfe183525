/*
 * Lays out schedule cells as absolutely positioned, coloured TextViews inside the customLayout
 * inflated from jshop_custom_view. The constructors inflate the layout and register a
 * CourseLayoutListener on its tree observer. renderItems then clears the layout and turns each
 * ScheduleCell into a size and position from cellWidth, cellHeight and a one-dip gap. Click
 * handling for each cell goes to a CourseItemClickListener built with this view and the cell's
 * values.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.zalterix.app.R;
import com.zalterix.app.model.ScheduleCell;

import java.util.List;

public class CourseCustomView extends AbsoluteLayout {

	/**
	 * 放置课程单元格的布局
	 */
	AbsoluteLayout customLayout;

	// 用于偏移的像素个数
	int columnOffset = 0;

	/**
	 * Width of one cell in pixels; it starts at 0, and while it stays 0 every rendered cell has
	 * zero width and zero x.
	 */
	int cellWidth = 0;

	/** 每个单元格项目的高度，单位像素 */
	private int cellHeight = DPIUtil.dip2px(45);

	private View rootView;

	private int[] colorPalette = { R.color.red, R.color.blue, R.color.yellow,
			R.color.gray, R.color.blue_press, R.color.add_troop_member_bg,
			R.color.yxt_course_txt_color };

	Context context;

	public CourseCustomView(Context context) {
		super(context);
		this.context = context;
		setFocusable(false);
		initView();
	}

	public CourseCustomView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		setFocusable(false);
		initView();
	}

	private void initView() {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.jshop_custom_view, this, true);
		customLayout = (AbsoluteLayout) rootView.findViewById(R.id.custom_view);

		addLayoutListener();
	}

	/**
	 * 添加一个观察者，用于确定布局的位置
	 */
	private void addLayoutListener() {
		ViewTreeObserver observer = customLayout.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new CourseLayoutListener(this));
	}

	/**
	 * 渲染
	 * 
	 * @param scheduleList
	 */
	public void renderItems(List scheduleList) {
		// Any exception, such as Color.parseColor rejecting a course colour, ends the loop and
		// leaves the cells added so far on screen.
		try {
			customLayout.removeAllViews();

			int offset = DPIUtil.dip2px(1);
			TextView itemView;
			for (int i = 0; i < scheduleList.size(); i++) {
				ScheduleCell item = (ScheduleCell) scheduleList.get(i);
				Log.d("JshopCustomView", "item hight = " + item.startSection
						+ "  item width= " + item.span);
				// The gap is subtracted once from the width and added (startSection - 1) times to
				// the height. For example, where offset is 1 and cellHeight is 45, startSection 2
				// gives a height of 2 * 45 + 1 = 91, and dayOfWeek 3 gives y = 3 * 45 + 3 = 138.
				int width = (int) (item.span * cellWidth - offset);
				int heigth = (int) (item.startSection * cellHeight + (item.startSection - 1)
						* offset);
				int x = item.endSection * cellWidth;
				int y = item.dayOfWeek * cellHeight + item.dayOfWeek * offset;
				itemView = new TextView(context);
				AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
						width, heigth, x, y);

				itemView.setTextSize(12);
				itemView.setTextColor(Color.WHITE);
				itemView.setGravity(Gravity.CENTER);
				if (item.course != null) {
					itemView.setBackgroundColor(Color.parseColor(item.course.color
							.trim()));
				}
				// The course object, possibly null, is stored as the tag so it can be read back
				// from the view.
				itemView.setTag(item.course);

				int startT = item.endSection;
				int endT = item.dayOfWeek;
				int weekOfTerm = item.startSection;
				itemView.setOnClickListener(new CourseItemClickListener(this,
						itemView, startT, endT, weekOfTerm));
				itemView.setLayoutParams(params);

				if (item.course != null) {
					itemView.setText(item.course.name);
				}
				customLayout.addView(itemView);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
