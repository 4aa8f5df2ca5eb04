/*
 * Shows a swipeable message list with pull-to-refresh, paging, single and batch delete, batch
 * mark-read and a detail screen. initData asks the presenter from setPresenter for the first load,
 * the pull handler asks for a refresh and the scroll listener asks for the next page; results come
 * back through the ISendView callbacks. Edits go through editMessage, with code 2 from the delete
 * paths and 1 from the read paths. On success the fragment posts two bus strings that it receives
 * itself in fresh, which reloads the list and syncs the screen with the app-wide isEdit flag.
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
import com.wellaza.newcrm.ui.contract.SendContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.SendPresenter;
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

public class SendFragment extends BaseFragment<SendContract.ISendPresenter> implements SendContract.ISendView, MessageInboxAdapter.MyItemClickListener {
    @InjectView(R.id.example_lv_list)
    SwipeListView mSwipeListView;
    @InjectView(R.id.inbox_ptr)
    PullRefreshFrameLayout mInboxPtr;
    @InjectView(R.id.new_message)
    ImageView mNewMessage;//新建消息
    @InjectView(R.id.delete)
    TextView mDelete;//删除
    @InjectView(R.id.readed)
    TextView mReaded;//标记已读
    @InjectView(R.id.edit_message)
    RelativeLayout mEditmessage;
    /**
     * loadDataSuccess builds a new adapter on each full load, so this is null until the first load
     * succeeds; the delete branch of processClick checks for that.
     */
    private MessageInboxAdapter mAdapter;
    /**
     * Last visible adapter position, updated on every scroll and read when scrolling stops to
     * decide whether to page.
     */
    private int lastVisibleItem;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Screen width in pixels, read in initData before the first request so loadDataSuccess can
     * work out the swipe offset.
     */
    private int mScreenWidth;
    /**
     * Confirmation dialogs for single delete (this one), batch delete (mDefaultDialog1) and batch
     * mark-read (mDefaultDialog2); each is built on first use and reused after that.
     */
    private DefaultDialog mDefaultDialog;
    private DefaultDialog mDefaultDialog1;
    private DefaultDialog mDefaultDialog2;
    private User user;
    /**
     * Latest selection taken from the adapter, replaced on each batch action.
     */
    private List<MessageInfo.ListBean> itemList;
    /**
     * True while a mark-read comes from opening a message, so editMessageSuccess skips its success
     * toast; the batch mark-read confirm sets it back to false.
     */
    private boolean detail;

    @Override
    protected View setSuccessView() {
        return mInboxPtr;
    }

    @Override
    protected void init() {
        super.init();
        // Registers for the bus so fresh receives the strings posted by editMessageSuccess;
        // destroy unregisters it.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    /**
     * Runs on the main thread because it changes view visibility. "message_fragment" syncs the
     * bottom bar and the adapter's choose mode to isEdit, "message_refresh" reloads from the
     * server, and any other string is ignored. mAdapter is checked because the event can arrive
     * before the first load succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String type) {
        if (type.equals("message_fragment")) {
            if (DDApplication.getInstance().isEdit) {
                mNewMessage.setVisibility(View.GONE);
                mEditmessage.setVisibility(View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.setChoose(true);
                }

            } else {
                mNewMessage.setVisibility(View.VISIBLE);
                mEditmessage.setVisibility(View.GONE);
                if (mAdapter != null) {
                    mAdapter.setChoose(false);
                }

            }
        } else if (type.equals("message_refresh")) {
            getPresenter().loadDataFromServer();
        }
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.new_message:
                startActivity(new Intent(mActivity, NewMessageActivity.class));
                break;
            case R.id.readed:
                // Batch mark-read: joins the selected ids and asks for confirmation; an empty
                // selection only shows a toast.
                itemList = mAdapter.getSelectList();
                if (itemList.size() <= 0) {
                    ToastUtil.toastS("请至少选择一个条目");
                    return;
                }
                // Joins the ids with commas, adding one only while position is below the list
                // size: ids 7, 9 and 12 give "7,9,12", and a single id 7 gives "7".
                int position = 0;
                final StringBuffer sbId2 = new StringBuffer();
                if (itemList != null && itemList.size() > 0) {
                    for (MessageInfo.ListBean item : itemList) {
                        sbId2.append(item.id);
                        position++;
                        if (position < itemList.size()) {
                            sbId2.append(",");
                        }
                    }
                }

                if (mDefaultDialog2 == null) {
                    mDefaultDialog2 = new DefaultDialog(mActivity).setTitle("标记所选消息为已读").setMessage("是否标记所选消息为已读?").setWhetherStyle();
                }
                // The listener is set again on every click, even when the dialog is reused, so the
                // confirm action captures this click's id string and not an earlier one.
                mDefaultDialog2.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("正在操作");
                        getPresenter().editMessage(sbId2.toString(),1);
                        // Clears the flag so that success of this batch edit shows the toast.
                        detail=false;
                    }
                });
                mDefaultDialog2.show();
                break;
            // Batch delete follows the same steps as mark-read but sends code 2, and it returns
            // early when no list has loaded yet.
            case R.id.delete:
                position = 0;
                if (mAdapter == null) {
                    return;
                }
                itemList = mAdapter.getSelectList();
                if (itemList.size() <= 0) {
                    ToastUtil.toastS("请至少选择一个条目");
                    return;
                }
                final StringBuffer sbId = new StringBuffer();
                if (itemList != null && itemList.size() > 0) {
                    for (MessageInfo.ListBean item : itemList) {
                        sbId.append(item.id);
                        position++;
                        if (position < itemList.size()) {
                            sbId.append(",");
                        }
                    }
                }
                if (mDefaultDialog1 == null) {
                    mDefaultDialog1 = new DefaultDialog(mActivity).setTitle("删除所选消息").setMessage("是否删除这些消息?").setWhetherStyle();
                }
                mDefaultDialog1.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("正在删除");
                        getPresenter().editMessage(sbId.toString(),2);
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
    protected SendContract.ISendPresenter setPresenter() {
        return new SendPresenter(this);
    }

    @Override
    public void initData(SendContract.ISendPresenter presenter) {
        mScreenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        DDApplication.getInstance().getUser_2();
        user = User.getUserInfo();

        // The first load starts here, and its result arrives in loadDataSuccess.
        presenter.loadDataFromServer();
        mReaded.setVisibility(View.GONE);


    }

    @Override
    protected void initListener() {
        mReaded.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mNewMessage.setOnClickListener(this);

        // Pulling down asks for a refresh; reFreshSuccess and reFreshError both call
        // refreshComplete to stop the indicator.
        mInboxPtr.setPtrHandler(new SimpPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().reFresh();
            }
        });
    }

    @Override
    public void loadDataSuccess(MessageInfo info) {
        // A new adapter is built on each full load, and the layout manager is set up again with
        // it. The decoration and scroll listener are added only on the first load into this view.
        boolean firstLoad = mSwipeListView.getAdapter() == null;
        mAdapter = new MessageInboxAdapter(mContext, info.list, this);
        mSwipeListView.setAdapter(mAdapter);

        mSwipeListView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mSwipeListView.setLayoutManager(linearLayoutManager);
        mSwipeListView.setItemAnimator(new DefaultItemAnimator());
        mSwipeListView.setVisibility(View.VISIBLE);
        if (firstLoad) {
            mSwipeListView.addItemDecoration(new MyDecoration(mActivity));
        }
        // Example: a width of 1080 and a dp2px(78) of 234 give an offset of 846.
        mSwipeListView.setOffsetLeft(mScreenWidth - ViewUtil.dp2px(78));

        // State 2 is set on every full load. The scroll listener sets 1 before it pages, and
        // loadMoreSuccess sets 2 again on a short page.
        mAdapter.changeState(2);
        if (!firstLoad) {
            return;
        }
        // The listener reads mAdapter and linearLayoutManager from the fragment at call time, so
        // after a reload it uses the new ones. Adding it only once keeps a single page request for
        // each stop.
        mSwipeListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    mAdapter.changeState(1);
                    getPresenter().loadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void editMessageSuccess() {
        hideLoadingDialog();
        if(!detail){
            ToastUtil.toastS("编辑成功");
        }
        // isEdit is cleared before the posts so that fresh, when it handles "message_fragment",
        // shows the new-message button and turns choose mode off.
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
        // A null list maps to -1 and is skipped. An empty or short page (under 15 items) switches
        // the adapter to state 2 before appending, while a page of 15 or more only appends.
        int size = onLineOrder.list == null ? -1 : onLineOrder.list.size();
        if (size >= 0) {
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
        // The indicator stops first, then the list content is replaced; on error only the
        // indicator stops.
        refreshComplete();
        mAdapter.setDataAndRefresh(onLineOrder.list);
    }

    @Override
    public void reFreshError(ApiHttpException e) {
        refreshComplete();
    }

    @Override
    public void onDeleteClick(View v, final int position, final MessageInfo.ListBean bean) {
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(mActivity).setTitle("删除消息").setMessage("是否删除这条消息?").setWhetherStyle();
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("正在删除");
                getPresenter().editMessage(bean.id,2);
            }
        });
        mDefaultDialog.show();
    }

    @Override
    public void onClick(View v, int position, MessageInfo.ListBean bean) {
        if (mSwipeListView.isOpen()) {
            mSwipeListView.closeOpenedItems();
            mSwipeListView.setOpen(false);
        } else if (!DDApplication.getInstance().isEdit) {
            Intent intent = new Intent(mActivity, MessageDetailActivity.class);
            intent.putExtra("topic", bean.title);
            intent.putExtra("content", bean.memo);
            intent.putExtra("time", bean.realcreatetime);
            startActivity(intent);
            detail=true;
            getPresenter().editMessage(bean.id,1);
        }
    }

    /**
     * Stops the pull-to-refresh indicator; both refresh callbacks call it.
     */
    public void refreshComplete() {
        mInboxPtr.refreshComplete();
    }


}
