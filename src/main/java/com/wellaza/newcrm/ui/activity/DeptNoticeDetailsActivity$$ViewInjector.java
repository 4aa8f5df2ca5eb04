/*
 * Binds the notice-details activity's five view fields to views found by id in a given source, and
 * clears them again. inject must run once the layout exists so each lookup finds its view, and
 * reset undoes it by nulling every field.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class DeptNoticeDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DeptNoticeDetailsActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // lacking any of these ids breaks injection instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.notice_tittle, "field 'mNoticeTittle'");
    target.mNoticeTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_item, "field 'mNoticeItem'");
    target.mNoticeItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_pic, "field 'mNoticePic'");
    target.mNoticePic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.notice_content, "field 'mNoticeContent'");
    target.mNoticeContent = (TextView) view;
  }

  public static void reset(DeptNoticeDetailsActivity target) {
    target.mAssButton = null;
    target.mNoticeTittle = null;
    target.mNoticeItem = null;
    target.mNoticePic = null;
    target.mNoticeContent = null;
  }
}
