/*
 * Lists areas for the caller to pick from and returns the chosen one's name and code. The "params"
 * extra picks one of three presenter queries and the matching title. Each query's success callback
 * feeds the same adapter. A tap sends the area back with result code 100 and closes the screen.
 * Views are found by id in initView instead of being injected.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.SelectAreaAdapter;
import com.wellaza.newcrm.ui.contract.SelectAreaContract;
import com.wellaza.newcrm.ui.presenter.SelectAreaPresenter;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.List;

/**
 * 选择区域："params" 0 为用户的商圈（新建团队），1 为 "code" 那个商圈同城的其他商圈，2 为 "code" 那个商区同城的其他商区（合并）；
 * 点选后以结果码 100 带回 "areaname" 和 "areaid"
 */
public class SelectAreaActivity extends BaseActivity<SelectAreaContract.ISelectAreaPresenter>
        implements SelectAreaContract.ISelectAreaView, AdapterView.OnItemClickListener {

    /**
     * Set in initView; setSuccessView and initData read it, so both depend on initView having run
     * first.
     */
    private ListView mList;
    private SelectAreaAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.org_select_list;
    }

    @Override
    protected SelectAreaContract.ISelectAreaPresenter setPresenter() {
        return new SelectAreaPresenter(this);
    }

    @Override
    protected View setSuccessView() {
        return mList;
    }

    @Override
    protected void initView() {
        mList = (ListView) findViewById(R.id.org_list);
    }

    @Override
    protected void initData(SelectAreaContract.ISelectAreaPresenter presenter) {
        mAdapter = new SelectAreaAdapter(null);
        mList.setAdapter(mAdapter);
        // A missing "params" extra reads as 0. Any value other than 1 or 2 falls to the plain area
        // query.
        int params = getIntent().getIntExtra("params", 0);
        String code = getIntent().getStringExtra("code");
        TitleBarView title = (TitleBarView) findViewById(R.id.org_title);
        if (params == 1) {
            title.setTitle("选择商圈");
            // The same "code" extra is passed as both arguments.
            presenter.queryBusinessAreaCodeByCityCode(code, code);
        } else if (params == 2) {
            title.setTitle("选择商区");
            presenter.queryStreetByBusinsessCode(code, code);
        } else {
            title.setTitle("选择区域");
            presenter.getAreaInfo();
        }
    }

    @Override
    protected void initListener() {
        mList.setOnItemClickListener(this);
    }

    @Override
    public void getAreaInfoSuccess(List<AreaInfo> areaInfos) {
        // All three queries end in the same adapter, so the list shows whichever result arrived.
        mAdapter.setDataAndRefresh(areaInfos);
    }

    @Override
    public void getAreaInfoError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void queryBusinessAreaCodeByCityCodeSuccess(List<AreaInfo> list) {
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void queryBusinessAreaCodeByCityCodeError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void queryStreetByBusinsessCodeSuccess(List<AreaInfo> list) {
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void queryStreetByBusinsessCodeError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaInfo area = (AreaInfo) parent.getAdapter().getItem(position);
        // A null row is ignored and the screen stays open.
        if (area != null) {
            Intent data = new Intent();
            data.putExtra("areaname", area.name);
            // The area's code, not a separate id field, is returned as "areaid".
            data.putExtra("areaid", area.code);
            setResult(100, data);
            finish();
        }
    }
}
