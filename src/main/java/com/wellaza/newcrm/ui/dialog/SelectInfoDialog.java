/*
 * A bottom-anchored, full-width list picker with a title, built like SelectDateDialog but from the
 * dialog_select_info layout. After construction the caller supplies the adapter, the item-click
 * listener and the title through chainable setters. dismiss unbinds the views and drops the
 * context, so each instance can be shown only once.
 */
package com.wellaza.newcrm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;

/**
 * 选择信息对话框
 */
public class SelectInfoDialog extends Dialog{



    @InjectView(R.id.dsi_title)
    TextView mDsiTitle;
    @InjectView(R.id.dsi_listView)
    ListView mDsiListView;
    

    private Context mContext;

    public SelectInfoDialog(Context context) {
        super(context,R.style.exitDialog);
        mContext = context;

        init();
    }

    protected void init() {
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity together with MATCH_PARENT width places the dialog at the bottom of the
        // screen, across its full width.
        window.setGravity(Gravity.BOTTOM);
        this.setContentView(R.layout.dialog_select_info);

        ButterKnife.inject(this);

        // initView and initListener are empty hooks. They run after injection, so any code added
        // to them can use the views.
        initView();

        initListener();
    }

    public SelectInfoDialog setAdapter(DDBaseAdapter adapter){
        mDsiListView.setAdapter(adapter);

        return this;
    }

    public SelectInfoDialog setItemClickListener(AdapterView.OnItemClickListener clickListener){
        // The listener is passed straight to the ListView. Choosing an item does not dismiss the
        // dialog unless the listener calls dismiss.
        mDsiListView.setOnItemClickListener(clickListener);

        return this;
    }

    public SelectInfoDialog setTitle(String title) {
        mDsiTitle.setText(title);

        return this;
    }

    private void initListener() {

    }

    private void initView() {

    }

    @Override
    public void dismiss(){
        super.dismiss();

        ButterKnife.reset(this);

        // Nothing in this class reads mContext after this point, so clearing it only drops the
        // reference.
        mContext = null;
    }
}
