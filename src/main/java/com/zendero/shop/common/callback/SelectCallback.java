/*
 * Reports a picked item with its position, and a request's error result, success JSON or failure
 * text.
 */
package com.zendero.shop.common.callback;

import com.zendero.framework.library.error.ApiError;

public interface SelectCallback<T> {
    void onItemSelected(int position, T selectedItem);
    void onResult(ApiError response);
    void onSuccess(String objectJson);
    void onFailure(String errorMessage);
}
