/*
 * Passes a queued request's result to UpdateEngine only while its callback is set, then clears the
 * callback so each request is handled once.
 */
package com.qihoo.appstore.common.update;

class UpdateQueryTask
        implements Runnable {

    final QueryParams task;

    UpdateQueryTask(QueryParams queryparams) {
        task = queryparams;
    }

    @Override
    public void run() {
        if (task.engine.isRequestValid(task.request)) {
            UpdateEngine.handleQueryResultBridge(task.engine, task.request, task.results);
            task.request.callback = null;
        }
    }
}
