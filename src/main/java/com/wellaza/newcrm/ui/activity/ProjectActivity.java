/*
 * Shows one of four project lists as tabs over a view pager, with the list picked by the params
 * extra. initData sets the title, logs an analytics event for that list, builds a ProjectAdapter
 * given the same params, and asks the presenter for the user's moderator entries. The reply
 * decides whether the title-bar button is shown. When an entry matches the current list, it also
 * sets the button's label and makes it open NewProjectActivity.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.Moderator;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.ProjectAdapter;
import com.wellaza.newcrm.ui.contract.ProjectContract;
import com.wellaza.newcrm.ui.presenter.ProjectPresenter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ProjectActivity extends BaseActivity<ProjectContract.IProjectPresenter>
        implements ProjectContract.IProjectView {


    @InjectView(R.id.ass_button)
    TitleBarView mAssButton;
    @InjectView(R.id.shop_signed_tabs)
    PagerSlidingTabStrip mShopSignedTabs;
    @InjectView(R.id.shop_signed_viewPager)
    MainViewPager mShopSignedViewPager;

    /**
     * List index from the launch extra, 0 if absent. Values 0 to 3 pick the title, the analytics
     * event id and the moderator item that enables the button; other values leave the title unset.
     */
    private int params;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dept_notice;
    }

    @Override
    protected ProjectContract.IProjectPresenter setPresenter() {
        return new ProjectPresenter(this);
    }

    @Override
    protected void initData(ProjectContract.IProjectPresenter presenter) {
        getPresenter().queryDevModeratorByUserId();
        params = getIntent().getIntExtra("params", 0);
        if (params == 0) {
            mAssButton.setTitle("Bug");
            MobclickAgent.onEvent(this,"0028");
        } else if (params == 1) {
            mAssButton.setTitle("现网");
            MobclickAgent.onEvent(this,"0029");
        } else if (params == 2) {
            mAssButton.setTitle("技术");
            MobclickAgent.onEvent(this,"0030");
        } else if (params == 3) {
            mAssButton.setTitle("产品");
            MobclickAgent.onEvent(this,"0031");
        }
        mShopSignedViewPager.setEnableScroll(true);

        ProjectAdapter projectAdapter = new ProjectAdapter(getSupportFragmentManager());
        projectAdapter.setArgument(params);
        mShopSignedViewPager.setAdapter(projectAdapter);
        mShopSignedTabs.setViewPager(mShopSignedViewPager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mShopSignedViewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void queryDevModeratorByUserIdSuccess(List<Moderator> result) {

        // A null or empty reply hides the button. A non-empty reply shows it even if no entry
        // matches this list, in which case no label or click listener is set here.
        if (result == null) {
            mAssButton.setButtonVis(false);
        } else {
            if (result.size() > 0) {
                mAssButton.setButtonVis(true);
                for (Moderator moderator : result) {
                    // Only module 1 entries count, and only the one whose item equals params.
                    // Example: params 2 with an entry of module 1 and item 2 labels the button
                    // 新技术.
                    if (moderator.module == 1) {
                        switch (moderator.item) {
                            case 0:
                                if(params==0){
                                    mAssButton.setButtonTitle("新Bug");
                                    slelctDept(params);
                                }

                                break;
                            case 1:
                                if(params==1){
                                    mAssButton.setButtonTitle("新现网");
                                    slelctDept(params);
                                }
                                break;
                            case 2:
                                if(params==2){
                                    mAssButton.setButtonTitle("新技术");
                                    slelctDept(params);
                                }
                                break;
                            case 3:
                                if(params==3){
                                    mAssButton.setButtonTitle("新产品");
                                    slelctDept(params);
                                }
                                break;
                        }
                    }
                }
            } else {
                mAssButton.setButtonVis(false);
            }
        }
    }

    /**
     * Stores the list index on the application instance rather than in an intent extra, just
     * before NewProjectActivity starts.
     */
    private void slelctDept(final int params) {
        mAssButton.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DDApplication.getInstance().SELECT_PROJECT=params;
                startActivity(NewProjectActivity.class);
            }
        });
    }

    @Override
    public void queryDevModeratorByUserIdError(ApiHttpException e) {
    }
}
