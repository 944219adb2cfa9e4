/*
 * Contract for starting an account check from a request entity.
 */
package com.zendero.shop.api;

import com.zendero.shop.bean.AccountCheckReqEntity;

public interface AccountCheckRequester {

    void checkAccount(AccountCheckReqEntity requestEntity);
}
