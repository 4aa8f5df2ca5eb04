/*
 * A RecyclerView adapter that shows a list of messages followed by one extra footer row, whose
 * look is set by footer_state. The view type is the layout resource id, so the same value picks
 * the layout and the holder class. When choose mode is on, each row shows a selection circle;
 * tapping it toggles the bean's isChoose flag and adds the bean to selectList or removes it. Taps
 * on the row body and on the delete text go to MyItemClickListener with the position and bean.
 * Callers change the footer with changeState, append with loadMore and replace with
 * setDataAndRefresh, and each of these redraws everything.
 */
package com.wellaza.newcrm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.entity.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageInboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states read by onBindViewHolder; PULL_LOAD_MORE hides the whole footer layout.
     */
    static final int PULL_LOAD_MORE = 0;
    /**
     * 正在加载中
     */
    static final int LOADING_MORE = 1;
    /**
     * 没有更多了
     */
    static final int NO_MORE = 2;
    /**
     * Starts as LOADING_MORE, so a new list shows the spinner until changeState is called; it is
     * only read when binding the last row.
     */
    int footer_state = LOADING_MORE;
    private List<MessageInfo.ListBean> list;
    /**
     * Beans the user ticked, in tap order; they are the same objects held in list, so their
     * isChoose flag and membership here change together.
     */
    private List<MessageInfo.ListBean>selectList;
    private LayoutInflater inflater;
    private Context mContext;
    private MyItemClickListener callBack;
    /**
     * When true, every item row shows its selection circle.
     */
    private boolean isChoose;

    /**
     * The list is kept by reference, so loadMore appends to the caller's own list.
     */
    public MessageInboxAdapter(Context context, List<MessageInfo.ListBean> list, MyItemClickListener callBack) {
        this.mContext = context;
        this.list = list;
        selectList = new ArrayList<>();
        this.callBack = callBack;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is the layout id returned by getItemViewType, so it can be passed straight to
        // inflate.
        View view = inflater.inflate(viewType, parent, false);
        if (viewType == R.layout.loadmore) {
            holder = new LoadMoreVH(view);
        } else {
            holder = new viewHolder(view);
        }
        return holder;
    }
    /**设置选择框显示与否*/
    public void setChoose(boolean isChoose) {
        // Holders are reused, so every visible row must be rebound to pick up the new flag;
        // notifyDataSetChanged does that.
        this.isChoose=isChoose;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, final int position) {

        // The last position is always the footer because getItemCount is list.size() + 1; with 5
        // messages, positions 0 to 4 are items and 5 is the footer, matching getItemViewType, so
        // the cast is safe.
        if (position == getItemCount() - 1) {
            LoadMoreVH footViewHolder = (LoadMoreVH) baseHolder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    // Only the outer layout is hidden here; the other states set it back to
                    // visible.
                    footViewHolder.viewById.setVisibility(View.GONE);
                    break;
                case LOADING_MORE:
                    footViewHolder.viewById.setVisibility(View.VISIBLE);
                    footViewHolder.mProgressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_line1.setVisibility(View.GONE);
                    footViewHolder.tv_line2.setVisibility(View.GONE);
                    footViewHolder.tv_state.setText("正在加载...");
                    break;
                case NO_MORE:
                    footViewHolder.viewById.setVisibility(View.VISIBLE);
                    footViewHolder.mProgressBar.setVisibility(View.GONE);
                    footViewHolder.tv_line1.setVisibility(View.VISIBLE);
                    footViewHolder.tv_line2.setVisibility(View.VISIBLE);
                    footViewHolder.tv_state.setText("没有更多了");
                    break;
            }
        } else {
            final viewHolder holder = (viewHolder) baseHolder;
            if (holder != null) {
                if (isChoose){
                    holder.chooseLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.chooseLayout.setVisibility(View.GONE);
                }
                // Both branches set the image because a reused holder may still show the previous
                // bean's state.
                if (list.get(position).isChoose){
                    holder.btnChoose.setBackgroundResource(R.drawable.yuan_xuan_ze);
                }else {
                    holder.btnChoose.setBackgroundResource(R.drawable.yuan_nomal);
                }
                // The listener captures the position from bind time, flips the bean's flag,
                // updates selectList and changes only this row's image, without notifying the
                // adapter.
                holder.chooseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!list.get(position).isChoose) {
                            list.get(position).isChoose=true;
                            selectList.add(list.get(position));
                            holder.btnChoose.setBackgroundResource(R.drawable.yuan_xuan_ze);
                        }else {
                            list.get(position).isChoose=false;
                            selectList.remove(list.get(position));
                            holder.btnChoose.setBackgroundResource(R.drawable.yuan_nomal);
                        }
                    }
                });

                // An isread of 1 gives the read avatar; any other value shows the unread one.
                if (list.get(position).isread == 1) {
                    holder.mUserpic.setBackgroundResource(R.drawable.tou_xiang);
                } else {
                    holder.mUserpic.setBackgroundResource(R.drawable.tou_xiang_wei_du_xiao_xi);
                }
                holder.mMessageContent.setText(list.get(position).memo);
                holder.mMessageTittle.setText(list.get(position).title);
                holder.mMessageTime.setText(list.get(position).createtime);

                // A tap on the row body passes the bind-time position and its bean to the
                // callback.
                holder.MenuLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClick(v, position,list.get(position));
                    }
                });
                holder.delectedTx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onDeleteClick(v,position,list.get(position));
                    }
                });
            }
        }
    }
    /**
     * Returns the live selection list, so later taps change what the caller holds.
     */
    public List<MessageInfo.ListBean> getSelectList() {
        return selectList;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves with the row when items are inserted before it.
        return position;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; an empty list still gives a count of 1, which shows only
        // the footer.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The index just past the data is the footer; e.g. with 3 messages, position 3 uses the
        // loadmore layout.
        return position == list.size() ? R.layout.loadmore : R.layout.item_message;
    }

    /**
     * Creates the list if it is null; tempData itself must not be null, or addAll throws.
     */
    public void loadMore(List<MessageInfo.ListBean> tempData) {
        if (list == null) {
            list = new ArrayList<MessageInfo.ListBean>();
        }
        list.addAll(tempData);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying; footer_state and isChoose stay as they were.
     */
    public void setDataAndRefresh(List<MessageInfo.ListBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * The state should be one of the three constants; any other value matches no case, so the
     * footer keeps whatever a reused holder last showed.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }


    /**
     * Receivers for row-body and delete taps; both get the bind-time position and its bean.
     */
    public interface MyItemClickListener {

         void onClick(View view, int position,MessageInfo.ListBean info);

         void onDeleteClick(View view, int position, MessageInfo.ListBean bean);
     }

    /**
     * Looks up the footer's outer layout, progress bar, status text and two line views once per
     * inflation.
     */
    static class LoadMoreVH extends RecyclerView.ViewHolder {

          private LinearLayout viewById;
          private ProgressBar mProgressBar;
          private TextView tv_state;
          private TextView tv_line1;
          private TextView tv_line2;

         public LoadMoreVH(View itemView) {
             super(itemView);
             viewById = (LinearLayout) itemView.findViewById(R.id.ll);
             mProgressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
             tv_state = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
             tv_line1 = (TextView) itemView.findViewById(R.id.tv_line1);
             tv_line2 = (TextView) itemView.findViewById(R.id.tv_line2);
         }
     }
    /**
     * Caches the item row's views once, so binding never has to search the view tree again.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        private TextView delectedTx;
        private ImageView btnChoose;
        private RelativeLayout chooseLayout;
        public TextView mMessageTime;
        public TextView mMessageTittle;
        public TextView mMessageContent;
        private LinearLayout MenuLayout;
        private ImageView mUserpic;

        public viewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            delectedTx = (TextView) itemView.findViewById(R.id.delected_tx);
            mMessageTime = (TextView) itemView.findViewById(R.id.message_time);
            mMessageTittle = (TextView) itemView.findViewById(R.id.message_tittle);
            mMessageContent = (TextView) itemView.findViewById(R.id.message_content);
            MenuLayout = (LinearLayout) itemView.findViewById(R.id.MenuLayout);
            chooseLayout= (RelativeLayout) itemView.findViewById(R.id.choose_layout);
            btnChoose= (ImageView) itemView.findViewById(R.id.btn_choose);
            mUserpic= (ImageView) itemView.findViewById(R.id.user_picture);
        }


    }
 }
