/*
 * Binds a title text view and a plain view by id, from ids spelled tittle and tittle_color.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class TittleItemHolder extends BaseHolder {

	public TittleItemHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mName;
	public View mColor;

	@Override
	public void initView(View mRootView) {
		mName = (TextView) mRootView.findViewById(R.id.tittle);
		// Held as a plain View, so any view type in the layout fits this field.
		mColor = (View) mRootView.findViewById(R.id.tittle_color);
	}

}
