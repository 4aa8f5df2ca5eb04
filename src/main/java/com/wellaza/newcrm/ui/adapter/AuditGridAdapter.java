/*
 * Fills a grid of approvers, one cell per Approaler showing its name and a colored status marker,
 * followed by a trailing add cell while fewer than nine approvers are listed. getCount decides how
 * many cells exist, and getView uses the same list size to tell the add cell apart from the
 * approver cells, so both read the same nameList.
 */
package com.wellaza.newcrm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.Approaler;

import java.util.ArrayList;
import java.util.List;

public class AuditGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Approaler> nameList = new ArrayList<Approaler>();
    private boolean shape;

    public AuditGridAdapter(Context context, List<Approaler> nameList) {
        this.context = context;
        // The caller's list reference is kept as is, so adding or removing approvers in it changes
        // what the grid shows on the next refresh.
        this.nameList = nameList;
        inflater = LayoutInflater.from(context);
    }

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    @Override
    public int getCount() {
        // Adds one slot for the add cell unless exactly nine approvers are present: 3 approvers
        // give 4 cells, and 9 approvers give 9 cells with no add cell.
        return nameList.size() != 9 ? nameList.size() + 1 : 9;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so each cell sets its visibility and text from
        // scratch.
        View view = inflater.inflate(R.layout.item_audit, parent, false);
        TextView tvName = view
                .findViewById(R.id.tvAuditName);
        ImageView pic = view.findViewById(R.id.pic);
        ImageView ivArrow = view.findViewById(R.id.ivAuditArrow);
        ImageView add_ll = view.findViewById(R.id.add);
        // The index just past the last approver is the add cell; only the add icon shows, and the
        // name, marker and arrow are hidden.
        if (position == nameList.size()) {
            add_ll.setVisibility(View.VISIBLE);
            pic.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            ivArrow.setVisibility(View.INVISIBLE);
            tvName.setText("");
            if (position == 9) {
                tvName.setVisibility(View.INVISIBLE);
            }
        } else {
            add_ll.setVisibility(View.GONE);
            pic.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            Approaler name = nameList.get(position);
            int t_status = name.t_status;
            ivArrow.setVisibility(View.VISIBLE);
            // Status picks the marker background. A status other than 0, 1 or 2 leaves the marker
            // without a background set by this code.
            if (t_status == 0) {
                pic.setBackground(DDApplication.getInstance().getContext().getResources().getDrawable(R.drawable.shape_g));
            } else {//0绿色 1未审批灰色 2审批中橘色
                if (t_status == 1) {
                    pic.setBackground(DDApplication.getInstance().getContext().getResources().getDrawable(R.drawable.shape_c));
                } else {
                    if (t_status == 2) {
                        pic.setBackground(DDApplication.getInstance().getContext().getResources().getDrawable(R.drawable.shape_o));
                    }
                }
            }
            tvName.setBackground(null);
            tvName.setText(name.name);
        }
        return view;
    }
}
