/*
 * Runs two independent requests for SMS login, each reporting to its own callback. load sends its
 * argument as the last path segment of a GET and reports to the fallback callback. request
 * exchanges phone and code for a NewUserEntity through a form post to auth/mobile/token/sms and
 * reports to the main callback.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.api.IdLoader;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class LoginModel implements IdLoader {
    private SelectCallback view;
    /**
     * Receives only the outcomes of load; view receives those of request.
     */
    private SelectCallback fallbackView;

    public LoginModel(SelectCallback view, SelectCallback fallbackView) {
        this.view = view;
        this.fallbackView = fallbackView;
    }

    @Override
    public void load(String s) {
        JSONObject jo = new JSONObject();
        // The argument is appended to the path unchanged, and the parameters are an empty JSON
        // object; for input 123 the path is admin/mobile/4/123.
        String getVerifyCodeUrl = "admin/mobile/4/" + s;
        HttpClient.getInstance().getWithJsonParams(getVerifyCodeUrl, jo, new BaseCallback<String>() {
            @Override
            public void onError(ApiError e) {
                fallbackView.onResult(e);
            }

            @Override
            public void onSuccess(String data) {
                notifyResult(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure text is wrapped in an ApiError and sent to onResult, so the fallback
                // callback never gets onFailure from load.
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                fallbackView.onResult(error);
            }

            public void notifyResult(String data) {
                fallbackView.onItemSelected(1, data);
            }
        });
    }

    @Override
    public void request(String mobilePhone, String validationCode) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", StringUtils.nullToEmpty(validationCode));
        String mobilePhoneEncode = "";
        try {
            // The phone is prefixed with SMS@ and run through URLDecoder with UTF-8; for 123 the
            // mobile field becomes SMS@123. If the charset is rejected, the field stays empty.
            mobilePhoneEncode = URLDecoder.decode("SMS@" + StringUtils.nullToEmpty(mobilePhone), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.debug("mobilePhone" + mobilePhoneEncode);
        map.put("mobile", mobilePhoneEncode);
        map.put("grant_type", "mobile");
        map.put("scope", "server");
        HttpClient.getInstance().postForm("auth/mobile/token/sms", map, new BaseCallback<NewUserEntity>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(NewUserEntity data) {
                view.onItemSelected(1, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }
        });
    }

}
