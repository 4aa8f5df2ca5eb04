/*
 * Binds five text views for a visit entry, time, type, shop, subject and content, by id from the
 * root view handed to initView.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class VisitInfoHolder extends BaseHolder {

	public VisitInfoHolder(int viewLayoutId) {
		super(viewLayoutId);
	}

	public TextView mVisitTime;
	public TextView mVisitType;
	public TextView mVisitShop;
	public TextView mVisitSubject;
	public TextView mVisitContent;

	@Override
	public void initView(View mRootView) {
		mVisitTime = (TextView) mRootView.findViewById(R.id.visit_time);
		mVisitType = (TextView) mRootView.findViewById(R.id.visit_type);
		mVisitShop = (TextView) mRootView.findViewById(R.id.visit_shop);
		mVisitSubject = (TextView) mRootView.findViewById(R.id.visit_subject);
		// Each field is null if its id is missing from the inflated layout.
		mVisitContent = (TextView) mRootView.findViewById(R.id.visit_content);
	}

}
