/*
 * Declares a runtime-retained marker annotation, nested in an otherwise empty interface, for
 * methods that build custom parameter values.
 */
package com.zendero.framework.library.http.request.param;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface HttpCustomParam {

    /**
     * 标注一个构建自定义参数值的函数
     * */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface CustomValueBuilder{}
}
