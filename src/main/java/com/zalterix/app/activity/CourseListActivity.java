/*
 * Lists the courses for one timetable cell, whose weekday, section and week come from the intent.
 * It lets the user switch terms through a popup, search by name, and open CourseDetailActivity for
 * an entry. Each query builds a fresh params object and posts it to getClassScheduleList or
 * getClassSchoolTerm, and the response classes handle the replies. The adapter's chosen course is
 * handed back to the caller in finish and cleared in onDestroy.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.ScheduleAdapter;
import com.zalterix.app.model.ClassScheduleItem;
import com.zalterix.app.model.SchoolTerm;
import com.zalterix.app.utils.DateUtil;
import com.zalterix.app.utils.PrefUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView listView = null;
	ScheduleAdapter courseAdapter;
	List results = new ArrayList();
	private LinearLayout changeTermLayout;
	private TextView topInfoText;
	TextView changeTermText;
	/**
	 * dayIndex and sectionIndex are 0-based cell coordinates; week is 1-based and defaults to 1.
	 */
	private int dayIndex,sectionIndex,week; 
	private EditText nameInput;
	private View deleteView;
	View filterLayout;
	private ListView popMenu;
	ImageView titleIcon;
	private boolean searchActive = false;
	
	/**
	 * 读取intent参数
	 */
	private void readIntentExtras(){
		// Needs bindViews to have run first for topInfoText. The section label is shown 1-based,
		// so a y of 2 reads as section 3.
		if(getIntent() != null)
		{
			dayIndex = getIntent().getIntExtra("x", 0);
			sectionIndex = getIntent().getIntExtra("y", 0);
			week =  getIntent().getIntExtra("week", 1);
			
			topInfoText.setText(DateUtil.getWeekdayChineseName(dayIndex) + getString(R.string.yxt_course_info, sectionIndex + 1));
		}
	} 
	
	PopupWindow termPopup;
	List termOptions = new ArrayList();
	
	/**
	 * 显示学期
	 */
	final void showOrderTypePopup(){
		
		// Builds the term popup from termOptions, half the screen wide.
		View v = ImageUtil.inflate(R.layout.yxt_order_type_pop,null,false);
		
		ListView popList = (ListView)v.findViewById(R.id.order_type_list);
 
		popList.setAdapter(new CourseListAdapter(this,this
				,termOptions,R.layout.yxt_course_pop_layout
				,new String[]{},new int[]{}));
		
		popList.setOnItemClickListener(new CourseTermClickListener(this));
		
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		
		termPopup = new PopupWindow(v,manager.getDefaultDisplay().getWidth() / 2,LayoutParams.WRAP_CONTENT);
		 
		termPopup.setOutsideTouchable(true);
		
		termPopup.setOnDismissListener(new CoursePopupDismissListener(this));
		
		termPopup.setBackgroundDrawable(new BitmapDrawable()); 
		
		termPopup.setFocusable(true);
		
		// The popup drops 1dp below the term bar, and the title icon switches to the up arrow
		// while it is open.
		termPopup.showAsDropDown(changeTermLayout,0, DPIUtil.dip2px(1.0F));
		
		titleIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_course_up_icon));
	}
	 
	/**
	 * Runs after readIntentExtras so the adapter receives the cell's dayIndex and sectionIndex.
	 */
	private void initAdapter() {
		
		courseAdapter = new ScheduleAdapter(this, R.layout.yxt_course_list_item);
		
		courseAdapter.setTermIndex(dayIndex);
		
		courseAdapter.setTermWeek(sectionIndex);
		
		listView.setAdapter(courseAdapter);
		
		listView.setOnItemClickListener(this);
	}

	private void bindViews() {
		
		listView = (ListView) this.findViewById(R.id.list_view);
		
		changeTermLayout = (LinearLayout) findViewById(R.id.change_term_layout);
		
		titleIcon = (ImageView) findViewById(R.id.title_right_icon);
		
		popMenu = (ListView) findViewById(R.id.pop_menu);
		
		changeTermText = (TextView) findViewById(R.id.change_term);
		
		topInfoText = (TextView) findViewById(R.id.top_course_info);
		
		deleteView = findViewById(R.id.course_delete);
		
		filterLayout = findViewById(R.id.course_filter_layout);
		
		nameInput = (EditText) findViewById(R.id.deliver_name);
		
		nameInput.addTextChangedListener(new CourseSearchTextWatcher(this));
		
		deleteView.setOnClickListener(new CourseSearchCloseListener(this));
    	
		// A stored term that fails to parse shows a default label and leaves term unset, so the
		// first loadSchedules call sends no gradeId.
		try {
			
			term = new SchoolTerm(new JSONObject(PrefUtil
					.getPreference("current_term")));
			
			changeTermText.setText(getString(R.string.yxt_term_info,term.name));
			
		} catch (JSONException e) {
			 changeTermText.setText(getString(R.string.yxt_term_info,("大一上学期")));
		}
    	 
    	changeTermLayout.setOnClickListener(new CourseListToggleListener(this));
    }
	
	/**
	 * Fetches the school terms; CourseTermListResponse handles the reply.
	 */
	public void requestSchoolTerms() {
		try {
			params.put("location", "schedule_selectSchoolTerm$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new CourseTermListResponse(this).post("getClassSchoolTerm", params);
	}
	
	SchoolTerm term;
	
	/**
	 * Replaces params with a new object. The name is sent and also appended to the location value.
	 * With fromGrid, section and dayWeek are sent 1-based: cell x 0, y 2 sends dayWeek 1 and
	 * section 3, plus the week.
	 */
	public void searchSchedules(int type,SchoolTerm gradeId,String name,boolean fromGrid)
	{ 
		try {
			
			params = new JSONObject();
			
			params.put("type", type);
			params.put("location", "schedule_searchScheduleList$value$" + name);
			if (gradeId != null) {
				params.put("gradeId", gradeId.termId);
			}
			params.put("name", name);
			if(fromGrid){
				params.put("section", sectionIndex + 1);			
				params.put("dayWeek", dayIndex + 1);
				params.put("week", week);			
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		new CourseListReloadResponse(this).post("getClassScheduleList",params);
	}
	  
	/**
	 * Runs the same query as searchSchedules but without a name; location carries the term id, or
	 * nothing when the term is null.
	 */
	public void loadSchedules(int type,SchoolTerm gradeId,boolean fromGrid) {
		try {
			
			params = new JSONObject();
			
			params.put("type", type);
			params.put("location", "schedule_changeTermScheduleList$value$" + (gradeId != null ? gradeId.termId : ""));
			if (gradeId != null) {
				params.put("gradeId", gradeId.termId);
			}
			if(fromGrid){
				params.put("section", sectionIndex + 1);			
				params.put("dayWeek", dayIndex + 1);
				params.put("week", week);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The reply is handled by CourseListResponse, which differs from the search path's
		// CourseListReloadResponse.
		new CourseListResponse(this).post("getClassScheduleList", params);
	} 
	 
	 
	@Override
	public void finish() {
		Intent intent = new Intent();

		// The course chosen here is handed back to the grid; none chosen (or one left) returns
		// RESULT_OK without an item.
		if (courseAdapter.course != null)
		
			intent.putExtra("item", (Serializable) courseAdapter.course);
		
		setResult(Activity.RESULT_OK, intent);
		
		Log.d(tag, "finish");
		
		super.finish();
	} 
	
	/**
	 * Receives CourseDetailActivity's result. An item is present only when the detail screen
	 * marked it changed, and it then becomes the adapter's course.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (data.getExtras() != null) {
			
			ClassScheduleItem item = (ClassScheduleItem) data.getExtras()
					.getSerializable("item");
			
			if (item != null) {
				
				courseAdapter.setCourse(item);
				
				courseAdapter.notifyDataSetChanged();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yxt_course_list_activity);

		setTitleText("课程表");

		bindViews();
		
		readIntentExtras();
		
		initAdapter();
		
		requestSchoolTerms();
		
		loadSchedules(1, term,true);
		
	}

	/**
	 * onDestroy follows finish, so the course is already in the result before it is cleared.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		courseAdapter.setCourse((ClassScheduleItem)null);
	}

	/**
	 * position indexes results, and request code 11 routes the detail screen's reply to
	 * onActivityResult.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		
		Log.d(tag, "====onItemClick=========");
		if (results != null && !results.isEmpty()) {
			Intent intent = new Intent(this, CourseDetailActivity.class);
			intent.putExtra("item", (Serializable) results.get(position));
			startActivityForResult(intent, 11);
		}
		
	}

	/**
	 * Back goes through finish, so the chosen course is returned to the timetable.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		default:
			return super.onKeyUp(keyCode, event);
		}
	}

}
