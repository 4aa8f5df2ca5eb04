// Stand-in for the support library's MotionEventCompat: r7's (which its own ViewPager uses) lacks
// getPointerCount, which drawableview calls; every member answers from MotionEvent itself.
package android.support.v4.view;

import android.view.MotionEvent;

public class MotionEventCompat {
    public static final int ACTION_MASK = MotionEvent.ACTION_MASK;
    public static final int ACTION_POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN;
    public static final int ACTION_POINTER_UP = MotionEvent.ACTION_POINTER_UP;
    public static final int ACTION_HOVER_MOVE = MotionEvent.ACTION_HOVER_MOVE;
    public static final int ACTION_SCROLL = MotionEvent.ACTION_SCROLL;
    public static final int ACTION_POINTER_INDEX_MASK = MotionEvent.ACTION_POINTER_INDEX_MASK;
    public static final int ACTION_POINTER_INDEX_SHIFT = MotionEvent.ACTION_POINTER_INDEX_SHIFT;

    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }

    public static int getActionIndex(MotionEvent event) {
        return event.getActionIndex();
    }

    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }

    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    public static float getX(MotionEvent event, int pointerIndex) {
        return event.getX(pointerIndex);
    }

    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }

    public static int getPointerCount(MotionEvent event) {
        return event.getPointerCount();
    }
}
