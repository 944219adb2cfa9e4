/*
 * Binds withdrawal records to recycler rows through the library's CommonAdapter. CommonAdapter
 * inflates item_withdraw_detail and calls convert for each entity. Each row shows the creation
 * time, the amount and a status text with its own color. Tapping the row opens ACT_WithdrawDetail
 * for that record.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.WithdrawalEntity;
import com.zendero.shop.ui.withdraw.ACT_WithdrawDetail;

/**
 *
 * 提现列表adapter
 *
 */
public class ADA_WithdrawCashList extends CommonAdapter<WithdrawalEntity> {
	public ADA_WithdrawCashList(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_withdraw_detail;
	}

	@Override
	protected void convert(ViewHolder holder, final WithdrawalEntity entity, int position) {
		// A null entity leaves the row's views as they were.
		if (entity != null) {
			holder.setText(R.id.tv_create_time, String.valueOf(DateUtils.formatDate(entity.create_time, "yyyy-MM-dd HH:mm:ss")));
			holder.setText(R.id.tv_withdraw_amount, entity.getAmount());
			holder.setOnClickListener(R.id.ll_parent_layout, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, ACT_WithdrawDetail.class);
					// Only the record's id is passed, under the key "DataBean", so the detail
					// screen must read it under that same key.
					intent.putExtra("DataBean", entity.id);
					mContext.startActivity(intent);
				}
			});
			bindStatus(holder, entity.status);
		}
	}

	/**
	 * Maps status 0, 1 and 2 to the doing_withdraw, withdraw_success and withdraw_failed texts,
	 * each with its own color resource. Any other value changes neither the text nor the color.
	 */
	private void bindStatus(ViewHolder holder, int status) {
		switch (status) {
			case 0:
				holder.setText(R.id.tv_status_info, mContext.getResources().getString(R.string.doing_withdraw));
				holder.setTextColorRes(R.id.tv_status_info, R.color.color_A7B3FB);
				break;
			case 1:
				holder.setText(R.id.tv_status_info, mContext.getResources().getString(R.string.withdraw_success));
				holder.setTextColorRes(R.id.tv_status_info, R.color.color_83D890);
				break;
			case 2:
				holder.setText(R.id.tv_status_info, mContext.getResources().getString(R.string.withdraw_failed));
				holder.setTextColorRes(R.id.tv_status_info, R.color.color_FF5050);
				break;
		}
	}
}
