/*
 * Composes a new post or edits an existing one from a title, body text and a grid of images.
 * onCreate reads the intent extras, builds the views and, when editing, fills them from the post.
 * Camera, gallery and deletion results arrive in onActivityResult and change imageList, which the
 * grid adapter shows. A post without images is submitted directly; otherwise the images are
 * compressed and uploaded first under "uploadImage".
 */
package com.zalterix.app.activity;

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
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.app.lib.cache.GlobalImageCache;
import com.android.app.lib.configuration.Configuration;
import com.android.app.lib.utils.DiscussImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.PostImageAdapter;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.DiscussImageList;
import com.zalterix.app.view.FullSizeGridView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建或者编辑帖子
 */
public class CreatePostActivity extends BaseActivity{

	/**
	 * The grid adapter is built on this object's list, so changes to it need a
	 * notifyDataSetChanged before they show.
	 */
	DiscussImageList imageList = new DiscussImageList();
	private FullSizeGridView imageGridView;
	private PostImageAdapter imageAdapter;
	/**
	 * 拍照按钮
	 */
	private ImageButton photoButton;

	/**
	 * 正文内容
	 */
	TextView contentView;

	/**
	 * 标题内容
	 */
	TextView titleView2;

	public Uri imageUri;

	/**
	 * 上传图片的最大值
	 */
	private final long maxImageSize = 200 * 1024l;

	private int pendingStatus = 0;
	private String postType = "1";
	//对于编辑帖子状态
	PostItem postItem;

	/**
	 * Image from the latest activity result, held until addImage appends it.
	 */
	DiscussImage pendingImage = null;

	/**
	 * Returns null for a null or empty list, else one payload per image at the same index. A
	 * failed compression reaches the payload as null, and a JSONException on one entry is only
	 * printed.
	 */
	private JSONArray buildImageArray(DiscussImageList pickedImages) {
		JSONArray array = null;
		if (null != pickedImages.getImages() && !pickedImages.getImages().isEmpty()) {
			array = new JSONArray();
			List<DiscussImage> images = pickedImages.getImages();
			for (int i = 0; i < images.size(); i++) {
				ImageUploadPayload imagePayload = new ImageUploadPayload(this,compressImage(images.get(i)));
				try {
					array.put(i, imagePayload.toJsonObject());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return array;
	}

	/**
	 * A non-null "item" extra means edit mode; initViews and onCreate branch on postItem.
	 */
	private void loadIntentData(Intent intent) {
		if (null != intent) {
			postType = intent.getExtras().getString("mType");
			postItem = (PostItem) intent.getExtras().getSerializable("item");
		}
	}

	/**
	 * Returns the image as JPEG bytes, or null if any step throws. A pathless image uses its
	 * drawable's bitmap. An image with a path is decoded from its URI, subsampled and rotated by
	 * its stored angle. Either bitmap is then scaled and compressed using configured values.
	 */
	private ByteArrayOutputStream compressImage(DiscussImage image) {

		ByteArrayOutputStream bs = null;

		try {
			Bitmap bitmap = null;

			if (image.getPath() == null) {
				bitmap = image.getPicture().getBitmap();
			} else {
				//加载图片
				File file = new File(image.getPath().getPath());
				FileInputStream fs = (FileInputStream) getContentResolver().openInputStream(image.getPath());
				try {

				BitmapFactory.Options options = new BitmapFactory.Options();
                // A 1 MB file gives 1048576 / 204800 = 5, which the decoder rounds down to a power
                // of two, 4. Files under 200 KB, or paths naming no file (length 0), decode at
                // full size.
                options.inSampleSize = (int)(file.length() / maxImageSize);

				bitmap = BitmapFactory.decodeStream(fs, null, options);

				int rotate = image.getRotate();
				if(rotate != 0) {
					Matrix m = new Matrix();
					m.setRotate(rotate);
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
				}

				} finally {
				if(fs != null) {
					fs.close();
				}
				}
			}

			//读取上传参数
			float compressWidth = Float.parseFloat(Configuration.getProperty("discussUploadImageWidth"));
			float compressHeight = Float.parseFloat(Configuration.getProperty("discussUploadImageHeight"));

			Bitmap scaledBitmap = null;

			if (0 < compressWidth && 0 < compressHeight) {
				//压缩图片
				int sourceWidth = bitmap.getWidth();
				int sourceHeight = bitmap.getHeight();

                Log.d("Temp", "sourceWidth -->> " + sourceWidth);
                Log.d("Temp", "sourceHeight -->> " + sourceHeight);

				float scaleSize = 0f;

				// The longer side sets the scale: with a width limit of 800, a 4000x3000 source
				// scales by 0.2 to 800x600. Square and portrait sources use the height limit, and
				// sources smaller than the limit are enlarged.
				if (sourceWidth > sourceHeight) {
					scaleSize = compressWidth / sourceWidth;
				} else {
					scaleSize = compressHeight / sourceHeight;
				}

				int width = Math.round(sourceWidth * scaleSize);
				int height = Math.round(sourceHeight * scaleSize);

                Log.d("Temp", "width -->> " + width);
                Log.d("Temp", "height -->> " + height);

				scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
			} else {
				scaledBitmap = bitmap;
			}

			int quality = Integer.parseInt(Configuration.getProperty("discussUploadImageQuality"));

			bs = new ByteArrayOutputStream();

			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bs);

			//清空内存
			if (scaledBitmap != bitmap && !scaledBitmap.isRecycled()) {
				scaledBitmap.recycle();
			}
			// The source is freed only when it was decoded here from a path; a pathless image's
			// bitmap belongs to its drawable, which stays in imageList and the grid.
			if (null != bitmap && image.getPath() != null) {
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}

		} catch (Throwable e) {
			// Any failure, out-of-memory included, empties the shared bitmap cache, asks for a
			// garbage collection and makes the method return null.
			e.printStackTrace();
			//清空内存
			GlobalImageCache.getLruBitmapCache().clearCache();
			System.gc();
			bs = null;
		}

        return bs;
	}

	/**
	 * 填充控件和相关逻辑处理函数
	 */
	private void fillForm() {
		titleView2.setText(postItem.title);
		contentView.setText(postItem.content);
	}

	private void initViews() {
		imageGridView = (FullSizeGridView) findViewById(R.id.yxt_img_gridview);//中间的图片
		// The adapter must exist before the loop below, since addImage notifies it.
		imageAdapter = new PostImageAdapter(this, imageList.getImages());
		// 当是编辑状态的时候，取出已经有的图片
		if (null != postItem) {
			// 填充已经有了的图片
			if (postItem.imageUrls.size() != 0) {
				for (int i = 0; i < postItem.imageUrls.size(); i++) {
					// Each URL is loaded synchronously and wrapped as a pathless DiscussImage. On
					// submit it is recompressed from its drawable, and it never matches a deletion
					// URI in onActivityResult.
					Bitmap bitmap = ImageLoader.getInstance().loadImageSync((String) postItem.imageUrls.get(i));
					pendingImage = new DiscussImage();
					pendingImage.setPicture(new BitmapDrawable(bitmap));
					addImage(pendingImage);
				}
			}

		}
		imageGridView.setAdapter(imageAdapter);

		//标题
		titleView2 = (TextView) findViewById(R.id.yxt_titie_info);
		titleView2.addTextChangedListener(new TitleTextWatcher(this));
		//内容
		contentView = (TextView) findViewById(R.id.yxt_content);
		contentView.addTextChangedListener(new ContentTextWatcher(this));

		//拍照按钮
		photoButton = (ImageButton) findViewById(R.id.photo);
		photoButton.setOnClickListener(new CreatePostPhotoPickListener(this));
	}

	final void submitAdd() {
		if (null == imageList.getImages() || imageList.getImages().isEmpty()) {
			submitAddPost((JSONArray)null);
		} else {
			uploadAddImages();
		}
	}

	/**
	 * The camera writes to a file named by the current milliseconds at the root of external
	 * storage. imageUri keeps that URI for request code 0 in onActivityResult. Without mounted
	 * storage, only a dialog appears.
	 */
	final void openCamera() {
		if (AppHelper.isSdcardMounted()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			imageUri =
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg"));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, 0);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.discuss_camera_hint_title);
			builder.setMessage(R.string.discuss_camera_hint_message);
			builder.setPositiveButton(R.string.alert_comment_discuss_ok, new CreatePostDialogDismissListener(this));
			builder.show();
		}
	}

	final void openGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}

	/**
	 * 是否已输入标题、内容或添加了图片
	 */
	final boolean checkInput() {
		return !checkEmpty(titleView2) || !checkEmpty(contentView)
				|| (null != imageList.getImages() && !imageList.getImages().isEmpty());
	}

	private void notifyImageChanged() {
		imageAdapter.notifyDataSetChanged();
	}

	protected void submitEdit() {
		if (null == imageList.getImages() || imageList.getImages().isEmpty()) {
			submitEditPost((JSONArray)null);
		} else {
			uploadEditImages();
		}
	}

	public void addImage(DiscussImage image) {
		imageList.addImage(image);
		notifyImageChanged();
	}

	/**
	 * A "click_to_param" extra replaces the inherited params with its parsed JSON, and then no
	 * "type" is added; otherwise "type" joins whatever params already holds. Images are attached
	 * only for a non-empty array. An exception is printed, and the request still goes out with the
	 * fields set so far.
	 */
	public void submitAddPost(final JSONArray json) {
		try {

			if (null == getIntent().getStringExtra("click_to_param")) {
				params.put("type", postType);
			} else {
				params = new JSONObject(getIntent().getStringExtra("click_to_param"));

			}

			params.put("content", getTextOf(contentView));
			params.put("title", getTextOf(titleView2));
			params.put("location", "talk_postSubmit$value$");
			if (null != json && json.length() > 0) {
				params.put("imageTag", "1");
				params.put("imageItems", json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		CreatePostPublishResponse addCallBack = new CreatePostPublishResponse(this);
		addCallBack.post("postAddSubmit", params);
	}

	/**
	 * The local params hides the inherited one, so this request carries only the image array.
	 */
	public void uploadAddImages() {
		JSONObject params = new JSONObject();
		try {
			JSONArray array = buildImageArray(imageList);
			params.put("imgItems", array);
		} catch (Exception e) {
			e.printStackTrace();
		}
		CreatePostImageUrlsResponse ur = new CreatePostImageUrlsResponse(this);
		ur.post("uploadImage", params);
	}

	/**
	 * Before sending, postItem is rewritten from the form. imageUrls becomes the "url" of each
	 * array entry, so a null or empty array leaves it empty.
	 */
	public void submitEditPost(final JSONArray json) {
		try {
			params.put("id", postItem.id);
			params.put("titleTag", "1");
			params.put("title", getTextOf(titleView2));
			params.put("type", postType);
			params.put("contentTag", "1");
			params.put("content", getTextOf(contentView));
			params.put("location", "myPost_editPost$value$");
			if (null != json && json.length() > 0) {
				params.put("imageTag", "1");
				params.put("imageItems", json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 更新页面属性
		postItem.title = getTextOf(titleView2);
		postItem.content = getTextOf(contentView);
		// 处理图片
		postItem.imageUrls.clear();
		// 来自网络
		if (null != json && json.length() > 0) {
			for (int i = 0; i < json.length(); i++) {
				JSONObject tmp = json.optJSONObject(i);
				Log.d(tag, "tmp = " + tmp);
				if (null != tmp) {
					postItem.imageUrls.add(tmp.optString("url"));
				}
			}
		}

		CreatePostUpdateResponse editCallBack = new CreatePostUpdateResponse(this);
		editCallBack.post("postEditSubmit", params);
	}

	public void uploadEditImages() {
		JSONObject params = new JSONObject();
		try {
			JSONArray array = buildImageArray(imageList);
			params.put("imgItems", array);
		} catch (Exception e) {
			e.printStackTrace();
		}
		CreatePostAttachUrlsResponse br = new CreatePostAttachUrlsResponse(this);
		br.post("uploadImage", params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		logDebug("onActivityResult");
		if (RESULT_OK == resultCode) {
			pendingImage = null;
			switch (requestCode) {
				case 0:
					//当接收到系统相机返回状态的时候，获取uri
					if (data != null && data.getData() != null) {
						imageUri = data.getData();
					}
					try {
						//生成DiscussImage对象
						pendingImage = DiscussImage.createDiscussImage(this, imageUri);
					} catch (Exception e) {
						Log.d("Temp", "Evaluate -->> onActivityResult() -->>" + e.getMessage());
					}
					logDebug("onActivityResult1");
					break;
				case 1:
					//生成DiscussImage对象，并放到返回对象的pendingImage里面去
					pendingImage = DiscussImage.createDiscussImage(this, data.getData());
					logDebug("onActivityResult2");
					break;
				case 2:
					// Removes each image whose path string equals a returned URI; pathless images,
					// such as those loaded from URLs, are never removed.
					ArrayList<String> imageURIList = data.getStringArrayListExtra("extra_img_uri_list_delet");
					Iterator<DiscussImage> iterator = imageList.getImages().iterator();
					while (iterator.hasNext()){
						DiscussImage image = iterator.next();
						for (String uri : imageURIList){
							if (image.getPath() != null && image.getPath().toString().equals(uri)){
								iterator.remove();
							}
						}
					}
					imageAdapter.notifyDataSetChanged();
					break;
				default:
					break;
			}
			if (pendingImage == null) {
				logDebug("onActivityResult3");
			} else {
				//添加到在编辑的对象
				addImage(pendingImage);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_create_post_layout);
		loadIntentData(getIntent());

		setTitleText("发帖");

		initViews();

		if (null != postItem) {
			fillForm();
		}

		setMenuVisible(true);
		setMenuText("发布");
		TextView tv = (TextView) findViewById(R.id.menu_btn);
		tv.setSingleLine(true);
		setMenuClickListener(new CreatePostSubmitListener(this));
	}
}
