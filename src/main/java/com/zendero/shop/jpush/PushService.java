/*
 * Subclasses the JPush SDK's JCommonService and adds no members or behavior of its own.
 */
package com.zendero.shop.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService
{
}
