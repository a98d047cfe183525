/*
 * Shows a weekly timetable: it restores the current term and week number from preferences, aligns
 * calendar to the Monday of the term's start week, and asks the server for that week's schedule,
 * or for term info when no term is stored. addCourseSlots expands a ClassScheduleItem into
 * ScheduleCell entries in courseItems, which customView renders. Tapping a grid cell opens
 * CourseListActivity, and a course it returns is appended to courseItems as a new cell. The week
 * popup lists the labels that applyTerm builds from the term's start and end dates.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.SelectableGridAdapter;
import com.zalterix.app.model.CategoryGroup;
import com.zalterix.app.model.ClassScheduleItem;
import com.zalterix.app.model.ScheduleCell;
import com.zalterix.app.model.SchoolTerm;
import com.zalterix.app.utils.DateUtil;
import com.zalterix.app.utils.PrefUtil;
import com.zalterix.app.view.CourseCustomView;
import com.zalterix.app.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseActivity extends BaseActivity{

	private LinearLayoutForListView contentList;
	private SelectableGridAdapter courseAdapter;
	private ImageView rightIcon;
	private LinearLayout weeksMenu;
	private ListView popMenuList;
	LinearLayoutForListView weekList;
	LinearLayoutForListView gridList;

	PopupWindow weeksPopup;
	/**
	 * Twelve CategoryGroup entries, indexes 0 to 11, filled in initData; this list is the grid
	 * adapter's data.
	 */
	List months = new ArrayList();
	TextView monthText,weeksText;
	List blocks = new ArrayList();
	CourseCustomView customView;
	/**
	 * ScheduleCell entries from addCourseSlots and from courses picked in CourseListActivity;
	 * customView renders this list.
	 */
	List courseItems = new ArrayList();
	/**
	 * Labels 第1周 to 第N周, rebuilt by applyTerm and shown by the week popup.
	 */
	List weekLabels = new ArrayList();
	/**
	 * Set to the term start, moved back to that week's Monday, then forward by currentWeek*7 days;
	 * its month drives monthText.
	 */
	Calendar calendar = Calendar.getInstance();
	SchoolTerm currentTerm;
	/**
	 * 1-based week number read from the current_week preference.
	 */
	int currentWeek = 1;
	
	/**
	 * Each position of the dayWeek mask holding '1' is taken as a 0-based weekday index, and the
	 * section mask is split into cells for that day; e.g. "0100100" calls parseSlots for indexes 1
	 * and 4.
	 */
	void addCourseSlots(ClassScheduleItem item)
	{

		for(int i=0;i<item.dayWeek.length();i++){
			if("1".equals(item.dayWeek.charAt(i) + ""))
			{
				 
				logDebug("getX = " + i);
				parseSlots(item.section,i,item);
			}
		}
		
	}
 
	/**
	 * Splits the section mask into runs of consecutive '1's, reusing CourseDate fields: year is a
	 * run's first index, month its last index and day its length. Trace for "0110011": run 1..2 of
	 * length 2, index becomes 3; run 5..6 of length 2, index becomes 7 and the loop stops. A mask
	 * with no '1' yields no cells.
	 */
	private void parseSlots(String slots,int dayOfWeek,ClassScheduleItem item)
	{
		int index = 0;  
		ArrayList<CourseDate> sections = new ArrayList<CourseDate>();
		// split the section mask into runs of consecutive '1's
		do{

			CourseDate day = new CourseDate(this);
			
			day.year = slots.indexOf("1",index) ;
			
			// No further '1' remains, so trailing zeros add nothing.
			if(day.year < 0) break;
			
			// A run ends just before the next '0', or at the last character when the run reaches
			// the end of the mask.
			day.month = slots.indexOf("0",day.year) > -1 ? (slots.indexOf("0",day.year) - 1) : slots.length() -1;

			day.day = (day.month - day.year) + 1;
			
			// Searching resumes after the run, so each run is recorded once.
			index = day.month + 1;
			
			sections.add(day);
		} while(index < slots.length());
		 
		
		// Each run becomes one cell: endSection gets the weekday index, dayOfWeek the run's first
		// section index and startSection the run length.
		for(CourseDate d : sections){
			ScheduleCell cell = new ScheduleCell();
	 
			cell.endSection = dayOfWeek;
			cell.course = item;
			cell.dayOfWeek = d.year;
			cell.startSection = d.day;
			 
			courseItems.add(cell);
		}
		
	}

	/**
	 * Must run before initViews, because it fills months for the adapter and sets the currentWeek
	 * and calendar values the labels show. A stored term that fails to parse leaves currentTerm
	 * null, which makes onCreate request the term from the server.
	 */
	private void initData()
	{
		for(int i=0;i<12;i++){
			months.add(new CategoryGroup(i));
		}
		
		try {
			
			String termString = PrefUtil.getPreference("current_term");
			
			if(termString != null)
				currentTerm = new SchoolTerm(new JSONObject(termString));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		// An empty preference means week 1; a value of "3" moves the calendar forward by 21 days.
		currentWeek = Integer.parseInt("".equals( PrefUtil.getPreference("current_week") ) ? "1" : PrefUtil.getPreference("current_week"));
		
		DateUtil.addDays(calendar,currentWeek * 7);
		
		loadCurrentTerm();
	}
	 
	private void initViews()
	{
		loadCurrentTerm(); 
		contentList = (LinearLayoutForListView) findViewById(R.id.list_content);
		
		courseAdapter = new SelectableGridAdapter(this,R.layout.yxt_course_select_item);
		
		monthText = (TextView) findViewById(R.id.course_month);
		
		// Calendar.MONTH is 0-based, hence the +1.
		monthText.setText((calendar.get(Calendar.MONTH) + 1)  + "月");
		
		courseAdapter.setData(months);
		
		contentList.setAdapter(courseAdapter);
		
		contentList.bindItems();
		
		customView = (CourseCustomView) findViewById(R.id.course_custom_view);
		
		rightIcon = (ImageView) findViewById(R.id.title_right_icon);
		
		weeksMenu = (LinearLayout) findViewById(R.id.weeks_menu);
		
		weeksMenu.setOnClickListener(new CourseClickListener(this));
		
		weeksText = (TextView) findViewById(R.id.course_weeks_tv);
		
		weeksText.setText("第"+currentWeek+"周");
		
	}
	
	/**
	 * Builds the week picker from weekLabels each time it opens.
	 */
	final void showWeeksMenu()
	{
		View v = LayoutInflater.from(this).inflate(R.layout.yxt_weeks_menu_listview, null);
		
		// Measuring first gives the content's width before it is attached, which the centering
		// offset below needs.
		v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		
		popMenuList = (ListView)v.findViewById(R.id.pop_menu_list);
		
		CourseAdapter adapter = new CourseAdapter(this,this
				,weekLabels,R.layout.yxt_course_pop_layout
				,new String[]{},new int[]{});
		
		popMenuList.setAdapter(adapter);
		
		popMenuList.setOnItemClickListener(new CourseWeekSelectListener(this));

		weeksPopup = new PopupWindow(v,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
		weeksPopup.setOutsideTouchable(true);
		
		// The background drawable lets outside touches dismiss the popup.
		weeksPopup.setBackgroundDrawable(new BitmapDrawable()); 
		
		weeksPopup.setFocusable(true);
		
		// Centers the popup under weeksMenu; e.g. a 300px menu and 200px content give an x offset
		// of 50.
		int left = (weeksMenu.getWidth() - weeksPopup.getContentView().getMeasuredWidth()) / 2;
		
		weeksPopup.showAsDropDown(weeksMenu, left, 0);
	}
	
	final void loadCurrentTerm()
	{
		runOnMainThread(new CourseGridInitTask(this));
	}
	
	/**
	 * Posts a request for currentWeek's schedule using the shared params object; it reads
	 * currentTerm.termId, so onResume calls it only when a term exists. The location value carries
	 * the week, e.g. schedule_list$value$3.
	 */
	public void requestWeekSchedule() {
		try {
			params.put("type", 2);
			params.put("week", currentWeek);
			params.put("gradeId", currentTerm.termId);
			params.put("location", "schedule_list$value$" + currentWeek);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new CourseScheduleResponse(this).post("getClassScheduleList", params);
	}

	/**
	 * Resets calendar to the term's start date, moves it back to that week's Monday and rebuilds
	 * weekLabels from the week count between start and end. A null term leaves everything
	 * unchanged.
	 */
	protected void applyTerm(SchoolTerm term){
		if(term != null){
			
			calendar.setTime(DateUtil.parseDate2(term.startTime, "yyyy-MM-dd"));
			
			setWeekStart(term.startTime);
			
			loadCurrentTerm();
			
			Log.d(tag, "term =  " + DateUtil.getWeekdayIndex(term.startTime));
			
			int weeks =  DateUtil.getWeekCountBetween(term.startTime, term.endTime);
			
			Log.d(tag, "weeks = " + weeks);
			
			weekLabels.clear();
			
			for(int i=1;i<=weeks;i++){
				weekLabels.add("第"+i+"周");
			}
		}
	}

	/**
	 * Steps calendar back one day at a time, at most seven steps, until it falls on a Monday (a
	 * Wednesday start goes back two days), then stores that instant in milliseconds under
	 * real_start_time.
	 */
	public void setWeekStart(String startTime){
		for(int i=0;i<7;i++){
			if(DateUtil.getDayOfWeek(calendar) == (Calendar.MONDAY)) break;
			DateUtil.addDays(calendar, -1);
			Log.d(tag, "mCalendar = " + calendar.getTime().toLocaleString());
		}
		PrefUtil.putPreference("real_start_time", calendar.getTime().getTime() + "");
	 
	}
	
	public void loadSchoolTerm() {
		try { 
			params.put("location", "schedule_schoolTerm$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new CourseTermResponse(this).post("getClassSchoolTerm", params);
	}
	
	
	public static final int REQUEST_SELECTED_CELL = 101;
	
	/**
	 * Sends the selected cell's coordinates (x from the first child's tag, y from the layout's
	 * tag) and the current week, which CourseListActivity includes in its schedule query.
	 */
	public void openCourseList() {
		LinearLayout layout = this.courseAdapter.getSelectedLayout();
		
		Intent intent = new Intent(this, CourseListActivity.class);
		intent.putExtra("x",Integer.parseInt(layout.getChildAt(0).getTag().toString()));
		intent.putExtra("y",Integer.parseInt(layout.getTag().toString()));
		intent.putExtra("week",currentWeek);
		Log.d(tag, "layout y= " + layout.getTag());
		Log.d(tag, "layout x= " + layout.getChildAt(0).getTag());
		startActivityForResult(intent, REQUEST_SELECTED_CELL);
	}
	 
	/**
	 * Handles the course picked in CourseListActivity. resultCode is not checked, and only a
	 * non-null item adds a cell. The selection is cleared for every request code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		LinearLayout layout = this.courseAdapter.getSelectedLayout();
		
		switch (requestCode) {
		case REQUEST_SELECTED_CELL:
			
			Log.d(tag, "layout y= " + layout.getTag());
			Log.d(tag, "layout x= " + layout.getChildAt(0).getTag());
			
			Log.d(tag, "data =" + data.getSerializableExtra("item"));
			
			ScheduleCell cell = new ScheduleCell();
			
			// The coordinates come from the same tags openCourseList sent; a dayOfWeek tag of 11
			// gives startSection 1, and any other value gives 2.
			cell.endSection = ((Integer)layout.getChildAt(0).getTag());
			cell.dayOfWeek = ((Integer)layout.getTag());
			
			if(cell.dayOfWeek == 11)
				cell.startSection = 1;
			else 
				cell.startSection = 2;
			
			cell.course = (ClassScheduleItem) data.getSerializableExtra("item");
			
			if(cell.course != null){
				
				courseItems.add(cell);
				
				customView.renderItems(courseItems);
			}
			
			break;
		}
		
		courseAdapter.clearSelection();
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews looks up its views; then the term is fetched
		// when none is stored, or the weeks are built from the stored one.
		setContentView(R.layout.yxt_course_activity);

		setTitleText("课程表");

		initData();
		
		initViews();
		
		if(this.currentTerm == null)
		{
			Log.d(tag, "mCurrentTerm == null");
			loadSchoolTerm();
		}else{
			Log.d(tag, "mCurrentTerm != null initWeekInfo");
			
			applyTerm(currentTerm);
		}
	}

	/**
	 * Re-reads the term and week on every return to the screen. When a term is stored, applyTerm
	 * first resets calendar to that term's Monday, so the week offset is added from there; week 3
	 * lands 21 days later.
	 */
	@Override
	public void onResume() {
		
		try {
			
			String termString = PrefUtil.getPreference("current_term");
			
			if(termString != null){
				currentTerm = new SchoolTerm(new JSONObject(termString));
				applyTerm(currentTerm); 
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		currentWeek = Integer.parseInt("".equals( PrefUtil.getPreference("current_week") ) ? "1" : PrefUtil.getPreference("current_week"));

		DateUtil.addDays(calendar, currentWeek * 7);
		
		loadCurrentTerm();
		
		if (this.currentTerm!= null) {
			requestWeekSchedule();
		}

		super.onResume();
	}

}
