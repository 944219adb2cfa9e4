/*
 * Keeps one process-wide list of open activities, oldest first, so other code can test for, find
 * or finish screens by class. The methods taking a name compare the full class name, while
 * findActivity compares the exact Class object, so a subclass instance does not match there.
 */
package com.zendero.framework.library.cache;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开着的界面，按打开顺序（基类在创建时加入，销毁时移除）
 */
public class ActivityCache {

	private static final ActivityCache INSTANCE = new ActivityCache();

	private final List<Activity> activities = new ArrayList<>();

	private ActivityCache() {
	}

	public static ActivityCache getInstance() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Forgets the activity without finishing it (it is being destroyed).
	 */
	public void removeActivity(Activity activity) {
		// ArrayList.remove drops only the first matching entry; an activity added twice would stay
		// listed once.
		activities.remove(activity);
	}

	public boolean containsActivity(String className) {
		for (Activity activity : activities) {
			if (activity.getClass().getName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finishes and forgets every cached activity of that class.
	 */
	public void removeActivity(String className) {
		// Deleting through the iterator is what allows removal while walking; removing through the
		// list inside this loop would throw ConcurrentModificationException.
		Iterator<Activity> it = activities.iterator();
		while (it.hasNext()) {
			Activity activity = it.next();
			if (activity.getClass().getName().equals(className)) {
				it.remove();
				activity.finish();
			}
		}
	}

	/**
	 * The most recently opened activity of that class, or null.
	 */
	public Activity findActivity(Class<?> cls) {
		// Walking from the end means the newest matching activity wins.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).getClass() == cls) {
				return activities.get(i);
			}
		}
		return null;
	}

	public void finishAll() {
		// Copying and clearing first means the loop finishes activities from the snapshot and
		// never walks the live list.
		List<Activity> all = new ArrayList<>(activities);
		activities.clear();
		for (Activity activity : all) {
			activity.finish();
		}
	}
}
