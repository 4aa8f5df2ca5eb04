/*
 * Hosts the signed-shop pages in a swipeable pager linked to a tab strip, and opens the protocol
 * screen from the title bar button. The presenter is created but never called here; the pages come
 * entirely from ShopSignedAdapter.
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.ui.adapter.ShopSignedAdapter;
import com.wellaza.newcrm.ui.contract.ShopSignedContract;
import com.wellaza.newcrm.ui.presenter.ShopSignedPresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class ShopSignedActivity extends BaseActivity<ShopSignedContract.IShopSignedPresenter> implements ShopSignedContract.IShopSignedView {


    @InjectView(R.id.shop_signed_tabs)
    PagerSlidingTabStrip mShopSignedTabs;
    @InjectView(R.id.shop_signed_viewPager)
    MainViewPager mShopSignedViewPager;
    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_signed;
    }

    @Override
    protected ShopSignedContract.IShopSignedPresenter setPresenter() {
        return new ShopSignedPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mShopSignedViewPager.setEnableScroll(true);
    }

    @Override
    protected void initData(ShopSignedContract.IShopSignedPresenter presenter) {
        // Each call builds a new adapter with the support fragment manager, and the tab strip is
        // then linked to the pager.
        mShopSignedViewPager.setAdapter(new ShopSignedAdapter(getSupportFragmentManager()));
        mShopSignedTabs.setViewPager(mShopSignedViewPager);
        // Keeps two pages on each side of the current one alive in the pager.
        mShopSignedViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initListener() {
        mAssButton.setButtonClickListener(v -> {
            startActivity(ProtocolActivity.class);

        });
    }
}
