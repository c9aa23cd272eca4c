/*
 * Holds an array of WeightFatIndexItem results and two path strings, all public.
 */
package com.renverix.health.doctor.assitant.bean;

public class WeightFatIndexInfo {
	public WeightFatIndexItem[] result;
	public String imagePath1;
	public String imagePath2;
}
