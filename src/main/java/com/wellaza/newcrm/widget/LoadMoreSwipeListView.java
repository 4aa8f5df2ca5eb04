/*
 * A swipe list view whose footer shows one of three views (loading, error or no more), chosen by
 * an int state. setState stores the state and refreshes the footer. updateFoodView derives the
 * state from the size of a loaded page, and hasLoadMore and hasRetry report the state back to
 * callers.
 */
package com.wellaza.newcrm.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.wellaza.newcrm.R;
import com.fortysevendeg.swipelistview.SwipeListView;

import java.util.List;

public class LoadMoreSwipeListView extends SwipeListView {

    private LoadMoreListView.OnLoadMoreListener mListener;
    private LoadMoreListView.OnRetryListener mRetryListener;
    private ListAdapter mAdapter;

    private View mFooterView;
    private View mError;
    private View mLoading;
    private View mNotMore;

    public static final int LOADING = 0;
    public static final int ERROR = 1;
    public static final int NOT_MORE = 2;
    public static final int FREE = 3;
    /**
     * Starts as FREE, so hasLoadMore is true before any page has loaded.
     */
    private int currentState = FREE;

    public LoadMoreSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    /**
     * Ignores both view ids and builds the view with no attributes.
     */
    public LoadMoreSwipeListView(Context context, int swipeBackView, int swipeFrontView) {
        this(context, null);
    }

    private void initListener() {

    }

    private void initView(Context context) {
        setBackgroundColor(Color.WHITE);

        mFooterView = View.inflate(context, R.layout.loadmore_view, null);
        mError = mFooterView.findViewById(R.id.loadmore_error);
        mLoading = mFooterView.findViewById(R.id.loadmore_loading);
        mNotMore = mFooterView.findViewById(R.id.loadmore_notmore);
    }


    public void setLoadMoreListener(LoadMoreListView.OnLoadMoreListener listener) {
        mListener = listener;
    }

    public void setRetryListener(LoadMoreListView.OnRetryListener l) {
        mRetryListener = l;
    }

    public boolean hasRetry() {
        return currentState == ERROR;
    }

    public void setState(int state) {
        currentState = state;
        updateFooterView();
    }

    public int getState() {
        return currentState;
    }

    /**
     * Maps a loaded page to a state using a page size of 15. Null gives ERROR, 0 to 14 items give
     * NOT_MORE, and 15 or more give FREE. For example, 20 items leave more to load, while an empty
     * list ends paging.
     */
    public void updateFoodView(List list) {
        int size = (list == null) ? -1 : list.size();
        if (size < 0) {
            setState(ERROR);
        } else if (size < 15) {
            setState(NOT_MORE);
        } else {
            setState(FREE);
        }
    }

    public boolean hasLoadMore() {
        return currentState == FREE;
    }

    /**
     * FREE and LOADING both show the loading view; any state not listed leaves the footer as it
     * was.
     */
    public void updateFooterView() {
        switch (currentState) {
            case ERROR:
                error();
                break;
            case FREE:
                loading();
                break;
            case LOADING:
                loading();
                break;
            case NOT_MORE:
                notMore();
                break;
        }
    }

    /**
     * Each of these three helpers makes one footer view visible and hides the other two.
     */
    private void notMore() {
        mNotMore.setVisibility(VISIBLE);
        mError.setVisibility(GONE);
        mLoading.setVisibility(GONE);
    }

    private void error() {
        mNotMore.setVisibility(GONE);
        mError.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
    }

    private void loading() {
        mNotMore.setVisibility(GONE);
        mError.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
    }


    public interface OnRetryListener {
        void retry(int pageIndex);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int pageIndex);
    }
}
