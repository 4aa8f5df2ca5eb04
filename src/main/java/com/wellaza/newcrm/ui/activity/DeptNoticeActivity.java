/*
 * Department notice screen for one of four categories picked by the params intent extra: 0 project
 * progress, 1 version release, 2 market orders, 3 general notices. initData starts a presenter
 * query for the user's moderator modules, then sets the title, records an analytics event and
 * builds the tabbed pager for that category. When the query succeeds, a non-empty result shows the
 * title-bar button. If any module-0 entry's item equals the category, slelctDept makes the button
 * a new-notice button. That button stores the category in DDApplication.SELECT_DEPT_NOTICE before
 * opening NewDeptNoticeActivity.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.Moderator;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.DeptNoticeAcAdapter;
import com.wellaza.newcrm.ui.contract.DeptNoticeContract;
import com.wellaza.newcrm.ui.presenter.DeptNoticePresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 描述: 部门公告
 * params 0 项目进度 1 版本发布 2 市场订单 3 一般通告
 */
public class DeptNoticeActivity extends BaseActivity<DeptNoticeContract.IeptNoticePresenter> implements DeptNoticeContract.IDeptNoticeView {

    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.shop_signed_tabs)
    PagerSlidingTabStrip mShopSignedTabs;
    @InjectView(R.id.shop_signed_viewPager)
    MainViewPager mShopSignedViewPager;

    /**
     * Category index, read in initData and compared with moderator items in
     * queryDevModeratorByUserIdSuccess.
     */
    private int params;

    /**
     * 设置layout id
     *
     * @return layout ID
     */
    @Override
    protected int setLayoutId() {

        return R.layout.activity_dept_notice;
    }

    /**
     * 设置数据处理器
     *
     * @return 处理器
     */
    @Override
    protected DeptNoticeContract.IeptNoticePresenter setPresenter() {

        return new DeptNoticePresenter(this);
    }


    /**
     * 初始化数据
     *
     * @param presenter P
     */
    @Override
    protected void initData(DeptNoticeContract.IeptNoticePresenter presenter) {
        getPresenter().queryDevModeratorByUserId();
        // Defaults to 0 when the extra is absent, so the screen then shows project progress. A
        // value outside 0 to 3 leaves the title unchanged and records no event, but still goes to
        // the adapter.
        params = getIntent().getIntExtra("params", 0);
        if (params == 0) {
            mAssButton.setTitle("项目进度");
            MobclickAgent.onEvent(this, "0025");
        } else if (params == 1) {
            mAssButton.setTitle("版本发布");
            MobclickAgent.onEvent(this, "0026");
        } else if (params == 2) {
            mAssButton.setTitle("市场订单");
            MobclickAgent.onEvent(this, "0027");
        } else if (params == 3) {
            mAssButton.setTitle("一般通告");
            MobclickAgent.onEvent(this, "0053");
        }
        mShopSignedViewPager.setEnableScroll(true);
        DeptNoticeAcAdapter adapter = new DeptNoticeAcAdapter(getSupportFragmentManager());
        // The category is set on the adapter before the adapter is attached to the pager.
        adapter.setArgument(params);
        mShopSignedViewPager.setAdapter(adapter);
        mShopSignedTabs.setViewPager(mShopSignedViewPager);
        // Keeps two pages on each side of the current one alive.
        mShopSignedViewPager.setOffscreenPageLimit(2);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {

    }

    /**
     * 根据用户id查询发布模块列表成功
     *
     * @param moderators 列表
     */
    @Override
    public void queryDevModeratorByUserIdSuccess(List<Moderator> moderators) {
        // Null and empty lists are handled the same way: the button stays hidden.
        if (moderators == null) {
            mAssButton.setButtonVis(false);
        } else {
            if (moderators.size() <= 0) {
                mAssButton.setButtonVis(false);
            } else {
                // Visibility depends only on the list having an entry. The loop below changes the
                // button's title and click action only when an entry matches the category.
                mAssButton.setButtonVis(true);
                for (Moderator moder : moderators) {
                    // Only module-0 entries count, and each case only fires when item equals
                    // params, so the net test is item == params for items 0 to 3. For example,
                    // with params 2, an entry with module 0 and item 2 calls slelctDept(2), while
                    // one with module 1 and item 2 is skipped.
                    if (moder.module == 0) {
                        switch (moder.item) {
                            //项目进度 0 版本发布 1 市场订单 2 一般通告 3.
                            //根据模块动态设置
                            case 0:
                                if (params == 0) {
                                    slelctDept(params);
                                }

                                break;
                            case 1:
                                if (params == 1) {
                                    slelctDept(params);
                                }

                                break;
                            case 2:
                                if (params == 2) {
                                    slelctDept(params);
                                }

                                break;
                            case 3:
                                if (params == 3) {
                                    slelctDept(params);
                                }

                                break;
                        }

                    }
                }
            }
        }
    }

    /**
     * Sets the title to 新通告 (new notice) and replaces the click listener. Several matching entries
     * just set the same title and action again.
     */
    private void slelctDept(final int params) {
        mAssButton.setButtonTitle("新通告");
        mAssButton.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written on click, so the application-wide field holds this screen's category at
                // the moment NewDeptNoticeActivity is started.
                DDApplication.getInstance().SELECT_DEPT_NOTICE = params;
                startActivity(NewDeptNoticeActivity.class);
            }
        });
    }

    /**
     * 根据用户id查询发布模块列表异常
     *
     * @param e 异常
     */
    @Override
    public void queryDevModeratorByUserIdError(ApiHttpException e) {

    }
}
