/*
 * Binds the views of a WorkFragment to its fields and later unbinds them. inject looks up each id
 * in source through the given ButterKnife finder, casts the result to the field's declared type
 * and assigns it on target; reset writes null back into the same fields. Both methods cover the
 * same set of fields, so a field added to one must be added to the other, and each id must match
 * the @InjectView annotation on the WorkFragment field of the same name.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class WorkFragment$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source, and the
   * quoted field name is the text that failure reports.
   */
  public static void inject(ButterKnife.Finder finder, final WorkFragment target, Object source) {
    View view;
    // Lookups run in this order and stop at the first failure, so if R.id.work_info were missing
    // from the layout, mWorkShopSigned and mWorkOnLineOrder would already be set while the later
    // fields stay untouched.
    view = finder.findRequiredView(source, R.id.work_shop_signed, "field 'mWorkShopSigned'");
    // The cast must agree with the view class in the layout; if work_shop_signed were an
    // ImageView, this line would throw ClassCastException.
    target.mWorkShopSigned = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_onLine_order, "field 'mWorkOnLineOrder'");
    target.mWorkOnLineOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_info, "field 'mWorkInfo'");
    target.mWorkInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_punch, "field 'mWorkPunch'");
    target.mWorkPunch = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_visit_record, "field 'mWorkVisitRecord'");
    target.mWorkVisitRecord = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_remittance_info, "field 'mWorkRemittanceInfo'");
    target.mWorkRemittanceInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_activity_manager, "field 'mWorkActivityManager'");
    target.mWorkActivityManager = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_task_manager, "field 'mWorkTaskManager'");
    target.mWorkTaskManager = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_temp_view, "field 'mWorkTempView'");
    // The work_temp_view* entries are kept as plain View, so no cast is done and any view class in
    // the layout is accepted for them.
    target.mWorkTempView = view;
    view = finder.findRequiredView(source, R.id.work_temp_view2, "field 'mWorkTempView2'");
    target.mWorkTempView2 = view;
    view = finder.findRequiredView(source, R.id.work_temp_view3, "field 'mWorkTempView3'");
    target.mWorkTempView3 = view;
    view = finder.findRequiredView(source, R.id.new_news_image, "field 'mNewNewsImage'");
    target.mNewNewsImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.new_newsnum_image, "field 'mNewNewsNumImage'");
    target.mNewNewsNumImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.batch_activity_manager, "field 'mBatchactivityManager'");
    target.mBatchactivityManager = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_temp_view4, "field 'mWorkTempView4'");
    target.mWorkTempView4 = view;
    view = finder.findRequiredView(source, R.id.work_temp_view5, "field 'mWorkTempView5'");
    target.mWorkTempView5 = view;
    view = finder.findRequiredView(source, R.id.work_temp_view6, "field 'mWorkTempView6'");
    target.mWorkTempView6 = view;
    view = finder.findRequiredView(source, R.id.work_temp_view8, "field 'mWorkTempView8'");
    target.mWorkTempView8 = view;
    view = finder.findRequiredView(source, R.id.work_temp_view9, "field 'mWorkTempView9'");
    target.mWorkTempView9 = view;
    view = finder.findRequiredView(source, R.id.work_device_manager, "field 'mWorkDeviceManager'");
    target.mWorkDeviceManager = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_code_manager, "field 'mWorkCodeManager'");
    target.mWorkCodeManager = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_shop_location, "field 'mWorkShopLocation'");
    target.mWorkShopLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_draw_order, "field 'mWorkDrawOrder'");
    target.mWorkDrawOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_one, "field 'mNumOne'");
    // The num_* rows are LinearLayouts because WorkFragment shows or hides each one as a whole
    // group.
    target.mNumOne = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.num_two, "field 'mNumTwo'");
    target.mNumTwo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.num_three, "field 'mNumThree'");
    target.mNumThree = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.num_five, "field 'mNumFive'");
    target.mNumFive = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.work_order_status, "field 'mWorkOrderStatus'");
    target.mWorkOrderStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_bank_approal, "field 'mWorkBankApproal'");
    target.mWorkBankApproal = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_bank_approal_Rl, "field 'mWorkBankApproalRl'");
    // Only the container of the bank approval entry is a RelativeLayout; its inner TextView is
    // bound separately just above.
    target.mWorkBankApproalRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pro_num, "field 'mProNum'");
    target.mProNum = (TextView) view;
  }

  /**
   * Clears every reference inject assigned, so the fragment no longer holds these views; any use
   * of the fields after this and before another inject hits null.
   */
  public static void reset(WorkFragment target) {
    target.mWorkShopSigned = null;
    target.mWorkOnLineOrder = null;
    target.mWorkInfo = null;
    target.mWorkPunch = null;
    target.mWorkVisitRecord = null;
    target.mWorkRemittanceInfo = null;
    target.mWorkActivityManager = null;
    target.mWorkTaskManager = null;
    target.mWorkTempView = null;
    target.mWorkTempView2 = null;
    target.mWorkTempView3 = null;
    target.mNewNewsImage = null;
    target.mNewNewsNumImage = null;
    target.mBatchactivityManager = null;
    target.mWorkTempView4 = null;
    target.mWorkTempView5 = null;
    target.mWorkTempView6 = null;
    target.mWorkTempView8 = null;
    target.mWorkTempView9 = null;
    target.mWorkDeviceManager = null;
    target.mWorkCodeManager = null;
    target.mWorkShopLocation = null;
    target.mWorkDrawOrder = null;
    target.mNumOne = null;
    target.mNumTwo = null;
    target.mNumThree = null;
    target.mNumFive = null;
    target.mWorkOrderStatus = null;
    target.mWorkBankApproal = null;
    target.mWorkBankApproalRl = null;
    target.mProNum = null;
  }
}
