/*
 * Carries a tenant id and a code as two Strings with plain getters and setters; both stay null
 * until set.
 */
package com.zendero.shop.bean;

public class MSGCode {
    /**
     * tenantId : 000000
     * code : 0000
     *
     */
    private String tenantId;
    private String code;


    public String getCode() {
        return code;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
