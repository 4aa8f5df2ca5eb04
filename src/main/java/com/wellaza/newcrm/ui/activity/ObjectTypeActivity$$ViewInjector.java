/*
 * Binds the views of the ObjectTypeActivity screen to that activity's fields and clears them
 * again. inject looks up each view by id in source through the ButterKnife finder and casts it to
 * the field's type. reset sets the same eight fields back to null so the activity stops holding
 * the views.
 */
package com.wellaza.newcrm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class ObjectTypeActivity$$ViewInjector {
    /**
     * Each lookup is required. If an id is absent from source, findRequiredView fails with an
     * error that quotes the given field description, so the field is never left null. Each cast
     * must match the view class the layout declares, or a ClassCastException follows.
     */
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ObjectTypeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
        target.mSearchText = (AutoCompleteTextView) view;
        view = finder.findRequiredView(source, R.id.ana_save, "field 'mTitle'");
        target.mTitle = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.search_clear, "field 'mSearchClear'");
        target.mSearchClear = (ImageView) view;
        view = finder.findRequiredView(source, R.id.shop_listview, "field 'mShopListview'");
        target.mShopListview = (ListView) view;
        view = finder.findRequiredView(source, R.id.area_listview, "field 'mAreaListview'");
        target.mAreaListview = (ListView) view;
        view = finder.findRequiredView(source, R.id.shop_ll, "field 'mShopLl'");
        target.mShopLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.area_ll, "field 'mAreaLl'");
        target.mAreaLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rc_tittle, "field 'mRcTittle'");
        target.mRcTittle = (RecyclerView) view;
    }

    /**
     * Nulls exactly the fields that inject sets, in the same order, so the two stay paired when a
     * view is added or removed.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.ObjectTypeActivity target) {
        target.mSearchText = null;
        target.mTitle = null;
        target.mSearchClear = null;
        target.mShopListview = null;
        target.mAreaListview = null;
        target.mShopLl = null;
        target.mAreaLl = null;
        target.mRcTittle = null;
    }
}
