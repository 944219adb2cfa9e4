package com.zendero.shop.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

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
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.ResultBean;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.data.client.ClientInfo;
import com.zendero.shop.newui.home.ACT_Login;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class HttpClient {

    private static final String TAG = HttpClient.class.getSimpleName();

    private static volatile HttpClient instance;

    private OkHttpClient httpClient;

    private static final MediaType FORM_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final MediaType MARKDOWN_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");

    private static final MediaType OCTET_TYPE = MediaType.parse("application/octet-stream");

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

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (debuggable) {
                    Log.d("logInterceptor",message);
                }
            }
        });

        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .build();

        mainHandler = new Handler(context.getMainLooper());

        clientId = ClientInfo.getClientId();
        clientSecret = ClientInfo.getClientSecret();
        appChannel = ClientInfo.getAppChannel();
        appVersionCode =ClientInfo.getAppVersionCode()+"";
        deviceId = VoicePlayHelper.getVersionCode(MyApplication.getInstance())+"";
        // the server chosen through setBaseUrl stays chosen after a restart
        String savedUrl = new PreferenceHelper(MyApplication.getContext()).getString("base_url");
        if (!TextUtils.isEmpty(savedUrl)) {
            baseUrl = savedUrl;
        }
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


    private <T> Call enqueueWithCallback(final BaseCallback<T> callback, Call call){

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call e, IOException exception) {

                postFailure(MyApplication.getInstance().getString(R.string.common_onfail), callback);
                LogUtil.logWithTag(TAG, exception.toString());
            }

            @Override
            public void onResponse(Call e, Response response) {
                try {

                    LogUtil.logWithTag(TAG, String.valueOf(response.code()));
                    if (response.isSuccessful() == true || response.code() == CODE_BAD_REQUEST||response.code() == CODE_PAYMENT_REQUIRED ||response.code() == CODE_UNAUTHORIZED ||response.code() == 500 || response.code() == CODE_PRECONDITION_REQUIRED) {
                        String jsonStr = response.body().string();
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
                                                    Log.e(TAG, "onResponse: "+response.request().url().toString() );
                                                    deliverResult(JSON.<T>parseObject(data, callback.entityType), callback);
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
                                                    deliverResult(JSON.<T>parseObject(jsonStr, callback.entityType), callback);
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
                                                    LogUtil.log("url:"+response.request().url().toString());
                                                    if(response.request().url().toString().contains("order/ctnOrderDeptApp/getOrderStatistics")){
                                                        postKeyedResult(result.msg,JSON.parseObject(data, callback.entityType), callback);
                                                    }else {
                                                        deliverResult(JSON.parseObject(data, callback.entityType), callback);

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
                                                    if(response.request().url().toString().contains("auth/mobile/token/sms")){
                                                        deliverResult(JSON.parseObject(jsonStr, callback.entityType), callback);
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
                                    if (response.code() == CODE_UNAUTHORIZED && result.data != null&&accessToken!=null&&accessToken.equals(result.data)) {
                                        CommonHelper.showToast(MyApplication.getContext(), "登录已过期，请重新登录！", true);
                                        MyApplication.isLogin=false;
                                        storage.putBoolean("DataBooleanBean", true);
                                        MyApplication.initDataBase().deleteAll(com.zendero.shop.bean.NewUserEntity.class);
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


    public <T> Call postJson(String path, JSONObject parames, BaseCallback<T> callback){
        try {
            String tempParams = parames.toString();
            RequestBody body = RequestBody.create(JSON_TYPE, tempParams);

            String requestUrl = String.format("%s/%s", getBaseUrl(), path);
            LogUtil.logWithTag(TAG, "Method:post");
            LogUtil.logWithTag(TAG, "URL:" + requestUrl);
            LogUtil.logWithTag(TAG, "Params:" + tempParams);

            Request request = buildHeaders(path).url(requestUrl).post(body).build();
            return enqueueWithCallback(callback, httpClient.newCall(request));
        } catch (Exception ex) {
            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            LogUtil.logWithTag(TAG, ex.toString());
            return null;
        }
    }

    public <T> Call getWithParams(String path, HashMap<String, String> parames, BaseCallback<T> callback) {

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
                    tempParams.append(String.format("%s=%s", key, URLEncoder.encode(String.valueOf(parames.get(key)), "UTF-8")));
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

            Request request = buildHeaders(path).url(requestUrl).build();

            return enqueueWithCallback(callback, httpClient.newCall(request));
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

    public <T> Call getWithJsonParams(String path, JSONObject parames, BaseCallback<T> callback) {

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
                    tempParams.append(String.format("%s=%s", key, URLEncoder.encode(String.valueOf(parames.get(key)), "UTF-8")));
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
            okio.Timeout timeout = new okio.Timeout();
            timeout.timeout(10, TimeUnit.MILLISECONDS);
            timeout.clearTimeout();
            Request request = buildHeaders(path).addHeader("Content-type", "application/json").url(requestUrl).build();

            enqueueWithCallback(callback, httpClient.newCall(request));
        } catch (Exception ex) {
            LogUtil.logWithTag(TAG, ex.toString());
            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
        }
        return null;
    }


    public <T> Call postForm(String path, HashMap<String, String> parames, BaseCallback<T> callback) {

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
                tempParams.append(String.format("%s=%s", key, URLEncoder.encode(String.valueOf(parames.get(key)), "UTF-8")));
                pos++;
            }

             RequestBody body ;
             String url = path;
            if((path.equals("auth/mobile/token/sms")||path.equals("auth/oauth/token"))){
                body = RequestBody.create(FORM_TYPE, "");
                url=path+"?"+tempParams.toString();
            }else {
                body = RequestBody.create(FORM_TYPE, tempParams.toString());
            }


            String requestUrl = String.format("%s/%s", getBaseUrl(),url);
            LogUtil.logWithTag(TAG, "Method:post");
            LogUtil.logWithTag(TAG, "URL:" + requestUrl);
            LogUtil.logWithTag(TAG, "Params:" + tempParams);

            Request request = buildHeaders(path).url(requestUrl).post(body).build();
            return enqueueWithCallback(callback, httpClient.newCall(request));
        } catch (Exception ex) {
            postServerError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            LogUtil.logWithTag(TAG, ex.toString());
            return null;
        }
    }

    private Request.Builder buildHeaders(String path) {

        Request.Builder builder = new Request.Builder();
        builder.addHeader("Accept-Language", this.ACCEPT_LANGUAGE);
        builder.addHeader("Content-Type", "application/json");

        if(!path.contains("admin/mobile/4/")){
            storage = new PreferenceHelper(MyApplication.getInstance());

            builder.addHeader("TENANT-ID", AppConstants.tenantId);
        }


        com.zendero.shop.bean.NewUserEntity login_mode = ACT_Login.loadCachedUser();
        if (login_mode != null) {
            tokenType = login_mode.getToken_type();
        }
        accessToken=AppConstants.accessToken;
        if (MyApplication.isLogin && login_mode != null&& !TextUtils.isEmpty(accessToken) &&!TextUtils.isEmpty(tokenType) ) {
            if(path.contains("auth/oauth/token")){
                builder.addHeader("Authorization", this.AUTH_BASIC_HEADER);
            }else {
                builder.addHeader("Authorization", tokenType+" "+ accessToken);
                LogUtil.log("access_token:***+ token_type:" + tokenType);
            }
        } else {
            if(path.contains("order/login/getShopList")&&login_mode != null&& !TextUtils.isEmpty(accessToken) &&!TextUtils.isEmpty(tokenType)){
                builder.addHeader("Authorization", tokenType+" "+ accessToken);
                LogUtil.log("access_token:***+ token_type:" + tokenType);

            }else {
                builder.addHeader("Authorization", this.AUTH_BASIC_HEADER);
            }

        }



        return builder;
    }

}
