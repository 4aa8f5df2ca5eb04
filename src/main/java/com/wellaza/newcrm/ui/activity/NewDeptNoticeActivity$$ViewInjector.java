/*
 * Copies views from the inflated layout into the notice activity's annotated fields, and clears
 * them again. inject looks up each of six ids through the given finder and casts each view to its
 * field's type. reset sets the same six fields to null, so the activity stops holding the views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewDeptNoticeActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final NewDeptNoticeActivity target, Object source)
    {
        View view;
        // findRequiredView does not return null: if the id is missing, ButterKnife fails with an
        // error that includes the quoted field description.
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.notice_picture, "field 'mNoticePicture'");
        target.mNoticePicture = (ImageView) view;
        view = finder.findRequiredView(source, R.id.notice_imageView, "field 'mNoticeImageView'");
        target.mNoticeImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.commit, "field 'mCommit'");
        target.mCommit = (TextView) view;
        view = finder.findRequiredView(source, R.id.notice_title, "field 'mNoticeTittle'");
        target.mNoticeTittle = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.notice_content, "field 'mNoticeContent'");
        target.mNoticeContent = (ContainsEmojiEditText) view;
    }

    public static void reset(NewDeptNoticeActivity target)
    {
        target.mAssButton = null;
        target.mNoticePicture = null;
        target.mNoticeImageView = null;
        target.mCommit = null;
        target.mNoticeTittle = null;
        target.mNoticeContent = null;
    }
}
