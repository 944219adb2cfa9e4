package com.zendero.shop.presenter.impl;

import com.zendero.shop.presenter.PresenterContract;

/**
 * A presenter started with a date range: onAction(startDate, endDate).
 */
public interface DateRangePresenter extends PresenterContract {
}
