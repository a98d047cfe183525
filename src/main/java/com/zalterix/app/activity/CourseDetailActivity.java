/*
 * Shows one ClassScheduleItem passed as the item extra and lets the user add it or leave it,
 * depending on the type extra, where 0 means add. The add and cancel requests send the schedule
 * id, and the response classes handle the outcome. finish returns RESULT_OK and includes the item
 * only when changed is set, and CourseListActivity uses that item to update its chosen course.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.ClassScheduleItem;
import com.zalterix.app.utils.DateUtil;
import com.zalterix.app.view.NormalDialog;

import org.json.JSONObject;

public class CourseDetailActivity extends BaseActivity {

	ClassScheduleItem schedule;
	private TextView nameText,teacherText,addrText,selectionText,weekText;
	private Button submitButton;
	private int gridX;
	private int gridY;
	private int slotHour;
	int actionType = 0;
	boolean changed = false;
	/**
	 * When no item is given, the label falls back to 1-17周.
	 */
	private String weekRange(ClassScheduleItem item) {
		if (item != null) {
			return item.weekDes + "周";
		} else {
			return "1-17周";
		}
	}

	/**
	 * Needs initViews to have run first, because it writes to submitButton and the text views.
	 */
	private void bindSchedule() {

		if (this.getIntent() != null && getIntent().getExtras() != null) {
			schedule = (ClassScheduleItem) getIntent().getExtras().getSerializable(
					"item");
			actionType = getIntent().getIntExtra("type", 0);
			gridX = getIntent().getIntExtra("x",0);
			gridY = getIntent().getIntExtra("y",0);
			
			slotHour = getIntent().getIntExtra("h", 0);
			Log.d(tag, "mSchedule = " + schedule);
		}
		
		// A type of 0, which is also the default when the extra is absent, shows the add label;
		// any other value shows the leave label.
		if(actionType == 0){
			submitButton.setText("添加");
		}else{
			submitButton.setText("退出课程");
		}
		
		if (schedule != null) {
			nameText.setText(getString(R.string.yxt_course_neme,schedule.name));
			teacherText.setText(getString(R.string.yxt_teacher_info,schedule.teacher));
			addrText.setText(getString(R.string.yxt_addr_info,schedule.addr));
			
			String sectionList = "",sections,selection;
			// Collects 1-based section numbers: "0101" gives "2、4、", and the trailing separator is
			// cut below to leave "2、4".
			for (int i = 0; i < schedule.section.length(); i++) {
				if (schedule.section.charAt(i) == '1') {
					sectionList += (i + 1) + "、";
				}
			}
			
			// gridX ends up as the last weekday set in dayWeek, replacing the x extra.
			for (int i = 0; i < schedule.dayWeek.length(); i++) {
				if (schedule.dayWeek.charAt(i) == '1') {
					gridX = i;
				}
			}
			
			sections = sectionList.substring(0, sectionList.length() - 1);

			selection = DateUtil.getWeekdayChineseName(gridX) + getString(R.string.yxt_course_info1,sections);

			selectionText.setText(getString(R.string.yxt_select_lable,selection));
			
			weekText.setText(getString(R.string.yxt_week_lable,weekRange(schedule)));

		}
	}

	public void initViews() {
		nameText = (TextView) findViewById(R.id.name);
		teacherText = (TextView) findViewById(R.id.teacher);
		addrText = (TextView) findViewById(R.id.yxt_addr);
		selectionText = (TextView) findViewById(R.id.selection_num);
		weekText = (TextView) findViewById(R.id.yxt_week_num);
		
		submitButton = (Button) findViewById(R.id.submit_btn);
		
		submitButton.setOnClickListener(new CourseDetailToggleListener(this));
		
	}
	
	public void selectCourse(){
		JSONObject json = new JSONObject();
		try {
			json.put("id", this.schedule.id);
			json.put("location", "schedule_inSelectSchedule$value$");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The reply to the add request is handled by CourseAddResponse.
		new CourseAddResponse(this).post("selectSchedule", json);
	}
	
	public void cancelCourse(){
		JSONObject json = new JSONObject();
		try {
			json.put("id", this.schedule.id);
			json.put("location", "schedule_cancelSelectSchedule$value$");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		new CourseDetailFinishResponse(this).post("cancelSelectSchedule", json);
	}
	
	/**
	 * Asks for confirmation before leaving the course; the yes button is handled by
	 * CourseDetailDialogListener.
	 */
	public void showDeleteDialog(){
		confirmDialog  = new NormalDialog(this);
		confirmDialog.show();
		confirmDialog.setMessage("是否删除该课程？");
		confirmDialog.setLeftButton(getString(R.string.no),new CourseDetailDismissListener(this));
		confirmDialog.setRightButton(getString(R.string.yes),new CourseDetailDialogListener(this));
	}
	

	com.zalterix.app.view.NormalDialog confirmDialog;
	@Override
	public void finish() {
		
		Intent i = new Intent();
		
		if(changed) i.putExtra("item",schedule);
		
		setResult(RESULT_OK,i);
		
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(ImageUtil.inflate(R.layout.yxt_course_detail_layout, null));
		
		setTitleText("课程表详情");
		
		initViews();
		
		bindSchedule();
	}

}
