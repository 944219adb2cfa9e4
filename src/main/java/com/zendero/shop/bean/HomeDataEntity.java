package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 首页实体
 */
public class HomeDataEntity implements Serializable {
	/**
	 * 待接单
	 */
	public List<OrderEntity> orderToAccept;
	/**
	 * 待出餐
	 */
	public List<OrderEntity> orderShouldShowUp;
	/**
	 * 服务中
	 */
	public List<OrderEntity> orderInService;
}
