/*
 * Shows a paged, pull-to-refresh list of work order statuses fed by WorkOrderStatusPresenter.
 * initData creates an empty adapter and runs the first query, whose success callback fills the
 * list. Pull-to-refresh replaces the rows, and load-more or retry append the next page. Tapping
 * the search label opens SearchOrderActivity, and tapping a row opens OrderStatusDetailsActivity
 * for that shop.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.OrderStatus;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.WorkOrderStatusAdapter;
import com.wellaza.newcrm.ui.contract.WorkOrderStatusContract;
import com.wellaza.newcrm.ui.presenter.WorkOrderStatusPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderStatusActivity extends BaseActivity<WorkOrderStatusContract.IWorkOrderStatusPresenter>
        implements WorkOrderStatusContract.IWorkOrderStatusView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {

    @InjectView( R.id.search_text )
    TextView mSearchText;
    @InjectView( R.id.orderstatus_listView )
    LoadMoreListView mOrderstatusListView;
    @InjectView( R.id.orderstatus_ptr )
    PullRefreshFrameLayout mOrderstatusPtr;

    /**
     * Created empty in initData and filled only by the presenter callbacks. It is built before
     * queryWorkOrderStatus is called, so it exists when the first reply arrives.
     */
    private WorkOrderStatusAdapter workOrderStatusAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_work_order_status;
    }

    @Override
    protected WorkOrderStatusContract.IWorkOrderStatusPresenter setPresenter() {
        return new WorkOrderStatusPresenter( this );
    }

    @Override
    protected View setSuccessView() {
        return mOrderstatusPtr;
    }

    @Override
    protected void init() {
        // Event bus registration lasts from just after super.init until just after super.destroy.
        super.init();
        EventHelper.register( this );
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister( this );
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void EventVisitReFresh( String event ) {
        if ( event.equals( "visit_record_location" ) ) {
        }
    }

    @Override
    protected void initData( WorkOrderStatusContract.IWorkOrderStatusPresenter presenter ) {
        workOrderStatusAdapter = new WorkOrderStatusAdapter( null );
        mOrderstatusListView.setAdapter( workOrderStatusAdapter );
        presenter.queryWorkOrderStatus( "" );
    }

    @Override
    protected void initListener() {
        mSearchText.setOnClickListener( view -> startActivity( SearchOrderActivity.class ) );
        mOrderstatusListView.setOnItemClickListener( this );

        mOrderstatusListView.setRetryListener( this );
        mOrderstatusListView.setLoadMoreListener( this );

        mOrderstatusPtr.setPtrHandler( new SimpPtrHandler() {
            @Override
            public void onRefreshBegin( PtrFrameLayout frame ) {
                // An empty string is passed as the query argument, the same value initData and
                // loadMore use.
                getPresenter().reFresh( "" );
            }
        } );
    }

    @Override
    public void queryWorkOrderStatusSuccess( OrderStatus orderStatus ) {
        // The first query replaces rows rather than appending them, and the same list drives the
        // list footer.
        workOrderStatusAdapter.setDataAndRefresh( orderStatus.list );
        mOrderstatusListView.updateFoodView( orderStatus.list );
    }

    @Override
    public void queryWorkOrderStatusError( ApiHttpException e ) {
        // A failed first query only shows the message and leaves the list and footer as they were.
        toast( e.getMessage() );
    }

    @Override
    public void loadSuccess( OrderStatus orderStatus ) {
    }

    @Override
    public void loadMoreSuccess( OrderStatus orderStatus ) {
        workOrderStatusAdapter.loadMore( orderStatus.list );
        mOrderstatusListView.updateFoodView( orderStatus.list );
    }

    @Override
    public void loadMoreError( ApiHttpException e ) {
        toast( e.getMessage() );
        // The footer gets null instead of rows after a failed page; retry() then asks for the page
        // again.
        mOrderstatusListView.updateFoodView( null );
    }

    @Override
    public void reFreshSuccess( OrderStatus orderStatus ) {
        // The pull-refresh header is closed before the rows are swapped, and reFreshError closes
        // it too, so either reply ends the refresh.
        reFreshComplete();
        workOrderStatusAdapter.setDataAndRefresh( orderStatus.list );
        mOrderstatusListView.updateFoodView( orderStatus.list );
    }

    @Override
    public void reFreshError( ApiHttpException e ) {
        toast( e.getMessage() );
        reFreshComplete();
    }

    public void reFreshComplete() {
        mOrderstatusPtr.refreshComplete();
    }

    /**
     * 加载更多
     *
     * @param currentState 加载失败 or 加载成功
     */
    @Override
    public void onLoadMore( int currentState ) {
        // onLoadMore and retry send the same request, so a retried page returns through
        // loadMoreSuccess or loadMoreError like any other page.
        getPresenter().loadMore( "" );
    }

    /**
     * 加载失败 重新加载
     *
     * @param position listView position
     */
    @Override
    public void retry( int position ) {
        getPresenter().loadMore( "" );
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        Intent data = new Intent( this, OrderStatusDetailsActivity.class );
        // The item is read from the parent's adapter at this position and cast to a list bean. A
        // null item opens nothing.
        OrderStatus.ListBean bean = ( OrderStatus.ListBean ) parent.getAdapter().getItem( position );
        if ( bean != null ) {
            // shopid is turned into a String by concatenating "", so this extra is a string
            // whatever the field's type. Status and shop name are passed as they are.
            data.putExtra( "shop_id", bean.shopid + "" );
            data.putExtra( "status", bean.status );
            data.putExtra( "shop_name", bean.shopname );
            startActivity( data );
        }

    }
}
