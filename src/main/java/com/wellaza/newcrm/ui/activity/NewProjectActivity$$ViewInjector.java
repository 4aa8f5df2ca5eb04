/*
 * Looks up eleven views of NewProjectActivity by id and stores them in its fields, casting each to
 * the field's declared type; reset nulls all eleven. A view of a different class under one of
 * these ids raises a ClassCastException during inject instead of surfacing later in the activity.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 * Binds the views of the new-project form; every id is required in its layout.
 */
public class NewProjectActivity$$ViewInjector {
  /**
   * The string passed with each id is the field name used in the error message when that view
   * cannot be found in source.
   */
  public static void inject(ButterKnife.Finder finder, final NewProjectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.devmgr_project_title, "field 'mProjectTitle'");
    target.mProjectTitle = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.devmgr_project_content, "field 'mProjectContent'");
    target.mProjectContent = (ContainsEmojiEditText) view;
    // Type, duty and check are all Spinner widgets, bound from three separate ids.
    view = finder.findRequiredView(source, R.id.devmgr_project_type, "field 'mProjectType'");
    target.mProjectType = (Spinner) view;
    view = finder.findRequiredView(source, R.id.devmgr_project_duty, "field 'mProjectDuty'");
    target.mProjectDuty = (Spinner) view;
    view = finder.findRequiredView(source, R.id.devmgr_project_check, "field 'mProjectCheck'");
    target.mProjectCheck = (Spinner) view;
    // The begin and end dates are bound as EditText fields, so those layout ids must be edit
    // texts.
    view = finder.findRequiredView(source, R.id.devmgr_project_begin, "field 'mProjectBegin'");
    target.mProjectBegin = (EditText) view;
    view = finder.findRequiredView(source, R.id.devmgr_project_end, "field 'mProjectEnd'");
    target.mProjectEnd = (EditText) view;
    // Two image views are bound, from devmgr_project_picture and from devmgr_project_imageView.
    view = finder.findRequiredView(source, R.id.devmgr_project_picture, "field 'mProjectPicture'");
    target.mProjectPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.devmgr_project_imageView, "field 'mProjectImageView'");
    target.mProjectImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.commit, "field 'mCommit'");
    target.mCommit = (TextView) view;
  }

  /**
   * Clears the same eleven fields so the activity no longer holds its views.
   */
  public static void reset(NewProjectActivity target) {
    target.mAssButton = null;
    target.mProjectTitle = null;
    target.mProjectContent = null;
    target.mProjectType = null;
    target.mProjectDuty = null;
    target.mProjectCheck = null;
    target.mProjectBegin = null;
    target.mProjectEnd = null;
    target.mProjectPicture = null;
    target.mProjectImageView = null;
    target.mCommit = null;
  }
}
