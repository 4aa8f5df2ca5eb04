/*
 * Lists devices and opens NewDeviceActivity either without extras from the title bar button, or
 * with a tapped device's name and id. DeviceDefinePresenter loads the list and returns it through
 * loadSuccess, which replaces the adapter's contents; a "device_refresh" event on the bus triggers
 * the same load again. Unlike the rent/sale and return screens there is no paging or
 * pull-to-refresh.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.ui.adapter.DevicesDefineAdapter;
import com.wellaza.newcrm.ui.contract.DeviceDefineContract;
import com.wellaza.newcrm.ui.presenter.DeviceDefinePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备入库界面
 */

public class DeviceDefineActivity
        extends BaseActivity<DeviceDefineContract.IDeviceDefinePresenter>
        implements DeviceDefineContract.IDeviceDefineView, AdapterView.OnItemClickListener {

    private DevicesDefineAdapter mAdapter;

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;

    @InjectView(R.id.device_listviw)
    ListView mDeviceListview;

    @Override
    protected void init() {
        super.init();
        // Paired with unregister in destroy so the bus stops calling EventVisitReFresh once the
        // activity is torn down.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "0059");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        // Only the exact string "device_refresh" reloads; other String events are ignored.
        if (event.equals("device_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    /**
     * 设置布局
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_define;
    }

    //设置Presenter
    @Override
    protected DeviceDefineContract.IDeviceDefinePresenter setPresenter() {
        return new DeviceDefinePresenter(this);
    }

    @Override
    protected void initData(DeviceDefineContract.IDeviceDefinePresenter presenter) {
        getPresenter().loadDataFromServer();
        mAdapter = new DevicesDefineAdapter(null);
        mDeviceListview.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Started with no extras, so the new-device screen opens without a name or id.
        mAssButton.setButtonClickListener(v -> startActivity(NewDeviceActivity.class));
        mDeviceListview.setOnItemClickListener(this);
    }

    @Override
    public void loadSuccess(List<Devices> obj) {
        mAdapter.setDataAndRefresh(obj);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, NewDeviceActivity.class);
        // The item comes from the list's own adapter at the tapped position and is cast to
        // Devices.
        Devices device = (Devices) parent.getAdapter().getItem(position);
        // A null item starts nothing, so the edit screen never opens without a name and id.
        if (device != null) {
            intent.putExtra("name", device.name);
            intent.putExtra("id", device.id);
            startActivity(intent);
        }
    }
}
