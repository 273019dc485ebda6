// Stand-in for the ad SDK's YIActivityUtil: keeps the open activities so they can all be finished.
package com.gzh.base.yuts;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class YIActivityUtil {
    private static final YIActivityUtil INSTANCE = new YIActivityUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static YIActivityUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    public void popAllActivity() {
        List<Activity> list = new ArrayList<>(activities);
        activities.clear();
        for (Activity a : list) a.finish();
    }
}
