/*
 * Adapts a list to ListView rows with the holder pattern. The first time a row view is needed,
 * getHolder supplies a holder, its root view or inflated layout becomes the row, and the holder is
 * stored in the view's tag. Recycled views reuse that holder, and dataBindView fills it for each
 * position. The list passed in is held directly, not copied, and setDataAndRefresh and loadMore
 * change what the rows show.
 */
package com.wellaza.newcrm.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用适配器：子类提供 Holder 和数据绑定
 */
public abstract class DDBaseAdapter<T, H extends BaseHolder> extends BaseAdapter {

    public List<T> mData;
    /** 列表所在界面的 Context，在第一次创建条目前取得 */
    protected Context mContext;

    public DDBaseAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    public abstract H getHolder();

    protected abstract void dataBindView(H holder, T t, int position);

    /**
     * 替换全部数据并刷新，null 视为空列表
     */
    public void setDataAndRefresh(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据并刷新
     */
    public void loadMore(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            // Taken from the parent only when a new row is created, so mContext stays null until
            // the first row exists.
            mContext = parent.getContext();
            holder = getHolder();
            convertView = holder.mRootView != null ? holder.mRootView
                    : LayoutInflater.from(mContext).inflate(holder.mLayoutId, parent, false);
            holder.mRootView = convertView;
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled views were tagged below with a holder from getHolder, which is what makes
            // this unchecked cast match.
            holder = (H) convertView.getTag();
        }
        dataBindView(holder, getItem(position), position);
        return convertView;
    }
}
