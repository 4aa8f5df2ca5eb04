/*
 * Binds the five annotated view fields of TaskCompletedActivity to the views found under their
 * resource IDs, and clears them again. inject casts each view to the field's declared type. The
 * string passed with each lookup names the field for the library's error message when a required
 * view is missing. reset sets all five fields back to null so the activity stops holding those
 * views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class TaskCompletedActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.TaskCompletedActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.task_remark, "field 'mTaskContent'");
        target.mTaskContent = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.task_picture, "field 'mTaskPicture'");
        target.mTaskPicture = (ImageView) view;
        view = finder.findRequiredView(source, R.id.task_imageView, "field 'mTaskImageView'");
        target.mTaskImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.completed_commit, "field 'mTaskCompleted'");
        target.mTaskCompleted = (TextView) view;
        view = finder.findRequiredView(source, R.id.finish, "field 'mFinish'");
        target.mFinish = (TextView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.TaskCompletedActivity target) {
        target.mTaskContent = null;
        target.mTaskPicture = null;
        target.mTaskImageView = null;
        target.mTaskCompleted = null;
        target.mFinish = null;
    }
}
