package com.zendero.framework.library.base;

/**
 * 普通界面基类：不带滑动返回
 */
public abstract class BaseActivity extends BaseAppCompatActivity {
}
