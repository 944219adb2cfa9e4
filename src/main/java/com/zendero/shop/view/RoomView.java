/*
 * Extends BaseView with one call that hands the view a list of RoomEntity items.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.RoomEntity;

import java.util.List;

public interface RoomView extends BaseView
{
	void showRooms(List<RoomEntity> rooms);
}
