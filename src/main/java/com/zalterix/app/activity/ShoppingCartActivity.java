/*
 * Shows the cart items passed in the selectitems extra and works out their total in cents. Back,
 * the left button and go_to_shopping each finish the screen and return the current item list; back
 * and the left button also return the total. Checkout opens OrderDetailActivy with request code 1.
 * If that screen answers with result code 1, this screen returns result code 2 and closes as well.
 * onResume closes the screen when the stored old_ping preference no longer matches the current
 * pin.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.CartAdapter2;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.bean.CartItem2;
import com.zalterix.app.utils.PrefUtil;
import com.zalterix.app.view.NormalDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 购物车页面
 * 
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Holds cents even though it is a double. It is divided by 100 only for display.
	 */
	public double totalPrice = 0.00; // 全部总价

	CartAdapter2 cartAdapter; // 商品adapter容器
	NormalDialog deleteDialog; // 删除对话框
	ListView listView; // 购物车列表控件
	private TextView accountSubmitView, // 结算按钮
			transportationView,	  // 运费文本
			goToShoppingView;
	TextView accountSumView;
	private ImageView leftButton;
	LinearLayout emptyLayout, accountSubmitLayout;
	/**
	 * Taken from the tag of the tapped delete view, so that tag must be an Integer position.
	 */
	int deletePosition; // 将要删除的订单项
	/**
	 * Replaced by the selectitems extra when it is present; otherwise it stays an empty list.
	 */
	private List selectedItems = new ArrayList();
	private List items = new ArrayList();

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			Intent intent = new Intent();
			// Returns the adapter's current list, so quantity or deletion changes made here reach
			// the caller, along with the total under accountMoney.
			intent.putExtra("cartselectitems",
					(Serializable) cartAdapter.items);
			intent.putExtra("accountMoney", totalPrice);
			setResult(Activity.RESULT_OK, intent);
			finish();
			return true;
		}
		return super.dispatchKeyEvent(event);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 结算页返回处理
		case 1:
			switch (resultCode) {
			case 1:
				// Result code 1 from the order screen makes this screen pass result 2 to its own
				// caller and close. Any other code leaves the cart open.
				setResult(2);
				finish();
				break;
			case 0:
				break;
			default:
				break;
			}
			break;
		}
	}

	/**
	 * 设置监听侦听
	 */
	TextWatcher quantityWatcher = new QuantityWatcher(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			Intent intent = new Intent();
			intent.putExtra("cartselectitems",
					(Serializable) cartAdapter.items);
			intent.putExtra("accountMoney", totalPrice);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;

		// 删除
		case R.id.delete_layout:
			deletePosition = (Integer) v.getTag();
			// 删除确认对话框
			deleteDialog = new NormalDialog(ShoppingCartActivity.this);
			// 对话框显示
			deleteDialog.show();
			// 设置提示文字
			deleteDialog.setMessage("主人~您真的忍心抛弃我吗  T.T");

			// 设置取消按钮
			deleteDialog.setLeftButton(getString(R.string.no), new DeleteCancelListener(ShoppingCartActivity.this));
			// 设置删除确认按钮
			deleteDialog
					.setRightButton(getString(R.string.yes), new DeleteConfirmListener(ShoppingCartActivity.this));

			break;

		// 结算
		case R.id.account_submit:
			Intent accountIntent = new Intent(this, OrderDetailActivy.class);
			accountIntent.putExtra("orderitems",
					(Serializable) cartAdapter.items);
			startActivityForResult(accountIntent, 1);
			break;

		// 去逛逛
		case R.id.go_to_shopping:
			Intent resultIntent = new Intent();
			// Unlike back and the left button, this return carries no accountMoney.
			resultIntent.putExtra("cartselectitems",
					(Serializable) cartAdapter.items);
			setResult(Activity.RESULT_OK, resultIntent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_shopping_cart_activity);

		// 组装Adapter对象
		Intent intent = getIntent();
		if (intent.getSerializableExtra("selectitems") != null) {
			selectedItems = (List) intent
					.getSerializableExtra("selectitems");
		}

		// quantityWatcher is created with the field initialisers, before onCreate runs, so it
		// already exists when the adapter is built.
		cartAdapter = new CartAdapter2(ShoppingCartActivity.this,
				quantityWatcher, this);

		cartAdapter.items = selectedItems;
		int total = 0;
		for (CartItem2 cartItem : (List<CartItem2>) cartAdapter.items) {
			// Members are always charged salePrice. Non-members get salePrice only for items whose
			// saleType is lm_sale, and price otherwise. For example, a non-member with 2 normal
			// items at price 450 adds 900, which shows as 9.00.
			if(UserProfile.getMemberFlag() == 1){
				total += cartItem.count*cartItem.salePrice;
			}else{
				if(cartItem.saleType.equals("lm_sale")){
					total += cartItem.count*cartItem.salePrice;
				}else{
					total += cartItem.count*cartItem.price;
				}
			}
		}
		// The total is fixed here from the starting items. Nothing in this class recalculates it.
		totalPrice = total;
		// 空数据项提示
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		accountSubmitLayout = (LinearLayout) findViewById(R.id.account_submit_layout);

		// 设置Adapter显示
		listView = (ListView) findViewById(R.id.lstv);
		listView.setAdapter(cartAdapter);
		accountSubmitView = (TextView) findViewById(R.id.account_submit);

		accountSubmitView.setOnClickListener(this);
		accountSumView = (TextView)findViewById(R.id.account_sum);
		accountSumView.setText(getString(R.string.account_sum,
				new DecimalFormat("0.00").format(totalPrice/100.0)));
		// 运费
		transportationView = (TextView) findViewById(R.id.transportation_expenses);

		// 去逛逛
		goToShoppingView = (TextView) findViewById(R.id.go_to_shopping);
		goToShoppingView.setOnClickListener(this);
		leftButton = (ImageView) findViewById(R.id.left_btn);
		leftButton.setOnClickListener(this);

		// 判断购物车是否有商品
		if (selectedItems == null || selectedItems.size() == 0) {
			// With no items, only the empty hint is shown, and the list and checkout bar are
			// hidden.
			emptyLayout.setVisibility(View.VISIBLE);
			accountSubmitLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			accountSubmitLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onResume() {
		// Compares the pin saved under old_ping with the current one. If they differ, finish is
		// called before the normal resume continues.
		if (!PrefUtil.getPreference("old_ping")
				.equals(UserProfile.getPin())) {
			finish();
		}
		super.onResume();
	}

}
