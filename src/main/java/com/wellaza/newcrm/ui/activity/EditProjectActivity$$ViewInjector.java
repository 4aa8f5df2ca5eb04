/*
 * Binds the eight views of the project detail screen to fields of EditProjectActivity and clears
 * them again. inject looks each view up by its resource id through the ButterKnife finder and
 * casts it to the field's type. findRequiredView requires the view to exist and uses the quoted
 * field name in its error when it does not. reset sets the same eight fields back to null, so it
 * belongs after the views are no longer used.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class EditProjectActivity$$ViewInjector {
  /**
   * source is the object the finder searches for the ids, and target receives the found views; the
   * layout holding these ids must already be set on source.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.EditProjectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    // A view that has this id but another class fails at this cast, so the layout types and the
    // field types must match.
    target.mAssButton = (com.wellaza.newcrm.widget.TitleBarView) view;
    view = finder.findRequiredView(source, R.id.project_tittle, "field 'mProjectTittle'");
    target.mProjectTittle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.project_item, "field 'mProjectItem'");
    target.mProjectItem = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.project_pic, "field 'mProjectPic'");
    target.mProjectPic = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.project_content, "field 'mProjectContent'");
    target.mProjectContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.project_start, "field 'mProjectStart'");
    target.mProjectStart = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.project_checked, "field 'mProjectChecked'");
    target.mProjectChecked = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.project_status, "field 'mProjectStatus'");
    target.mProjectStatus = (android.widget.TextView) view;
  }

  /**
   * Only fields are cleared here; the views themselves and any listeners set on them are left
   * untouched.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.EditProjectActivity target) {
    target.mAssButton = null;
    target.mProjectTittle = null;
    target.mProjectItem = null;
    target.mProjectPic = null;
    target.mProjectContent = null;
    target.mProjectStart = null;
    target.mProjectChecked = null;
    target.mProjectStatus = null;
  }
}
