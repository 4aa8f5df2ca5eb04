/*
 * Shows the online-ordering screen: a title bar with an action button above tabbed pages in a view
 * pager. The base activity gets the layout id and presenter from the two factory methods. initData
 * wires the pager to its adapter and tab strip, then asks the presenter to load data. The
 * presenter's two callbacks record whether any signed shop exists, and the button handler reads
 * that flag to either warn or open shop selection.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.ui.adapter.OnLineAdapter;
import com.wellaza.newcrm.ui.contract.OnLineContract;
import com.wellaza.newcrm.ui.presenter.OnLinePresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 * 在线订货页面
 */
public class OnLineOrderActivity extends BaseActivity<OnLineContract.IOnLinePresenter>
        implements OnLineContract.IOnLineView {

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.shop_signed_tabs)
    PagerSlidingTabStrip mShopSignedTabs;
    @InjectView(R.id.shop_signed_viewPager)
    MainViewPager mShopSignedViewPager;

    /**
     * Stays false until loadShopInfoNull runs, so a click before any load result opens shop
     * selection instead of warning.
     */
    private boolean isEmpty;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_on_line_order;
    }

    @Override
    protected OnLineContract.IOnLinePresenter setPresenter() {
        return new OnLinePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Users whose department is 1 get no action button at all.
        if (User.getDept() == 1) {
            mAssButton.setButtonVis(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The global flag is cleared before switching, so the jump to the third tab (index 2)
        // happens once per setting rather than on every resume.
        if (DDApplication.ISORDER) {
            DDApplication.ISORDER = false;
            mShopSignedViewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void initData(OnLineContract.IOnLinePresenter presenter) {
        mShopSignedViewPager.setEnableScroll(true);
        mShopSignedViewPager.setAdapter(new OnLineAdapter(getSupportFragmentManager()));
        mShopSignedTabs.setViewPager(mShopSignedViewPager);
        // Keeps up to three pages on each side of the current one alive, so moving between tabs
        // does not rebuild their fragments.
        mShopSignedViewPager.setOffscreenPageLimit(3);

        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mAssButton.setButtonClickListener((v) -> {
            // With no signed shop there is nothing to pick from, so the user gets a toast instead
            // of the selection screen.
            if (isEmpty) {
                toast("没有已签约商家可选");
            } else {
                startActivity(SelectShopActivity.class);
            }
        });
    }

    @Override
    public void loadShopInfoSuccess() {
        isEmpty = false;
    }

    @Override
    public void loadShopInfoNull() {
        isEmpty = true;
    }
}
