/*
 * A Serializable class with five private fields and no accessors. Outside code has no direct way
 * to set or read the user name, company name, count and times it holds.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class HomeChildEntity implements Serializable {
    private String userName;
    private String companyName;
    private int dinnNum;
    private String dinnTime;
    private String remainingTime;
}
