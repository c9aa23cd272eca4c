/*
 * Keeps one shared list of activities, created when the class loads and reached through
 * getInstance. addActivity appends, so the same activity can appear twice, and removeActivity
 * drops only the first equal entry.
 */
package com.renverix.health.doctor.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * activity管理栈
 * 
 */

public class ActivityStack {

	// ActivityStack是整个应用程序只有一个的实例
	private static ActivityStack instance = new ActivityStack();
	private List<Activity> activities = new LinkedList<Activity>();

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
}
