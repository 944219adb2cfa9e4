package com.zendero.shop.bean;

/**
 * A created receiving QR code; url is a path under the base URL.
 */
public class ReceivingQrCodeBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
