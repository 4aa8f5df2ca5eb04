/*
 * Shows messages in a two-page pager, an inbox page and a sent page, switched by two labels rather
 * than by swiping. An edit-mode flag is kept both in this activity and on the shared application
 * object. Toggling it relabels the title button and posts "message_fragment" on the event bus so
 * subscribers, this activity included, can react. Mark-read and delete build a comma-separated id
 * string for the presenter, and load-more and retry both ask the presenter for the next page.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.MessageAdapter;
import com.wellaza.newcrm.ui.adapter.NewsAdapter;
import com.wellaza.newcrm.ui.contract.MessageContract;
import com.wellaza.newcrm.ui.presenter.MessagePresenter;
import com.wellaza.newcrm.utils.ColorUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.MainViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity<MessageContract.IMessagePresenter>
        implements MessageContract.IMessageView, LoadMoreListView.OnRetryListener, LoadMoreListView.OnLoadMoreListener {
    private MessageAdapter Adapter;
    private List<MessageInfo.ListBean> selectedInfo;
    private List<MessageInfo.ListBean> list;
    @InjectView(R.id.search_text)
    TextView mSearchText;
    @InjectView(R.id.search_clear)
    ImageView mSearchClear;
    @InjectView(R.id.viewPager)
    MainViewPager mViewpager;
    @InjectView(R.id.inbox)
    TextView mInbox;
    @InjectView(R.id.send)
    TextView mSend;
    @InjectView(R.id.button_view)
    TextView mMainTitle;
    private boolean isEdit;
    private MessageInfo mInfo;
    private StringBuffer sbId = new StringBuffer();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message;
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
    public void fresh(String type) {
        if (type.equals("message_fragment")) {
            if (DDApplication.getInstance().isEdit) {
                mMainTitle.setText("取消");
            } else {
                mMainTitle.setText("编辑");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a Umeng analytics event each time the screen resumes.
        MobclickAgent.onEvent(this, "0003");
    }

    @Override
    protected MessageContract.IMessagePresenter setPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initData(MessageContract.IMessagePresenter presenter) {
        // Swiping is turned off, so pages change only through changeViewpager from the inbox and
        // send clicks.
        mViewpager.setEnableScroll(false);
        mViewpager.setAdapter(new NewsAdapter(getSupportFragmentManager()));
        mViewpager.setOffscreenPageLimit(2);
        changeViewpager(0);
    }

    @Override
    protected void initListener() {
        // These four listeners route clicks to processClick, which switches on the view id.
        mSearchText.setOnClickListener(this);
        mMainTitle.setOnClickListener(this);
        mInbox.setOnClickListener(this);
        mSend.setOnClickListener(this);

    }

    private void changeViewpager(int desTab) {
        mViewpager.setCurrentItem(desTab, true);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.search_text:
                //搜索消息
                if (!DDApplication.getInstance().isEdit)
                    startActivity(new Intent(this, SearchMessageActivity.class));
                break;
            case R.id.button_view:
                // The local isEdit decides the new state, and the shared flag is set to match
                // before the event is posted, so subscribers see the new value.
                isEdit = !isEdit;
                if (isEdit) {
                    mMainTitle.setText("取消");
                    DDApplication.getInstance().isEdit = true;
                } else {
                    mMainTitle.setText("编辑");
                    DDApplication.getInstance().isEdit = false;
                }
                EventHelper.post("message_fragment");
                break;
            case R.id.inbox:
                changeViewpager(0);
                // The chosen label gets lan text on the white shape background, and the other gets
                // white text on a transparent background; the send case swaps the same styles.
                mInbox.setTextColor(ColorUtil.getColor(R.color.lan));
                mInbox.setBackground(getResources().getDrawable(R.drawable.shape_white_tv));
                mSend.setBackground(getResources().getDrawable(R.color.transparent));
                mSend.setTextColor(ColorUtil.getColor(R.color.white));
                break;
            case R.id.send:
                changeViewpager(1);
                mInbox.setTextColor(ColorUtil.getColor(R.color.white));
                mSend.setBackground(getResources().getDrawable(R.drawable.shape_white_tv));
                mInbox.setBackground(getResources().getDrawable(R.color.transparent));
                mSend.setTextColor(ColorUtil.getColor(R.color.lan));
                break;
            case R.id.new_message:
                startActivity(new Intent(this, NewMessageActivity.class));
                break;
            case R.id.readed:
                // Puts commas only between ids: 5, 7 and 9 give "5,7,9", because the comma is
                // skipped once i reaches the list size. The second argument is 1 here and 2 for
                // delete.
                if (selectedInfo.size() > 0) {
                    int i = 0;
                    for (MessageInfo.ListBean mListBean : selectedInfo) {
                        sbId.append(mListBean.id);
                        i++;
                        if (i < selectedInfo.size()) {
                            sbId.append(",");
                        }
                    }
                    getPresenter().editMessage(sbId.toString(), 1);
                } else {
                    // With nothing selected, only a toast is shown and no request is made.
                    toast("请至少选择一个条目");
                }
                break;
            case R.id.delete:
                if (selectedInfo.size() > 0) {
                    int i = 0;
                    for (MessageInfo.ListBean mListBean : selectedInfo) {
                        sbId.append(mListBean.id);
                        i++;
                        if (i < selectedInfo.size())
                            sbId.append(",");
                    }
                    getPresenter().editMessage(sbId.toString(), 2);
                } else {
                    toast("请至少选择一个条目");
                }
                break;
        }
    }

    @Override
    public void loadDataSuccess(MessageInfo info) {
    }

    @Override
    public void reFreshSuccess(MessageInfo info) {

    }

    @Override
    public void reFreshError(ApiHttpException e) {

    }

    @Override
    public void loadMoreSuccess(MessageInfo info) {

    }

    @Override
    public void loadMoreError(ApiHttpException e) {

    }

    @Override
    public void editMessageSuccess() {
        toast("编辑成功");
    }

    @Override
    public void editMessageError(ApiHttpException e) {
        // Shows the exception's message text as the toast.
        toast(e.getMessage());
    }

    @Override
    public void retry(int currentState) {
        // Retry and load-more both delegate to the same presenter call, and currentState is not
        // used.
        getPresenter().loadMore();
    }

    @Override
    public void onLoadMore(int currentState) {
        getPresenter().loadMore();
    }
}
