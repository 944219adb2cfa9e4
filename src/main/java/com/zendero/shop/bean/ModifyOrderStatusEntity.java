/*
 * Describes one order status change: order and room, status before and after, and a remark.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class ModifyOrderStatusEntity implements Serializable {
    public String roomId;
    public String roomName;
    public String orderId;
    public String beforeStatus;
    public String toStatus;
    public String remark;
}
