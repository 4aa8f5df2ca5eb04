// Stand-in for the qihoo update library's UpdateCallback, called on the engine's query thread.
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.product.ApkUpdateInfo;

public interface UpdateCallback {

    /** Return value of onQueryResult that ends the request; with failed[0] set the engine then reports onUpdateResult(false, 2, ...). */
    int RESULT_STOP = 2;

    /**
     * The query finished: request.updateInfos holds what it returned, failed[0] tells whether it
     * failed (or returned nothing). Return RESULT_STOP, or anything else to let the engine check the first info.
     */
    int onQueryResult(UpdateRequest request, Boolean[] failed);

    void onUpdateResult(boolean success, int code, UpdateRequest request, ApkUpdateInfo info);
}
