/*
 * Shows the inbox message list in a swipeable RecyclerView with pull-to-refresh, paging on scroll,
 * single and batch delete, and batch mark-as-read. The presenter from setPresenter does the
 * network work; initData starts the first load, and its callbacks (loadDataSuccess,
 * reFreshSuccess, loadMoreSuccess, editMessageSuccess and the error variants) update the adapter
 * and dialogs. Edit mode is a shared flag, DDApplication.getInstance().isEdit, read in fresh and
 * onClick and cleared after a successful edit. Events posted as plain strings reach fresh, which
 * toggles edit-mode views or reloads data, so the fragment registers in init and unregisters in
 * destroy.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.other.SimpPtrHandler;
import com.wellaza.newcrm.ui.activity.MessageDetailActivity;
import com.wellaza.newcrm.ui.activity.NewMessageActivity;
import com.wellaza.newcrm.ui.adapter.MessageInboxAdapter;
import com.wellaza.newcrm.ui.contract.InboxContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.InboxPresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.MyDecoration;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.fortysevendeg.swipelistview.SwipeListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息受理
 */

public class InboxFragment extends BaseFragment<InboxContract.IInboxPresenter> implements InboxContract.IInboxView, MessageInboxAdapter.MyItemClickListener {
    @InjectView(R.id.example_lv_list)
    SwipeListView mSwipeListView;
    @InjectView(R.id.inbox_ptr)
    PullRefreshFrameLayout mInboxPtr;
    @InjectView(R.id.new_message)
    ImageView mNewMessage;
    @InjectView(R.id.delete)
    TextView mDelete;
    @InjectView(R.id.readed)
    TextView mReaded;
    @InjectView(R.id.edit_message)
    RelativeLayout mEditmessage;

    private LinearLayoutManager linearLayoutManager;//布局管理器
    /**
     * Updated on every scroll by onScrolled and read when scrolling stops to decide whether the
     * end of the list was reached.
     */
    private int lastVisibleItem;//接收children在list中的位置的变量
    private MessageInboxAdapter mAdapter;
    private User user;
    private List<MessageInfo.ListBean> itemList;

    /**
     * Screen width in pixels, read in initData and used to compute the swipe offset in
     * loadDataSuccess.
     */
    private int mScreenWidth;

    /**
     * Three dialogs are created lazily and then reused: mDefaultDialog for single delete,
     * mDefaultDialog1 for batch delete, mDefaultDialog2 for batch mark-as-read.
     */
    private DefaultDialog mDialog;
    private DefaultDialog mDefaultDialog;

    private DefaultDialog mDefaultDialog1;
    private DefaultDialog mDefaultDialog2;

    /**
     * True when the latest editMessage call came from opening a message in onClick, which
     * suppresses the success toast in editMessageSuccess; only the read-button path sets it back
     * to false.
     */
    private boolean detail;


    @Override
    protected View setSuccessView() {
        // The pull-to-refresh container is the view the base class shows on success.
        return mInboxPtr;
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

    /**
     * 刷新view
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String type) {
        // Unmatched strings are ignored, so other string events posted on the bus do nothing here.
        if (type.equals("message_fragment")){
            if (DDApplication.getInstance().isEdit) {//表示编辑
                mNewMessage.setVisibility(View.GONE);
                mEditmessage.setVisibility(View.VISIBLE);
                // The adapter may not exist yet if no load has finished, hence the null checks;
                // the list's swipe default is still switched either way.
                if (mAdapter!=null){
                    mAdapter.setChoose(true);
                }
                mSwipeListView.setDefult(false);
            } else {
                mNewMessage.setVisibility(View.VISIBLE);
                mEditmessage.setVisibility(View.GONE);
                if (mAdapter!=null){
                    mAdapter.setChoose(false);
                }
                mSwipeListView.setDefult(true);
            }
        }else if (type.equals("message_refresh")){
            // Reloads the whole list through the presenter; editMessageSuccess posts this after
            // every successful edit.
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.new_message:
                //新建发送消息
                startActivity(new Intent(mActivity, NewMessageActivity.class));
                break;
            case R.id.readed:
                //标记已选中的条目为已读
                int position = 0;
                // mAdapter is created in loadDataSuccess, so nothing can be selected before the
                // first load.
                itemList = mAdapter == null ? null : mAdapter.getSelectList();
                if (itemList == null || itemList.size() <= 0) {
                    ToastUtil.toastS("请至少选择一个条目");
                    return;
                }
                // Joins selected ids with commas and no trailing comma: ids 7, 9, 12 give
                // "7,9,12", because the comma is added only while position is below the list size.
                final StringBuffer sbIdRead = new StringBuffer();
                if (itemList != null && itemList.size() > 0) {
                    for (MessageInfo.ListBean item : itemList) {
                        sbIdRead.append(item.id);
                        position++;
                        if (position < itemList.size()) {
                            sbIdRead.append(",");
                        }
                    }
                }
                if (mDefaultDialog2 == null) {
                    mDefaultDialog2 = new DefaultDialog(mActivity).setTitle("标记所选消息为已读")
                            .setMessage("是否标记所选消息为已读?")
                            .setWhetherStyle();
                }
                // The listener is replaced on every click so the reused dialog captures this
                // click's id string, not an earlier one.
                mDefaultDialog2.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("正在操作");
                        // Passes 1 here, as does opening a message; the delete paths pass 2.
                        getPresenter().editMessage(sbIdRead.toString(), 1);
                        detail = false;
                    }
                });
                mDefaultDialog2.show();
                break;
            case R.id.delete:
                //删除已选中的条目
                int position1 = 0;
                // Same guard and joining as the read branch, but confirmation leads to editMessage
                // with 2.
                itemList = mAdapter == null ? null : mAdapter.getSelectList();
                if (itemList == null || itemList.size() <= 0) {
                    ToastUtil.toastS("请至少选择一个条目");
                    return;
                }
                final StringBuffer sbId = new StringBuffer();
                if (itemList != null && itemList.size() > 0) {
                    for (MessageInfo.ListBean item : itemList) {
                        sbId.append(item.id);
                        position1++;
                        if (position1 < itemList.size()) {
                            sbId.append(",");
                        }
                    }
                }
                if (mDefaultDialog1 == null) {
                    mDefaultDialog1 = new DefaultDialog(mActivity).setTitle("删除所选消息")
                            .setMessage("是否删除这些消息?")
                            .setWhetherStyle();
                }
                mDefaultDialog1.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("正在删除");
                        getPresenter().editMessage(sbId.toString(), 2);
                    }
                });
                mDefaultDialog1.show();
                break;
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    protected InboxContract.IInboxPresenter setPresenter() {
        return new InboxPresenter(this);
    }

    @Override
    public void initData(InboxContract.IInboxPresenter presenter) {
        // Screen width must be known before loadDataSuccess runs, because the swipe offset is
        // derived from it.
        mScreenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Calls getUser_2 before reading User.getUserInfo, the same order used in ManageFragment.
        DDApplication.getInstance().getUser_2();
        user = User.getUserInfo();
        presenter.loadDataFromServer();
    }

    @Override
    protected void initListener() {
        mReaded.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mNewMessage.setOnClickListener(this);
        // Pull-to-refresh asks the presenter to refresh; reFreshSuccess or reFreshError then ends
        // the animation.
        mInboxPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    /**
     * Rebuilds the adapter and list setup on each full load; the decoration and scroll listener
     * are added only on the first load into this view, as SendFragment does.
     */
    @Override
    public void loadDataSuccess(MessageInfo info) {
        // The list has no adapter only before the first successful load into this view, which is
        // how later reloads avoid stacking decorations and scroll listeners.
        boolean firstLoad = mSwipeListView.getAdapter() == null;
        // Each full load builds a new adapter from info.list, so selections and any state in the
        // old adapter are dropped.
        mAdapter = new MessageInboxAdapter(mContext, info.list,this);
        mSwipeListView.setAdapter(mAdapter);

        mSwipeListView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mSwipeListView.setLayoutManager(linearLayoutManager);
        mSwipeListView.setItemAnimator(new DefaultItemAnimator());

        mSwipeListView.setVisibility(View.VISIBLE);
        if (firstLoad) {
            mSwipeListView.addItemDecoration(new MyDecoration(mActivity));
        }

        // Sets the swipe offset to the screen width minus ViewUtil.dp2px(78); on a 1080-pixel
        // screen where that call returns 234, the offset is 846.
        mSwipeListView.setOffsetLeft(mScreenWidth - ViewUtil.dp2px(78));
        mAdapter.changeState(2);
        // Returning here keeps a single scroll listener; adding one per load would trigger
        // loadMore several times per scroll.
        if (!firstLoad) {
            return;
        }
        mSwipeListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //通过View的Adapter获取Item的总量
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    mAdapter.changeState(1);
                    getPresenter().loadMore();
                } else {
                    mAdapter.changeState(2);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks the last visible position for the idle check above; it depends on
                // linearLayoutManager, which every full load replaces.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void editMessageSuccess() {
        hideLoadingDialog();
        // A read mark sent by opening a message shows no toast; batch actions do.
        if (!detail){
            ToastUtil.toastS("编辑成功");
        }
        // Leaves edit mode before posting, so the "message_fragment" event makes fresh restore the
        // non-edit layout, while "message_refresh" reloads the list from the server.
        DDApplication.getInstance().isEdit = false;
        EventHelper.post("message_refresh");
        EventHelper.post("message_fragment");
    }

    @Override
    public void editMessageError(ApiHttpException e) {
        hideLoadingDialog();
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void loadMoreSuccess(MessageInfo onLineOrder) {
        // A null list becomes -1 and appends nothing; an empty list still reaches the append path.
        int size = onLineOrder.list == null ? -1 : onLineOrder.list.size();
        if (size >= 0) {
            // A batch of fewer than 15 items also calls changeState(2) before appending; a full
            // batch only appends.
            if (size < 15) {
                mAdapter.changeState(2);
                mAdapter.loadMore(onLineOrder.list);
            } else {
                mAdapter.loadMore(onLineOrder.list);
            }
        }
    }

    @Override
    public void loadMoreError(ApiHttpException e) {

    }

    @Override
    public void reFreshSuccess(MessageInfo onLineOrder) {
        refreshComplete();
        // Replaces the adapter data with the refreshed list after ending the pull animation.
        mAdapter.setDataAndRefresh(onLineOrder.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        refreshComplete();
        ToastUtil.toastS(e.getMessage());
    }

    public void refreshComplete() {
        mInboxPtr.refreshComplete();
    }

    @Override
    public void onDeleteClick(View v, final int position, final MessageInfo.ListBean bean) {
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(mActivity).setTitle("删除消息")
                    .setMessage("是否删除这条消息?")
                    .setWhetherStyle();
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("正在删除");
                getPresenter().editMessage(bean.id, 2);
            }
        });
        mDefaultDialog.show();
    }

    @Override
    public void onClick(View v, int position, MessageInfo.ListBean bean) {
        // When an item is swiped open, a tap only closes it and opens nothing.
        if (mSwipeListView.isOpen()) {
            mSwipeListView.closeOpenedItems();//关闭所有展开的条目
            mSwipeListView.setOpen(false);
        } else {
            // In edit mode taps do not open messages; otherwise the detail screen gets the title,
            // memo and creation time.
            if (!DDApplication.getInstance().isEdit) {//非编辑状态才可以进去浏览消息
                Intent intent = new Intent(mActivity, MessageDetailActivity.class);
                intent.putExtra("topic", bean.title);
                intent.putExtra("content", bean.memo);
                intent.putExtra("time", bean.realcreatetime);
                startActivity(intent);
                // Set before editMessage so the later editMessageSuccess skips its toast; success
                // also reloads the list and clears edit mode.
                detail = true;
                getPresenter().editMessage(bean.id, 1);
            }
        }
    }
}
