/*
 * Lets the user report a lost bath card. onCreate fills the read-only profile fields, asks the
 * server for the page's text config, and wires up the photo and submit views. A photo comes back
 * through onActivityResult, either from the camera (request 0, written to imageUri) or from the
 * gallery (request 1), and is kept in selectedImage. On submit, compressImage decodes, rotates,
 * scales and JPEG-encodes that image, and onClick posts it Base64-encoded under "imgItems" to
 * "uploadImage".
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalterix.app.crypto.Base64Codec;
import com.android.app.lib.cache.GlobalImageCache;
import com.android.app.lib.configuration.Configuration;
import com.android.app.lib.utils.DiscussImage;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.DiscussImageList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LossReportActivity extends BaseActivity implements  View.OnClickListener{
	TextView nameText;
	TextView stuIdText;
	private TextView phoneText;
	private TextView schoolText;
	private ImageView photoView;
	private ImageView examplePhotoView;
	private TextView submitButton;
	TextView lossReportText;
	//图片上传相关变量
	public Uri imageUri;
	
	/**
	 * Bytes per sampling step: compressImage divides the file length by this 200 KB figure to pick
	 * the decoder's inSampleSize.
	 */
	private  final  long  maxFileSize=1024*200;
	
	private DiscussImageList photoUtils = new DiscussImageList();
	private AlertDialog alertDialog = null;
	PopupWindow popupWindow;
	boolean popupShowing = false;
	String cameraPath = "";
	String  lossReason;
	
	/**
	 * image 讨论上传用的图片
	 */
	DiscussImage selectedImage = null;
	/**
	 * 压缩图片
	 * 
	 * @param originalImageFile 待压缩的图片
	 * @return 压缩后的数据，出错时为 null
	 */
	private ByteArrayOutputStream compressImage(DiscussImage originalImageFile) {
		// Returns the encoded bytes, or null after any Throwable, including OutOfMemoryError;
		// onClick treats null as a failed image and asks for a new pick.
		ByteArrayOutputStream resultBAOS = null;
		FileInputStream imageStream = null;
		try {
			// The size is read from the URI's path as a plain file; if no file exists there,
			// length() returns 0 and sampling stays at full size.
			File imageFile = new File(originalImageFile.getPath().getPath());
			imageStream = (FileInputStream) this.getContentResolver()
					.openInputStream(originalImageFile.getPath());
			BitmapFactory.Options options = new BitmapFactory.Options();
			long fileOriginalSize = imageFile.length();
			// Example: a 1,048,576-byte file gives 1048576 / 204800 = 5 after truncation; a file
			// under 200 KB gives 0, which the decoder treats like 1.
			int inSampleSize = (int) (fileOriginalSize / maxFileSize);
			 options.inSampleSize = inSampleSize;
			Bitmap origialBitmap = BitmapFactory.decodeStream(imageStream, null,
					options);
				
			// The stored rotation is applied before scaling, so the width-versus-height test below
			// sees the upright picture.
			int degree = originalImageFile.getRotate();
			if (degree != 0) {
				// 旋转图片
				Matrix matrix = new Matrix();
				matrix.setRotate(degree);
				origialBitmap = Bitmap.createBitmap(origialBitmap, 0, 0, origialBitmap.getWidth(),
						origialBitmap.getHeight(), matrix, true);
			}
			// This close runs only on success; the catch block closes the stream on the error
			// path.
			if (imageStream != null) {
				imageStream.close();
			}

			Bitmap resizedBitmap = origialBitmap;

			// The target box and the quality come from Configuration as strings; a non-numeric
			// value throws, lands in the catch, and the method returns null.
			float imgWidth = Float.parseFloat(Configuration
					.getProperty("discussUploadImageWidth"));
			float imgHeight = Float.parseFloat(Configuration
					.getProperty("discussUploadImageHeight"));

			// A zero or negative limit in the config skips resizing and keeps the decoded size.
			if (0 < imgWidth && 0 < imgHeight) {

				int width = resizedBitmap.getWidth();
				int height = resizedBitmap.getHeight();
				Log.d("Temp", "sourceWidth -->> " + width);
				Log.d("Temp", "sourceHeight -->> " + height);

				// The longer side is fitted to its limit and the other side keeps the ratio.
				// Example: 4000 x 3000 with a width limit of 800 gives scale 0.2 and 800 x 600;
				// portrait and square images use the height limit instead.
				float scale = 0;
				// 等比例缩放
				if (width > height) {
					scale = imgWidth / width;
				} else {
					scale = imgHeight / height;
				}
				int newWidth = Math.round(width * scale);
				int newHeight = Math.round(height * scale);
				Log.d("Temp", "width -->> " + newWidth);
				Log.d("Temp", "height -->> " + newHeight);
				resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, newWidth,
						newHeight, false);
			}

			Integer compressRatio = Integer.parseInt(Configuration
					.getProperty("discussUploadImageQuality"));
			resultBAOS = new ByteArrayOutputStream();
			resizedBitmap.compress(Bitmap.CompressFormat.JPEG, compressRatio,
					resultBAOS);

			// When no scaling happened both variables hold the same bitmap, and the isRecycled
			// check keeps the second block from recycling it twice.
			if ((resizedBitmap != null) && (!resizedBitmap.isRecycled())) {
				resizedBitmap.recycle();
			}

			if ((origialBitmap != null) && (!origialBitmap.isRecycled())) {
				origialBitmap.recycle();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			if (imageStream != null) {
				try {
					imageStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// After a failure the shared LRU bitmap cache is emptied and a GC requested to free
			// memory before the user retries.
			GlobalImageCache.getLruBitmapCache().clear();
			System.gc();
			resultBAOS = null;
		}

		return resultBAOS;
	}
	/**
	 * Fills name, student ID, school and phone from UserProfile. The photo and example views get
	 * their own listeners; the submit view goes to this activity's onClick.
	 */
	private void initViews() {
		nameText = (TextView) findViewById(R.id.name_value);
		stuIdText = (TextView) findViewById(R.id.stu_id_value);
		phoneText = (TextView)findViewById(R.id.phone);
		schoolText = (TextView)findViewById(R.id.school);
		lossReportText = (TextView)findViewById(R.id.yxt_lossReportText);
		photoView = (ImageView) findViewById(R.id.photo);
		photoView.setOnClickListener(new PhotoClickListener(this));
		examplePhotoView = (ImageView)findViewById(R.id.example_photo);
		examplePhotoView.setOnClickListener(new ExamplePhotoClickListener(this));
		
		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		
		nameText.setText(UserProfile.getRealname());
		stuIdText.setText(UserProfile.getStudentId());
		schoolText.setText(UserProfile.getSchoolName());
		phoneText.setText(UserProfile.getPhone());
	}
	private void loadTextConfig() {
		// Replaces the inherited params object and posts "getTextConfig" with this location key;
		// TextConfigLoader receives the reply.
		params = new JSONObject();
		try {
			params.put("location", "bath_lossTextConfig$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final TextConfigLoader callback = new TextConfigLoader(this);
		callback.post("getTextConfig", params);
	}
	/**
	 * 打开相机
	 */
	final void openCamera() {
		// The camera starts only when external storage is mounted, because the photo is written
		// there; otherwise a hint dialog is shown.
		if (AppHelper.isSdcardMounted()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Naming the file by the current time in milliseconds gives each capture a new file.
			// onActivityResult falls back to this field when the result carries no URI.
			imageUri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), System
					.currentTimeMillis()
					+ ".jpg"));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, 0);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.discuss_camera_hint_title);
			builder.setMessage(R.string.discuss_camera_hint_message);
			builder.setPositiveButton(R.string.alert_comment_discuss_ok,
					new CameraHintOkListener(this));
			builder.show();
		}
	}

	/**
	 * 打开相册图库
	 */
	final void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}

	/**
	 * 选择图片dialog
	 */
	final void showPhotoDialog() {
		final Dialog dialog = new Dialog(this, R.style.fill_order_dialog);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.yxt_update_pic_dialog, null);
		// 拍照点击
		View cameraPhotoView = view
				.findViewById(R.id.dialog_personal_photo_upload_camera_photo);
		cameraPhotoView.setOnClickListener(new CameraDialogListener(this, dialog));
		// 本地上传点击
		View localPhotoView = view
				.findViewById(R.id.dialog_personal_photo_upload_local_photo);
		localPhotoView.setOnClickListener(new LossReportDialogConfirmListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Shows the bitmap found under the "data" extra without setting selectedImage, so submit still
	 * asks for a picture.
	 */
	public void setPhotoFromData(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photoBmp = extras.getParcelable("data");
			photoView.setImageBitmap(photoBmp);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		logDebug("onActivityResult");
		// Cancelled results are ignored, leaving any earlier selectedImage in place.
		if (resultCode == Activity.RESULT_OK){
			switch (requestCode) {
			//拍回来的照片返回大图
			case 0:
				// A URI returned in the intent wins; otherwise imageUri still holds the file
				// chosen by openCamera.
				if (data != null && data.getData()!=null) {
					imageUri = data.getData();
				
				}
				try {
					selectedImage = DiscussImage.createDiscussImage(this,
							imageUri);
					photoView.setImageDrawable(selectedImage.getPicture());
				} catch (Exception e) {
					// Clearing the selection on failure makes submit refuse to send an image that
					// was never loaded.
					selectedImage = null;
					Log.d("Temp",
							"Evaluate -->> onActivityResult() -->>"
									+ e.getMessage());
				}
				logDebug("onActivityResult1");
				break;
				//相册里面的照片
			case 1:
				 selectedImage = DiscussImage.createDiscussImage(this,
						 data.getData());
				 photoView.setImageDrawable(selectedImage.getPicture());
				 logDebug("onActivityResult2");
			// Case 1 falls through into default, which only breaks.
			default:
				break;
			case 3:
				if (data != null) {
					setPhotoFromData(data);
				}
				break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:
			// The checks run in order (click throttle, student ID, name, image), and the first
			// failure stops the submit.
			if (AppHelper.isClickTooFast()) {//在一个点击事件内的处理
				return;
			}
			if (checkEmpty(stuIdText)) {
				stuIdText.setError("不能为空");
				break;
			}
			if (checkEmpty(nameText)) {

				nameText.setError("不能为空");
				break;
			}
			if(selectedImage ==null){
				showToastOnUi("请先选择图片");
				break;
			}
			JSONObject params = new JSONObject();
			JSONArray items = new JSONArray();
			JSONObject jsonItem = new JSONObject();
			try {
				
				// Compression runs on the click thread before the request is built; a null result
				// aborts with a toast.
				ByteArrayOutputStream baos=compressImage(selectedImage);
				if (baos == null) {
					showToastOnUi("图片处理失败，请重新选择");
					break;
				}
				byte[] imageBytes = baos.toByteArray();
				// The body becomes {"imgItems":[{"fizeBytes": base64, "fileType": "png",
				// "fileSize": n}]}, where n counts the JPEG bytes before Base64 encoding.
				String base64Images = Base64Codec.encode(imageBytes);
				params.put("imgItems", items);
				items.put(0, jsonItem);
				jsonItem.put("fizeBytes", base64Images);
				jsonItem.put("fileType", "png");
				jsonItem.put("fileSize", imageBytes.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ImageUploadCallback callback = new ImageUploadCallback(this);
			callback.post("uploadImage", params);
			break;
		case R.id.photo:
			logDebug("===photo====");
			break;
			
		default:
			break;
		}
		
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_loss_report_activity);
		setTitleText("洗浴卡挂失");
		initViews();
		loadTextConfig();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the first back-key event acts, so repeats from a held key are ignored. The method
		// returns false in every case.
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
