/*
 * Wraps an ItemFavorableView row instead of looking up child ids. The constructor passes the view
 * itself to BaseHolder. initView then casts the root to ItemFavorableView and copies its three
 * EditText references. The root passed in must therefore be that view type, or the cast throws
 * ClassCastException.
 */
package com.wellaza.newcrm.ui.holder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.wellaza.newcrm.base.BaseHolder;
import com.wellaza.newcrm.widget.ItemFavorableView;

public class FavorableHolder extends BaseHolder {
    public EditText mIfvEtMax;
    public EditText mIfvEtMin;
    public EditText mIfvEtOdds;

    public ItemFavorableView mItemFavorableView;
    /** The watchers of the row's last bind, which FavorableAdapter removes before binding again. */
    public TextWatcher mMinWatcher, mMaxWatcher, mOddsWatcher;

    public FavorableHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void initView(View mRootView) {
        mItemFavorableView = (ItemFavorableView) mRootView;
        mIfvEtOdds = mItemFavorableView.mIfvEtOdds;
        mIfvEtMax = mItemFavorableView.mIfvEtMax;
        mIfvEtMin = mItemFavorableView.mIfvEtMin;
    }
}
