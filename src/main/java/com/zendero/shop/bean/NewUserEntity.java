/*
 * Holds a signed-in user's session tokens and profile: access and refresh tokens with their type,
 * expiry and scope, plus tenant, company, department and personal details. It can be built empty
 * and filled through setters, or filled in one step by the nineteen-argument constructor. Neither
 * path sets the public sort field. Every value is stored as given, with no checks.
 */
package com.zendero.shop.bean;

public class NewUserEntity {

   /**
    * Arguments are assigned in the order shown here, which differs from the field order below.
    * Eighteen of the nineteen are Strings, so swapping two of them compiles without error and
    * silently stores values in the wrong fields.
    */
   public NewUserEntity(String access_token, String token_type, String refresh_token, String expires_in, String scope, String tenant_id, String company_id, boolean active, String deptType, String avatar, String deptname, String actualName, String license, String deptlabel, String user_id, String phone, String companyname, String dept_id, String username) {
      this.access_token = access_token;
      this.token_type = token_type;
      this.refresh_token = refresh_token;
      this.expires_in = expires_in;
      this.scope = scope;
      this.tenant_id = tenant_id;
      this.company_id = company_id;
      this.active = active;
      this.deptType = deptType;
      this.avatar = avatar;
      this.deptname = deptname;
      this.actualName = actualName;
      this.license = license;
      this.deptlabel = deptlabel;
      this.user_id = user_id;
      this.phone = phone;
      this.companyname = companyname;
      this.dept_id = dept_id;
      this.username = username;
   }

   /**
    * Leaves every field at its default: Strings null, active false and sort null.
    */
   public NewUserEntity() {
      super();
   }
   private  String access_token;
   private  String token_type;
   private  String refresh_token;
   /**
    * expires_in is a String, so any arithmetic on the expiry needs parsing first.
    */
   private  String expires_in;
   private  String scope;
   private  String tenant_id;

   /**
    * company_id, dept_id, user_id and tenant_id use snake_case while deptType, deptname and
    * deptlabel do not. Each accessor follows its field's spelling, as in getDept_id and
    * getDeptlabel.
    */
   private String company_id;
   private  boolean active;
   private  String deptType;

   private String avatar;
   private String deptname;
   private String actualName;

   private String license;

   private String deptlabel;
   private String user_id;
   private String phone;

   private String companyname;
   private String dept_id;
   /**
    * username and actualName are separate fields; the constructor takes actualName twelfth and
    * username last.
    */
   private String username;
   /** The role the restaurant screens read (1 owner, 16 manager, 32 waiter). */
   public Integer sort;

   public  String getAccess_token() {
      return  access_token;
   }

   /**
    * getActive and isActive both return the same active flag, so either spelling reads the same
    * value.
    */
   public  boolean getActive() {
      return  active;
   }

   public  String getActualName() {
      return  actualName;
   }

   public  String getAvatar() {
      return  avatar;
   }

   public  String getCompany_id() {
      return  company_id;
   }

   public  String getCompanyname() {
      return  companyname;
   }

   public  String getDeptType() {
      return  deptType;
   }

   public  String getDept_id() {
      return  dept_id;
   }

   public  String getDeptlabel() {
      return  deptlabel;
   }

   public  String getDeptname() {
      return  deptname;
   }

   public  String getExpires_in() {
      return  expires_in;
   }

   public  String getLicense() {
      return  license;
   }

   public  String getPhone() {
      return  phone;
   }

   public  String getRefresh_token() {
      return  refresh_token;
   }

   public  String getScope() {
      return  scope;
   }

   public  String getTenant_id() {
      return  tenant_id;
   }

   public  String getToken_type() {
      return  token_type;
   }

   public  String getUser_id() {
      return  user_id;
   }

   public  String getUsername() {
      return  username;
   }

   public  boolean isActive() {
      return  active;
   }

   public  void setAccess_token(String access_token) {
      this.access_token = access_token;
   }

   public  void setActive(boolean active) {
      this.active = active;
   }

   public  void setActualName(String actualName) {
      this.actualName = actualName;
   }

   public  void setAvatar(String avatar) {
      this.avatar = avatar;
   }

   public  void setCompany_id(String company_id) {
      this.company_id = company_id;
   }

   public  void setCompanyname(String companyname) {
      this.companyname = companyname;
   }

   public  void setDeptType(String deptType) {
      this.deptType = deptType;
   }

   public  void setDept_id(String dept_id) {
      this.dept_id = dept_id;
   }

   public  void setDeptlabel(String deptlabel) {
      this.deptlabel = deptlabel;
   }

   public  void setDeptname(String deptname) {
      this.deptname = deptname;
   }

   public  void setExpires_in(String expires_in) {
      this.expires_in = expires_in;
   }

   public  void setLicense(String license) {
      this.license = license;
   }

   public  void setPhone(String phone) {
      this.phone = phone;
   }

   public  void setRefresh_token(String refresh_token) {
      this.refresh_token = refresh_token;
   }

   public  void setScope(String scope) {
      this.scope = scope;
   }

   public  void setTenant_id(String tenant_id) {
      this.tenant_id = tenant_id;
   }

   public  void setToken_type(String token_type) {
      this.token_type = token_type;
   }

   public  void setUser_id(String user_id) {
      this.user_id = user_id;
   }

   public  void setUsername(String username) {
      this.username = username;
   }



}
