package com.syvedex.base.widget.basic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 可监听纵向滑动距离的 NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView {

    /** 纵向滑动距离回调 */
    private Function1<Integer, Unit> scrolling;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Function1<Integer, Unit> getScrolling() {
        return scrolling;
    }

    public void setScrolling(Function1<Integer, Unit> scrolling) {
        this.scrolling = scrolling;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrolling != null) scrolling.invoke(t);
    }
}
