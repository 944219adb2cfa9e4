/*
 * Bundles an OrderPersonDetailReqEntity in data with a text isDeptOrder flag and a list of
 * DetailBean items. The fields are independent, so nothing keeps detail in step with the menu list
 * inside data. An instance serializes only if the held list and its items do.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

public class OrderScanReqEntity implements Serializable {

    /**
     * data :
     * detail : [{"num":1,"name":"牛肉牛肉牛肉牛肉牛肉牛肉牛肉牛肉","price":52},{"num":1,"name":"牛肉","price":52}]
     * isDeptOrder :
     */

    private OrderPersonDetailReqEntity data;

    private String isDeptOrder;
    private List<DetailBean> detail;

    public OrderPersonDetailReqEntity getData() {
        return data;
    }

    public String getIsDeptOrder() {
        return isDeptOrder;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setData(OrderPersonDetailReqEntity data) {
        this.data = data;
    }

    public void setIsDeptOrder(String isDeptOrder) {
        this.isDeptOrder = isDeptOrder;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }
}
