/*
 * Displays the signed-in user's header and a paged list of visit records with a 30-day visit
 * count, backed by VisitRecordPresenter. initData issues the first list and count queries, and the
 * presenter answers through the load, loadMore and reFresh callbacks, which replace or append rows
 * and update the list footer. Pull-to-refresh, a load-more request, a retry tap and a
 * "visit_record_location" bus event each start a new query. The title button opens a dialog that
 * launches NewVisitRecordActivity with an isExist flag.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.entity.VisiRecordCount;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.adapter.VisitRecordAdapter;
import com.wellaza.newcrm.ui.contract.VisitRecordContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.VisitRecordPresenter;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ImageLoadUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitRecordActivity extends BaseActivity<VisitRecordContract.IVisitRecordPresenter>
        implements VisitRecordContract.IVisitRecordView, LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRetryListener {

    @InjectView( R.id.user_name )
    TextView mUserName;
    @InjectView( R.id.user_picture )
    ImageView mUserPic;
    @InjectView( R.id.user_team )
    TextView mUserTeam;
    @InjectView( R.id.ass_button )
    TitleBarView mAssButton;
    @InjectView( R.id.inquiry_visit )
    LinearLayout mInquiryVisit;
    @InjectView( R.id.visit_listview )
    LoadMoreListView mVisitListView;
    @InjectView( R.id.visit_ptr )
    PullRefreshFrameLayout mVisitPtr;
    @InjectView( R.id.visit_number )
    TextView mVisitNumber;

    private VisitRecordAdapter mAdapter;

    /**
     * Created on first use and reused, so repeated taps show the same dialog instead of building
     * new ones.
     */
    private DefaultDialog mNewVisitRecordDialog;

    /**
     * Formatted dates for now and 30 days back, both set in initData.
     */
    private String endDate;
    private String startDate;

    @Override
    protected View setSuccessView() {
        return mVisitPtr;
    }

    /**
     * Registration follows super.init and unregistration follows super.destroy, so the bus holds
     * this activity only between those two hooks.
     */
    @Override
    protected void init() {
        super.init();
        EventHelper.register( this );
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister( this );
    }

    /**
     * Delivered on the main thread, so the presenter calls start from the UI thread. Any other
     * string is ignored.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void EventVisitReFresh( String event ) {
        if ( event.equals( "visit_record_location" ) ) {
            getPresenter().inquiryVisit( "", "" );
            getPresenter().inquiryVisitNumber();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_visit_record;
    }

    @Override
    protected VisitRecordContract.IVisitRecordPresenter setPresenter() {
        return new VisitRecordPresenter( this );
    }

    @Override
    protected void initData( VisitRecordContract.IVisitRecordPresenter presenter ) {
        User user = User.getUserInfo();
        ImageLoadUtil.builder().loadNetImage( user.headurl, mUserPic, R.drawable.tou_xiang );
        mUserName.setText( user.name );
        mUserTeam.setText( user.groupname );
        mAssButton.setButtonTitle( "新建" );

        // The L suffix keeps the product in long. 30*24*60*60*1000 is 2,592,000,000 ms, which
        // exceeds Integer.MAX_VALUE (2,147,483,647) and would overflow as int arithmetic.
        long monthBeforeDate = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000;
        endDate = DateUtil.OsDateFormat( System.currentTimeMillis() );
        startDate = DateUtil.OsDateFormat( monthBeforeDate );
        presenter.inquiryVisit( "", "" );
        presenter.inquiryVisitNumber();

        // The adapter starts with no data. Rows arrive through loadSuccess or reFreshSuccess,
        // which call setDataAndRefresh.
        mAdapter = new VisitRecordAdapter( null );
        mVisitListView.setAdapter( mAdapter );
    }

    @Override
    protected void processClick( View view ) {
        switch ( view.getId() ) {
            case R.id.inquiry_visit:
                startActivity( HistoryVisitRecordActivity.class );
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a fixed analytics event id each time the screen resumes, including returns from
        // the screens it opens.
        MobclickAgent.onEvent( VisitRecordActivity.this, "0007" );
    }

    @Override
    protected void initListener() {
        mInquiryVisit.setOnClickListener( this );

        mVisitListView.setRetryListener( this );
        mVisitListView.setLoadMoreListener( this );

        // Tapping the title button asks for the merchant type before a new record screen opens.
        mAssButton.setButtonClickListener(
                view -> newVisitRecord()
        );

        mVisitPtr.setPtrHandler( new SimpPtrHandler() {
            @Override
            public void onRefreshBegin( PtrFrameLayout frame ) {
                getPresenter().reFresh( "", "" );
            }
        } );
    }

    private void newVisitRecord() {
        if ( mNewVisitRecordDialog == null ) {
            mNewVisitRecordDialog = new DefaultDialog( this )
                    .setTitle( "请确认拜访的商家类型" )
                    .setMessage( "是：已签约商家\n否：未签约商家" )
                    .setWhetherStyle();
        }

        // The listener is set again on every call, so each showing uses callbacks bound to this
        // activity.
        mNewVisitRecordDialog.setButtonClickListener( new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // Both buttons start NewVisitRecordActivity. They differ only in the boolean
                // isExist extra: true on the right button, false on the left.
                Intent intent = new Intent( VisitRecordActivity.this, NewVisitRecordActivity.class );
                intent.putExtra( "isExist", true );
                startActivity( intent );
            }

            @Override
            public void leftClick() {
                Intent intent = new Intent( VisitRecordActivity.this, NewVisitRecordActivity.class );
                intent.putExtra( "isExist", false );
                startActivity( intent );
            }
        } );

        mNewVisitRecordDialog.show();
    }

    @Override
    public void loadNumberSuccess( VisiRecordCount number ) {
        // The count is wrapped in <u> tags so Html.fromHtml renders it underlined. For a count of
        // 12 the text is the fixed label followed by 12, underlined.
        mVisitNumber.setText( Html.fromHtml( "<u>30天内拜访量：" + number.count + "</u>" ) );
    }

    @Override
    public void loadSuccess( VisitRecordInfo visitRecordInfoInfo ) {
        // Replaces all rows with the first page, then hands the same list to the footer so its
        // state follows the new page.
        mAdapter.setDataAndRefresh( visitRecordInfoInfo.list );
        mVisitListView.updateFoodView( visitRecordInfoInfo.list );
    }

    @Override
    public void loadMoreSuccess( VisitRecordInfo visitInfo ) {
        mAdapter.loadMore( visitInfo.list );
        mVisitListView.updateFoodView( visitInfo.list );
    }

    @Override
    public void loadMoreError( ApiHttpException e ) {
        ToastUtil.toastS( e.getMessage() );
        // The footer gets null rather than a list after a failed page; retry() requests that page
        // again.
        mVisitListView.updateFoodView( null );
    }

    @Override
    public void reFreshSuccess( VisitRecordInfo visitInfo ) {
        // The refresh header is closed first, here and in reFreshError, so either reply ends the
        // pull-to-refresh.
        reFreshComplete();
        mAdapter.setDataAndRefresh( visitInfo.list );
        mVisitListView.updateFoodView( visitInfo.list );
    }

    @Override
    public void reFreshError( ApiHttpException e ) {
        ToastUtil.toastS( e.getMessage() );
        reFreshComplete();
    }

    public void reFreshComplete() {
        mVisitPtr.refreshComplete();
    }

    /**
     * 加载更多
     *
     * @param currentState 加载失败 or 加载成功
     */
    @Override
    public void onLoadMore( int currentState ) {
        // The next page and the count are requested together, so the 30-day total is reloaded with
        // each page.
        getPresenter().loadMore( "", "" );
        getPresenter().inquiryVisitNumber();
    }

    /**
     * 加载失败 重新加载
     *
     * @param position listView position
     */
    @Override
    public void retry( int position ) {
        // Sends the same two requests as onLoadMore; position is not used.
        getPresenter().loadMore( "", "" );
        getPresenter().inquiryVisitNumber();
    }
}
