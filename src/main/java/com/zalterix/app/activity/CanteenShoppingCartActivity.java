/*
 * Shows the canteen cart passed in the selectitems extra and totals it in cents, using member
 * prices when the member flag is 1. It keeps the total label in step as rows are deleted.
 * selectedItems and cartAdapter.dataList are the same list object, so a removal through one is
 * seen by the adapter. Back and the go-to-shopping button both return the edited list to the
 * caller under cartselectitems with RESULT_OK. Checkout opens the order detail screen with request
 * code 1, and the cart closes with result 2 when that screen answers 1.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.CartAdapter;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.bean.CartItem;
import com.zalterix.app.view.NormalDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/***
 * 
 * 食堂购物车
 * 
 ******************************************
 */
public class CanteenShoppingCartActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * After onCreate this is the very list the adapter displays, not a copy.
	 */
	private List selectedItems = new ArrayList();
	NormalDialog deleteDialog;
	ListView listView;
	CartAdapter cartAdapter;
	private TextView submitView;// 结算
	TextView sumView;// 合计
	private TextView transportationView;
	private TextView goToShoppingView;
	LinearLayout emptyLayout;
	LinearLayout submitLayout;
	/**
	 * Cents, divided by 100 only for display.
	 */
	double totalPrice = 0.0;
	private List cartItems = new ArrayList();
	/**
	 * Row index read from the tapped view's tag before the confirmation dialog opens.
	 */
	int deletePosition;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			// 获得选中的数据
			Intent intent = new Intent();
			// Back returns the edited cart with RESULT_OK, just as "go to shopping"
			// does.
			intent.putExtra("cartselectitems", (Serializable) cartAdapter.dataList);
			CanteenShoppingCartActivity.this.setResult(RESULT_OK, intent);
			CanteenShoppingCartActivity.this.finish();
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

	/**
	 * A field initializer, so it exists before onCreate hands it to the CartAdapter.
	 */
	TextWatcher textWatcher = new CartTextWatcher(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// When the detail screen answers 1 after checkout, this screen reports 2 to its own
			// caller and closes.
			if (resultCode == 1) {
				setResult(2);
				this.finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.delete_layout:
			// The delete view's tag must hold the row's Integer position.
			deletePosition = (Integer) v.getTag();
			deleteDialog = new NormalDialog(this);
			deleteDialog.show();
			deleteDialog.setMessage("主人~您真的忍心抛弃我吗  T.T");
			deleteDialog.setLeftButton(getString(R.string.no),
					new View.OnClickListener() {
						public void onClick(View v) {
							deleteDialog.dismiss();
						}
					});
			deleteDialog.setRightButton(getString(R.string.yes),
					new View.OnClickListener() {
						public void onClick(View v) {
							deleteDialog.dismiss();
							// deletePosition is an int, so this calls remove by index rather than
							// remove by object.
							selectedItems.remove(deletePosition);
							cartAdapter.notifyDataSetChanged();
							if (selectedItems == null
									|| selectedItems.size() == 0) {
								emptyLayout.setVisibility(View.VISIBLE);
								submitLayout.setVisibility(View.GONE);
								sumView.setText(getString(R.string.account_sum,
										"0.00"));
								return;
							}
							// The total is rebuilt from every remaining row; for a member, rows of
							// 800×2 and 350×1 give 1950, shown as 19.50.
							totalPrice = 0;
							for (Object o : cartAdapter.dataList) {
								CartItem item = (CartItem) o;
								if (UserProfile.getMemberFlag() == 1) {
									totalPrice = totalPrice + item.memberPrice * item.count;
								} else {
									totalPrice = totalPrice + item.price * item.count;
								}
							}
							sumView.setText(getString(
									R.string.account_sum,
									new DecimalFormat("0.00")
											.format(totalPrice / 100.0)));
						}
					});
			break;
		case R.id.account_submit:// 结算
			// 获得选中的数据
			intent = new Intent(this, CanteenOrderDetailActivy.class);
			// Checkout takes every row still in the cart.
			intent.putExtra("orderitems", (Serializable) cartAdapter.dataList);
			startActivityForResult(intent, 1);
			break;
		case R.id.go_to_shopping:// 返回继续购物
			// 获得选中的数据
			intent = new Intent();
			intent.putExtra("cartselectitems", (Serializable) cartAdapter.dataList);
			CanteenShoppingCartActivity.this.setResult(RESULT_OK, intent);
			CanteenShoppingCartActivity.this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_shopping_cart_activity);
		Intent intent = getIntent();
		// Without the extra the cart stays an empty list, and the empty layout shows.
		if(intent.getSerializableExtra("selectitems")!=null){
			selectedItems = (List) intent.getSerializableExtra("selectitems");
		}
		cartAdapter = new CartAdapter(this,textWatcher,this);
		cartAdapter.dataList = selectedItems;
		
		// Summed as int cents, using memberPrice per item only when the member flag is 1, and
		// price otherwise.
		int result =0;
		for(Object o : cartAdapter.dataList){
			CartItem item = (CartItem) o;
			if(UserProfile.getMemberFlag()==1){
				result = result+item.memberPrice*item.count;
			}else{
				result = result+item.price*item.count;
			}		}
		totalPrice = result;

		setTitleText("购物车");
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		submitLayout = (LinearLayout) findViewById(R.id.account_submit_layout);
		listView = (ListView) findViewById(R.id.lstv);
		listView.setAdapter(cartAdapter);

		submitView = (TextView) findViewById(R.id.account_submit);
		submitView.setOnClickListener(this);
		sumView = (TextView) findViewById(R.id.account_sum);
		sumView.setText(getString(R.string.account_sum,
				new DecimalFormat("0.00").format(totalPrice / 100.0)));
		transportationView = (TextView) findViewById(R.id.transportation_expenses);

		goToShoppingView = (TextView) findViewById(R.id.go_to_shopping);
		goToShoppingView.setOnClickListener(this);

		// Either the list and submit bar or the empty layout is shown, never both.
		if (selectedItems != null && selectedItems.size() != 0) {
			emptyLayout.setVisibility(View.GONE);
			submitLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			submitLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		}
		setBackClickListener(new CartTaskListener(this));
	}

}
