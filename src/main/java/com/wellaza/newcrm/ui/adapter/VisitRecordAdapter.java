/*
 * Fills each visit-record row with the time, shop, topic, content and signing status, each
 * prefixed with its own label.
 */
package com.wellaza.newcrm.ui.adapter;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.ui.holder.VisitInfoHolder;
import com.wellaza.newcrm.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class VisitRecordAdapter extends DDBaseAdapter<VisitRecordInfo.ListBean, VisitInfoHolder> {

    public VisitRecordAdapter(List<VisitRecordInfo.ListBean> data) {
        super(data);
    }

    @Override
    public VisitInfoHolder getHolder() {
        return new VisitInfoHolder(R.layout.item_visit_record);
    }

    @Override
    protected void dataBindView(VisitInfoHolder mHolder, VisitRecordInfo.ListBean mData, int position) {

        // DateUtil.getDatef parses visittime into a Date, and defDateFormatF formats it back, so
        // the shown text follows that formatter rather than the raw value.
        Date dt = DateUtil.getDatef(mData.visittime);
        String datet = DateUtil.defDateFormatF(dt);
        mHolder.mVisitTime.setText("时间：" + datet);
        mHolder.mVisitShop.setText("商家：" + mData.shopname);
        mHolder.mVisitSubject.setText("主题：" + mData.visittopic);
        mHolder.mVisitContent.setText("内容：" + mData.memo);

        // Only an issign of 1 shows 已签约, while 0 or any other value shows 未签约.
        if (mData.issign == 1) {
            mHolder.mVisitType.setText("类型：" + "已签约");
        } else {
            mHolder.mVisitType.setText("类型：" + "未签约");
        }
    }
}
