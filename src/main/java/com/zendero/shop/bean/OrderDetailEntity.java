/*
 * Extends OrderEntity with the fields of an order's detail page: waiters, payee, times, phones,
 * payment and receipt data, and the dish list. getOrderStatus turns the inherited order_status
 * code into display text from the app's string resources.
 */
package com.zendero.shop.bean;

import com.zendero.shop.MyApplication;
import com.zendero.shop.R;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 订单详情页面数据
 */

public class OrderDetailEntity extends OrderEntity implements Serializable{
    /**
     * 服务员列表
     */
    public String waiters;

    public String payee;
    /**
     * 预计出餐时间
     */
    public Long make_time;
    /**
     * 预计结束时间
     */
    public Long go_time;
    /**
     * 订单的创建时间
     */
    public Long create_time;

    public String user_phone;

    public String shop_phone;
    /**
     * 支付信息
     */
    public String pay_remark;

    /**
     * pay_time is a primitive long that defaults to 0. make_time, go_time and create_time are
     * boxed Long and stay null when unset, so unboxing them without a check throws
     * NullPointerException.
     */
    public long pay_time;
    /**
     * 打印状态,1打印成功,2打印失败
     */
    public int accept_hall;

    public String receipt_name;
    public int receipt_status;
    public String receipt_code;
    /**
     * 收货时间
     */
    public long receive_time;
    public List<DishEntity> dish_list;

    public String getWaiters() {
        return waiters;
    }

    public void setWaiters(String waiters) {
        this.waiters = waiters;
    }

    public String getPay_remark() {
        return pay_remark;
    }

    public void setPay_remark(String pay_remark) {
        this.pay_remark = pay_remark;
    }


    /**
     * 得到订单的状态描述
     */
    public String getOrderStatus() {
        // Each code selects one string resource. Codes 3 and 7 both give the canceled text, 5 and
        // 6 both give the refusal text, and any other value, such as 8 or -1, falls to unknown.
        // For example, order_status 6 falls through into case 5 and returns merchant_refuse. The
        // text comes from the current locale's resources, so compare order_status itself, not this
        // string.
        String status = null;
        switch (order_status) {
            case 0:// 待确认
                status = MyApplication.getInstance().getResources().getString(R.string.order_to_confirm);
                break;
            case 1:// 服务中
                status = MyApplication.getInstance().getResources().getString(R.string.in_service);
                break;
            case 2:// 服务完成
                status = MyApplication.getInstance().getResources().getString(R.string.pay_completed);
                break;
            case 3:// 客户取消订单
                status = MyApplication.getInstance().getResources().getString(R.string.canceled);
                break;
            case 4:// 客户未到店(只有这个订单不能评论)
                status = MyApplication.getInstance().getResources().getString(R.string.cum_not_present);
                break;
            case 5:// 商户拒单
            case 6:// 商户拒单
                status = MyApplication.getInstance().getResources().getString(R.string.merchant_refuse);
                break;
            case 7:
                status = MyApplication.getInstance().getResources().getString(R.string.canceled);
                break;
            default:
                status = MyApplication.getInstance().getResources().getString(R.string.unknown);
                break;
        }
        return status;
    }
}
