/*
 * Loads the candidate people through the presenter and shows them in a list. Each tap flips the
 * row's isCheck flag and mirrors checked rows into a map keyed by userid. The title button wraps
 * that map for the caller and closes the screen. Nothing is validated first, so confirming with no
 * rows ticked still returns result 600 with an empty selection.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.NodeUserAdapter;
import com.wellaza.newcrm.ui.contract.AddNodeUserContract;
import com.wellaza.newcrm.ui.presenter.AddNodeUserPresenter;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.HashMap;
import java.util.List;

/**
 * 选择负责人：勾选人员后点"确定"，以结果码 600 带回 "map"（userid → AreaUser 的 SerializableMap）
 */
public class AddNodeUserActivity extends BaseActivity<AddNodeUserContract.IAddNodeUserPresenter>
        implements AddNodeUserContract.IAddNodeUserView, AdapterView.OnItemClickListener {

    private ListView mList;
    private NodeUserAdapter mAdapter;
    /**
     * Kept in step with each row's isCheck flag by onItemClick. Keys are userid, so a second
     * checked row with an equal userid replaces the first entry.
     */
    private final HashMap<String, AreaUser> selected = new HashMap<>();

    @Override
    protected int setLayoutId() {
        return R.layout.org_select_list;
    }

    @Override
    protected AddNodeUserContract.IAddNodeUserPresenter setPresenter() {
        return new AddNodeUserPresenter(this);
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
    protected void initData(AddNodeUserContract.IAddNodeUserPresenter presenter) {
        // The adapter starts with no data and is filled in principalSelectSuccess once the request
        // returns.
        mAdapter = new NodeUserAdapter(null);
        mList.setAdapter(mAdapter);
        // Starts the request; its outcome arrives in principalSelectSuccess or
        // principalSelectError.
        presenter.principalSelect();
    }

    @Override
    protected void initListener() {
        mList.setOnItemClickListener(this);
        TitleBarView title = (TitleBarView) findViewById(R.id.org_title);
        title.setTitle("选择负责人");
        title.setButtonVis(true);
        title.setButtonClickListener(v -> {
            SerializableMap<String, AreaUser> map = new SerializableMap<>();
            // The map is handed over as it stands at confirm time, so the result reflects every
            // toggle made before the tap.
            map.setMap(selected);
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", map);
            Intent data = new Intent();
            data.putExtras(bundle);
            setResult(600, data);
            finish();
        });
    }

    @Override
    public void principalSelectSuccess(List<AreaUser> areaUserList) {
        // Replaces the adapter data with the loaded list and redraws it.
        mAdapter.setDataAndRefresh(areaUserList);
    }

    @Override
    public void principalSelectError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaUser user = (AreaUser) parent.getAdapter().getItem(position);
        // A null item from the adapter leaves both the flags and the map unchanged.
        if (user == null) return;
        // The flag is stored on the item object itself, so it stays with that object across
        // redraws; the map update below follows it.
        user.isCheck = !user.isCheck;
        if (user.isCheck) selected.put(user.userid, user);
        else selected.remove(user.userid);
        // Redraws the rows so the changed tick state shows.
        mAdapter.notifyDataSetChanged();
    }
}
