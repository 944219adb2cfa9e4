/*
 * Pairs a reason text with a check flag. The fields are public and also have accessors, so either
 * path changes the same state.
 */
package com.zendero.shop.bean;

public class RefuseReasonEntity {

    public String reason;
    public boolean isCheck;

    public RefuseReasonEntity() {
    }

    /**
     * Sets both fields at once, whereas the no-argument constructor leaves reason null and isCheck
     * false.
     */
    public RefuseReasonEntity(String reason, boolean isCheck) {
        this.reason = reason;
        this.isCheck = isCheck;
    }

    public String getReason() {
        return reason;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Produces text such as RefuseReasonEntity{reason='x', isCheck=true}, and a null reason
        // prints as null inside the quotes.
        return "RefuseReasonEntity{" +
                "reason='" + reason + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
