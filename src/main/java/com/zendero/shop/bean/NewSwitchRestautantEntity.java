/*
 * Holds one shop record with its department, location, admin, bookkeeping fields, and the shop's
 * windows as a list of ListBean. Every member is a private field with a getter and setter. No
 * method computes or checks anything, so each value is exactly what was last set. Both classes are
 * Serializable, so the window list travels with its shop when the object is passed as a whole.
 * Fields typed Object accept any value and are returned uncast, so callers must test the type
 * before using them.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

public class NewSwitchRestautantEntity implements Serializable {

  /**
   * sysDeptId : 123456
   * id : 3
   * name : 长沙店
   * address : 南头红烧肉店
   * logo : 456465445
   * shopType : 1
   * useTime : null
   * shopLabel : 牛肉火锅
   * shopBrief : 最地道的牛肉火锅
   * list : [{"id":"3","shopName":"长沙点名称A","logo":"56465","windowName":"哦","windowLabel":"及第","windowBrief":"就是了","createTime":null,"modifyTime":null,"creatorId":null,"modifierId":null,"remark":null,"tenantId":0,"ts":0}]
   * parentId : 0
   * parentName : null
   * deptId : 0
   * deptType : 0
   * deptLable : null
   * cityName : 秦皇岛
   * provinceName : 河北省
   * townId : null
   * townName : null
   * level : 0
   * cityId : 105
   * provinceId : 10
   * oneself : 0
   * moveTakeMeal : 0
   * remark : null
   * creatorId : null
   * createTime : 0
   * modifierId : null
   * modifyTime : null
   * delFlag : 0
   * tenantId : 0
   * ts : 0
   */

  private List<ListBean> list;
  /**
   * The shop's own id. Each ListBean has its own id field as well, so do not mix the two up when
   * looking up a window.
   */
  private String id;
  private String name;
  private String businessName;
  private String businessId;
  private String address;
  private String logo;
  private String shopType;
  /**
   * useTime, deptType, deptLable, townId, townName, remark, creatorId, modifierId, modifyTime and
   * shopPhone are typed Object. They read back as null when never set, and any non-null value
   * needs a cast by the caller.
   */
  private Object useTime;
  private String shopLabel;
  private String shopBrief;
  private String adminName;
  private String adminPhone;
  private String parentId;
  private String parentName;
  private String deptId;
  private Object deptType;
  private Object deptLable;
  private String cityName;
  private String provinceName;
  private Object townId;
  private Object townName;
  /**
   * level, cityId, provinceId, oneself, moveTakeMeal, tenantId, stallNum and status are int, so an
   * unset value reads as 0 and cannot be told apart from a real 0.
   */
  private int level;
  private int cityId;
  private int provinceId;
  private int oneself;
  private int moveTakeMeal;
  private Object remark;
  private Object creatorId;
  /**
   * createTime and ts are long and default to 0, while modifyTime is typed Object. Comparing the
   * two times means checking and converting modifyTime first.
   */
  private long createTime;
  private Object modifierId;
  private Object modifyTime;
  /**
   * delFlag is a String here although tenantId is an int; compare it with equals, not ==.
   */
  private String delFlag;
  private int tenantId;
  private long ts;
  /**
   * sysDeptId is stored apart from deptId and parentId; all three are Strings and none is checked
   * against the others.
   */
  private String sysDeptId;
  private int stallNum;
  private Object shopPhone;
  private int status;

  /**
   * Getters come first in alphabetical order, followed by setters in the same order; adding a
   * field in its alphabetical place keeps each pair easy to find.
   */
  public String getAddress() {
    return address;
  }

  public String getAdminName() {
    return adminName;
  }

  public String getAdminPhone() {
    return adminPhone;
  }

  public String getBusinessId() {
    return businessId;
  }

  public String getBusinessName() {
    return businessName;
  }

  /**
   * cityId and provinceId are numeric while cityName and provinceName hold the text. A location
   * can therefore be shown without a lookup, but nothing checks the names against the ids.
   */
  public int getCityId() {
    return cityId;
  }

  public String getCityName() {
    return cityName;
  }

  public long getCreateTime() {
    return createTime;
  }

  public Object getCreatorId() {
    return creatorId;
  }

  public String getDelFlag() {
    return delFlag;
  }

  public String getDeptId() {
    return deptId;
  }

  public Object getDeptLable() {
    return deptLable;
  }

  public Object getDeptType() {
    return deptType;
  }

  public String getId() {
    return id;
  }

  public int getLevel() {
    return level;
  }

  /**
   * Returns the stored list itself, not a copy, so adding or removing windows through it changes
   * this shop. It is null until setList is called.
   */
  public List<ListBean> getList() {
    return list;
  }

  public String getLogo() {
    return logo;
  }

  public Object getModifierId() {
    return modifierId;
  }

  public Object getModifyTime() {
    return modifyTime;
  }

  public int getMoveTakeMeal() {
    return moveTakeMeal;
  }

  public String getName() {
    return name;
  }

  public int getOneself() {
    return oneself;
  }

  public String getParentId() {
    return parentId;
  }

  public String getParentName() {
    return parentName;
  }

  public int getProvinceId() {
    return provinceId;
  }

  public String getProvinceName() {
    return provinceName;
  }

  public Object getRemark() {
    return remark;
  }

  public String getShopBrief() {
    return shopBrief;
  }

  public String getShopLabel() {
    return shopLabel;
  }

  /**
   * shopPhone is typed Object, unlike adminPhone, which is a String, so format it only after
   * checking its type.
   */
  public Object getShopPhone() {
    return shopPhone;
  }

  public String getShopType() {
    return shopType;
  }

  public int getStallNum() {
    return stallNum;
  }

  /**
   * status is an int with no named constants in this class, so the meaning of each value is not
   * fixed here.
   */
  public int getStatus() {
    return status;
  }

  public String getSysDeptId() {
    return sysDeptId;
  }

  public int getTenantId() {
    return tenantId;
  }

  public Object getTownId() {
    return townId;
  }

  public Object getTownName() {
    return townName;
  }

  public long getTs() {
    return ts;
  }

  public Object getUseTime() {
    return useTime;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAdminName(String adminName) {
    this.adminName = adminName;
  }

  public void setAdminPhone(String adminPhone) {
    this.adminPhone = adminPhone;
  }

  public void setBusinessId(String businessId) {
    this.businessId = businessId;
  }

  public void setBusinessName(String businessName) {
    this.businessName = businessName;
  }

  public void setCityId(int cityId) {
    this.cityId = cityId;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setCreatorId(Object creatorId) {
    this.creatorId = creatorId;
  }

  public void setDelFlag(String delFlag) {
    this.delFlag = delFlag;
  }

  public void setDeptId(String deptId) {
    this.deptId = deptId;
  }

  public void setDeptLable(Object deptLable) {
    this.deptLable = deptLable;
  }

  public void setDeptType(Object deptType) {
    this.deptType = deptType;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  /**
   * Keeps the caller's list by reference, so later changes the caller makes to that list show
   * through getList.
   */
  public void setList(List<ListBean> list) {
    this.list = list;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setModifierId(Object modifierId) {
    this.modifierId = modifierId;
  }

  public void setModifyTime(Object modifyTime) {
    this.modifyTime = modifyTime;
  }

  public void setMoveTakeMeal(int moveTakeMeal) {
    this.moveTakeMeal = moveTakeMeal;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOneself(int oneself) {
    this.oneself = oneself;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public void setParentName(String parentName) {
    this.parentName = parentName;
  }

  public void setProvinceId(int provinceId) {
    this.provinceId = provinceId;
  }

  public void setProvinceName(String provinceName) {
    this.provinceName = provinceName;
  }

  public void setRemark(Object remark) {
    this.remark = remark;
  }

  public void setShopBrief(String shopBrief) {
    this.shopBrief = shopBrief;
  }

  public void setShopLabel(String shopLabel) {
    this.shopLabel = shopLabel;
  }

  public void setShopPhone(Object shopPhone) {
    this.shopPhone = shopPhone;
  }

  public void setShopType(String shopType) {
    this.shopType = shopType;
  }

  public void setStallNum(int stallNum) {
    this.stallNum = stallNum;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setSysDeptId(String sysDeptId) {
    this.sysDeptId = sysDeptId;
  }

  public void setTenantId(int tenantId) {
    this.tenantId = tenantId;
  }

  public void setTownId(Object townId) {
    this.townId = townId;
  }

  public void setTownName(Object townName) {
    this.townName = townName;
  }

  public void setTs(long ts) {
    this.ts = ts;
  }

  public void setUseTime(Object useTime) {
    this.useTime = useTime;
  }

  /**
   * One window of the shop. Its tenantId, deptId, sysDeptId, parentId and delFlag repeat fields of
   * the outer class, and nothing here keeps them equal to the shop's values.
   */
  public static class ListBean implements Serializable{
    /**
     * id : 3
     * shopName : 长沙点名称A
     * logo : 56465
     * windowName : 哦
     * windowLabel : 及第
     * windowBrief : 就是了
     * createTime : null
     * modifyTime : null
     * creatorId : null
     * modifierId : null
     * remark : null
     * tenantId : 0
     * ts : 0
     */

    private String qrCodeUrl;
    private String id;
    /**
     * shopWindowAttributeList is typed Object, not List, so iterating it needs a type check and
     * cast.
     */
    private Object shopWindowAttributeList;
    private String shopName;
    private String logo;
    private String windowName;
    private String windowLabel;
    private String windowBrief;
    /**
     * Unlike the outer class, both createTime and modifyTime are long here, so both default to 0
     * when unset.
     */
    private long createTime;
    private long modifyTime;
    private Object creatorId;
    private Object modifierId;
    private Object remark;
    private int tenantId;
    private long ts;
    private int status;
    /**
     * takeMealTime is a String, while isMealTimeEditable and productMealTime are typed Object;
     * none of them is parsed here.
     */
    private String takeMealTime;
    private String parentId;
    private Object isMealTimeEditable;
    private Object productMealTime;
    private String delFlag;
    private String deptId;
    private String sysDeptId;
    /**
     * weekday is an int that defaults to 0; its setter checks no range.
     */
    private int weekday;

    public long getCreateTime() {
      return createTime;
    }

    public Object getCreatorId() {
      return creatorId;
    }

    public String getDelFlag() {
      return delFlag;
    }

    public String getDeptId() {
      return deptId;
    }

    public String getId() {
      return id;
    }

    public Object getIsMealTimeEditable() {
      return isMealTimeEditable;
    }

    public String getLogo() {
      return logo;
    }

    public Object getModifierId() {
      return modifierId;
    }

    public long getModifyTime() {
      return modifyTime;
    }

    public String getParentId() {
      return parentId;
    }

    public Object getProductMealTime() {
      return productMealTime;
    }

    public String getQrCodeUrl() {
      return qrCodeUrl;
    }

    public Object getRemark() {
      return remark;
    }

    public String getShopName() {
      return shopName;
    }

    public Object getShopWindowAttributeList() {
      return shopWindowAttributeList;
    }

    public int getStatus() {
      return status;
    }

    public String getSysDeptId() {
      return sysDeptId;
    }

    public String getTakeMealTime() {
      return takeMealTime;
    }

    public int getTenantId() {
      return tenantId;
    }

    public long getTs() {
      return ts;
    }

    public int getWeekday() {
      return weekday;
    }

    public String getWindowBrief() {
      return windowBrief;
    }

    public String getWindowLabel() {
      return windowLabel;
    }

    public String getWindowName() {
      return windowName;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public void setCreatorId(Object creatorId) {
      this.creatorId = creatorId;
    }

    public void setDelFlag(String delFlag) {
      this.delFlag = delFlag;
    }

    public void setDeptId(String deptId) {
      this.deptId = deptId;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIsMealTimeEditable(Object isMealTimeEditable) {
      this.isMealTimeEditable = isMealTimeEditable;
    }

    public void setLogo(String logo) {
      this.logo = logo;
    }

    public void setModifierId(Object modifierId) {
      this.modifierId = modifierId;
    }

    public void setModifyTime(long modifyTime) {
      this.modifyTime = modifyTime;
    }

    public void setParentId(String parentId) {
      this.parentId = parentId;
    }

    public void setProductMealTime(Object productMealTime) {
      this.productMealTime = productMealTime;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
      this.qrCodeUrl = qrCodeUrl;
    }

    public void setRemark(Object remark) {
      this.remark = remark;
    }

    public void setShopName(String shopName) {
      this.shopName = shopName;
    }

    public void setShopWindowAttributeList(Object shopWindowAttributeList) {
      this.shopWindowAttributeList = shopWindowAttributeList;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public void setSysDeptId(String sysDeptId) {
      this.sysDeptId = sysDeptId;
    }

    public void setTakeMealTime(String takeMealTime) {
      this.takeMealTime = takeMealTime;
    }

    public void setTenantId(int tenantId) {
      this.tenantId = tenantId;
    }

    public void setTs(long ts) {
      this.ts = ts;
    }

    public void setWeekday(int weekday) {
      this.weekday = weekday;
    }

    public void setWindowBrief(String windowBrief) {
      this.windowBrief = windowBrief;
    }

    public void setWindowLabel(String windowLabel) {
      this.windowLabel = windowLabel;
    }

    public void setWindowName(String windowName) {
      this.windowName = windowName;
    }
  }
}
