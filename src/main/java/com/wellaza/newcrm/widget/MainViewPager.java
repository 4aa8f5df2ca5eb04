package com.wellaza.newcrm.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainViewPager extends ViewPager {

    /**
     * When false, touch events are neither intercepted nor consumed, so swiping between pages is
     * off while programmatic page changes still work.
     */
    private boolean mIsScroll = true;

    public MainViewPager(Context context) {
        this(context, null);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swiping starts disabled; callers must call setEnableScroll(true) to allow it.
        setEnableScroll(false);
    }

    public void setEnableScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false lets child views receive the whole gesture.
        return !mIsScroll ? false : super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return !mIsScroll ? false : super.onTouchEvent(motionEvent);
    }
}
