/*
 * ListView with a footer for paging. The footer shows a loading view, an error view or a no-more
 * view, depending on currentState. Scrolling the footer into view while the state is FREE sets
 * LOADING and calls OnLoadMoreListener. The caller then reports the page through updateFoodView,
 * which moves the state to FREE, NOT_MORE or ERROR. Tapping the footer in ERROR calls
 * OnRetryListener and sets LOADING.
 */
package com.wellaza.newcrm.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.utils.LogUtil;

import java.util.List;

/**
 * 加载更多
 *
 */
public class LoadMoreListView extends ListView {
    private View mFooterView;
    private View mError;
    private View mLoading;
    private View mNotMore;
    private OnLoadMoreListener mListener;
    /**
     * Starts as FREE, so the first time the footer scrolls into view it can trigger a load.
     */
    private int currentState = FREE;
    public static final int LOADING = 0;
    public static final int ERROR = 1;
    public static final int NOT_MORE = 2;
    public static final int FREE = 3;
    private OnRetryListener mRetryListener;
    private ListAdapter mAdapter;
    /**
     * Caller's item listener. The internal listener forwards to it, so calling
     * setOnItemClickListener directly would replace that listener and drop footer retry.
     */
    private AdapterView.OnItemClickListener itemListener;


    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentState);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.mListener = listener;
    }

    public interface OnRetryListener {
        void retry(int position);
    }

    public void setRetryListener(OnRetryListener l) {
        this.mRetryListener = l;
    }

    /**
     * 是否处于可重试状态
     *
     * @return
     */
    public boolean hasRetry() {
        return currentState == ERROR;
    }

    public void setItemClickListener(OnItemClickListener l) {
        this.itemListener = l;
    }

    /**
     * 增加事件
     */
    private void initListener() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Retry sits inside this check too, so footer taps do nothing until an item
                // listener is set.
                if (itemListener != null) {
                    // parent.getAdapter() returns the wrapper that counts the footer, so count - 1
                    // is the footer. For example, 15 rows plus the footer give count 16, and
                    // position 15 is the footer.
                    if (position == parent.getAdapter().getCount() - 1) {
                        if (mRetryListener != null) {
                            if (getState() == ERROR) {
                                mRetryListener.retry(position);
                                // Moving to LOADING means a second tap before the result arrives
                                // fails the ERROR check and does not retry again.
                                setState(LOADING);
                            }
                        }
                    } else {
                        itemListener.onItemClick(parent, view, position, id);
                    }
                }
            }
        });

        //滚动监听事件
        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Cached on the first scroll. ListView.getAdapter includes the footer in its
                // count, so reaching count - 1 means the footer is visible.
                if (mAdapter == null) {
                    mAdapter = getAdapter();
                }
                if (mAdapter != null) {
                    int lastPosition = view.getLastVisiblePosition();
                    if (lastPosition == mAdapter.getCount() - 1) {          //如果是最后一个可见
                        // Only FREE passes, so repeated scroll callbacks while LOADING, ERROR or
                        // NOT_MORE never fire another load.
                        if (hasLoadMore()) {                                //必须是空闲状态
                            if (mListener != null) {
                                LogUtil.i("加载更多。。。。。。。。。。。。。。。。。" + lastPosition + "::" + mAdapter.getCount());
                                // Set directly rather than through setState. The footer needs no
                                // redraw because FREE already shows the loading view. Without a
                                // load listener the state stays FREE.
                                currentState = LOADING;
                                mListener.onLoadMore(currentState);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Changes the state and redraws the footer together; callers should use this rather than only
     * changing state.
     */
    public void setState(int currentState) {
        this.currentState = currentState;
        updateFooterView();
    }

    public int getState() {
        return currentState;
    }


    public boolean hasLoadMore() {
        return currentState == FREE;
    }

    /**
     * 初始化布局
     *
     * @param context
     */
    public void initView(Context context) {
        //1、在initView的时候给自己增加footerView
        this.setBackgroundColor(Color.WHITE);
        // Footer is inflated and added in the constructor, so it is in place before any setAdapter
        // call.
        mFooterView = View.inflate(context, R.layout.loadmore_view, null);
        mError = mFooterView.findViewById(R.id.loadmore_error);
        mLoading = mFooterView.findViewById(R.id.loadmore_loading);
        mNotMore = mFooterView.findViewById(R.id.loadmore_notmore);
        addFooterView(mFooterView);

    }

    public void setFooterViewVis(int vis) {
        mFooterView.setVisibility(vis);
    }

    /**
     * 刷新加载更多状态
     *
     * @param size     当前页的数据
     * @param itemSize 页面大小
     */
    public void updateFoodView(int size, int itemSize) {
        // For example, with itemSize 15: size -1 gives ERROR, 8 gives NOT_MORE, and 15 gives FREE
        // so the next page can load.
        if (size < 0) {         //异常状态
            setState(ERROR);
        } else if (size < itemSize) {   //表示没有更多数据了
            setState(NOT_MORE);
        } else {
            setState(FREE);
        }
    }

    /**
     * 刷新加载更多状态
     *
     * @param list 当前页的数据
     */
    public void updateFoodView(List list) {
        // A null list becomes -1 and gives ERROR. An empty list has size 0, below the fixed page
        // size of 15, and gives NOT_MORE.
        int size;
        if (list == null) {
            size = -1;
        } else {
            size = list.size();
        }
        int itemSize = 15;
        if (size < 0) {         //异常状态
            setState(ERROR);
        } else if (size < itemSize) {   //表示没有更多数据了
            setState(NOT_MORE);
        } else {
            setState(FREE);
        }
    }

    /**
     * 刷新页脚
     */
    public void updateFooterView() {
        // FREE shows the same loading view as LOADING, so the footer reads as loading whenever
        // more pages may follow.
        switch (currentState) {
            case LOADING:
                loading();
                break;
            case ERROR:
                error();
                break;
            case NOT_MORE:
                notMore();
                break;
            case FREE:
                loading();
                break;
            default:
                break;
        }

    }


    private void notMore() {
        mNotMore.setVisibility(View.VISIBLE);
        mError.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
    }

    private void error() {
        mNotMore.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    private void loading() {
        mNotMore.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }
}
