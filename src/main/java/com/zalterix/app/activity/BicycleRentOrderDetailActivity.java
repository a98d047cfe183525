/*
 * Shows one bicycle rental order: onCreate binds the views, reads the order id from the intent's
 * id extra and posts it as rent_order_id to the rentBicycleOrder service. The reply goes to
 * BicycleRentOrderDetailCallback. fillViews draws the order's fields and needs bindViews to have
 * run and order to be set first.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.BikeBooking;

import org.json.JSONException;

public class BicycleRentOrderDetailActivity extends BaseActivity  {
	
	private TextView carName;
	private TextView rentAddress;
	private TextView rentTime;
	private TextView revertAddress;
	private TextView revertTime;
	private TextView name;
	private TextView stuId;
	private TextView phone;
	private TextView school;
	RelativeLayout rentInfoLayout;
	View rentInfoDivider;
	RelativeLayout revertInfoLayout;
	View revertInfoDivider;
	
	private String rentOrderId;
	/**
	 * Package-private so classes in this package can set it before fillViews runs.
	 */
	BikeBooking order;
	

	private void loadOrderFromIntent() {
		if (getIntent() != null) {
			// Assumes the intent carries extras; the id string is stored before loadOrder reads
			// it.
			rentOrderId = getIntent().getExtras().getString(
					"id");
			loadOrder();
		}
	}
	
	private void loadOrder() {
		try {
			params.put("rent_order_id", rentOrderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		new BicycleRentOrderDetailCallback(this).post(
				"rentBicycleOrder", params);
	}
	
	private void bindViews() {
		carName = (TextView) findViewById(R.id.car_name);
		rentAddress = (TextView) findViewById(R.id.rent_address);
		rentTime = (TextView) findViewById(R.id.rent_time);
		revertAddress = (TextView) findViewById(R.id.revert_address);
		revertTime = (TextView) findViewById(R.id.revert_time);
		name = (TextView) findViewById(R.id.name);
		stuId = (TextView) findViewById(R.id.stuId);
		phone = (TextView) findViewById(R.id.phone);
		school = (TextView) findViewById(R.id.school);
		rentInfoLayout = (RelativeLayout) findViewById(R.id.rent_info);
		rentInfoDivider = findViewById(R.id.rent_info_divider);
		revertInfoLayout = (RelativeLayout) findViewById(R.id.revert_info);
		revertInfoDivider = findViewById(R.id.revert_info_divider);
		
	}

	final void fillViews() {
		// Concatenating with an empty string turns each value into text, so a null field appears
		// as the word null.
		carName.setText("" + order.bicycleNum);
		name.setText("" + order.name);
		stuId.setText("" + order.studentId);
		phone.setText("" + order.phone);
		school.setText("" + order.schoolId);
		// status "2" means the bicycle has been returned
		if ("2".equals(order.status)) {
			revertInfoLayout.setVisibility(View.VISIBLE);
			revertInfoDivider.setVisibility(View.VISIBLE);
			rentAddress.setText(order.startingAddr);
			rentTime.setText(order.startingTime);
			revertAddress.setText(order.endingAddr);
			revertTime.setText(order.endingTime);
		} else{
			// Any other status hides the return section and shows only where and when the bicycle
			// was rented.
			revertInfoLayout.setVisibility(View.GONE);
			revertInfoDivider.setVisibility(View.GONE);
			rentAddress.setText(order.startingAddr);
			rentTime.setText(order.startingTime);	
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_bicycle_rent_order_detail_layout);
		setTitleText("");
		bindViews();
		loadOrderFromIntent();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
