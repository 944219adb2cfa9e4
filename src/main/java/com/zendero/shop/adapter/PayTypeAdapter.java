/*
 * Supplies checkbox tags for a FlowLayout of payment types and tracks the ticked types in
 * selectedPayTypes. getView inflates a new CheckBox for each entry and ticks it if the entry is
 * already in the list. Each later change adds or removes that entry. The list can be read with
 * getSelectedPayTypes and replaced with setSelectedPayTypes, and the next getView calls consult
 * it.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.PayTypeEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends TagAdapter<PayTypeEntity> {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts empty and is shared by all tags, so ticks from every checkbox land in this one list.
	 */
	private ArrayList<PayTypeEntity> selectedPayTypes = new ArrayList<>();

	public PayTypeAdapter(Context context, List<PayTypeEntity> datas) {
		super(datas);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}


	@Override
	public View getView(FlowLayout parent, int position, final PayTypeEntity payTypeEntity) {
		CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_chose_pay_type, parent, false);
		checkBox.setText(StringUtils.nullToEmpty(payTypeEntity.getName()));
		// Membership uses List.contains, so it depends on PayTypeEntity's equals.
		checkBox.setChecked(selectedPayTypes.contains(payTypeEntity));
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// Whether or not the entry is already listed, a tick appends it and an untick
				// removes its first occurrence. Ticking an entry that is already in the list
				// therefore adds a second copy.
				if (selectedPayTypes.contains(payTypeEntity)) {
					if (isChecked) {
						selectedPayTypes.add(payTypeEntity);
					} else {
						selectedPayTypes.remove(payTypeEntity);
					}
				} else {
					if (isChecked) {
						selectedPayTypes.add(payTypeEntity);
					} else {
						selectedPayTypes.remove(payTypeEntity);
					}
				}

			}
		});
		return checkBox;


	}

	public ArrayList<PayTypeEntity> getSelectedPayTypes() {
		return selectedPayTypes;
	}

	/**
	 * Keeps the given list itself, so later ticks change the caller's list.
	 */
	public void setSelectedPayTypes(ArrayList<PayTypeEntity> selectedPayTypes) {
		this.selectedPayTypes = selectedPayTypes;
	}
}
