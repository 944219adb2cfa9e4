/*
 * One page of withdrawal records plus the page total as text.
 */
package com.zendero.shop.bean;

import java.util.List;

public class WithdrawDataEntity {

    public List<WithdrawalEntity> list;
    public String page_total;

}
