/*
 * Entry screen. It records a launch event, then either closes at once when the task is only being
 * brought to the front, or runs the base initialisation and copies the local database. initData
 * asks the presenter to decide the next screen and to query the version type. That query's answer
 * picks which pair of service addresses is saved in DDApplication. HttpRequest.reSet is called
 * after the addresses are stored.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.db.CreateDb;
import com.wellaza.newcrm.entity.VersionType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.ui.contract.SplashContract;
import com.wellaza.newcrm.ui.presenter.SplashPresenter;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity<SplashContract.ISplashPresenter> implements SplashContract.ISplashView {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        StatService.trackCustomEvent(this, "onCreate", "");
        // Turns off automatic activity duration tracking in the Umeng analytics agent.
        MobclickAgent.openActivityDurationTrack(false);
        // 被带到前台时直接关闭，否则初始化并拷贝数据库
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            // Base initialisation and the database copy are skipped on the path that finishes
            // right away.
            super.init();
            CreateDb createDb = new CreateDb();
            createDb.copyDataBase();
        }
    }
    @Override
    protected SplashPresenter setPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void initData(SplashContract.ISplashPresenter presenter) {
        // The page change is requested before the version query; both are presenter calls started
        // from here.
        presenter.changePager();
        presenter.queryVersionType();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void gotoLoginActivity() {
        startActivity(LoginActivity.class, true);
    }

    @Override
    public void gotoMainActivity() {
        startActivity(MainActivity.class, true);
    }

    @Override
    public void queryVersionTypeSuccess(VersionType versionType) {
        // Status is compared as a string. "1" and "2" each select their own base and root address
        // pair, and any other value leaves the saved addresses as they were.
        if (versionType.status.equals("1")) {
            String baseUrl = "https://test2.crm-service.example:9443/dd_boss/";
            String Url = "https://test2.crm-service.example:9443/";
            DDApplication.getInstance().saveURLInfo(baseUrl, Url);
        } else if (versionType.status.equals("2")) {
            String baseUrl = "https://op.crm-service.example/dd_boss/";
            String Url = "https://op.crm-service.example/";
            DDApplication.getInstance().saveURLInfo(baseUrl, Url);
        }
        // Runs after every branch, including when no status matched.
        HttpRequest.reSet();
    }

    @Override
    public void queryVersionTypeError(ApiHttpException e) {
        toast(e.getMessage());
        // A failed query falls back to the same pair as status "2".
        String baseUrl = "https://op.crm-service.example/dd_boss/";
        String Url = "https://op.crm-service.example/";
        DDApplication.getInstance().saveURLInfo(baseUrl, Url);
        HttpRequest.reSet();
    }
}
