/*
 * Reads the shop's id, name and stored coordinates from the intent, then starts a Baidu
 * LocationClient once location permissions are granted. Each fix from the listener either replaces
 * mLocation and shows its longitude and latitude, or shows a failure text; only network fixes
 * count. Tapping the title button sends the latest fix to the presenter, whose success callback
 * posts a refresh event and closes the screen. In destroy the listener is unregistered and the
 * client stopped.
 */
package com.wellaza.newcrm.ui.activity;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.BaiduSDK;
import com.wellaza.newcrm.ui.contract.LocationMapContract;
import com.wellaza.newcrm.ui.presenter.LocationMapPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * Shows a shop's stored position and the device's current one; the title button saves the current
 * position as the shop's location. Started by ShopLocationActivity with the extras shopid (String),
 * shopname, latitude and longitude.
 */
public class LocationMapActivity extends BaseActivity<LocationMapContract.ILocationMapPresenter> implements LocationMapContract.ILocationMapView {

    @InjectView(R.id.shop_map_title)
    TitleBarView mTitle;
    @InjectView(R.id.shop_map_name)
    TextView mShopName;
    @InjectView(R.id.shop_map_old)
    TextView mOldLocation;
    @InjectView(R.id.shop_map_current)
    TextView mCurrentLocation;

    private String mShopId;
    private LocationClient mLocationClient;
    private BDLocationListener mListener;
    /**
     * The last network fix; null until one arrives, and saving is refused until then.
     */
    private BDLocation mLocation;

    @Override
    protected int setLayoutId() {
        return R.layout.shop_location_map;
    }

    @Override
    protected LocationMapContract.ILocationMapPresenter setPresenter() {
        return new LocationMapPresenter(this);
    }

    @Override
    protected void initData(LocationMapContract.ILocationMapPresenter presenter) {
        mShopId = getIntent().getStringExtra("shopid");
        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");
        // The shop id is appended in full-width brackets after the name.
        mShopName.setText(getIntent().getStringExtra("shopname") + "（" + mShopId + "）");
        // Stored coordinates are shown longitude first, then latitude. If either extra is missing
        // or empty, the shop is shown as not yet located.
        mOldLocation.setText(StringUtil.isEmpty(latitude) || StringUtil.isEmpty(longitude)
                ? "原位置：未定位" : "原位置：" + longitude + "，" + latitude);
        mCurrentLocation.setText("当前位置：定位中…");
    }

    @Override
    protected void initListener() {
        mTitle.setButtonClickListener(this);
        mLocationClient = new LocationClient(this);
        new BaiduSDK(mLocationClient).initLocation();
        mListener = location -> {
            // Only a network fix is accepted. Any other location type is shown as a failure and
            // leaves mLocation unchanged, so an earlier good fix can still be saved.
            if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                mLocation = location;
                mCurrentLocation.setText("当前位置：" + location.getLongitude() + "，" + location.getLatitude());
            } else {
                mCurrentLocation.setText("当前位置：定位失败");
            }
        };
        mLocationClient.registerLocationListener(mListener);
        // The client starts only when both coarse and fine location are granted. If permission is
        // denied it never starts, mLocation stays null and processClick refuses to save.
        RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        mLocationClient.start();
                    } else {
                        toast("权限被拒绝，无法定位!");
                    }
                });
    }

    @Override
    protected void processClick(View v) {
        if (mLocation == null) {
            toast("尚未获取到当前位置");
            return;
        }
        // Coordinates are sent as the default double-to-string text, longitude before latitude.
        getPresenter().updateLocation(mShopId, mLocation.getLongitude() + "", mLocation.getLatitude() + "");
    }

    @Override
    public void updateLocationSuccess() {
        toast("位置更新成功");
        // Posts the refresh event before closing so subscribers can reload the shop's position.
        EventHelper.post(EventHelper.SHOP_LOCATION_REFRESH);
        finish();
    }

    @Override
    public void updateLocationError(ApiHttpException e) {
        toast(e.getMessage());
    }

    @Override
    protected void destroy() {
        super.destroy();
        // The listener is removed before stop so no fix reaches the views after the screen is torn
        // down.
        mLocationClient.unRegisterLocationListener(mListener);
        mLocationClient.stop();
    }
}
