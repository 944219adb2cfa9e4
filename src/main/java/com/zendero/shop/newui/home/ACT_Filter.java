/*
 * A filter form for an order list. It reads the current filter from the "DataBean" intent extra,
 * shows it as checked radio buttons, date fields and an address, lets the user change it, and on
 * confirm returns a new OrderPersonEntity under the same key with result code 10005. The three
 * string fields selectDate, deliveryType and takeMealStatus hold the coded choices, and the radio
 * group listeners keep them in step. Picking a preset date clears the custom range, and opening
 * either date picker clears the preset. StringListPresenter supplies the address names through
 * showNames, and the address dialog offers them. Clicking the outer area or swiping right closes
 * the screen without setting a result.
 */
package com.zendero.shop.newui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderPersonEntity;
import com.zendero.shop.dialog.DIA_SelectAddress;
import com.zendero.shop.presenter.PresenterContract;
import com.zendero.shop.presenter.StringListPresenter;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.view.NameListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ACT_Filter extends Activity implements View.OnClickListener,
		NameListView {

	@Bind(R.id.tv_start_time)
	EditText tvStartTime;
	@Bind(R.id.tv_end_time)
	EditText tvEndTime;
	@Bind(R.id.rg_date)
	RadioGroup rgDate;
	@Bind(R.id.rg_distribution)
	RadioGroup rgDistribution;
	@Bind(R.id.rg_take_meal)
	RadioGroup rgTakeMeal;
	@Bind(R.id.rb_today)
	RadioButton rbToday;
	@Bind(R.id.rb_yesterday)
	RadioButton rbYesterday;
	@Bind(R.id.rb_tomorrow)
	RadioButton rbTomorrow;
	@Bind(R.id.rb_this_week)
	RadioButton rbThisWeek;
	@Bind(R.id.rb_this_month)
	RadioButton rbThisMonth;
	@Bind(R.id.rb_take_meal_status_all)
	RadioButton rbTakeMealStatusAll;
	@Bind(R.id.rb_take_theirself)
	RadioButton rbTakeThireself;
	@Bind(R.id.rb_distribution)
	RadioButton rbDistribution;
	@Bind(R.id.rb_distribution_all)
	RadioButton rbDistributionAll;
	@Bind(R.id.rb_untake)
	RadioButton rbUntake;
	@Bind(R.id.rb_taked)
	RadioButton rbTaked;
	@Bind(R.id.rb_canceled)
	RadioButton rbCancles;
	@Bind(R.id.tv_cancel)
	TextView tvCancel;
	@Bind(R.id.tv_confirm)
	TextView tvConfirm;
	@Bind(R.id.ll_content)
	LinearLayout llContent;
	@Bind(R.id.tv_address)
	TextView tvAdress;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.iv_arrow_left)
	ImageView ivArrowLeft;
	@Bind(R.id.tv_shop_address_selected)
	TextView tvShopAddressSelected;

	/**
	 * A single calendar that is passed to both date pickers.
	 */
	private Calendar calendar;
	/**
	 * These are filled from the incoming entity and emptied when a preset is chosen or the form is
	 * reset; submitFilter reads the date text fields instead of these.
	 */
	private String startTime;
	private String endTime;
	/**
	 * 查询的日期
	 *
	 * 当天：0
	 *
	 * 昨天：1
	 *
	 * 明天：2
	 *
	 * 本周：3
	 *
	 * 本月：4
	 */
	private String selectDate = "0";
	/**
	 * 派送方式
	 *
	 * 上门自提：0
	 *
	 * 配送到店：1
	 *
	 * 到店消费：2
	 */
	private String deliveryType;

	/**
	 * 取餐状况
	 *
	 * 未取：0
	 *
	 * 已取：1
	 *
	 * 取消：2
	 */
	private String takeMealStatus = "0";

	/**
	 * Set by loadIntentData. initViews dereferences it without a check, so the screen requires the
	 * "DataBean" extra to be present.
	 */
	private OrderPersonEntity orderPerson;

	/**
	 * Stays null until showNames runs; the address click opens the dialog only when ListUtils
	 * reports the list as non-empty.
	 */
	private List<String> addressList;
	private StringListPresenter presenter;
	private String address;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
		super.onCreate(savedInstanceState);
		// requestWindowFeature only takes effect before setContentView, so the title bar has to be
		// removed first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_filter);
		calendar = Calendar.getInstance();
		// The order matters. initViews reads orderPerson, so the intent is loaded first. initViews
		// also binds the views and restores the checked buttons before initListeners attaches the
		// group listeners, so restoring a preset does not trigger the listener that clears the
		// restored times.
		loadIntentData();
		initViews();
		initListeners();
	}

	private void initListeners() {
		tvStartTime.setOnClickListener(this);
		tvEndTime.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
		tvConfirm.setOnClickListener(this);
		llContent.setOnClickListener(this);
		tvAdress.setOnClickListener(this);
		rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rb_today == checkedId) {
					selectDate = "0";
				} else if (R.id.rb_yesterday == checkedId) {
					selectDate = "1";
				} else if (R.id.rb_tomorrow == checkedId) {
					selectDate = "2";
				} else if (R.id.rb_this_week == checkedId) {
					selectDate = "3";
				} else if (R.id.rb_this_month == checkedId) {
					selectDate = "4";
				}
				// Choosing any preset replaces a custom range, so both date fields and the stored
				// times are emptied. rgDate.clearCheck also fires this listener, with -1; that id
				// matches no branch, so selectDate stays unchanged while the fields are still
				// cleared.
				tvStartTime.setText("");
				tvEndTime.setText("");
				startTime = "";
				endTime = "";
			}
		});

		// The all button maps to the empty string, and the others map to the codes listed on
		// deliveryType; an id outside these branches leaves the value as it was.
		rgDistribution.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rb_distribution_all == checkedId) {
					deliveryType = "";
				} else if (R.id.rb_take_theirself == checkedId) {
					deliveryType = "0";
				} else if (R.id.rb_distribution == checkedId) {
					deliveryType = "1";
				} else if (R.id.rb_shop == checkedId) {
					deliveryType = "2";
				}
			}
		});

		rgTakeMeal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rb_take_meal_status_all == checkedId) {
					// The all button maps to the empty string; the other three follow the codes
					// listed on takeMealStatus.
					takeMealStatus = "";
				} else if (R.id.rb_untake == checkedId) {
					takeMealStatus = "0";
				} else if (R.id.rb_taked == checkedId) {
					takeMealStatus = "1";
				} else if (R.id.rb_canceled == checkedId) {
					takeMealStatus = "2";
				}
			}
		});
	}

	private void initViews() {
		ButterKnife.bind(this);
		ivArrowLeft.setVisibility(View.GONE);
		tvTitle.setText("筛选");
		// onClick starts the request for address names, and the result is delivered to showNames.
		presenter = new StringListPresenter(this, this);
		presenter.onClick();
		selectDate = orderPerson.getSelectDate();
		startTime = orderPerson.getStartTime();
		endTime = orderPerson.getEndTime();
		takeMealStatus = orderPerson.getTake_meal_status();
		deliveryType = orderPerson.getDelivery_type();
		address = orderPerson.getAddress();
		tvAdress.setText(address);
		// The stored times are shown only for a custom range, which an empty selectDate marks.
		// Each timestamp is formatted and cut to its first ten characters, and a null format
		// result leaves the field blank.
		if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)
				&& TextUtils.isEmpty(selectDate)) {
			tvStartTime.setText(DateUtils.formatTimestamp(startTime) == null ? "" : DateUtils.formatTimestamp(startTime).substring(0, 10));
			tvEndTime.setText(DateUtils.formatTimestamp(endTime) == null ? "" : DateUtils.formatTimestamp(endTime).substring(0, 10));
		}
		if ("0".equals(selectDate)) {
			rbToday.setChecked(true);
		} else if ("1".equals(selectDate)) {
			rbYesterday.setChecked(true);
		} else if ("2".equals(selectDate)) {
			rbTomorrow.setChecked(true);
		} else if ("3".equals(selectDate)) {
			rbThisWeek.setChecked(true);
		} else if ("4".equals(selectDate)) {
			rbThisMonth.setChecked(true);
		}

		if ("".equals(takeMealStatus)) {
			rbTakeMealStatusAll.setChecked(true);
		} else if ("0".equals(takeMealStatus)) {
			rbUntake.setChecked(true);
		} else if ("1".equals(takeMealStatus)) {
			rbTaked.setChecked(true);
		} else if ("2".equals(takeMealStatus)) {
			rbCancles.setChecked(true);
		}

		// A deliveryType of "2", or any code not matched here, leaves every delivery button
		// unchecked.
		if ("".equals(deliveryType)) {
			rbDistributionAll.setChecked(true);
		} else if ("0".equals(deliveryType)) {
			rbTakeThireself.setChecked(true);
		} else if ("1".equals(deliveryType)) {
			rbDistribution.setChecked(true);
		}
	}

	private void loadIntentData() {
		orderPerson = (OrderPersonEntity) getIntent().getSerializableExtra(
				"DataBean");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_confirm:
				submitFilter();
				break;
			case R.id.ll_content:
				this.finish();
				break;
			case R.id.tv_start_time:
				// The end field's text is parsed into a timestamp and passed as the picker's
				// fourth argument. "0" is used when the field is empty, still shows the 请选择
				// placeholder, or throws ParseException.
				String endDateStamp = "0";
				try {
					endDateStamp = !TextUtils.isEmpty(tvEndTime.getText().toString()) && !tvEndTime.getText().toString()
							.equals("请选择") ? DateUtils.parseDateTimestamp(tvEndTime.getText()
							.toString()) : "0";
				} catch (ParseException e) {
					e.printStackTrace();
				}
				DateUtils.showDatePicker(ACT_Filter.this,
						3,
						0, Long.parseLong(endDateStamp), tvStartTime,
						calendar);
				// Opening a picker switches the form to a custom range: no preset is checked and
				// selectDate is empty, which is the state submitFilter uses to require both dates.
				rgDate.clearCheck();
				selectDate = "";
				break;
			case R.id.tv_end_time:
				// Works like the start case, except that the start field's timestamp, or "0", goes
				// in as the third argument.
				String startDateStamp = "0";
				try {
					startDateStamp = !TextUtils.isEmpty(tvStartTime.getText().toString()) && !tvStartTime.getText()
							.toString().equals("请选择") ? DateUtils.parseDateTimestamp(tvStartTime.getText()
							.toString()) : "0";
				} catch (ParseException e) {
					e.printStackTrace();
				}
				DateUtils.showDatePicker(ACT_Filter.this,
						3,
						Long.parseLong(startDateStamp), 0, tvEndTime,
						calendar);
				rgDate.clearCheck();
				selectDate = "";
				break;
			case R.id.tv_cancel:
				// Resets the form to today, all delivery types and not yet taken. The setChecked
				// calls also fire the group listeners, and checking rbToday clears the date fields
				// when it was not already checked. The address is left unchanged.
				selectDate = "0";
				rbToday.setChecked(true);
				startTime = "";
				endTime = "";
				deliveryType = "";
				rbDistributionAll.setChecked(true);
				takeMealStatus = "0";
				rbUntake.setChecked(true);
				break;
			case R.id.tv_address:
				// Only a non-empty list opens the dialog. The cast requires the list to be an
				// ArrayList, and a pick only changes the label text, which submitFilter reads.
				if (!ListUtils.isEmpty(addressList)) {
					DIA_SelectAddress dia_selectAdress =
							new DIA_SelectAddress(this,
									(ArrayList<String>) addressList);
					dia_selectAdress.setSelectListener(new DIA_SelectAddress.AddressSelectListener() {
						@Override
						public void onAddressSelected(String address) {
							tvAdress.setText(address);
						}
					});
					dia_selectAdress.createDialog().show();
				}
				break;
			default:
				break;
		}
	}

	private void submitFilter() {
		// When a preset is selected the form is accepted as it is. When selectDate is empty, both
		// date fields need real text: for example, a filled start with the end still showing 请选择
		// shows the toast and keeps the screen open.
		if ("".equals(selectDate) && (
				"".equals(tvStartTime.getText()
						.toString()) || "请选择".equals(tvStartTime.getText()
						.toString()) || "".equals(tvEndTime.getText()
						.toString()) || "请选择".equals(tvEndTime.getText()
						.toString()))) {
			CenterToast.makeCenterToast(this, "请选择时间或选择完整时间范围", false);
		} else {
			// The entity takes the dates from the displayed text rather than from startTime and
			// endTime, and the address from the label, so an address picked in the dialog is
			// included.
			OrderPersonEntity entity = new OrderPersonEntity();
			entity.setSelectDate(selectDate);
			entity.setStartTime(tvStartTime.getText().toString());
			entity.setEndTime(tvEndTime.getText().toString());
			entity.setDelivery_type(deliveryType);
			entity.setTake_meal_status(takeMealStatus);
			entity.setAddress(tvAdress.getText().toString());
			Intent intent = new Intent();
			intent.putExtra("DataBean", entity);
			// The entity is returned with result code 10005 under the same "DataBean" key the
			// input arrived with.
			setResult(10005, intent);
			finish();
		}

	}

	/**
	 * Every close goes through this method, including the outer click and the swipe, so each close
	 * applies the slide animation.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	/**
	 * The NameListView loading, message and error callbacks are empty, so a failed address request
	 * shows nothing on this screen.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(String msg) {

	}

	@Override
	public void showError(String msg) {

	}

	@Override
	public void showApiError(ApiError error) {

	}

	@Override
	public void showNames(List<String> list) {
		// An empty result hides both the address caption and its value. The list is stored either
		// way, and the address click checks it again before opening the dialog.
		if (ListUtils.isEmpty(list)) {
			tvShopAddressSelected.setVisibility(View.GONE);
			tvAdress.setVisibility(View.GONE);
		}
		this.addressList = list;
	}

	@Override
	public void showException(String msg) {

	}

	@Override
	public void showNetError(String msg) {

	}

	/**
	 * X position of the last ACTION_DOWN, used as the starting point of the swipe distance.
	 */
	float touchStartX = 0;

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStartX = event.getX();
				break;
			// ACTION_MOVE logs the distance and has no break, so it falls through to the ACTION_UP
			// check and the screen can close mid-swipe. For example, a press at x=40 followed by a
			// move to x=150 gives 110, which is more than 100, and calls finish.
			case MotionEvent.ACTION_MOVE:
				LogUtil.log(event.getX() - touchStartX);
				// 移动时同样判断滑动距离
			case MotionEvent.ACTION_UP:
				if ((event.getX() - touchStartX) > 100) { //判断滑动距离
					this.finish();
				}
				break;
		}
		return super.onTouchEvent(event);
	}

}
