/*
 * Caches the ten TextViews of one online order row. The first group holds shop name, item text,
 * online and appointment controls, place and mobile; a second group holds its own item text,
 * mobile, a p field and a memo. initView resolves every one of them by resource id from the root
 * view.
 */
package com.wellaza.newcrm.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseHolder;

public class OnLineOrderHolder extends BaseHolder {
    public TextView mSsShopName;
    public TextView mOloItemTv;
    public TextView mIoloOnLine;//上线
    public TextView mIoloAppoint;//预约
    public TextView mPlace;
    public TextView mMobile;

    /**
     * The yw fields form a second set beside the first item text and mobile, and initView reads
     * them from ids that carry the yw prefix.
     */
    public TextView mOloYwItemTv;
    public TextView mYwMobile;
    public TextView mYwP;
    public TextView mMemo;

    public OnLineOrderHolder(int id) {
        super(id);
    }

    @Override
    public void initView(View mRootView) {
        mSsShopName = (TextView) mRootView.findViewById(R.id.ss_shop_name);
        mOloItemTv = (TextView) mRootView.findViewById(R.id.olo_item_tv);
        mIoloOnLine = (TextView) mRootView.findViewById(R.id.iolo_onLine);
        mIoloAppoint = (TextView) mRootView.findViewById(R.id.iolo_appoint);
        mPlace = (TextView) mRootView.findViewById(R.id.place);
        mMobile = (TextView) mRootView.findViewById(R.id.mobile);
        mOloYwItemTv = (TextView) mRootView.findViewById(R.id.olo_yw_item_tv);
        mYwMobile = (TextView) mRootView.findViewById(R.id.yw_mobile);
        mYwP = (TextView) mRootView.findViewById(R.id.yw_p);
        mMemo = (TextView) mRootView.findViewById(R.id.memo);
    }
}
