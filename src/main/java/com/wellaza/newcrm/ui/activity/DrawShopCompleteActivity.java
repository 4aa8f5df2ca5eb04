/*
 * Completes a draw order for one shop. initData reads the order and shop ids from the intent and
 * asks DrawOrderComPresenter for the shop's rented devices, which queryRentListSuccess stores and
 * displays. The plus and minus buttons keep each device's currentnum within 0..rentqty. Commit
 * asks for confirmation, then sends the order id, user id, memo and a JSON list of counts to the
 * presenter. The success and error callbacks close the loading dialog.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.DrawDevice;
import com.wellaza.newcrm.entity.Equipment;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.DrawDevicesListAdapter;
import com.wellaza.newcrm.ui.contract.DrawShopComContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.DrawOrderComPresenter;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawShopCompleteActivity extends BaseActivity<DrawShopComContract.IDrawShopComPresenter> implements DrawShopComContract.IDrawShopComView {
    @InjectView(R.id.rent_listview)
    AutoHeightListView mRentListview;
    @InjectView(R.id.memo)
    ContainsEmojiEditText mMemo;
    @InjectView(R.id.cs_commit)
    TextView mCsCommit;
    /**
     * The button handlers and getEquipmentList index and change these same objects, so positions
     * must line up with the adapter's rows.
     */
    private ArrayList<DrawDevice> rentList;
    private DrawDevicesListAdapter drawDevicesListAdapter;
    private DefaultDialog mDefaultDialog;
    private String orderid;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_drawshop_completed;
    }

    @Override
    protected DrawShopComContract.IDrawShopComPresenter setPresenter() {
        return new DrawOrderComPresenter(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        if (rentList != null) {
            rentList.clear();
        }
    }

    @Override
    protected void initData(DrawShopComContract.IDrawShopComPresenter presenter) {
        rentList = new ArrayList<>();
        orderid = getIntent().getStringExtra("orderid");
        // The shop id defaults to 0 when the extra is missing and is sent as decimal text, e.g. 12
        // becomes "12".
        int shopid = getIntent().getIntExtra("shopid", 0);
        // The adapter is created without data; rows appear once queryRentListSuccess supplies
        // them.
        drawDevicesListAdapter = new DrawDevicesListAdapter(null);
        mRentListview.setAdapter(drawDevicesListAdapter);
        presenter.queryRentList(shopid + "");
    }

    @Override
    protected void initListener() {
        mCsCommit.setOnClickListener(this);
        drawDevicesListAdapter.setAddButtonClickListener(
                new DrawDevicesListAdapter.AddButtonClickListener() {
                    @Override
                    public void OnClick(int position) {
                        // A null count is treated as 0, so the first tap makes it 1. Taps stop
                        // changing it once it equals rentqty, e.g. with rentqty 2 the count goes
                        // 0, 1, 2 and then stays at 2.
                        if (rentList.get(position).currentnum == null) {
                            rentList.get(position).currentnum = 0;
                        }
                        if (rentList.get(position).currentnum < rentList.get(position).rentqty) {
                            rentList.get(position).currentnum++;
                            drawDevicesListAdapter.setDataAndRefresh(rentList);
                        }
                    }
                }
        );
        drawDevicesListAdapter.setDeButtonClickListener(new DrawDevicesListAdapter.DeButtonClickListener() {
            @Override
            public void OnClick(int position) {
                if (rentList.get(position).currentnum == null) {
                    rentList.get(position).currentnum = 0;
                }
                // The count never drops below 0, which keeps it within 0..rentqty.
                if (rentList.get(position).currentnum > 0) {
                    rentList.get(position).currentnum--;
                    drawDevicesListAdapter.setDataAndRefresh(rentList);
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.cs_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The dialog is reused, but its confirm action is attached again on each commit.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("撤店")
                    .setMessage("是否撤店工单?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("撤店中...");
                Map<String, Object> map = new HashMap<>();
                map.put("orderid", orderid);
                map.put("operatorid", User.getUserInfo().userid);
                // The equipment list goes into the map as a JSON string, not as a nested object.
                map.put("equipmentList", getEquipmentList());
                map.put("memo", mMemo.getText().toString().trim());
                getPresenter().completedDrawOrder(map);
            }
        });
        mDefaultDialog.show();
    }

    /**
     * Builds one Equipment per rented device, taking qty from currentnum and fixing type at 0,
     * then wraps Gson's array in an object under "list". An untouched device has its null count
     * set to 0 and is sent with qty 0, so every device in rentList appears. With no devices the
     * result is {"list":[]}.
     */
    public String getEquipmentList() {
        List<Equipment> list = new ArrayList<>();
        for (DrawDevice devices : rentList) {
            Equipment equipment = new Equipment();
            equipment.equipid = devices.equipid;
            if (devices.currentnum == null) {
                devices.currentnum = 0;
            }
            equipment.qty = devices.currentnum;
            equipment.type = 0;
            list.add(equipment);
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        String wrapped = "{\"list\":" + json + "}";
        return wrapped;
    }


    @Override
    public void completedDrawOrderSuccess() {
        hideLoadingDialog();
        toast("撤店成功");
        finish();
    }

    @Override
    public void completedDrawOrderError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void queryRentListSuccess(List<DrawDevice> list) {
        // Appends to rentList, which the buttons and the payload read, while the adapter is handed
        // the list just received.
        rentList.addAll(list);
        drawDevicesListAdapter.setDataAndRefresh(list);
    }

    @Override
    public void queryRentListError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
