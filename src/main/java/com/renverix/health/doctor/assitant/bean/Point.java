/*
 * Holds three mutable float values, x, y and v, with no accessors.
 */
package com.renverix.health.doctor.assitant.bean;

public class Point {
	public float x;
	public float y;
	public float v;
}
