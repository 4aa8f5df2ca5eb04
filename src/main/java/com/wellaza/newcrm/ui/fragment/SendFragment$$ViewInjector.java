/*
 * Binds the six views that SendFragment marks with @InjectView to their layout ids and clears them
 * again. inject looks up each id in source and casts the view to the field's type.
 * findRequiredView fails if an id is missing, and its error names the field given in the
 * description string. reset sets every bound field back to null, so the fragment holds no views
 * once its view is released.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.fortysevendeg.swipelistview.SwipeListView;

public class SendFragment$$ViewInjector {
    /**
     * A view of the wrong widget type at one of these ids fails here with a ClassCastException at
     * the matching cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.SendFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.example_lv_list, "field 'mSwipeListView'");
        target.mSwipeListView = (SwipeListView)view;
        view = finder.findRequiredView(source, R.id.inbox_ptr, "field 'mInboxPtr'");
        target.mInboxPtr = (PullRefreshFrameLayout)view;
        view = finder.findRequiredView(source, R.id.new_message, "field 'mNewMessage'");
        target.mNewMessage = (ImageView)view;
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mDelete = (TextView)view;
        view = finder.findRequiredView(source, R.id.readed, "field 'mReaded'");
        target.mReaded = (TextView)view;
        view = finder.findRequiredView(source, R.id.edit_message, "field 'mEditmessage'");
        target.mEditmessage = (RelativeLayout)view;
    }

    public static void reset(com.wellaza.newcrm.ui.fragment.SendFragment target) {
        target.mSwipeListView = null;
        target.mInboxPtr = null;
        target.mNewMessage = null;
        target.mDelete = null;
        target.mReaded = null;
        target.mEditmessage = null;
    }
}
