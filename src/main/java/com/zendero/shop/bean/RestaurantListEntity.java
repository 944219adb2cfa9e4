package com.zendero.shop.bean;

import java.io.Serializable;

/**
 * 餐厅列表
 */

public class RestaurantListEntity implements Serializable {
}
