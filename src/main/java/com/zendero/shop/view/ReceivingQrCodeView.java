/*
 * Extends BaseView with one call that hands the view a ReceivingQrCodeBean to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.ReceivingQrCodeBean;

public interface ReceivingQrCodeView extends BaseView
{
	void showReceivingQrCode(ReceivingQrCodeBean receiveQrCode);
}
