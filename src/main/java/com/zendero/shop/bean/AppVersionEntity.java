/*
 * Carries the details of one app release: app id, key and name, build and version strings, release
 * notes in a plain, a cn and an en variant, download_url and url, file name and size, icon, qrcode
 * and remark, plus two int fields named coerce and force. Every field is private and is read and
 * written only through plain getters and setters, with no checks or conversion in between. The
 * class holds no logic, so any meaning given to these values lives in the code that reads them.
 */
package com.zendero.shop.bean;

public class AppVersionEntity {

    private String app_id;
    private String app_key;
    private String app_name;
    private String build;
    /**
     * coerce and force are both plain ints with no range check, so any value is stored as given. A
     * caller that treats either one as a yes/no flag must decide which values count as set.
     */
    private int coerce;
    private String content;
    private String content_cn;
    private String content_en;
    private String download_url;
    private String file_name;
    /**
     * file_size is kept as text, so any number format or unit arrives unchanged and must be parsed
     * by the caller before arithmetic.
     */
    private String file_size;
    private int force;
    private String icon;
    private String qrcode;
    private String remark;
    private String url;
    /**
     * version and build are strings, so equals and compareTo compare them as text:
     * "10".compareTo("9") is negative, which ranks version 10 before 9.
     */
    private String version;

    public String getApp_id() {
        return app_id;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getBuild() {
        return build;
    }

    public int getCoerce() {
        return coerce;
    }

    public String getContent() {
        return content;
    }

    public String getContent_cn() {
        return content_cn;
    }

    public String getContent_en() {
        return content_en;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public int getForce() {
        return force;
    }

    public String getIcon() {
        return icon;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setCoerce(int coerce) {
        this.coerce = coerce;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_cn(String content_cn) {
        this.content_cn = content_cn;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
