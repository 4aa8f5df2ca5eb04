package com.wellaza.newcrm.other;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler with the usual pull check; subclasses only implement onRefreshBegin.
 */
public abstract class SimpPtrHandler implements PtrHandler {

    /**
     * A pull starts a refresh only while the content is scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Delegates to the library's default test, which refuses the pull while the content can
        // still scroll up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
