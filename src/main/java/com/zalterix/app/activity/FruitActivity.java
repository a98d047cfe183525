/*
 * Shows a paged, pull-to-refresh goods list with a cart badge, a running total and a search box,
 * and keeps the local cart list cartItems in step with the counts held by the list adapter. Plus
 * and buy taps send a small image flying to the cart icon on an overlay layer and hand it to
 * FlyAnimationListener, while minus taps change the count, badge and total at once. Before each
 * page request and before opening ShoppingCartActivity, the adapter's counts are merged into
 * cartItems. The cart screen's result then replaces cartItems and rewrites the adapter counts, the
 * badge and the total. The searching flag, keyword and goodsType decide which parameters reload
 * and loadMore send.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.adapter.BaseListAdapter;
import com.zalterix.app.adapter.GoodsListAdapter;
import com.zalterix.app.adapter.NoticeListAdapter;
import com.zalterix.app.adapter.SortListAdapter;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.utils.PrefUtil;
import com.zalterix.app.view.CartBadgeView;
import com.zalterix.app.view.MarqueeTextView;
import com.zalterix.app.view.NoticeText;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FruitActivity extends BaseActivity implements View.OnClickListener
{
	TextView searchText; 
	  LinearLayout noticeLayout;
	   private TextView cartLayout;
	   ImageView clearSearchButton;
	   private ImageView leftButton;
	   private ImageView cartIcon;
	   private LinearLayout cancelLayout;
	   private LinearLayout searchLayout;
	   ViewGroup overlayLayout;
	   CartBadgeView cartBadge;
	   MarqueeTextView advertText;
	   PopupWindow noticePopup;
	   /**
	    * Set to true when the notice popup is shown.
	    */
	   boolean noticeShowing;
	   public PullToRefreshListView refreshList;
	   TextView cartTotalText;
	   RelativeLayout mainLayout;
	   int goodsType;
	   private NoticeText noticeText;
	   /**
	    * loadMore increments this before each request, so its first call asks for page 2.
	    */
	   int pageNum = 1;
	   private static int pageSize = 10;
	   EditText searchEdit;
	   RelativeLayout searchFrame;
	   public GoodsListAdapter goodsAdapter;
	   List goodsList = new ArrayList();
	   /**
	    * Serves as the item list of the notice popup.
	    */
	   List cartList = new ArrayList();
	   public JSONObject requestParams = new JSONObject();
	   private ImageView flyView;
	   List pendingList = new ArrayList();
	   /**
	    * Local cart: the merges below add, update and remove entries here, and a result from the
	    * cart screen replaces the whole list.
	    */
	   List cartItems = new ArrayList();
	   SortListAdapter sortAdapter;
	   /**
	    * Money in hundredths; it is shown divided by 100 with two decimals, so 1250 shows as
	    * 12.50.
	    */
	   double accountMoney = 0.0D;
	   int animIndex;
	   /**
	    * Number shown on the badge; the result branch sets it to the sum of the cart counts.
	    */
	   int cartCount = 0;
	   /**
	    * When true, the page requests send keyword as goodsName; otherwise they send goodsType.
	    */
	   boolean searching = false;
	   String keyword;
	   boolean loaded = false;
	   String sortField = "saleQuantity"; // default sort field
	   String sortOrder = "desc"; 
	   /**
	    * Scratch flag for the merge loops; it is set back to false after each adapter item so the
	    * next item starts clean.
	    */
	   private boolean itemMatched = false;
	   int unusedCounter = 0;
	   String lastKeyword = "";
	 Handler handler = new SearchHandler(FruitActivity.this);
	
	 /**
	  * Flies view from the window point start to the cart icon and keeps position,
	  * the tapped adapter position, in animIndex for the end listener. Each call stacks a new
	  * overlay layer on the window to draw in.
	  */
	 private void flyToCart(View view, int[] start, int position)
	   {
	     this.animIndex = position;
	     // Each call points overlayLayout at a new layer, so onLowMemory only clears the layer
	     // from the latest fly.
	     overlayLayout = null;
	     this.overlayLayout = addOverlayLayer();
	  
	     this.overlayLayout.addView(view);
	     
	     int x = start[0];
	     int y = start[1];
	     // Margins inside the full-window layer put the view at the tapped point, because start
	     // holds window coordinates.
	     LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	     layoutParams.leftMargin = x;
	     layoutParams.topMargin = y;
	     view.setLayoutParams(layoutParams);
	     int[] cartLocation = new int[2];
	     this.cartIcon.getLocationInWindow(cartLocation);
	     // Distance from the start point to the cart icon, both in window coordinates. For a tap
	     // at (600, 900) and the icon at (60, 1700), dx = -540 and dy = 800, so the view moves -498
	     // across and 810 down.
	     int dx = cartLocation[0] - start[0];
	     int dy = cartLocation[1] - start[1];
	     // The horizontal part is linear and the vertical part accelerates, so the view falls
	     // along a curve rather than a straight line; 42 and 10 are added to the distances as they
	     // stand.
	     TranslateAnimation slideX = new TranslateAnimation(0.0F, 42 + dx, 0.0F, 0.0F);
	  
	  
	     slideX.setInterpolator(new LinearInterpolator());
	     slideX.setRepeatCount(0);
	     slideX.setFillAfter(true);
	     TranslateAnimation slideY = new TranslateAnimation(0.0F, 0.0F, 0.0F, dy + 10);
	     slideY.setInterpolator(new AccelerateInterpolator());
	     slideY.setRepeatCount(0);
	  
	     slideX.setFillAfter(true);
	     // Passing false lets each child keep its own interpolator, while the set's 400 ms
	     // duration applies to both children.
	     AnimationSet flySet = new AnimationSet(false);
	     flySet.setFillAfter(false);
	     flySet.addAnimation(slideY);
	     flySet.addAnimation(slideX);
	     flySet.setDuration(400L);
	     view.startAnimation(flySet);
	     // The listener gets the flown view, and it is attached before the final start so that it
	     // receives that run's end callback.
	     flySet.setAnimationListener(new FlyAnimationListener(this, view));
	     view.startAnimation(flySet);
	   }
	 /**
	  * Adds a full-window transparent LinearLayout to the decor view and returns it; its id is
	  * 2147483647, the largest int.
	  */
	 private ViewGroup addOverlayLayer()
	  {
	    ViewGroup decorView = (ViewGroup)getWindow().getDecorView();
	    LinearLayout layer = new LinearLayout(this);
	    layer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	    layer.setId(2147483647);
	    layer.setBackgroundResource(android.R.color.transparent);
	    decorView.addView(layer);
	    return layer;
	    
	  }
	/**
	 * 搜索框有焦点时，根据输入内容显示或隐藏清除按钮
	 */
	void updateClearButton() {
		if (searchEdit != null && searchEdit.hasFocus()) {
			// Text made only of spaces counts as empty because it is trimmed first.
			if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
				clearSearchButton.setVisibility(View.INVISIBLE);
			} else {
				clearSearchButton.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * 同步购物车数量后加载下一页
	 */
	public final void loadMore() {
		// Merge pass: an adapter item with a positive count copies that count to every cart entry
		// with the same id, or is appended itself if no entry matches; for example, adapter id 7
		// count 2 sets cart id 7 from 1 to 2. An item at zero or below has every cart entry with
		// its id removed.
		if (goodsAdapter.items != null) {
			for (Iterator iter = goodsAdapter.items.iterator(); iter.hasNext();) {
				CartItem2 item2 = (CartItem2) iter.next();
				if(item2.count > 0){
						if (cartItems != null) {
							for (Iterator cartIter = cartItems.iterator(); cartIter
									.hasNext();) {
								CartItem2 cartItem2 = (CartItem2) cartIter
										.next();
								if (item2.id == cartItem2.id) {
									cartItem2.count = item2.count;
									itemMatched = true;
								}
							}
							if (!itemMatched) {
								cartItems.add(item2);
							}
							itemMatched = false;
						}
				}else{
					// Matches are gathered first and removed after the loop, so the list is not
					// changed while its iterator is walking it.
					List<CartItem2> pendingDeletion = new ArrayList<CartItem2>();
					if (cartItems != null) {
						for (Iterator cartIter = cartItems.iterator(); cartIter
								.hasNext();) {
							CartItem2 cartItem2 = (CartItem2) cartIter
									.next();
							if (item2.id == cartItem2.id) {
								pendingDeletion.add(cartItem2);

							}
						}
						cartItems.removeAll(pendingDeletion);
					}
				}
			}
		}
		// 以上是数量同步
		// 以下是发出新的请求
		requestParams = new JSONObject();
		try {
			requestParams.put("pageSize", pageSize);
			requestParams.put("goodsType", goodsType);
			// 如果是类型请求
			if (!searching) {
				// In search mode the goodsType put above is overwritten with 1, and the keyword is
				// added as goodsName.
				requestParams.put("goodsType", goodsType);

			} else {
				// 如果是关键字请求
				requestParams.put("goodsType", 1);
				requestParams.put("goodsName", keyword);

			}
			requestParams.put("orderByFlag", "sort");
			requestParams.put("orderByDesc", "asc");
			// Incremented before it is sent, so the request asks for the page after the last one
			// loaded.
			pageNum++;
			requestParams.put("pageNum", pageNum);
			requestParams.put("location", "market_items$value$");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The reply is handled by GoodsRequest.
		new GoodsRequest(this).post("getItems", requestParams);

	}
	/**
	 * 同步购物车数量后重新加载第一页
	 */
	public final void reload() {

		// 以下是数量同步
		if (goodsAdapter.items != null && goodsAdapter.items.size() > 0) {

			// Same merge as in loadMore, except that the inner loop stops at the first cart entry
			// with a matching id.
			for (Iterator iter = goodsAdapter.items.iterator(); iter.hasNext();) {
				CartItem2 item2 = (CartItem2) iter.next();
				if(item2.count > 0){
						if (cartItems != null) {
							for (Iterator cartIter = cartItems.iterator(); cartIter.hasNext();) {
								CartItem2 cartItem2 = (CartItem2) cartIter
										.next();
								if (item2.id == cartItem2.id) {
									cartItem2.count = item2.count;
									itemMatched = true;
									break;
								}
							}
							if (!itemMatched) {
								cartItems.add(item2);
							}
							itemMatched = false;
						}
				}else{
					List<CartItem2> pendingDeletion = new ArrayList<CartItem2>();
					if (cartItems != null) {
						for (Iterator cartIter = cartItems.iterator(); cartIter
								.hasNext();) {
							CartItem2 cartItem2 = (CartItem2) cartIter
									.next();
							if (item2.id == cartItem2.id) {
								pendingDeletion.add(cartItem2);

							}
						}
						cartItems.removeAll(pendingDeletion);
					}
				}
			}
		}
		// 以上是数量同步
		// 以下是发出新的请求
		requestParams = new JSONObject();
		try {
			requestParams.put("pageSize", pageSize);
			// Always sends page 1, whatever pageNum holds.
			requestParams.put("pageNum", 1);
			// 如果是类型请求
			if (!searching) {
				requestParams.put("goodsType", goodsType);
				// The location string ends with the goodsType, or with the keyword in search mode.
				requestParams.put("location", "market_classifyItems$value$"
						+ goodsType);
			} else {
				// 如果是关键字请求
				requestParams.put("goodsName", keyword);
				requestParams.put("location", "market_searchItems$value$"
						+ keyword);

			}
			requestParams.put("orderByFlag", "sort");
			requestParams.put("orderByDesc", "asc");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The reply is handled by ClassifyGoodsRequest rather than GoodsRequest.
		new ClassifyGoodsRequest(this).post("getItems", requestParams);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		// Request code 1 is the cart screen started from the shopping_cart_layout click.
		if (resultCode == RESULT_OK && requestCode == 1) {
			cartCount = 0;
			// The old list is cleared before the cart screen's list replaces it.
			cartItems.clear();
			// The result may hold no list; the null branch below then puts an empty list in its
			// place.
			cartItems = (List) data.getSerializableExtra("cartselectitems");
			accountMoney = Double.valueOf(data.getDoubleExtra("accountMoney", 0));
			DecimalFormat df = new DecimalFormat("0.00");
			cartTotalText.setText(getString(R.string.yxt_purse_remain_sum, df.format(accountMoney / 100)));
			if (cartItems != null) {
				// An empty cart sets every adapter count to zero.
				if (cartItems.size() == 0) {
					// 把数量置零
					for (Iterator iter = goodsAdapter.items.iterator(); iter
							.hasNext();) {
						CartItem2 item2 = (CartItem2) iter.next();
						item2.count = 0;

					}
					cartCount = 0;
				} else {
					cartCount = 0;
					// Each adapter count is reset and then copied from the cart entry with the
					// same id, so goods no longer in the cart show zero.
					for (Iterator iter = goodsAdapter.items.iterator(); iter
							.hasNext();) {
						CartItem2 item2 = (CartItem2) iter.next();
						item2.count = 0;
						for (Iterator cartIter = cartItems.iterator(); cartIter
								.hasNext();) {
							CartItem2 cartItem2 = (CartItem2) cartIter.next();
							if (item2.id == cartItem2.id) {
								item2.count = cartItem2.count;
							}
						}
					}

					// The badge is the sum of the cart counts: entries with counts 2 and 3 give 5.
					for (Iterator iter = cartItems.iterator(); iter.hasNext();) {
						CartItem2 item2 = (CartItem2) iter.next();
						cartCount += item2.count;
					}
				}

			} else {

				ToastUtils.shortToast("selectItems is null");
				cartItems = new ArrayList();
			}

			goodsAdapter.notifyDataSetChanged();
			cartBadge.setText(new StringBuilder(String.valueOf(cartCount)).toString());
			cartBadge.setBadgePosition(CartBadgeView.POSITION_TOP_RIGHT);
			cartBadge.show();
		} else if (resultCode == 2) {
			cartItems.clear();
			cartCount = cartItems.size();
			cartBadge.setText(new StringBuilder(String.valueOf(cartCount)).toString());
			cartBadge.setBadgePosition(CartBadgeView.POSITION_TOP_RIGHT);
			cartBadge.show();

			this.finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}
	/**
	 * Activity点击回调
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.search_layout:
			// Swaps the goods layout for the search frame, then focuses the field and opens the
			// soft keyboard on it.
			mainLayout.setVisibility(View.GONE);
			searchFrame.setVisibility(View.VISIBLE);
			searchEdit.setFocusable(true);
			searchEdit.setFocusableInTouchMode(true);
			searchEdit.requestFocus();
			InputMethodManager inputManager = (InputMethodManager)searchEdit.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(searchEdit, 0);
            break;
        case R.id.delete_button:
        	if (searchEdit != null) {
        		// Leaves search mode and reloads page 1 by type before clearing the field.
        		searching = false;
				reload();
				searchEdit.setText("");        // 输入框恢复初始状态
				searchEdit.requestFocus(); 
        	}
			break;
		case R.id.cancel_layout:
			// Hides the search frame but leaves the searching flag as it was.
			searchFrame.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			searchText.setText("");
			break;
		case R.id.shopping_cart_layout:
			// 把商品列表中的购物车商品数量变化同步到购物车中
			if (goodsAdapter.items != null) {
				for (Iterator iter = goodsAdapter.items.iterator(); iter.hasNext();) {
					CartItem2 item2 = (CartItem2) iter.next();
					if(item2.count > 0){
							if (cartItems != null) {
								for (Iterator cartIter = cartItems.iterator(); cartIter.hasNext();) {
									CartItem2 cartItem2 = (CartItem2) cartIter.next();
									if (item2.id == cartItem2.id) {
										cartItem2.count = item2.count;
										itemMatched = true;
										
									}
								}
								if (!itemMatched) {
									cartItems.add(item2);
								}
								itemMatched = false;
							}
					}else{
						List<CartItem2> pendingDeletion = new ArrayList<CartItem2>();
						if (cartItems != null) {
							for (Iterator cartIter = cartItems.iterator(); cartIter
									.hasNext();) {
								CartItem2 cartItem2 = (CartItem2) cartIter
										.next();
								if (item2.id == cartItem2.id) {
									pendingDeletion.add(cartItem2);

								}
							}
							cartItems.removeAll(pendingDeletion);
						}
					}
				}

			}
			Intent goCart = new Intent(this, ShoppingCartActivity.class);
			goCart.putExtra("selectitems", (Serializable) cartItems);
			// Request code 1 routes the cart screen's result to the first branch of
			// onActivityResult.
			startActivityForResult(goCart, 1);
			break;
		case R.id.notice_layout:
			View noticeContent = ImageUtil.inflate(R.layout.yxt_notice_layout, null, false);
			noticeContent.findViewById(R.id.notice_linearLayout);
			ListView noticeListView = (ListView)noticeContent.findViewById(R.id.notice_list);
			BaseListAdapter noticeAdapter = new NoticeListAdapter(this);
			noticeAdapter.items = cartList;
			noticeListView.setAdapter(noticeAdapter);
			getSystemService(WINDOW_SERVICE);
			// The notices the popup shows come from cartList.
			noticePopup = new PopupWindow(noticeContent,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			noticeShowing = true;
			noticePopup.setOutsideTouchable(false);
			noticePopup.showAtLocation(noticeContent, android.view.Gravity.CENTER,0,0);
			noticePopup.setFocusable(true);
			noticeContent.setOnClickListener(new NoticeClickListener(this));
			noticePopup.setOnDismissListener(new NoticeDismissListener(this));
			break;
		case R.id.yxt_num_minus:
				// Taps that come too quickly are dropped.
				if (AppHelper.isClickTooFast())
					{
						return;
					}
				((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).count--;
				cartCount--;
				cartBadge.setText(new StringBuilder(String.valueOf(cartCount)).toString());
				cartBadge.setBadgePosition(CartBadgeView.POSITION_TOP_RIGHT);
				cartBadge.show();
				goodsAdapter.notifyDataSetChanged();
				if (((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).count == 0) {
					// An item whose count reaches zero leaves the local cart.
					cartItems.remove(goodsAdapter.items.get((Integer)v.getTag()));
				}
				// The amount taken off is the cart's price: salePrice for members and for "lm_sale"
				// goods, price otherwise, both in hundredths like accountMoney.
				if(UserProfile.getMemberFlag()==1)
				{
					accountMoney -= ((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).salePrice;
				}
				else
				{
					accountMoney -= "lm_sale".equals(((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).saleType)
							? ((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).salePrice
							: ((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).price;
				}
			
				// The updated total is shown in the same 0.00 format used by onActivityResult.
				DecimalFormat df = new DecimalFormat("0.00");
				cartTotalText.setText(getString(R.string.yxt_purse_remain_sum, df.format(accountMoney / 100)));
				break;
		case R.id.yxt_num_plus:
				
				// Taps that come too quickly are dropped.
				if (AppHelper.isClickTooFast())
					{
						return;
					}
					
				// 库存判断
				
				if (((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).saleType.equals("hy_sale")) {
					// 当前数量小于库存数量
					if (((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).count < ((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).stock) {
						
						
						// 加入购物车动画
						flyView = new ImageView(this);
						flyView.setImageResource(R.drawable.sign);

						int[] loc = new int[2]; 
						v.getLocationInWindow(loc);
					
						flyToCart(flyView, loc, (Integer)v.getTag());
					} else {
						noticeText.run();
					}

				} else {
					// 加入购物车动画
					flyView = new ImageView(this);
					flyView.setImageResource(R.drawable.sign);

					int[] loc = new int[2]; ;
					v.getLocationInWindow(loc);

					flyToCart(flyView, loc, (Integer)v.getTag());
				}
				break;
			case R.id.btn_buy:
				if (AppHelper.isClickTooFast())
					return;
				   
					// The buy button checks stock for every sale type.
					if(((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).count < ((CartItem2) goodsAdapter.items.get((Integer)v.getTag())).stock){
					flyView = new ImageView(this);
					flyView.setImageResource(R.drawable.sign);
					          
					int[] loc = new int[2];; 
					v.getLocationInWindow(loc); 
					flyToCart(flyView, loc,(Integer)v.getTag());
					}else{
						
						noticeText.run();
					}
					
				break;
			default:
				break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.yxt_fruit_activity);
		// An overlay layer is added up front so that overlayLayout is not null before the first
		// fly.
		overlayLayout = addOverlayLayer();
		searchText = (TextView)findViewById(R.id.search_text);
		searchFrame = (RelativeLayout)findViewById(R.id.search_frame);
		searchLayout = (LinearLayout)findViewById(R.id.search_layout);
		searchLayout.setOnClickListener(this);
		cancelLayout = (LinearLayout)findViewById(R.id.cancel_layout);
		cancelLayout.setOnClickListener(this);
		mainLayout = (RelativeLayout)findViewById(R.id.main_layout);
		refreshList = (PullToRefreshListView)findViewById(R.id.lstv);
		leftButton = (ImageView)findViewById(R.id.left_btn);
		leftButton.setOnClickListener(this);
		cartIcon = (ImageView)findViewById(R.id.shopping_cart);
		// The badge is attached to the cart icon and starts at the initial cartCount of 0.
		cartBadge = new CartBadgeView(this, cartIcon);
		cartBadge.setTextColor(Color.WHITE);
		cartBadge.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_y_fruilt_num_s));
		cartBadge.setGravity(Gravity.CENTER);
		cartBadge.setTextSize(10);
		cartTotalText = (TextView)findViewById(R.id.shopping_cart_text);
		noticeText = (NoticeText)findViewById(R.id.yxt_purchase);
		cartLayout = (TextView)findViewById(R.id.shopping_cart_layout);
		cartLayout.setOnClickListener(this);
		clearSearchButton = (ImageView)findViewById(R.id.delete_button);
		clearSearchButton.setOnClickListener(this);
		noticeLayout = (LinearLayout)findViewById(R.id.notice_layout);
		noticeLayout.setOnClickListener(this);
		
		searchEdit = (EditText)findViewById(R.id.search_edit);
		searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		cartBadge.setText(new StringBuilder(String.valueOf(cartCount)).toString());
		cartBadge.setBadgePosition(CartBadgeView.POSITION_TOP_RIGHT);
		cartBadge.show();
		advertText = (MarqueeTextView)findViewById(R.id.advert_text);
		// Two requests are posted, each with its own new params object: the advice list that uses
		// the "eShengHuo" code, then the order type list.
		requestParams = new JSONObject();
		try {
			requestParams.put("code","eShengHuo");
              requestParams.put("location", "market_advice$value$");
        } catch (JSONException e1) {
                e1.printStackTrace();
        }
		new GoodsAdviceRequest(this).post("getAdviceList", requestParams);
		requestParams = new JSONObject();
		try {
              requestParams.put("location", "market_OrderTypeList$value$");
        } catch (JSONException e1) {
                e1.printStackTrace();
        }
		new OrderTypeRequest(this).post("getOrderTypeList", requestParams);
		goodsAdapter = new GoodsListAdapter(this,this);
		refreshList.setAdapter(goodsAdapter);
		// Only pulling from the end of the list triggers RefreshListener.
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshList.setOnRefreshListener(new RefreshListener(this));
		sortAdapter = new SortListAdapter(this);
		ListView sortListView = (ListView)findViewById(R.id.sort_list);
		sortListView.setAdapter(sortAdapter);
		sortListView.setOnItemClickListener(new SortItemClickListener(this));

	}
	
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back first closes the adapter's popup and only finishes the screen when no popup is
		// shown; false is always returned.
		if (keyCode == KeyEvent.KEYCODE_BACK && goodsAdapter.popupShown) {
			goodsAdapter.onBackKey(keyCode);
		} else if(!goodsAdapter.popupShown && keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return false;
	}
	
	@Override
	public void onLowMemory() {
		try {
			// Only the views in the latest overlay layer are removed; any exception is printed and
			// ignored.
			overlayLayout.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onLowMemory();
	}
	
	@Override
	public void onResume() {
		// Redraws the list so the item counts are up to date.
		goodsAdapter.notifyDataSetChanged();
		// When the stored "old_ping" differs from UserProfile.getPin(), the new pin is saved and
		// this screen closes.
		if (!PrefUtil.getPreference("old_ping").equals(UserProfile.getPin())) {
			PrefUtil.putPreference("old_ping", UserProfile.getPin());
			this.finish();
		}
			super.onResume();
	}
	
}
