package com.zendero.shop.bean;

import java.io.Serializable;

/**
 * Answer to a personal order's take-meal update; only its arrival is used.
 */
public class OrderPersonTakeMealEntity implements Serializable {
}
