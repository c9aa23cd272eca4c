/*
 * Two string fields, an id and a price; the price stays text and is not parsed here.
 */
package com.renverix.health.doctor.bean;

/*
 * 价格选项
 */
public class PriceInfo {
	public String tid;
	public String price;
}
