/*
 * Holds a business id, a schedule number and a scheduled time as a Date, each with a plain getter
 * and setter.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * @描述 计划任务实体
 */
public class ScheduledEntity implements Serializable {
    private String bussinessId;

    private String scheduledNumber;

    private Date scheduledTime;


    public String getBussinessId() {
        return bussinessId;
    }

    public String getScheduledNumber() {
        return scheduledNumber;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it changes this entity's time. The
     * setter likewise keeps the caller's object rather than copying it.
     */
    public Date getScheduledTime() {
        return scheduledTime;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public void setScheduledNumber(String scheduledNumber) {
        this.scheduledNumber = scheduledNumber;
    }

    public void setScheduledTime(Date scheduledTime) {
        this.scheduledTime = scheduledTime;
    }
}
