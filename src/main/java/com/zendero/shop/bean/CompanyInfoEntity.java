/*
 * A Serializable holder of four public strings: user name, company name, company id and head
 * image.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class CompanyInfoEntity implements Serializable {

	public String user_name;
	public String company_name;
	public String company_id;
	public String head_image;
	
}
