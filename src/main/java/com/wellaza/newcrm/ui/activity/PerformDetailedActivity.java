/*
 * Shows a list of shop order analysis items. initData reads team, params and code from the intent
 * and asks the presenter for the analysis. The success callback puts the item count in the title
 * and passes the items to the adapter, while the error callback shows the message as a toast.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.Analyze;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.PerformDetailsAdapter;
import com.wellaza.newcrm.ui.contract.PerformDetailedContract;
import com.wellaza.newcrm.ui.presenter.PerformDetailedPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

public class PerformDetailedActivity extends BaseActivity<PerformDetailedContract.IPerformDetailedPresenter> implements PerformDetailedContract.IPerformDetailedView {
    @InjectView(R.id.cs_title)
    TitleBarView mCsTittle;
    @InjectView(R.id.ana_listview)
    ListView mAnaListview;
    private PerformDetailsAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_perform_details;
    }

    @Override
    protected View setSuccessView() {
        return mAnaListview;
    }

    @Override
    protected PerformDetailedContract.IPerformDetailedPresenter setPresenter() {
        return new PerformDetailedPresenter(this);
    }

    @Override
    protected void initData(PerformDetailedContract.IPerformDetailedPresenter presenter) {
        // params and team default to 1 when missing, and code may be null; all three are passed on
        // unchanged.
        int params = getIntent().getIntExtra("params", 1);
        int team = getIntent().getIntExtra("team", 1);
        String code = getIntent().getStringExtra("code");
        getPresenter().queryShopOrderDetailAnalyze(team, params, code);
    }

    @Override
    protected void initListener() {
        // The adapter is created here rather than in initData, so the success callback relies on
        // initListener having run before results arrive.
        mAdapter = new PerformDetailsAdapter(null);
        mAnaListview.setAdapter(mAdapter);
    }

    @Override
    public void queryShopOrderDetailAnalyzeSuccess(List<Analyze> info) {
        // The count is the size of the returned list. For example, 12 items give a title ending in
        // "(12)", and an empty list shows "(0)".
        mCsTittle.setTitle("商家订单分析(" + info.size() + ")");
        mAdapter.setDataAndRefresh(info);
    }

    @Override
    public void queryShopOrderDetailAnalyzeError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
