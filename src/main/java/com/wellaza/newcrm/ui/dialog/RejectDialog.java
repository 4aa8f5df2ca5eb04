/*
 * A centered dialog that collects a rejection memo. The caller supplies the click handler for its
 * one button. Unlike the other dialogs, it leaves cancel-on-outside-touch and the back key at
 * their defaults. Callers must call getMemo before dismiss, because dismiss clears the injected
 * views.
 */
package com.wellaza.newcrm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

/**
 * 驳回对话框
 */
public class RejectDialog extends Dialog {


    @InjectView(R.id.reject_memo)
    ContainsEmojiEditText mRejectMemo;
    @InjectView(R.id.dialog_reject_button)
    TextView mDialogRejectButton;

    private Context mContext;

    public RejectDialog(Context context) {
        super(context, R.style.defaultDialog);

        mContext = context;

        init();

    }

    private void init() {
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_reject);
        // Views are bound here in the constructor, so getMemo and the setter work as soon as the
        // dialog is constructed.
        ButterKnife.inject(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        ButterKnife.reset(this);
    }

    public String getMemo() {

        // Returns the text as typed, which may be empty; no trimming or checking is done.
        return mRejectMemo.getText().toString();
    }

    /**
     * The dialog does not close itself. The listener must read the memo and then dismiss.
     */
    public RejectDialog setButtonOnclickListener(View.OnClickListener listener) {
        mDialogRejectButton.setOnClickListener(listener);
        return this;
    }
}
