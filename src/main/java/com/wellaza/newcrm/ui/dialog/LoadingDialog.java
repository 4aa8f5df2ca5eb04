/*
 * A centered loading dialog whose title view is looked up once, after the layout is set. An
 * outside touch does not close it, and the back key sends the user to the launcher home screen
 * instead of closing it.
 */
package com.wellaza.newcrm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.wellaza.newcrm.R;

public class LoadingDialog extends Dialog {

    private Context mContext;
    private TextView mTitle;

    public LoadingDialog(Context context) {
        super(context, R.style.defaultDialog);

        mContext = context;

        init();

        // Must follow init, because findViewById finds nothing until setContentView has set the
        // layout.
        initView();
    }

    private void initView() {

        mTitle = (TextView) this.findViewById(R.id.loading_title);

    }

    protected void init() {

        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_loading);

        this.setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setTitle(String title) {
        mTitle.setText(title);

        return this;
    }

    @Override
    public void onBackPressed() {

        // Not calling super keeps the dialog showing while the app goes to the background.
        gotoHomeScreen();
    }

    private void gotoHomeScreen() {
        // ACTION_MAIN with CATEGORY_HOME resolves to the device launcher. It is started from the
        // context given to the constructor.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_HOME);
        mContext.startActivity(intent);
    }
}
