/*
 * Runs a dormitory repair report form. It fills the form from the stored user profile and loads
 * the dormitory list, either from a cached preference or from the server, along with the repair
 * types. The user picks a building and a type from popup dropdowns and attaches photos from the
 * camera or the gallery. validateInput checks the form, uploadImages compresses every attached
 * image into a JSON request, and submitRepair turns the form fields and the uploaded image URLs
 * into the repair request. Several requests write into the params request object, and the
 * popupWindow field holds whichever dropdown was opened last.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.cache.GlobalImageCache;
import com.android.app.lib.configuration.Configuration;
import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.DiscussImage;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.PostImageAdapter;
import com.zalterix.app.model.DormitoryGroup;
import com.zalterix.app.model.UserInfoUpdate;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.DiscussImageList;
import com.zalterix.app.utils.PrefUtil;
import com.zalterix.app.view.FullSizeGridView;
import com.zalterix.app.view.NormalDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportQuestionActivity extends BaseActivity implements
		View.OnClickListener {

	private final long maxImageBytes = 200 * 1024; // 按200k计算采样率
	private TextView nameView;
	private TextView phoneView;
	/*
	 * 学校
	 */
	TextView schoolView;
	/*
	 * 宿舍房号
	 */
	TextView roomNumView;
	/*
	 * 宿舍楼
	 */
	TextView dormRoomView;
	/**
	 * 宿舍楼
	 */
	private RelativeLayout dormRoomLayout;
	private RelativeLayout repairTypeLayout;
	/**
	 * 下拉箭头图片
	 */
	ImageView rightIcon;
	ImageView reportTypeRightIcon;
	NormalDialog dialog;
	/**
	 * 报修类型
	 */
	TextView repairTypeView;

	/**
	 * Holds the attached images shown in the grid; after a change the grid adapter must be
	 * notified before the grid shows it.
	 */
	DiscussImageList imageStore = new DiscussImageList();

	/**
	 * 报修说明原因填写
	 */
	private TextView repairInfoView;

	/**
	 * 拍照图片的uri
	 */
	public Uri photoUri;

	private FullSizeGridView imageGridView;
	private PostImageAdapter imageAdapter;

	/**
	 * 上传的图片
	 */
	private ImageButton repairPhotoButton;

	/**
	 * 点击提交
	 */
	private TextView submitButton;

	/**
	 * 宿舍栋列表
	 */
	DormitoryGroup schoolInfo;

	/**
	 * 需要更新的用户信息
	 */
	private UserInfoUpdate reportData;
	private int count = 0;
	/**
	 * Shared by both dropdowns. showDormDropdown and showRepairTypeDropdown each overwrite it, and
	 * dismissPopup sets it back to null.
	 */
	private PopupWindow popupWindow = null;
	List schoolList = new ArrayList();
	List typeList = new ArrayList();
	protected String dormNum = "";
	protected String typeId =""; //报修类型
	String address = "";

	/**
	 * Integer tags of the views that onClick has currently toggled on, with no duplicates.
	 */
	private List selectedTags = new ArrayList();

	/**
	 * Returns null when no image is attached, and JSONObject.put treats a null value as removing
	 * the key. Otherwise it compresses each image and stores its JSON at the same index, so the
	 * array order matches the image list. A JSONException for one item is only logged, and that
	 * slot stays unset.
	 */
	private JSONArray toJsonImages(DiscussImageList images) {
		if ((images.getImages() == null) || (images.getImages().isEmpty())) {
			return null;
		}
		JSONArray jsonImages = new JSONArray();
		List<DiscussImage> list = images.getImages();
		for (int i = 0; i < list.size(); i++) {
			PhotoPayload item = new PhotoPayload(this, compressImage(list.get(i)));
			try {
				jsonImages.put(i, item.toJson());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonImages;
	}

	/**
	 * 提交
	 * 
	 * @param images
	 */
	void submitRepair(JSONArray images) {

		// When the profile lacks the name, dormitory or room number, updateUserInfo posts them
		// first. That call replaces params with the update JSON, so the repair fields below are
		// added on top of those update fields.
		if (needsUserInfoUpdate())
			updateUserInfo();
		try {
			params.put("name", getTextOf(nameView));
			params.put("phone", getTextOf(phoneView));
			params.put("schoolId", NetworkUtils.getSchoolId());
			params.put("roomAddr",
					getTextOf(roomNumView).replace(" ", ""));// 去掉所有空格
			params.put("dormitoryAddr", getTextOf(dormRoomView));
			params.put("addr", address);
			params.put("content", getTextOf(repairInfoView));
			params.put("typeId", typeId);
			params.put("location", "repair_submit" + "$" + "value" + "$");
			// The image URLs are joined with commas and the trailing comma is cut, so "a.jpg" and
			// "b.jpg" become "a.jpg,b.jpg". Without images, imageTag is "0" and imgs is an empty
			// string.
			if (images != null && images.length() > 0) {
				params.put("imageTag", "1");
				String nameList = "";
				for (int i = 0; i < images.length(); i++) {
					nameList += images.getJSONObject(i).optString("url") + ",";
				}
				if (nameList.length() > 0)
					// 删除最后的,
					nameList = nameList.substring(0, nameList.length() - 1);
				params.put("imgs", nameList);
			} else {
				params.put("imageTag", "0");
				params.put("imgs", "");
			}

		} catch (Exception e) {
			e.printStackTrace();
			showToastOnUi("图片上传失败，请稍后重试");
			return;
		}

		new ReportSubmitCallback(this).post("repairSubmit", params);
	}

	/**
	 * Decodes, rotates, fits to the configured upload size and encodes as JPEG at the configured
	 * quality. Returns null on any failure, including running out of memory.
	 */
	private ByteArrayOutputStream compressImage(DiscussImage image) {
		FileInputStream fin = null;
		try {

			File file = new File(image.getPath().getPath());
			fin = (FileInputStream) getContentResolver().openInputStream(
					image.getPath());
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The sample size is the file size divided by 200 KB, truncated. A 1,048,576-byte file
			// gives 5, which the decoder rounds down to the power of two 4, so each side is
			// quartered. A file under 200 KB gives 0, which the decoder treats as 1, meaning no
			// subsampling.
			options.inSampleSize = (int) (file.length() / maxImageBytes);
			Bitmap bitmap = BitmapFactory.decodeStream(fin, null, options);
			int rotate = image.getRotate();
			// The stored rotation is applied as a new bitmap before scaling, so the width and
			// height read below belong to the upright image.
			if (rotate != 0) {
				Matrix mtx = new Matrix();
				mtx.setRotate(rotate);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), mtx, true);
			}
			// The stream is closed and nulled here so that the finally block does not close it a
			// second time.
			if (fin != null) {
				fin.close();
				fin = null;
			}
			float optionsWidth = Float.parseFloat(Configuration
					.getProperty("discussUploadImageWidth"));
			float optionsHeight = Float.parseFloat(Configuration
					.getProperty("discussUploadImageHeight"));

			Bitmap imageScaled = null;
			int width = 0;
			int height = 0;

			// Scaling is skipped when either configured size is zero or negative, and the decoded
			// bitmap is encoded as it is.
			if (optionsWidth > 0 && optionsHeight > 0) {
				width = bitmap.getWidth();
				height = bitmap.getHeight();

				Log.d("Temp", "sourceWidth -->> " + width);
				Log.d("Temp", "sourceHeight -->> " + height);
				float tran = 0;
				// The longer side picks the factor. A 1600x1200 bitmap with a configured width of
				// 800 gets 0.5 and becomes 800x600. A 1200x1600 bitmap with a configured height of
				// 800 becomes 600x800. Smaller images are enlarged by the same rule.
				if (width > height) {
					tran = optionsWidth / width;// 设置缩放比例
				} else {
					tran = optionsHeight / height;
				}

				width = Math.round(width * tran);
				height = Math.round(height * tran);

				Log.d("Temp", "width -->> " + width);
				Log.d("Temp", "height -->> " + height);

				imageScaled = Bitmap
						.createScaledBitmap(bitmap, width, height, false);
			} else {
				imageScaled = bitmap;
			}
			int quality = Integer.parseInt(Configuration
					.getProperty("discussUploadImageQuality"));

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			imageScaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);

			// Both bitmaps are recycled after encoding. When no scaling happened they are the same
			// object, so the second check finds it already recycled.
			if (!imageScaled.isRecycled())
				imageScaled.recycle();

			if (bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();
			return baos;
		} catch (Throwable e) {
			e.printStackTrace();
			GlobalImageCache.getLruBitmapCache().clear(); // clear all
			System.gc();
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Starts a fresh params object for the repair type request, discarding whatever an earlier
	 * request left in it.
	 */
	private void loadRepairTypes() {
		params = new JSONObject();
		try {
			params.put("location", "repair_typeList" + "$" + "value" + "$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new ReportTypeCallback(this).post("getRepairTypeList", params);
	}

	private void fillUserInfo() {
		dormNum = PrefUtil.getPreference("save_dorm_num");
		String temp = "";
		//自己输入寝室名称,则自动生成的寝室名称不做应用
		if (dormRoomView.getText().toString().equals("") && !UserProfile.getRoomAddr().equals(""))
				{
					temp = UserProfile.getRoomAddr();
					dormRoomView.setText(UserProfile.getRoomAddr());
				}
		nameView.setError(null);
		nameView.setText(UserProfile.getRealname());
		schoolView.setText(UserProfile.getSchoolName());
		//自己输入房间号,则自动生成的房间号不做应用
		if (roomNumView.getText().toString().equals("") && !UserProfile.getRoomAddrNo().equals(""))
				{
				roomNumView.setText(UserProfile.getRoomAddrNo());
				}
		phoneView.setText(UserProfile.getPhone());
		// The address joins the school name, the profile dormitory only when it was filled in just
		// now (temp), and the room number. For example, school "A", dormitory "B" and room "101"
		// give "AB101". If the dormitory field already held text, temp stays empty and that text
		// is left out.
		address = getTextOf(schoolView) + temp + getTextOf(roomNumView);

	}

	/**
	 * A non-empty cached "getSchoolInfo" preference is parsed into schoolInfo, and its dormitories
	 * become the dropdown list. A parse error is ignored and leaves schoolList unchanged. The
	 * school info is requested from the server, keyed by the current school id, only when no cache
	 * exists.
	 */
	private void loadSchoolInfo() {

		String saveinfo = PrefUtil
				.getPreference("getSchoolInfo");// "getSchoolInfo"是缓存时的标识
		if (!TextUtils.isEmpty(saveinfo)) {// 加载保存的学校宿舍栋信息(忽略更新网络请求!)
			JSONObject jobj;
			try {
				jobj = new JSONObject(saveinfo);
				schoolInfo = new DormitoryGroup(jobj);
				schoolList = schoolInfo.dormitories;
			} catch (JSONException e) {
			}
		} else {// 已保存的学校宿舍栋信息为空,请求网络
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("id", NetworkUtils.getSchoolId());
				jsonObject.put("location", "repair_schoolInfo" + "$" + "value"
						+ "$");
			} catch (JSONException e) {

			}
			new ReportDetailCallback(this).post("getSchoolInfo", jsonObject);
		}

	}

	/**
	 * Must run after setContentView, because fillUserInfo and both dropdowns use the views found
	 * here. Each clickable area gets its own listener object bound to this activity.
	 */
	private void bindViews() {
		nameView = (TextView) findViewById(R.id.name);
		phoneView = (TextView) findViewById(R.id.phone);
		schoolView = (TextView) findViewById(R.id.school);
		roomNumView = (TextView) findViewById(R.id.room_num);

		dormRoomView = (TextView) findViewById(R.id.dorm_room);
		dormRoomLayout = (RelativeLayout) findViewById(R.id.dorm_room_layout);
		rightIcon = (ImageView) findViewById(R.id.right_icon);

		imageGridView = (FullSizeGridView) findViewById(R.id.yxt_repair_img_gridview);
		imageAdapter = new PostImageAdapter(this, imageStore.getImages());
		imageGridView.setAdapter(imageAdapter);

		repairPhotoButton = (ImageButton) findViewById(R.id.repair_photo);
		repairPhotoButton.setOnClickListener(new PhotoPickClickListener(this));
		repairTypeView = (TextView) findViewById(R.id.repair_type_textview);
		reportTypeRightIcon = (ImageView) findViewById(R.id.report_type_right_icon);
		repairTypeLayout = (RelativeLayout) findViewById(R.id.repair_type);
		// 设置宿舍楼点击监听
		dormRoomLayout.setOnClickListener(new ReportClickListener(this));

		repairTypeLayout.setOnClickListener(new SubmitClickListener(this));

		repairInfoView = (TextView) findViewById(R.id.repair_info);

		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(new SubmitGuardClickListener(this));
	}

	/**
	 * Builds a new popup list over schoolList, placed 1 dp below the dormitory field, and switches
	 * the arrow to its up image. An empty list is only logged, and the popup still opens. The
	 * popup is focusable and closes on outside touches.
	 */
	final void showDormDropdown() {
		
		if (schoolList.isEmpty())
			Log.d(tag, "==========empty===========");
		
		rightIcon.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.yxt_drop_up));

		View view = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
		ListView listView = (ListView) view
				.findViewById(R.id.login_save_user_name_listview);
		DormListAdapter dropdownAdapter = new DormListAdapter(this, this,
				schoolList, R.layout.yxt_drop_list_item, new String[0],
				new int[0]);
		listView.setAdapter(dropdownAdapter);
		listView.setOnItemClickListener(new DormItemClickListener(this));

		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setOnDismissListener(new DormDropdownDismissListener(this));
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(dormRoomView, 0, DPIUtil.dip2px(1));

	}

	/**
	 * Same popup setup as showDormDropdown, but it lists typeList and is anchored below the repair
	 * type field with its own dismiss listener.
	 */
	final void showRepairTypeDropdown() {
		if (schoolList.isEmpty())
			Log.d(tag, "==========empty===========");
		reportTypeRightIcon.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.yxt_drop_up));

		View view = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
		ListView listView = (ListView) view
				.findViewById(R.id.login_save_user_name_listview);
		RepairTypeAdapter dropdownAdapter = new RepairTypeAdapter(this,
				this, typeList, R.layout.yxt_drop_list_item, new String[0],
				new int[0]);
		listView.setAdapter(dropdownAdapter);
		listView.setOnItemClickListener(new RepairTypeItemClickListener(this));
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new TypeDropdownDismissListener(this));
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(repairTypeView, 0, DPIUtil.dip2px(1));
	}

	/**
	 * Does nothing when no popup is open. Clearing the field leaves the next dropdown to create
	 * its own popup.
	 */
	final void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * With external storage mounted, the camera is asked to write to a new file on external
	 * storage named after the current time in milliseconds. That uri is kept in photoUri for
	 * request code 0 in onActivityResult. Otherwise a hint dialog is shown.
	 */
	final void openCamera() {
		if (AppHelper.isSdcardMounted()) {

			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			photoUri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), System
					.currentTimeMillis() + ".jpg"));
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

			startActivityForResult(cameraIntent, 0);

		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(R.string.discuss_camera_hint_title);
			dialog.setMessage(R.string.discuss_camera_hint_message);
			dialog.setPositiveButton(R.string.alert_comment_discuss_ok,
					new DismissDialogListener2(this));
			dialog.show();
		}

	}

	/**
	 * Request code 1 asks the system chooser for any openable image, and onActivityResult reads
	 * the uri it returns.
	 */
	final void openGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}

	private void notifyImageChanged() {
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * For each of the name, dormitory and room number that the stored profile lacks, copies the
	 * form value into a new reportData and sets that field's flag to "1". Returns true if at least
	 * one field was copied. reportData is rebuilt on every call, so updateUserInfo sends only the
	 * current gaps.
	 */
	private boolean needsUserInfoUpdate() {

		boolean changed = false;
		reportData = new UserInfoUpdate();

		if (TextUtils.isEmpty(UserProfile.getRealname())) {
			reportData.realName = getTextOf(nameView);
			reportData.realNameFlag = "1";
			changed = true;
		}

		if (TextUtils.isEmpty(UserProfile.getRoomAddr())) {
			reportData.roomAddr = getTextOf(dormRoomView);
			reportData.roomAddrFlag = "1";
			changed = true;
		}
		if (TextUtils.isEmpty(UserProfile.getRoomAddrNo())) {
			reportData.roomAddrNo = getTextOf(roomNumView);

			reportData.roomAddrNoFlag = "1";
			changed = true;
		}
		return changed;
	}

	public void addImage(DiscussImage image) {
		imageStore.addImage(image);
		notifyImageChanged();
	}

	/**
	 * Checks the fields in a fixed order and reports only the first empty one. An empty name also
	 * opens a dialog offering to complete the profile. Returns true only when every field is
	 * filled and at least one image is attached.
	 */
	public boolean validateInput() {
		if (checkEmpty(nameView)) {
			nameView.setError("不能为空");
			dialog = new NormalDialog(this);
			dialog.show();
			dialog.setMessage("信息不完整，是否完善个人信息？");
			dialog.setLeftButton(getString(R.string.no), new DialogCancelListener(this));
			dialog.setRightButton(getString(R.string.yes), new GoToUserInfoListener(this));
		} else if (checkEmpty(phoneView)) {
			showToastOnUi("电话不能为空");
		} else if (checkEmpty(schoolView)) {
			showToastOnUi("学校不能为空");
		} else if (checkEmpty(dormRoomView)) {
			showToastOnUi("宿舍楼不能为空");
		} else if (checkEmpty(roomNumView)) {
			showToastOnUi("宿舍号不能为空");
		} else if (checkEmpty(repairInfoView)) {
			showToastOnUi("请填写报修原因");
		}
		else if (checkEmpty(repairTypeView)) {
			showToastOnUi("请选择报修类型");
		} else if (imageStore.getImages() == null
				|| imageStore.getImages().isEmpty()) {
			showToastOnUi("亲、请添加报修图片，可以加快故障鉴定哦");
			return false;
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Puts the images compressed by toJsonImages under "imgItems" in a local request object,
	 * leaving the shared params untouched. A build error is only logged, and the request is still
	 * posted.
	 */
	public void uploadImages() {

		JSONObject params = new JSONObject();
		try {
			params.put("imgItems", toJsonImages(imageStore));

		} catch (Exception e) {
			e.printStackTrace();
		}
		new PhotoUploadCallback(this).post("uploadImage", params);
	}

	/**
	 * Replaces the shared params with the update JSON before posting, and submitRepair then adds
	 * its fields to this object.
	 */
	public void updateUserInfo() {
		params = reportData.toJson();
		logDebug(params.toString());
		new PreSubmitCallback(this).post("updateUserInfo", params);
	}

	/**
	 * Request code 0 is the camera, 1 is the gallery, and 2 returns a list of image uri strings to
	 * delete. Results other than RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		logDebug("onActivityResult");
		DiscussImage image = null;
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				// If the result intent carries a uri, it replaces photoUri. Otherwise the file uri
				// set in openCamera is used.
				if (data != null && data.getData() != null)
					photoUri = data.getData();
				try {
					image = DiscussImage.createDiscussImage(this, photoUri);
				} catch (Exception e) {
					Log.d("Temp", "Evaluate -->> onActivityResult() -->>" + e.getMessage());
				}
				logDebug("onActivityResult1");
				break;

			case 1:
				image = DiscussImage.createDiscussImage(this, data.getData());
				logDebug("onActivityResult2");
				break;

			case 2:
				ArrayList<String> list = data
						.getStringArrayListExtra("extra_img_uri_list_delet");

				// Each stored image whose uri string equals an entry of the list is removed
				// through the iterator, so the list is not modified behind the loop. Case 2 leaves
				// image null, so nothing is added afterwards.
				Iterator iterator = imageStore.getImages().iterator();
				while (iterator.hasNext()) {
					DiscussImage item = (DiscussImage) iterator.next();
					for (String imgUri : list) {
						if (item.getPath().toString().equals(imgUri)) {
							iterator.remove();
						}
					}
				}
				imageAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}

			// A created image is appended and the grid refreshed. A null image, from a failed
			// camera decode or from case 2, is only logged.
			if (image == null) {
				logDebug("onActivityResult3");
			}

			else
				addImage(image);
		}
	}

	/**
	 * Toggles the clicked view's selected state and keeps selectedTags in step. The view tag is
	 * parsed as an integer, and a null or non-numeric tag falls back to 0.
	 */
	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		Integer select_tag = 0;

		try {
			select_tag = new Integer(tag.toString());
		} catch (Exception e) {
		}

		if (view.isSelected()) {
			view.setSelected(false);

			// select_tag is an Integer, so remove uses the object overload and removes that value,
			// not the element at that index.
			if (selectedTags.contains(select_tag))
				selectedTags.remove(select_tag);
		} else {
			view.setSelected(true);

			if (!selectedTags.contains(select_tag))
				selectedTags.add(select_tag);
		}
	}

	/**
	 * The layout must be set before bindViews, and fillUserInfo reads the views that bindViews
	 * found. loadRepairTypes runs last and replaces params.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_report_question_activity);
		setTitleText("宿舍报修");

		loadSchoolInfo();
		bindViews();
		fillUserInfo();
		loadRepairTypes();

	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
