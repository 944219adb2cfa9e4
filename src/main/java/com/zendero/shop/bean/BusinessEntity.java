/*
 * Holds the display fields of one business as text: a name, an array of images and a separate
 * single image string, an address, hours, parking and table information, and a description. Each
 * field is private with a matching getter and setter and no validation.
 */
package com.zendero.shop.bean;

public class BusinessEntity {

    private String bussinessName;

    /**
     * The setter keeps the array reference it is given and the getter returns that same array. A
     * caller that changes an element after setImageArray or getImageArray therefore changes what
     * this object holds.
     */
    private String[] imageArray;

    private String address;

    private String businessHours;

    private String businessParkingSpace;

    private String businessTableInformation;

    private String bussinessDescription;

    /**
     * A single image string held apart from imageArray; nothing here keeps the two in step.
     */
    private String bussinessImage;


    public String getBussinessName() {
        return bussinessName;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public String[] getImageArray() {
        return imageArray;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getBusinessParkingSpace() {
        return businessParkingSpace;
    }

    public void setBusinessParkingSpace(String businessParkingSpace) {
        this.businessParkingSpace = businessParkingSpace;
    }

    public String getBusinessTableInformation() {
        return businessTableInformation;
    }

    public void setBusinessTableInformation(String businessTableInformation) {
        this.businessTableInformation = businessTableInformation;
    }

    public String getBussinessDescription() {
        return bussinessDescription;
    }

    public void setBussinessDescription(String bussinessDescription) {
        this.bussinessDescription = bussinessDescription;
    }

    public String getBussinessImage() {
        return bussinessImage;
    }

    public void setBussinessImage(String bussinessImage) {
        this.bussinessImage = bussinessImage;
    }
}
