/*
 * An empty Serializable class with no fields or methods, so it carries no state.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class HeaderInfoEntity implements Serializable {

}
