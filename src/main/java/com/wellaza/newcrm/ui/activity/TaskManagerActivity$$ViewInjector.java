/*
 * Looks up the two task menu layouts of TaskManagerActivity by resource ID and assigns them to its
 * fields in inject. reset sets both fields back to null so the activity drops its view references.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class TaskManagerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.TaskManagerActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_task, "field 'mMyTask'");
        target.mMyTask = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.my_send_task, "field 'mMySendTask'");
        target.mMySendTask = (LinearLayout) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.TaskManagerActivity target) {
        target.mMyTask = null;
        target.mMySendTask = null;
    }
}
