/*
 * Shows rooms as a single-choice list of radio buttons, with the choice kept in each RoomEntity's
 * check flag. getView copies that flag onto the button and records a checked room as selectedRoom.
 * Checking a button clears the previous room's flag, marks the new room, tells the
 * OnRoomCheckedListener, and redraws the list so the old button is unchecked.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.RoomEntity;

public class ChooseRoomAdapter extends BaseListAdapter<RoomEntity> {
	/**
	 * Starts as an empty RoomEntity so the check handler has a flag to clear before any room has
	 * been picked. getSelectedRoom returns this empty entity until a room is checked, or bound as
	 * checked.
	 */
	private RoomEntity selectedRoom = new RoomEntity();
	private Context context;
	private OnRoomCheckedListener listener;


	public ChooseRoomAdapter(Context context, OnRoomCheckedListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	public RoomEntity getSelectedRoom() {
		return selectedRoom;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoomViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_choose_room, null);
			holder = new RoomViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RoomViewHolder) convertView.getTag();
		}
		final RoomEntity room = mList.get(position);
		// The old listener is removed first, so setChecked on a recycled button does not fire the
		// handler of the room it showed before.
		holder.radioButton.setOnCheckedChangeListener(null);
		if (room.isCheck()) {
			holder.radioButton.setChecked(true);
			selectedRoom = room;
		} else {
			holder.radioButton.setChecked(false);
		}
		holder.radioButton.setText(StringUtils.nullToEmpty(room.getRoom_name()));
		holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// Unchecking is ignored here. The previous choice is cleared through selectedRoom
				// when another button is checked.
				if (isChecked) {
					selectedRoom.setCheck(false);
					room.setCheck(true);
					selectedRoom = room;
					listener.onRoomChecked();
					// Rebinding every row makes each button reflect its room's flag again, which
					// unchecks the old choice.
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}


	static class RoomViewHolder {
		RadioButton radioButton;

		RoomViewHolder(View view) {
			radioButton = (RadioButton) view.findViewById(R.id.rb_room_name);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	public interface OnRoomCheckedListener {
		void onRoomChecked();
	}

}
