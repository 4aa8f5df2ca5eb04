/*
 * A ViewPager whose touch swiping can be switched off. Swiping is off right after construction, so
 * pages change only through code until setEnableScroll(true) is called. It also lets several page
 * change listeners share one dispatcher.
 */
package com.wellaza.newcrm.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class MainViewPager extends ViewPager {

    private boolean mIsScroll = true;

    /**
     * Listeners in the order they were added; the dispatcher installed by addOnPageChangeListener
     * reads this list on every event.
     */
    private final List<OnPageChangeListener> mPageChangeListeners = new ArrayList<>();

    public MainViewPager(Context context) {
        this(context, null);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swiping starts disabled for every instance, whichever constructor is used.
        setEnableScroll(false);
    }

    public void setEnableScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }

    /**
     * This ViewPager holds only one listener, so the first call installs a single listener that
     * passes every event on to all added ones, in the order they were added. A later
     * setOnPageChangeListener replaces that dispatcher.
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (mPageChangeListeners.isEmpty()) {
            setOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (OnPageChangeListener l : mPageChangeListeners) {
                        l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    for (OnPageChangeListener l : mPageChangeListeners) {
                        l.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    for (OnPageChangeListener l : mPageChangeListeners) {
                        l.onPageScrollStateChanged(state);
                    }
                }
            });
        }
        // Adding the same listener twice makes it receive each event twice.
        mPageChangeListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false while disabled stops the pager from taking touch streams away from its
        // children.
        return !mIsScroll ? false : super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false while disabled means the pager consumes no drag, so no swipe can move
        // the page.
        return !mIsScroll ? false : super.onTouchEvent(motionEvent);
    }
}
