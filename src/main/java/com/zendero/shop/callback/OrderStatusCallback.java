/*
 * Listener given a ModifyOrderStatusEntity through onOrderStatusModified.
 */
package com.zendero.shop.callback;

import com.zendero.shop.bean.ModifyOrderStatusEntity;

public interface OrderStatusCallback {
    void onOrderStatusModified(ModifyOrderStatusEntity entity);
}
