/*
 * Contract for settling an order with integer bill and pay-type values, which
 * OrderSettlementSubmitter implements.
 */
package com.zendero.shop.api;

public interface SettlementSubmitter {

    void submitSettlement(int bill, String orderId, int payTypeId);
}
