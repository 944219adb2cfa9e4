/*
 * Holds a public id and name; the one-argument constructor leaves id null.
 */
package com.zendero.shop.bean;

/**
 * 类别实体类
 */
public class TypeEntity {

	public String id;
	public String name;

	public TypeEntity(){

	}

	public TypeEntity(String name){
		this.name = name;
	}

}
