package com.zendero.shop.util;

import a.t;
import a.u;
import a.x;
import a.y;
import a.z;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.model.ApiError;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.ResultBean;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.data.client.ClientInfo;
import com.zendero.shop.newui.home.ACT_Login;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class HttpClient {

    private static final String TAG = HttpClient.class.getSimpleName();

    private static volatile HttpClient instance;

    private u httpClient;

    private static final t FORM_TYPE = t.a("application/x-www-form-urlencoded; charset=utf-8");
    
    private static final t JSON_TYPE = t.a("application/json; charset=utf-8");

    private static final t MARKDOWN_TYPE = t.a("text/x-markdown; charset=utf-8");

    private static final t OCTET_TYPE = t.a("application/octet-stream");

    private Handler mainHandler;

    public String baseUrl="https://shop-api.example/api";
    public String baseUrlAlt="https://shop-api.example/api";
    public String baseUrlBackup="https://shop-api.example/api";

    private final int TIMEOUT_SECONDS = 10;

    private final int PAGE_SIZE_MAX = 50;

    private final int CODE_SUCCESS = 200;
    private final int CODE_OK = 0;
    private final int CODE_BAD_REQUEST = 400;
    private final int CODE_UNAUTHORIZED = 401;
    private final int CODE_PAYMENT_REQUIRED = 402;
    private final int CODE_PRECONDITION_REQUIRED = 428;
    private final int CODE_SERVER_ERROR = 500;


    private String clientId = "";
    private String clientSecret = "";
    private String appChannel = "";
    private String appVersionCode = "";
    private String deviceId = "";

    private PreferenceHelper storage;

    private final String CONNECTION_KEEP_ALIVE = "keep-alive";

    private final String CLIENT_TYPE = "2";
    private final String API_VERSION = "3.2.0";
    private final String AUTH_BASIC_HEADER = "Basic YXBwOmFwcA==";
    private final String ACCEPT_LANGUAGE = " zh-CN,zh;";
    private String tokenType;
    private String accessToken;


    /** 生成拦截器 */
    public HttpClient(Context context) {

        if (null == context) {
            context = MyApplication.getInstance();
        }
        final boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        a.b.a_2 logInterceptor = new a.b.a_2(new a.b.a_2.b_2() {
            @Override
            public void a(String message) {
                if (debuggable) {
                    Log.d("logInterceptor",message);
                }
            }
        });

        logInterceptor.a(a.b.a_2.a_3.BODY);

        httpClient = new u().x()
                .a(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .b(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .c(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .a(logInterceptor)
                .a();

        mainHandler = new Handler(context.getMainLooper());

        clientId = ClientInfo.getClientId();
        clientSecret = ClientInfo.getClientSecret();
        appChannel = ClientInfo.getAppChannel();
        appVersionCode =ClientInfo.getAppVersionCode()+"";
        deviceId = VoicePlayHelper.getVersionCode(MyApplication.getInstance())+"";
    }

    public static HttpClient getInstance() {
        return getInstance(null);
    }

    public static HttpClient getInstance(Context context) {
        HttpClient httpClient;
        if ((httpClient = instance) == null){
            synchronized (HttpClient.class) {
                if ((httpClient = instance) == null) {
                    instance = httpClient = new HttpClient(context);
                }
            }
        }

        return httpClient;
    }


    private <T> a.e enqueueWithCallback(final BaseCallback<T> callback, a.e call){

        call.a(new a.f() {

            @Override
            public void a(a.e e, IOException exception) {

                postFailure(MyApplication.getInstance().getString(R.string.common_onfail), callback);
                LogUtil.logWithTag(TAG, exception.toString());
            }

            @Override
            public void a(a.e e, z response) {
                try {

                    LogUtil.logWithTag(TAG, response.b());
                    if (response.c() == true || response.b() == CODE_BAD_REQUEST||response.b() == CODE_PAYMENT_REQUIRED ||response.b() == CODE_UNAUTHORIZED ||response.b() == 500 || response.b() == CODE_PRECONDITION_REQUIRED) {
                        String jsonStr = response.g().d();
                        LogUtil.logWithTag(TAG, "response ----->" + jsonStr);

                        ResultBean result = JSON.parseObject(jsonStr, ResultBean.class);
                        if (result != null ) {
                            switch (result.code){
                                case 200:
                                    LogUtil.log("code 1 "+result.code);
                                    if (result.data != null && !result.data.equals("null")) {
                                        if (null != callback.entityType) {
                                            String data = result.data;
                                            if (data != null && !data.equals("")) {
                                                if (callback.entityType == String.class || callback.entityType == Integer.class || callback.entityType == Double.class || callback.entityType == Float.class) {
                                                    deliverResult((T) data, callback);
                                                } else {
                                                    Log.e(TAG, "onResponse: "+response.a().a().toString() );
                                                    deliverResult(JSON.<T>parseObject(data, (Type) callback.entityType), callback);
                                                }
                                            } else {
                                                deliverResult(null, callback);
                                            }
                                        } else {
                                            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                                        }
                                    } else {
                                        if (null != callback.entityType) {
                                            if (jsonStr != null && !jsonStr.equals("")) {
                                                if (callback.entityType == String.class || callback.entityType == Integer.class || callback.entityType == Double.class || callback.entityType == Float.class) {
                                                    deliverResult((T) jsonStr, callback);
                                                } else {
                                                    deliverResult(JSON.<T>parseObject(jsonStr, (Type) callback.entityType), callback);
                                                }
                                            } else {
                                                deliverResult(null, callback);
                                            }
                                        } else {
                                            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                                        }
                                    }
                                    break;
                                case 0:
                                    LogUtil.log("code 2 "+result.code);


                                        LogUtil.log("result:="+result);
                                    if (result.data != null && !result.data.equals("null")) {
                                        if (null != callback.entityType) {
                                            String data = result.data;
                                            if (data != null && !data.equals("")) {
                                                if (callback.entityType == String.class || callback.entityType == Integer.class || callback.entityType == Double.class || callback.entityType == Float.class) {
                                                    if("true".equals(data)&&result.msg!=null&&result.msg.contains("{")){
                                                        deliverResult((T) result.msg, callback);
                                                    }else if("false".equals(data)&&result.msg!=null&&!result.msg.contains("{")){
                                                        deliverResult((T) result.msg, callback);
                                                    }else {
                                                        deliverResult((T) data, callback);
                                                    }

                                                } else {
                                                    LogUtil.log("url:"+response.a().a().toString());
                                                    if(response.a().a().toString().contains("order/ctnOrderDeptApp/getOrderStatistics")){
                                                        postKeyedResult(result.msg,JSON.parseObject(data, (Type) callback.entityType), callback);
                                                    }else {
                                                        deliverResult(JSON.parseObject(data, (Type) callback.entityType), callback);

                                                    }

                                                }
                                            } else {
                                                deliverResult(null, callback);
                                            }
                                        } else {
                                            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                                        }
                                    } else {
                                        if (null != callback.entityType) {
                                            if (jsonStr != null && !jsonStr.equals("")) {
                                                if (callback.entityType == String.class || callback.entityType == Integer.class || callback.entityType == Double.class || callback.entityType == Float.class) {
                                                    deliverResult((T) jsonStr, callback);
                                                } else {
                                                    if(response.a().a().toString().contains("auth/mobile/token/sms")){
                                                        deliverResult(JSON.parseObject(jsonStr, (Type) callback.entityType), callback);
                                                    }else {
                                                        deliverResult(null, callback);
                                                    }
                                                }
                                            } else {
                                                deliverResult(null, callback);
                                            }
                                        } else {
                                            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                                        }
                                    }
                                    break;
                                default:
                                    LogUtil.log("code 3 "+result.code);
                                    if (response.b() == CODE_UNAUTHORIZED && result.data != null&&accessToken!=null&&accessToken.equals(result.data)) {
                                        CommonHelper.showToast(MyApplication.getContext(), "登录已过期，请重新登录！", true);
                                        MyApplication.isLogin=false;
                                        storage.putBoolean("DataBooleanBean", true);
                                        MyApplication.initDataBase().a(com.zendero.shop.bean.NewUserEntity.class);
                                        MyApplication.finishAllActivity();
                                        Intent intent = new Intent(MyApplication.getContext(), ACT_Login.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.getContext().startActivity(intent);
                                        JPushAliasManager.getInstance().stopPushAndClearAlias();
                                    } else {
                                        LogUtil.log("00000000");
                                        postErrorWithCode(result.msg, result.code, callback);
                                    }
                                    break;

                            }
                        } else {
                            LogUtil.log("01010101");
                            postFailure(MyApplication.getInstance().getString(R.string.common_request_fail), callback);
                        }
                    } else {
                        LogUtil.log("02020202");

                        postFailure(MyApplication.getInstance().getString(R.string.common_request_fail), callback);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                }
            }
        });

        return call;
    }

    private <T> void deliverResult(final T data, final BaseCallback<T> callback) {
        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != callback) {
                        callback.onSuccess(data);
                    }
                }
            });
        } else {
            if (null != callback) {
                callback.onSuccess(data);
            }
        }
    }

    private <T> void postFailure(final String message, final BaseCallback<T> callback) {
        DataEmbeddingUtils.reportNetworkError(message,CODE_SERVER_ERROR,callback);

        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != callback) {
                        callback.onFailure(message);
                    }
                }
            });
        } else {
            if (null != callback) {
                callback.onFailure(message);
            }
        }
    }

    private <T> void postServerError(final String message, final BaseCallback<T> callback) {
        postErrorWithCode(message, CODE_SERVER_ERROR, callback);
    }

    private <T> void postErrorWithCode(final String message, final int code, final BaseCallback<T> callback) {
        DataEmbeddingUtils.reportNetworkError(message,code,callback);

        if (null != mainHandler) {
            LogUtil.log("11111111111");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != callback) {
                        LogUtil.log("222222");
                        ApiError error = new ApiError();
                        error.setMessage(message);
                        error.setCode(code+"");
                        callback.onError(error);
                    }
                }
            });
        } else {
            if (null != callback) {
                LogUtil.log("33333333333");
                ApiError error = new ApiError();
                error.setMessage(message);
                error.setCode(code+"");
                callback.onError(error);
            }
        }
    }

    private <T> void postKeyedResult(final String key,final T data, final BaseCallback<T> callback) {
        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != callback) {
                        callback.onData(key,data);
                    }
                }
            });
        } else {
            if (null != callback) {
                callback.onData(key,data);
            }
        }
    }


    public <T> a.e postJson(String path, JSONObject parames, BaseCallback<T> callback){
        try {
            String tempParams = parames.toString();
            y body = y.a(JSON_TYPE, tempParams);

            String requestUrl = String.format("%s/%s", getBaseUrl(), path);
            LogUtil.logWithTag(TAG, "Method:post");
            LogUtil.logWithTag(TAG, "URL:" + requestUrl);
            LogUtil.logWithTag(TAG, "Params:" + tempParams);

            x request = buildHeaders(path).a(requestUrl).a(body).a();
            return enqueueWithCallback(callback, httpClient.a(request));
        } catch (Exception ex) {
            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            LogUtil.logWithTag(TAG, ex.toString());
            return null;
        }
    }

    public <T> a.e getWithParams(String path, HashMap<String, String> parames, BaseCallback<T> callback) {

        if (null != callback) {
            callback.setTitle(path);
            callback.setExtras(parames);
        }
        StringBuilder tempParams = new StringBuilder();
        try {
            int pos = 0;
            if (null != parames) {
                for (String key : parames.keySet()) {
                    if (pos > 0) {
                        tempParams.append("&");
                    }
                    tempParams.append(String.format("%s=%s", key, parames.get(key)));
                    pos++;
                }
            }

            String fullPath = path;
            if (null != tempParams && !TextUtils.isEmpty(tempParams)) {
                fullPath = String.format("%s?%s", path, tempParams.toString());
            }

            String requestUrl = String.format("%s/%s", getBaseUrl(), fullPath);
            LogUtil.logWithTag(TAG, "Method:get");
            LogUtil.logWithTag(TAG, requestUrl);

            x request = buildHeaders(path).a(requestUrl).a();

            return enqueueWithCallback(callback, httpClient.a(request));
        } catch (Exception ex) {
            LogUtil.logWithTag(TAG, ex.toString());
            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            return null;
        }
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        PreferenceHelper storage = new PreferenceHelper(MyApplication.getContext());
        storage.putString("base_url", baseUrl);
    }

    public String getBaseUrl() {

        return baseUrl;
    }

    public <T> a.e getWithJsonParams(String path, JSONObject parames, BaseCallback<T> callback) {

        if (null != callback) {
            callback.setTitle(path);
        }
        StringBuilder tempParams = new StringBuilder();
        try {
            int pos = 0;
            if (null != parames) {
                for (String key : parames.keySet()) {
                    if (pos > 0) {
                        tempParams.append("&");
                    }
                    tempParams.append(String.format("%s=%s", key, parames.get(key)));
                    pos++;
                }
            }
            LogUtil.log("tempParams:"+tempParams);
            String fullPath = path;
            if (null != tempParams && !TextUtils.isEmpty(tempParams)) {
                fullPath = String.format("%s?%s", path, tempParams.toString());
            }

            String requestUrl = String.format("%s/%s", getBaseUrl(), fullPath);
            LogUtil.logWithTag(TAG, "Method:get");
            LogUtil.logWithTag(TAG, requestUrl);
            a.d.a_2 timeout = new a.d.a_2();
            timeout.a(10, TimeUnit.MILLISECONDS);
            timeout.c();
            x request = buildHeaders(path).b("Content-type", "application/json").a(requestUrl).a();

            enqueueWithCallback(callback, httpClient.a(request));
        } catch (Exception ex) {
            LogUtil.logWithTag(TAG, ex.toString());
            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
        }
        return null;
    }


    public <T> a.e postForm(String path, HashMap<String, String> parames, BaseCallback<T> callback) {

        if (null != callback) {
            callback.setTitle(path);
            callback.setExtras(parames);
        }
        StringBuilder tempParams = new StringBuilder();
        try {
            int pos = 0;
            for (String key : parames.keySet()) {
                if (pos > 0) {
                    tempParams.append("&");
                }
                tempParams.append(String.format("%s=%s", key, parames.get(key)));
                pos++;
            }

             y body ;
             String url = path;
            if((path.equals("auth/mobile/token/sms")||path.equals("auth/oauth/token"))){
                body = y.a(FORM_TYPE, "");
                url=path+"?"+tempParams.toString();
            }else {
                body = y.a(FORM_TYPE, tempParams.toString());
            }


            String requestUrl = String.format("%s/%s", getBaseUrl(),url);
            LogUtil.logWithTag(TAG, "Method:post");
            LogUtil.logWithTag(TAG, "URL:" + requestUrl);
            LogUtil.logWithTag(TAG, "Params:" + tempParams);

            x request = buildHeaders(path).a(requestUrl).a(body).a();
            return enqueueWithCallback(callback, httpClient.a(request));
        } catch (Exception ex) {
            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            LogUtil.logWithTag(TAG, ex.toString());
            return null;
        }
    }

    private x.a_2 buildHeaders(String path) {

        x.a_2 builder = new x.a_2();
        builder.b("Accept-Language", this.ACCEPT_LANGUAGE);
        builder.b("Content-Type", "application/json");

        if(!path.contains("admin/mobile/4/")){
            storage = new PreferenceHelper(MyApplication.getInstance());

            builder.b("TENANT-ID", AppConstants.tenantId);
        }


        com.zendero.shop.bean.NewUserEntity login_mode = ACT_Login.loadCachedUser();
        if (login_mode != null) {
            tokenType = login_mode.getToken_type();
        }
        accessToken=AppConstants.accessToken;
        if (MyApplication.isLogin && login_mode != null&& !TextUtils.isEmpty(accessToken) &&!TextUtils.isEmpty(tokenType) ) {
            if(path.contains("auth/oauth/token")){
                builder.b("Authorization", this.AUTH_BASIC_HEADER);
            }else {
                builder.b("Authorization", tokenType+" "+ accessToken);
                LogUtil.log("access_token:***+ token_type:" + tokenType);
            }
        } else {
            if(path.contains("order/login/getShopList")&&login_mode != null&& !TextUtils.isEmpty(accessToken) &&!TextUtils.isEmpty(tokenType)){
                builder.b("Authorization", tokenType+" "+ accessToken);
                LogUtil.log("access_token:***+ token_type:" + tokenType);

            }else {
                builder.b("Authorization", this.AUTH_BASIC_HEADER);
            }

        }



        return builder;
    }

}
