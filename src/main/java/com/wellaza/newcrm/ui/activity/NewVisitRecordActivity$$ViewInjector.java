/*
 * Binds the visit-record screen's views to the fields of NewVisitRecordActivity and clears them
 * again. inject looks up each view by its layout id in the given source with ButterKnife's Finder,
 * casts it to the field's widget type and stores it on the target. reset sets those same fields
 * back to null. inject must run before the activity touches any of these fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewVisitRecordActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, so a layout without one of these ids fails at
     * once, and the message names the field. It does not leave a null field that would break
     * later. A cast fails if the view under an id has another widget type.
     */
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.NewVisitRecordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUsername'");
        target.mUsername = (TextView) view;
        view = finder.findRequiredView(source, R.id.user_picture, "field 'mUserPic'");
        target.mUserPic = (ImageView) view;
        view = finder.findRequiredView(source, R.id.user_team, "field 'mUserteam'");
        target.mUserteam = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_shop_name, "field 'mVisitShopName'");
        target.mVisitShopName = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.visit_operator, "field 'mVisitOperator'");
        target.mVisitOperator = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.visit_subject, "field 'mVisitsubject'");
        target.mVisitsubject = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.visit_conetnt, "field 'mVisitContent'");
        target.mVisitContent = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.visit_picture, "field 'mVisitPicture'");
        target.mVisitPicture = (ImageView) view;
        view = finder.findRequiredView(source, R.id.nvr_imageView, "field 'mNvrImageView'");
        target.mNvrImageView = (ImageView) view;
    }

    /**
     * Nulls exactly the ten fields that inject assigns, so the target no longer holds references
     * to the views once its layout is gone.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.NewVisitRecordActivity target) {
        target.mAssButton = null;
        target.mUsername = null;
        target.mUserPic = null;
        target.mUserteam = null;
        target.mVisitShopName = null;
        target.mVisitOperator = null;
        target.mVisitsubject = null;
        target.mVisitContent = null;
        target.mVisitPicture = null;
        target.mNvrImageView = null;
    }
}
