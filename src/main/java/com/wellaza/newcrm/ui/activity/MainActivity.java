/*
 * Hosts the main three-tab screen: a pager with work, management and personal pages, a
 * radio-button bar and a title bar that are kept in step with one another. Start-up starts the GPS
 * service, asks for location, phone and storage permissions, and selects page 0. A "gps" string on
 * the event bus triggers a one-off Baidu map location, and the result goes to the presenter as a
 * map of strings. Back must be pressed twice within two seconds to leave.
 */
package com.wellaza.newcrm.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.LocationBean;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.factory.MainFragmentFactory;
import com.wellaza.newcrm.service.GPSService;
import com.wellaza.newcrm.ui.adapter.MainAdapter;
import com.wellaza.newcrm.ui.contract.MainContract;
import com.wellaza.newcrm.ui.presenter.MainPresenter;
import com.wellaza.newcrm.utils.BaiduMapUtilByRacer;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.UpdateUtils;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.TitleBarView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MainActivity extends
        BaseActivity<MainContract.IMainPresenter> implements MainContract.IMainView, RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.home_viewPager)
    MainViewPager mHomeViewPager;   // 内容区
    @InjectView(R.id.main_navt_work)
    RadioButton mMainNavtWork;      // 工作
    @InjectView(R.id.main_navt_manage)
    RadioButton mMainNavtManage;    // 经营
    @InjectView(R.id.main_navt_my)
    RadioButton mMainNavtMe;        // 我的
    @InjectView(R.id.main_navt_bar)
    RadioGroup mMainNavtBar;        // 主导航条
    @InjectView(R.id.main_title)
    TitleBarView mMainTilte;
    /**
     * Indexed by page position 0 to 2, in the same order as the pager pages and the three radio
     * buttons; any other index passed to setTitle throws.
     */
    private String[] titles = {"工作", "经营", "个人"};
    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        super.init();
        // Registering lets EventVisitReFresh receive posted strings, and destroy unregisters it.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        MainFragmentFactory.removeAll();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVisitReFresh(String event) {
        // Any other string posted on the bus is ignored here.
        if (event.equals("gps"))
            getGPS();
    }

    public void getGPS() {
        // On success with a non-null bean, the location name and coordinates are packed with the
        // current user id and handed to the presenter; a failed locate is only logged.
        BaiduMapUtilByRacer.locateByBaiduMap(getBaseContext(), 2000, new BaiduMapUtilByRacer.LocateListener() {
            @Override
            public void onLocateSucceed(LocationBean bean) {
                if (bean != null) {
                    // Coordinates become strings by concatenation, so the map holds only strings.
                    String atitude = bean.getLatitude() + "";
                    String longitude = bean.getLongitude() + "";
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", User.getUserInfo().userid);
                    map.put("location", bean.getLocName());
                    map.put("latitude", atitude);
                    map.put("longitude", longitude);
                    getPresenter().locationColletion(map);
                }
            }

            @Override
            public void onLocating() {
            }

            @Override
            public void onLocateFiled() {
                LogUtil.i("<><><>失败");
            }
        });
    }
    @Override
    protected MainContract.IMainPresenter setPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData(MainContract.IMainPresenter presenter) {
        UpdateUtils.getInit().update(getApplicationContext(), 1);
        Intent intent = new Intent(this, GPSService.class);
        startService(intent);
        mHomeViewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps both other pages alive from any position, so
        // switching tabs does not recreate them.
        mHomeViewPager.setOffscreenPageLimit(2);
        setCurrentPager(0);
        setTitle(0);
        // The subscriber gets one Boolean for the whole group, true only if every permission was
        // granted. Otherwise a toast is shown and the app's system settings page opens so the user
        // can grant them by hand.
        RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtil.toastS("权限被拒绝");
                            Uri packageURI = Uri.parse("package:" + getBaseContext().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        // The two listeners mirror each other: a swipe checks the matching radio button, which
        // fires onCheckedChanged and sets the same page and title again.
        mHomeViewPager.addOnPageChangeListener(pageListener);
        mMainNavtBar.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three buttons fall through and change nothing.
        switch (checkedId) {
            case R.id.main_navt_work:
                setCurrentPager(0);
                setTitle(0);
                break;
            case R.id.main_navt_manage:
                setCurrentPager(1);
                setTitle(1);
                break;
            case R.id.main_navt_my:
                setCurrentPager(2);
                setTitle(2);
                break;
        }
    }

    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always lands
     * in the toast branch.
     */
    private long preTime;
    /**
     * Created on the first back press and reused afterwards.
     */
    private Toast mToast;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast, and a press at 11500 ms is 1500 ms later
        // and exits. A press at 12500 ms would instead be 2500 ms later and show the toast again.
        // preTime is updated on every press.
        long time = System.currentTimeMillis();
        if (time - preTime < 2000) {
            super.onBackPressed();
        } else {
            if (mToast == null) {
                mToast = toast("再按一次退出");
            }
            mToast.show();
        }
        preTime = time;
    }

    ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mMainNavtWork.setChecked(true);
                    setTitle(0);
                    break;
                case 1:
                    mMainNavtManage.setChecked(true);
                    setTitle(1);
                    break;
                case 2:
                    mMainNavtMe.setChecked(true);
                    setTitle(2);
                    break;
            }
        }

    };

    @Override
    public void locationColletionSuccess() {

    }

    @Override
    public void locationColletionError(ApiHttpException e) {

    }

    public void setCurrentPager(int index) {
        // Passing false jumps to the page without the scroll animation.
        mHomeViewPager.setCurrentItem(index, false);
    }

    public int getCurrentPager() {
        return mHomeViewPager.getCurrentItem();
    }

    @Override
    public void setTitle(int index) {
        mMainTilte.setTitle(titles[index]);
    }
}
