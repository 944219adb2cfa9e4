/*
 * Holds one organized order's summary fields and implements Android's Parcelable, so it can be
 * written to and rebuilt from a Parcel. writeToParcel writes the fourteen fields in a fixed order.
 * The protected Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order. The other way to build an instance is the no-argument constructor plus setters.
 */
package com.zendero.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderOrganizeReqEntity implements Parcelable {

    private String id;
    /**
     * userNum, menuNum and status are ints, so they travel through writeInt and readInt and read 0
     * when unset.
     */
    private int userNum;
    private int menuNum;
    private int status;
    private String companyId;
    private String companyName;
    private String deptId;
    private String deptName;
    private String shopId;
    private String shopName;
    private String mealName;
    private String takeMealType;
    private String useMealTime;
    private String mealTypeName;

    public OrderOrganizeReqEntity() {
    }

    /**
     * Reads must match writeToParcel one for one: id, then the three ints, then ten strings.
     * Swapping two reads of the same type silently puts values into the wrong fields. A read of
     * the wrong type misreads every value after it.
     */
    protected OrderOrganizeReqEntity(Parcel in) {
        id = in.readString();
        userNum = in.readInt();
        menuNum = in.readInt();
        status = in.readInt();
        companyId = in.readString();
        companyName = in.readString();
        deptId = in.readString();
        deptName = in.readString();
        shopId = in.readString();
        shopName = in.readString();
        mealName = in.readString();
        takeMealType = in.readString();
        useMealTime = in.readString();
        mealTypeName = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances, and createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<OrderOrganizeReqEntity> CREATOR = new Creator<OrderOrganizeReqEntity>() {
        @Override
        public OrderOrganizeReqEntity createFromParcel(Parcel in) {
            return new OrderOrganizeReqEntity(in);
        }

        @Override
        public OrderOrganizeReqEntity[] newArray(int size) {
            // Returns an array of the given size in which every slot is null.
            return new OrderOrganizeReqEntity[size];
        }
    };

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getId() {
        return id;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMealTypeName() {
        return mealTypeName;
    }

    public int getMenuNum() {
        return menuNum;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public String getTakeMealType() {
        return takeMealType;
    }

    public String getUseMealTime() {
        return useMealTime;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setMealTypeName(String mealTypeName) {
        this.mealTypeName = mealTypeName;
    }

    public void setMenuNum(int menuNum) {
        this.menuNum = menuNum;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTakeMealType(String takeMealType) {
        this.takeMealType = takeMealType;
    }

    public void setUseMealTime(String useMealTime) {
        this.useMealTime = useMealTime;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(userNum);
        parcel.writeInt(menuNum);
        parcel.writeInt(status);
        parcel.writeString(companyId);
        parcel.writeString(companyName);
        parcel.writeString(deptId);
        parcel.writeString(deptName);
        parcel.writeString(shopId);
        parcel.writeString(shopName);
        parcel.writeString(mealName);
        parcel.writeString(takeMealType);
        parcel.writeString(useMealTime);
        parcel.writeString(mealTypeName);
    }
}
