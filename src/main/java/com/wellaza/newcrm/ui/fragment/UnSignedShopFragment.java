/*
 * Shows a list of SignShopInfo entries with pull-to-refresh and load-more paging, driven by an
 * UnSignedFShopPresenter that calls back into the load, load-more and refresh methods here. First
 * loads and refreshes replace the adapter data through updateList, while load-more appends a page;
 * successful loads and load-more errors are also passed to the list's updateFoodView. The fragment
 * registers on the event bus in init and unregisters in destroy, so a "sign_refresh" String can
 * reload the list while it is alive. Row buttons open ProtocolActivity with the tapped entry or
 * hand the row's address to an installed map app.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.ProtocolActivity;
import com.wellaza.newcrm.ui.adapter.UnSignedShopAdapter;
import com.wellaza.newcrm.ui.contract.UnSignedFShopContract;
import com.wellaza.newcrm.ui.presenter.UnSignedFShopPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SystemUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnSignedShopFragment extends BaseFragment<UnSignedFShopContract.IUnSignedFShopPresenter>
        implements UnSignedFShopContract.IUnSignedFShopView, LoadMoreListView.OnRetryListener,
                   LoadMoreListView.OnLoadMoreListener{

    @InjectView(R.id.fss_listView)
    LoadMoreListView mFssListView;
    @InjectView(R.id.fss_ptr)
    PullRefreshFrameLayout mFssPtr;
    private UnSignedShopAdapter mAdapter;

    @Override
    protected View setSuccessView() {
        return mFssPtr;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop_signedf;
    }

    @Override
    protected void init() {
        super.init();
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSignShopReFresh(String code){
        // Every String posted to the bus reaches this subscriber; only "sign_refresh" starts a
        // fresh load, and any other value is ignored.
        if (code.equals("sign_refresh"))
            getPresenter().loadDataFromServer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a Umeng analytics event on each resume, not only on first display.
        MobclickAgent.onEvent(mActivity,"0010");
    }

    @Override
    protected UnSignedFShopContract.IUnSignedFShopPresenter setPresenter() {
        return new UnSignedFShopPresenter(this);
    }

    @Override
    public void initData(UnSignedFShopContract.IUnSignedFShopPresenter presenter) {

        presenter.loadDataFromServer();

        // The adapter starts empty; updateList later supplies the loaded list.
        mAdapter = new UnSignedShopAdapter(null);
        mFssListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

        // Pull-down asks the presenter to refresh; the indicator stays open until reFreshSuccess
        // or reFreshError calls refreshComplete.
        mFssPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });

        mFssListView.setRetryListener(this);
        mFssListView.setLoadMoreListener(this);

        // mAdapter must already exist here, as created in initData; otherwise these registrations
        // throw NullPointerException.
        mAdapter.setOnButtonClickListener(new UnSignedShopAdapter.OnSubmitClickListener() {
            @Override
            public void OnClick(SignShopInfo.ListEntity listEntity) {
                Intent intent = new Intent(mContext, ProtocolActivity.class);
                // The whole entry is passed, not just an id, so ListEntity must be Serializable or
                // Parcelable for this putExtra to compile.
                intent.putExtra("sign_shop_id",listEntity);
                startActivity(intent);
            }
        });
        
        mAdapter.setButtonClickListener(new UnSignedShopAdapter.ButtonClickListener() {
            @Override
            public void OnClick(String address) {
                // Tries the first map app package, then the second; if neither is installed the
                // tap does nothing.
                if(SystemUtil.isAvilible(mContext, "com.baidu.BaiduMap")){

                    Intent intent = new Intent();
                    // Uri.encode escapes the address so spaces or & in it cannot break the query
                    // string.
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(address)));
                    mActivity.startActivity(intent);


                }else {
                    if(SystemUtil.isAvilible(mContext, "com.autonavi.minimap")){
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("androidamap://viewMap?poiname="+Uri.encode(address)));
                        mActivity.startActivity(intent);

                    }
                }
            }
        });
    }

    @Override
    public void loadSuccess(SignShopInfo signShopInfo) {
        updateList(signShopInfo);
    }

    @Override
    public void loadMoreSuccess(SignShopInfo signShopInfo) {
        // Appends the new page instead of replacing; loadMoreError passes null to updateFoodView
        // in place of a page.
        mAdapter.loadMore(signShopInfo.list);
        mFssListView.updateFoodView(signShopInfo.list);
    }

    @Override
    public void loadMoreError(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
        mFssListView.updateFoodView(null);
    }

    public void refreshComplete() {
        mFssPtr.refreshComplete();
    }

    @Override
    public void reFreshSuccess(SignShopInfo signShopInfo) {
        updateList(signShopInfo);
        refreshComplete();
    }

    private void updateList(SignShopInfo signShopInfo) {
        // Shared by loadSuccess and reFreshSuccess: the adapter's data is replaced by the new
        // list.
        mAdapter.setDataAndRefresh(signShopInfo.list);
        mFssListView.updateFoodView(signShopInfo.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        // A failed refresh keeps the current list; it only reports the message and closes the
        // indicator.
        ToastUtil.toastS(e.getMessage());
        refreshComplete();
    }


    @Override
    public void onLoadMore(int currentState) {
        // Scrolling to the end and retrying both request the next page; currentState and position
        // are ignored.
        getPresenter().loadMore();
    }

    @Override
    public void retry(int position) {
        getPresenter().loadMore();
    }
}
