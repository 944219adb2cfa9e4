/*
 * Holds three lists of shops, businesses and companies, each of a nested record type with public
 * fields. All three nested types are inner classes rather than static ones. Each instance
 * therefore needs an enclosing SwitchRestautantEntity and keeps a hidden reference to it, so Java
 * serialization of an item also writes that outer object.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 切换商户
 */

public class SwitchRestautantEntity implements Serializable {


    /**
     * shop_list is declared as ArrayList while the other two are List, so only an ArrayList can be
     * assigned to it.
     */
    public ArrayList<ShopListEntity> shop_list; //店铺列表
    public List<BusinessListEntity> business_list;
    public List<CompanyListEntity> company_list;


    public class ShopListEntity implements Serializable {
        /**
         * shop_id : 308661555f5b4b2883418aea767f63e2
         * last_time_login : 1546341849000N
         * show_shop_logo :
         * shop_name :
         * shop_status : 0
         */


        public String shop_id;
        public String last_time_login;
        public String show_shop_logo;
        public String shop_name;
        public int shop_status;

        /**
         * Takes last_time_login first, before shop_id; show_shop_logo is not set and stays null.
         */
        public ShopListEntity(String last_time_login, String shop_id, String shop_name,
                              int shop_status) {
            this.last_time_login = last_time_login;
            this.shop_id = shop_id;
            this.shop_name = shop_name;
            this.shop_status = shop_status;
        }

        public ShopListEntity() {
        }
    }

    /**
     * business_id : 07554c3df4c440528ff9c22bc5c6fbb3
     * business_name : 测试服务器公司名
     * business_status : 1
     * last_login_time : 1497025500000N
     * <p>
     * 公司列表(自定义)
     */

    class BusinessListEntity implements Serializable {
        /**
         * The business and company types have package-private access, so code outside this package
         * cannot name them even though the list fields holding them are public.
         */
        public String business_id;
        public String business_name;
        public String business_status;
        public String last_login_time;

        public BusinessListEntity() {
        }
    }

    class CompanyListEntity implements Serializable {
        /**
         * company_id : 444e925e8a194bb6b41f8a85cae97a39
         * company_name : 开发的企业
         * company_status : 1
         * last_login_time :
         */

        public String company_id;
        public String company_name;
        public String company_status;
        public String last_login_time;

        public CompanyListEntity() {
        }
    }
}
