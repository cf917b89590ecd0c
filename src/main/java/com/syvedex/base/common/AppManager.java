package com.syvedex.base.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用管理：打开的 Activity 栈、全局 Context 与页面间传递的临时值
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<WeakReference<Activity>> activitys = new ArrayList<>();

    private Application application;

    private Object tempValue;

    /** 最近一次登录失效跳转的时间 */
    private long errorLoginTime = 0;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** 由 Application 在启动时调用 */
    public void init(Application application) {
        this.application = application;
    }

    public Context getApplicationContext() {
        return application;
    }

    public void addActivity(WeakReference<Activity> activity) {
        if (activity != null) activitys.add(activity);
    }

    public void removeActivity(WeakReference<Activity> activity) {
        activitys.remove(activity);
    }

    /** 最上层(最后打开且未销毁)的 Activity */
    public Activity getTopActivity() {
        for (int i = activitys.size() - 1; i >= 0; i--) {
            Activity activity = activitys.get(i).get();
            if (activity != null && !activity.isFinishing()) return activity;
        }
        return null;
    }

    /** activity 及在它之后打开的 Activity（如登录流程中的各页） */
    public List<WeakReference<Activity>> getActivitys(Activity activity) {
        List<WeakReference<Activity>> list = new ArrayList<>();
        boolean found = false;
        for (WeakReference<Activity> reference : activitys) {
            if (reference.get() == activity) found = true;
            if (found && reference.get() != null) list.add(reference);
        }
        return list;
    }

    /** 关闭所有 Activity */
    public void clear() {
        for (WeakReference<Activity> reference : new ArrayList<>(activitys)) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
        activitys.clear();
    }

    public long getErrorLoginTime() {
        return errorLoginTime;
    }

    public void setErrorLoginTime(long errorLoginTime) {
        this.errorLoginTime = errorLoginTime;
    }

    public void putTempValue(Object value) {
        tempValue = value;
    }

    public Object getTempValue() {
        return tempValue;
    }

    public void setTempValue(Object value) {
        tempValue = value;
    }

    public void removeTempValue() {
        tempValue = null;
    }
}
