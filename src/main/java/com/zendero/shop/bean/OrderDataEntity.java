/*
 * Holds one page of an order list together with its paging figures. The counts and page indexes
 * are Strings, so callers must parse them before doing arithmetic. The fields are public and also
 * have getters and setters, and both routes reach the same values.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 订单数据上层实体
 */
public class OrderDataEntity implements Serializable {
	/**订单总页面数*/
	public String totalPageCount;
	/**总共订单数*/
	public String totalRecord;
	/**页面记录起始索引*/
	public String viewFirstPageNum;
	/**页面记录结束索引*/
	public String viewLastPageNum;

	/**
	 * Null until set; getList returns this same list, not a copy.
	 */
	public List<OrderEntity> list;

	public List<OrderEntity> getList() {
		return list;
	}

	public String getTotalPageCount() {
		return totalPageCount;
	}

	public String getTotalRecord() {
		return totalRecord;
	}

	public String getViewFirstPageNum() {
		return viewFirstPageNum;
	}

	public String getViewLastPageNum() {
		return viewLastPageNum;
	}

	public void setList(List<OrderEntity> list) {
		this.list = list;
	}

	public void setTotalPageCount(String totalPageCount) {
		this.totalPageCount = totalPageCount;
	}

	public void setTotalRecord(String totalRecord) {
		this.totalRecord = totalRecord;
	}

	public void setViewFirstPageNum(String viewFirstPageNum) {
		this.viewFirstPageNum = viewFirstPageNum;
	}

	public void setViewLastPageNum(String viewLastPageNum) {
		this.viewLastPageNum = viewLastPageNum;
	}
}
