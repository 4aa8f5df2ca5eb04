/*
 * Shows one shop's work-order logs. initData reads the shop id, name and status from the launching
 * intent, builds the title from the status, asks the presenter for the logs and attaches an
 * adapter with no data. The presenter then calls queryWorkOrderLogsSuccess, which fills the shop
 * header and hands the log list to the adapter, or queryWorkOrderLogsError, which shows the
 * message. initListener hooks the adapter's phone-number clicks, so initData must have created the
 * adapter before it runs.
 */
package com.wellaza.newcrm.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.OrderStatusDetail;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.OrderStatusDetailsAdapter;
import com.wellaza.newcrm.ui.contract.OrderStatusDetailsContract;
import com.wellaza.newcrm.ui.presenter.OrderStatusDetailsPresenter;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.TitleBarView;

public class OrderStatusDetailsActivity extends BaseActivity<OrderStatusDetailsContract.IOrderStatusDetailsPresenter> implements OrderStatusDetailsContract.IOrderStatusDetailsView {
    @InjectView(R.id.cs_title)
    TitleBarView mCsTittle;
    @InjectView(R.id.shop_name)
    TextView mShopName;
    @InjectView(R.id.shop_info)
    TextView mShopInfo;
    @InjectView(R.id.listview)
    ListView mListview;
    /**
     * Created in initData; initListener and the success callback both dereference it.
     */
    private OrderStatusDetailsAdapter orderStatusDetailsAdapter;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_orderstatus_details;
    }

    @Override
    protected OrderStatusDetailsContract.IOrderStatusDetailsPresenter setPresenter() {
        return new OrderStatusDetailsPresenter(this);
    }

    @Override
    protected void initData(OrderStatusDetailsContract.IOrderStatusDetailsPresenter presenter) {
        String shop_id = getIntent().getStringExtra("shop_id");
        String shop_name = getIntent().getStringExtra("shop_name");
        // A missing status extra defaults to 0, so it gets the same suffix as status 0, and any
        // value outside 0 to 3 leaves the title unset. For example, name "A" with status 2 gives
        // "A【待审批】", and a missing name prints as "null" before the suffix.
        int status = getIntent().getIntExtra("status", 0);
        if (status == 0) {
            mCsTittle.setTitle(shop_name + "【待上线】");
        }else if (status == 1) {
            mCsTittle.setTitle(shop_name + "【已上线】");
        }else if (status == 2) {
            mCsTittle.setTitle(shop_name + "【待审批】");
        }else if (status ==3) {
            mCsTittle.setTitle(shop_name + "【未提交】");
        }
        presenter.queryWorkOrderLogs(shop_id);
        // The adapter starts with null data, and rows appear only once the success callback passes
        // the log list through setDataAndRefresh.
        orderStatusDetailsAdapter = new OrderStatusDetailsAdapter(null);
        mListview.setAdapter(orderStatusDetailsAdapter);
    }

    @Override
    protected void initListener() {
        orderStatusDetailsAdapter.setMobileButtonClickListener(new OrderStatusDetailsAdapter.OnMobileClickListener() {
            @Override
            public void OnClick(String mobile) {
                    // ACTION_CALL dials directly, so CALL_PHONE is checked first. Without that
                    // permission only a toast is shown and no permission request is made.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                    if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.toastS("权限被拒绝");
                    } else {
                        startActivity(intent);
                    }
            }
        });
    }

    @Override
    public void queryWorkOrderLogsSuccess(Response<OrderStatusDetail> response) {
        // The header is optional: with no totaldata, the shop name and info views are left
        // untouched, but the log list below is still filled.
        if (response.totaldata != null) {
            mShopName.setText(response.totaldata.shopname);
            // Six lines are joined with newlines, and the last one has no trailing newline. A null
            // field prints as the text "null".
            String info = "商家ID ：   " + response.totaldata.shopid + "\n";
            String info1 = response.totaldata.address + "\n";
            String info2 = "市    场：   " + response.totaldata.BDname + "\n";
            String info3 = "电    话：   " + response.totaldata.BDmobile + "\n";
            String info4 = "运    维：   " + response.totaldata.OPname + "\n";
            String info5 = "电    话：   " + response.totaldata.OPmobile;
            mShopInfo.setText(info + info1 + info2 + info3 + info4 + info5);
        }
        // Requires response.data to be present, since it is logged and its list is handed to the
        // adapter.
        LogUtil.i("--=-=-="+response.data.toString());
        OrderStatusDetail detail = response.data;
        orderStatusDetailsAdapter.setDataAndRefresh(detail.list);
    }

    @Override
    public void queryWorkOrderLogsError(ApiHttpException e) {
        toast(e.getMessage());
    }
}
