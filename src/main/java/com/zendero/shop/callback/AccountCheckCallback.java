/*
 * Listener notified with one AccountCheckReqEntity request through onAccountCheck.
 */
package com.zendero.shop.callback;

import com.zendero.shop.bean.AccountCheckReqEntity;

public interface AccountCheckCallback {
    void onAccountCheck(AccountCheckReqEntity request);
}
