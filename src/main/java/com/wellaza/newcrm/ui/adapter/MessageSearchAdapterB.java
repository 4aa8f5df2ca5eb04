/*
 * A RecyclerView adapter that lists MessageInfoB search results, one row per entry, with no
 * footer. Each row shows the message text, title and time, plus a read or unread avatar chosen
 * from isread. A tap on the row body goes to MyItemClickListener with the position and the entry.
 */
package com.wellaza.newcrm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.entity.MessageInfoB;

import java.util.List;

public class MessageSearchAdapterB extends RecyclerView.Adapter<MessageSearchAdapterB.viewHolder> {

     /**
      * Kept by reference and never null-checked, so it must be non-null before the RecyclerView
      * asks for the count.
      */
     private List<MessageInfoB> list;
     private LayoutInflater inflater;
     private Context mContext;
     private MyItemClickListener callBack;
     /**
      * Set through setChoose, which also redraws every row.
      */
     private boolean isChoose;

     public MessageSearchAdapterB(Context context, List<MessageInfoB> list, MyItemClickListener callBack) {
         this.mContext = context;
         this.list = list;
         this.callBack = callBack;
         inflater = LayoutInflater.from(mContext);
     }

     @Override
     public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // getItemViewType always returns the item_message layout, so every row inflates it.
         View view = inflater.inflate(viewType, parent, false);
         return new viewHolder(view);
     }

     public void setChoose(boolean isChoose) {
         this.isChoose=isChoose;
         notifyDataSetChanged();
     }

     @Override
     public void onBindViewHolder(final viewHolder holder, final int position) {
             if (holder != null) {
                 // An isread of 1 shows the read avatar; any other value shows the unread one, and
                 // both branches run so reused rows are reset.
                 if (list.get(position).isread==1){
                     holder.mUserpic.setBackgroundResource(R.drawable.tou_xiang);
                 }else {
                     holder.mUserpic.setBackgroundResource(R.drawable.tou_xiang_wei_du_xiao_xi);
                 }
                 holder.mMessageContent.setText(list.get(position).memo);
                 holder.mMessageTittle.setText(list.get(position).title);
                 holder.mMessageTime.setText(list.get(position).createtime);

                 // The listener captures the bind-time position and looks the entry up again when
                 // tapped.
                 holder.MenuLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         callBack.onClick(v, position,list.get(position));
                     }
                 });
             }
     }

     @Override
     public long getItemId(int position) {
         // The id is just the position, so it is not tied to a particular message.
         return position;
     }

     @Override
     public int getItemCount() {
         // There is no footer row here, so the count is exactly the list size.
         return list.size();
     }

     @Override
     public int getItemViewType(int position) {
         return R.layout.item_message;
     }

 /**
  * Receives the tapped row's view, position and entry.
  */
 public interface MyItemClickListener {

      void onClick(View view, int position,MessageInfoB info);

  }



    /**
     * Finds the views of the item_message layout by id once per inflated row.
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
