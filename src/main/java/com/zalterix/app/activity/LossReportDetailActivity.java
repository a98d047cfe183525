/*
 * Shows one card-loss report passed in the launching intent. initViews binds the views and hides
 * the nine preview slots. initData then reads the StudentInfo extra "item", fills name, phone, ID
 * and school, and turns statusItems into timeline rows through addProcessItems and addProcessItem.
 * The head record's statusKey sets the first row's look and decides whether the cancel icon offers
 * cancelling (lossState 1) or unfreezing (lossState 2). showPhotos loads up to three image URLs,
 * and tapping the icon opens a NormalDialog whose buttons go to separate listeners.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.StatusRecord;
import com.zalterix.app.model.StudentInfo;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.view.NormalDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LossReportDetailActivity extends BaseActivity implements
		View.OnClickListener {
	Context context;
	ViewGroup rootView;
	ViewPager picPager;
	float touchStartX;
	float touchStartY;
	private List picViews = new ArrayList();
	private String imgPrefix = "<img \"width=\"100%\"  src=\"";
	private String imgSuffix = "\">";
	StudentInfo lossItem;
	private LinearLayout processLayout;
	private TextView stuIdText;
	private TextView nameText;
	private TextView phoneText;
	private TextView schoolText;
	//图片
	private LinearLayout repairPicLayout;
	//图片弹窗
	
	boolean popupShown = false;
	PopupWindow popupWindow = null;
	boolean popupShowing = false;
	//当前条目在列表中的位置
	int currentPos = -1;
	
	//取消挂失
	private 	TextView cancelIcon;
	private int lossState;

	
	/**
	 * Resolves a view id by name at run time through getIdentifier; a name with no matching id
	 * yields 0.
	 */
	public static int getResourceId(String name) {
		return MApp
				.getContext()
				.getResources()
				.getIdentifier(name, "id", MApp.getContext().getPackageName());
	}
	
	/**
	 * Row 0 is marked first and the final row last, and a single record is both. Example: three
	 * records get the flags (true,false), (false,false), (false,true). An empty list adds no rows.
	 */
	private void addProcessItems(List statusItems) {
		for (int i = 0; i < statusItems.size(); i++) {
			StatusRecord item = (StatusRecord) statusItems.get(i);
			String message = item.time+"    "+item.message;
			if (i == 0) {
				if (statusItems.size() == 1) {
					addProcessItem(true, message, true);
				} else {
					addProcessItem(true, message, false);
				}
			} else if (i == statusItems.size() - 1) {
				addProcessItem(false, message, true);
			} else {
				addProcessItem(false, message, false);
			}

		}
	}
	/**
	 * Must run after initViews, because it writes into views bound there. lossItem must be set
	 * before showPhotos, which reads its imageUrls.
	 */
	private void initData(){
		if(getIntent() != null) {
			Serializable lossItemObj = getIntent().getExtras().getSerializable("item");
			// getInt returns 0 when the extra is absent, which replaces the field's -1 default.
			currentPos = getIntent().getExtras().getInt("currentpos");
			if (lossItemObj == null) {
				logDebug("initData obj is null,return");

				return;
			} else {
				setTitleText("洗浴卡挂失详情");
				lossItem =(StudentInfo)lossItemObj;
				String name = lossItem.name;
				String  phone = lossItem.phone;
				String  stuNum = lossItem.lossStId;
				schoolText.setText(getString(R.string.yxt_school_name, UserProfile.getSchoolName()));
				showPhotos();
				nameText.setText(getString(R.string.yxt_stu_name,name));
				phoneText.setText(getString(R.string.yxt_stu_phone,phone));
				stuIdText.setText(getString(R.string.yxt_loss_id,stuNum));
				// After the rows are added, the cancel action is chosen. A single record gives
				// lossState 1; otherwise the head record's key decides. In any other case the icon
				// is hidden and lossState stays 0, so onClick shows no dialog.
				addProcessItems(lossItem.statusItems);
				//取消挂失图标
				if(lossItem.statusItems.size() ==1){
					cancelIcon.setVisibility(View.VISIBLE);
					cancelIcon.setText("取消挂失");
					lossState = 1;
				}
				else if(((StatusRecord) lossItem.statusItems.get(0)).statusKey == 3){
					// 挂失成功（卡已冻结）时可解除挂失
					cancelIcon.setVisibility(View.VISIBLE);
					cancelIcon.setText("解除挂失");
					lossState = 2;
				}
				else{
					cancelIcon.setVisibility(View.GONE);
				}
			}
		}
	}
	private void initViews() {
		processLayout = (LinearLayout) findViewById(R.id.layout_process);
		stuIdText = (TextView) findViewById(R.id.stuId);
		nameText = (TextView) findViewById(R.id.name);
		phoneText = (TextView) findViewById(R.id.phone);
		schoolText = (TextView) findViewById(R.id.school);
		// All nine preview slots start hidden. showPhotos reveals the ones that have a
		// URL.
		for (int i = 1; i <= 9; i++) {

			// The slots are found by the names image1 to image9 and kept in order in picViews, so
			// index i maps to slot i+1.
			ImageView v = (ImageView) this
					.findViewById(LossReportDetailActivity.getResourceId("image"
							+ i));
			v.setVisibility(View.GONE);
			picViews.add(v);
		}
		//图片
		repairPicLayout = (LinearLayout)findViewById(R.id.repair_pic_content);
		
		cancelIcon = (TextView)findViewById(R.id.Loss_cancle_icon);
		cancelIcon.setOnClickListener(this);
	}

	public void showPhotos() {
		boolean hasRepairImage = false;
		// imageUrls must be non-null. An empty list leaves repairPicLayout with whatever
		// visibility the layout gives it.
		if (!lossItem.imageUrls.isEmpty()) {
			hasRepairImage = true;
		} else {
			hasRepairImage = false;
		}
		if (hasRepairImage) {

			repairPicLayout.setVisibility(View.VISIBLE);
			
			// At most three URLs are shown, so slots 4 to 9 stay hidden. Example: five URLs fill
			// slots 1 to 3 only.
			int picNum = lossItem.imageUrls.size() >3 ? 3:lossItem.imageUrls.size();
			// Every click listener gets this same list object plus its own index; once the loop
			// ends, the list holds all shown URLs.
			ArrayList picUrls =new ArrayList();
			for (int i = 0; i < picNum; i++) {
				String imgContent = (String) lossItem.imageUrls.get(i);
				picUrls.add(imgContent);
				ImageView iv = (ImageView)LossReportDetailActivity.this
						.picViews.get(i);
				iv.setVisibility(View.VISIBLE);
				iv.setTag(imgContent);
				iv.setOnClickListener(new ImagePreviewClickListener(this, picUrls, i));
				ImageLoader.getInstance().displayImage(imgContent, iv);
			}
		}
	}

	public void addProcessItem(boolean first, String content, boolean last) {

		// Each call inflates a fresh row and appends it to processLayout, so rows appear in the
		// order addProcessItems passes them.
		View item = ImageUtil.inflate(R.layout.yxt_loss_process_item, null);
		TextView message = (TextView) item
				.findViewById(R.id.recode_item_message);

		ImageView point = (ImageView) item.findViewById(R.id.setpoint);
		View guiji_line1 = item.findViewById(R.id.guiji_line1);
		View guiji_line2 = item.findViewById(R.id.guiji_line2);

		// Only the first row is styled by status, always from statusItems.get(0). Keys 3 or 6 give
		// the finish icon, 2 or 7 the fail icon, and any other key a green point. The text is bold
		// unless the key is 1. Later rows are gray with a plain point.
		if (first) {
			if (((StatusRecord) lossItem.statusItems.get(0)).statusKey == 3 || ((StatusRecord) lossItem.statusItems.get(0)).statusKey == 6) {
				point.setImageResource(R.drawable.yxt_y_progress_icon_finish);
				message.setTextColor(Color.parseColor("#6BC277"));//绿色
			}
			else if(((StatusRecord) lossItem.statusItems.get(0)).statusKey == 2 || ((StatusRecord) lossItem.statusItems.get(0)).statusKey == 7){
				point.setImageResource(R.drawable.yxt_y_progress_icon_fail);
				message.setTextColor(Color.parseColor("#ed4c5c"));//红色
			}
			else{
				point.setImageResource(R.drawable.yxt_y_progress_icon_point_green);
				message.setTextColor(Color.parseColor("#6BC277"));//绿色
			}
		
			//状态不为1时加粗显示
			if(((StatusRecord) lossItem.statusItems.get(0)).statusKey != 1){
				message.getPaint().setFakeBoldText(true);
			}
			guiji_line1.setVisibility(View.INVISIBLE);
		} else {
			point.setImageResource(R.drawable.yxt_y_progress_icon_point);
			guiji_line1.setVisibility(View.VISIBLE);
			message.setTextColor(Color.parseColor("#AAAAAA"));//灰色
		}
		// The first row hides guiji_line1 and the last hides guiji_line2; a lone row hides both.
		if (last) {
			guiji_line2.setVisibility(View.INVISIBLE);
		}
		message.setText(content);
		processLayout.addView(item);
	}
	@Override
	public void onClick(View v) {

		// The throttle runs before the id check, so a too-fast click on any view is dropped.
		if (AppHelper.isClickTooFast()) {//在一个点击事件内的处理
			return;
		}
		switch (v.getId()) {
		case R.id.Loss_cancle_icon:
			if(lossState == 1){
				// Both branches read strings through the context field set in onCreate; they
				// differ only in the message and in which listeners receive the dialog.
				final NormalDialog dialog = new NormalDialog(this);
				dialog.show();
				dialog.setMessage("确认取消挂失订单吗？");
				dialog.setLeftButton(context.getString(R.string.no),
						new LossReportDetailDismissListener(this, dialog));
				dialog.setRightButton(getResources().getString(R.string.yes),
						new CancelLossCardClickListener(this, dialog));
			}
			else if(lossState == 2){
				final NormalDialog dialog = new NormalDialog(this);
				dialog.show();
				dialog.setMessage("确认解除挂失吗？");
				dialog.setLeftButton(context.getString(R.string.no),
						new LossReportDetailCloseListener(this, dialog));
				dialog.setRightButton(getResources().getString(R.string.yes),
						new UnfreezeLossCardClickListener(this, dialog));
			}
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_loss_report_detail_activity);
		setTitleText("");
		context = this;

		// initViews must come first, because initData writes into the views it binds.
		initViews();
		initData();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back closes the popup if popupShowing is set, otherwise finishes; the method always
		// returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(popupShowing){//如果弹窗已经显示则关闭弹窗
				 popupWindow.dismiss();
				popupShowing = false;
			}
			else{
				finish();
			}
		}
		return false;
	}
}
