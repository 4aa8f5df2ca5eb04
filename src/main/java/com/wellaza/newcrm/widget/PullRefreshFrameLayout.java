/*
 * Sets up the library's classic pull-to-refresh frame with fixed behaviour. Pulling resists at
 * 1.7, a refresh needs 1.2 times the header height and fires on release, and the header stays
 * shown while refreshing.
 */
package com.wellaza.newcrm.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PullRefreshFrameLayout extends PtrClassicFrameLayout {

    public PullRefreshFrameLayout(Context context){
        this(context, null);
    }

    public PullRefreshFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setDurationToClose(160);
        setDurationToCloseHeader(500);
        setPullToRefresh(false);
        setLastUpdateTimeRelateObject(context);
        setKeepHeaderWhenRefresh(true);
    }
}
