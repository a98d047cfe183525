/*
 * Binds class schedule entries to rows showing name, teacher, place, weekday, sections, weeks, how
 * many students chose the class, and a join or leave button. Joining and leaving go through
 * selectCourse and cancelCourse, which post requests with AddCourseCallback and DeleteCallback and
 * set the selected flag; showDeleteDialog asks for confirmation first. requestParams is one object
 * reused by both requests, so a key put by one stays in the next.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.model.ClassScheduleItem;
import com.zalterix.app.model.SchoolTerm;
import com.zalterix.app.utils.DateUtil;
import com.zalterix.app.utils.PrefUtil;
import com.zalterix.app.view.NormalDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleAdapter extends BaseListAdapter {
	
	Context context2;
	/**
	 * Parsed from the current_term preference in the constructor; stays null if that text is not
	 * valid JSON.
	 */
	private SchoolTerm currentTerm;
	private int termWeek;
	private int selectedIndex;
	private int termIndex;
	private String weekText = "";
	private JSONObject requestParams = new JSONObject();
	public ClassScheduleItem course;
	/**
	 * Set false by selectCourse and true by cancelCourse; read only when binding the row whose id
	 * matches course.
	 */
	private boolean selected = false;
	
	
	/**
	 * With no item the fixed default weeks text is returned; otherwise weekDes plus the weeks
	 * suffix.
	 */
	private String weekDescription(ClassScheduleItem item){
		if (item != null) {
    		return item.weekDes+"周";
    	}
		return "1-17周";
	}
	public ScheduleAdapter(Context context, int resource) {
		super(context, resource);
		try {
			this.context2 = context;
			currentTerm = new SchoolTerm(new JSONObject(PrefUtil.getPreference("current_term")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public View createEmptyView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}
	
	NormalDialog dialog;
	public void showDeleteDialog(){
		dialog = new NormalDialog(context2);
		dialog.show();
		dialog.setMessage("是否删除该课程？");
		dialog.setLeftButton(context2.getString(R.string.no), new DismissClickListener(this));
		dialog.setRightButton(context2.getString(R.string.yes), new ConfirmClickListener(this));
	}
	
	public void setTermIndex(int index){
		termIndex = index;
	}

	public void setCourse(ClassScheduleItem currentCourse) {
		course = currentCourse; 
	}
	
	public View createItemView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		// A missing view or one with no tag gets a new row and a fresh holder; otherwise the
		// stored holder is reused.
		if (convertView == null || convertView.getTag() == null) {
			convertView = super.getView(position, convertView, parent);
			holder = new TextHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_info);
			holder.teacherView = (TextView) convertView.findViewById(R.id.teacher_info);
			holder.addrView = (TextView) convertView.findViewById(R.id.addr_info);
			holder.selectButton = (TextView) convertView.findViewById(R.id.select_btn);
			holder.selectCountView = (TextView) convertView.findViewById(R.id.select_stu_num);
			holder.timeView = (TextView) convertView.findViewById(R.id.select_num);
			holder.weeksView = (TextView) convertView.findViewById(R.id.weeks_info);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		ClassScheduleItem item = (ClassScheduleItem) getItem(position);
		holder.titleView.setText(item.name);
		holder.teacherView.setText(context2.getString(R.string.yxt_teacher_info, item.teacher));
		holder.addrView.setText(context2.getString(R.string.yxt_addr_info, item.addr));
		// Both are reset on every bind because they are fields shared by all rows.
		selectedIndex = 0;
		weekText = "";
		// the last non-zero position of dayWeek is the weekday
		for(int i =0 ; i < item.dayWeek.length(); i++){
			// With dayWeek "0010000" only index 2 is non-zero, so selectedIndex is 2; an all-zero
			// string leaves 0.
			if(!String.valueOf(item.dayWeek.charAt(i)).equals("0")){
				selectedIndex = i;
			}
		}
		// Each non-zero position of section adds its 1-based number and a separator: "0110" gives
		// "2、3、".
		for(int i =0 ; i < item.section.length(); i++){
			if(!String.valueOf(item.section.charAt(i)).equals("0")){
				weekText += String.valueOf(i+1) + "、";
			}
		}
		// Drops the trailing separator, giving "2、3"; section needs at least one non-zero
		// character, since an empty weekText makes substring throw.
		weekText = weekText.substring(0, weekText.length()-1);
		holder.timeView.setText(context2.getString(R.string.yxt_select_lable, DateUtil.getWeekdayChineseName(selectedIndex)+ context2.getString(R.string.yxt_course_info, weekText)));
		holder.weeksView.setText(context2.getString(R.string.yxt_week_lable,weekDescription(item)));
		holder.selectCountView.setText("有"+item.selectNum+"位同学");
		if(course!=null&&item.id == course.id){
			if(selected == false){
				holder.selectButton.setSelected(true);
				holder.selectButton.setText("退出课程");
			}else{
				holder.selectButton.setSelected(false);
				holder.selectButton.setText("加入课程");
			}
		}else{
			holder.selectButton.setSelected(true);
			holder.selectButton.setText("退出课程");
		}
		
		// This check runs last and sets the button in every case, so selectStatus 0 ends as join
		// and any other value as leave, whatever the block above set.
		if(item.selectStatus == 0){ 
			holder.selectButton.setSelected(false);
			holder.selectButton.setText("加入课程");
		}else{
			holder.selectButton.setSelected(true);
			holder.selectButton.setText("退出课程");
		}
		// The button carries this row's entry as its tag, and a new listener is attached on each
		// bind.
		holder.selectButton.setTag(getItem(position));
		holder.selectButton.setOnClickListener(new CourseSelectListener(this));
		return convertView;
	}

	public void setTermWeek(int index){
		termWeek = index;
	}
	public void selectCourse(ClassScheduleItem item) {
		selected = false;
		try {
			requestParams.put("id", item.id);
			requestParams.put("location", "schedule_inSelectSchedule$value$");
		} catch (Exception e) {
			e.printStackTrace();
		}
		new AddCourseCallback(this).post("selectSchedule", requestParams);
	}

	/**
	 * Only the id is put here, but the shared object still holds any location put by an earlier
	 * selectCourse.
	 */
	public void cancelCourse(ClassScheduleItem item) {
		selected= true;
    	try {
			requestParams.put("id",item.id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new DeleteCallback(this).post("cancelSelectSchedule", requestParams);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no data the base row layout is returned instead of a schedule row.
		return isDataEmpty() ? createEmptyView(position, convertView, parent) : createItemView(position, convertView, parent);
	}
	
}
