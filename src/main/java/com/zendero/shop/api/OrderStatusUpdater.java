/*
 * Contract for changing an order's status from a ModifyOrderStatusEntity, which
 * OrderStatusRequester implements.
 */
package com.zendero.shop.api;

import com.zendero.shop.bean.ModifyOrderStatusEntity;

public interface OrderStatusUpdater {

    void updateStatus(ModifyOrderStatusEntity parTime);
}
