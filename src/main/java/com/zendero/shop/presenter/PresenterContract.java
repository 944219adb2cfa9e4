/*
 * Declares a generic presenter callback that receives two strings through onAction.
 */
package com.zendero.shop.presenter;

/**
 * 中转器的通用接口
 */
public interface PresenterContract {
    void onAction(String data1, String data2);
}
