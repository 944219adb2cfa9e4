package com.zendero.shop.util;

import com.zendero.framework.library.error.ApiError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 自定义封装的Callback
 *
 */
public abstract class BaseCallback<T> {
    protected Type entityType;
    private HashMap<String, String> extras;
    private String title;

    public BaseCallback() {
        // The first type argument of the direct generic superclass is read here. A subclass may
        // extend BaseCallback with a concrete type, such as an anonymous BaseCallback<User>. A raw
        // subclass gets String.
        Type superclass = getClass().getGenericSuperclass();
        entityType = superclass instanceof ParameterizedType ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
    }

    public String getTitle() {
        return title;
    }

    public abstract void onError(ApiError error);

    public abstract void onSuccess(T entity);

    public abstract void onFailure(String errorMsg);

    /**
     * 可选回调，默认不做处理
     */
    public void onData(String name, T data) {

    }

    /**
     * 设置附加参数
     */
    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
