/*
 * Groups three Point references with getters and setters. Each is null until set, and setters
 * store the caller's own object, so later changes to it show here.
 */
package com.renverix.health.doctor.assitant.bean;

public class PointList {
	Point pointpulse;
	Point pointun;
	Point pointup;
	public Point getPointpulse() {
		return pointpulse;
	}
	public Point getPointun() {
		return pointun;
	}
	public Point getPointup() {
		return pointup;
	}
	public void setPointpulse(Point pointpulse) {
		this.pointpulse = pointpulse;
	}
	public void setPointun(Point pointun) {
		this.pointun = pointun;
	}
	public void setPointup(Point pointup) {
		this.pointup = pointup;
	}
	
	
}
