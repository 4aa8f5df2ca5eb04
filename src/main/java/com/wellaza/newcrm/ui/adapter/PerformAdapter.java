/*
 * Shows one TodayOrderSet message per row, underlined, beside a colour bar picked from a fixed
 * palette by row position. Tapping the message tells the DetailsButtonListener which row it was,
 * counting from one.
 */
package com.wellaza.newcrm.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.TodayOrderSet;
import com.wellaza.newcrm.ui.holder.PerformHolder;

import java.util.List;

public class PerformAdapter extends DDBaseAdapter<TodayOrderSet, PerformHolder> {

    /**
     * Holds seven colours, so the list must stay under seven rows or the lookup below runs past
     * the array.
     */
    private String[] colors = {"#191970", "#12b7f5", "#FF0000", "#006400", "#195970", "#591970", "#191930"};

    public PerformAdapter(List<TodayOrderSet> data) {
        super(data);
    }

    @Override
    public PerformHolder getHolder() {
        return new PerformHolder(R.layout.item_perform);
    }

    @Override
    protected void dataBindView(PerformHolder holder, TodayOrderSet accountType, final int position) {

        holder.mTextView.setText(Html.fromHtml("<u>" + accountType.msg + "</u>"));
        // Row 0 takes the first colour and row 6 the seventh.
        holder.mView.setBackgroundColor(Color.parseColor(colors[position]));

        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes a one-based index. Tapping the first row (position 0) sends 1.
                if (listener != null)
                    listener.onClick(position + 1);

            }
        });

    }

    private DetailsButtonListener listener;

    public void setDetailsButtonListener(DetailsButtonListener l) {
        listener = l;
    }

    public interface DetailsButtonListener {

        void onClick(int pos);
    }
}
