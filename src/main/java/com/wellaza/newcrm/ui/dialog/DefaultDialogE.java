/*
 * Shows a centered, full-width dialog with a title, a text input, a tappable text view and two
 * buttons. The constructor sets the layout and binds views before attaching handlers. The left
 * button dismisses and then calls leftClick, the right one calls rightClick and then dismisses,
 * and the text view calls MoreClick without closing. Dismissing unbinds the views, so getText and
 * setText work only while the dialog is open.
 */
package com.wellaza.newcrm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wellaza.newcrm.R;

public class DefaultDialogE extends Dialog {

    @InjectView(R.id.ddf_title)
    TextView mDdfTitle;
    @InjectView(R.id.ddf_left)
    TextView mDdfLeft;
    @InjectView(R.id.ddf_right)
    TextView mDdfRight;
    @InjectView(R.id.xz_list_tv)
    TextView mxzlistTv;
    @InjectView(R.id.edit_a)
    EditText mEditA;

    private Context mContext;
    private ButtonClickListener mClickListener;

    public DefaultDialogE(Context context) {
        super(context, R.style.defaultDialog);
        this.mContext = context;
        init();
        initListener();
    }

    protected void init() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_defaulte);
        setCanceledOnTouchOutside(false);
        // Binding follows setContentView, because the views are looked up in the content just set.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back key is ignored; the dialog closes only through its buttons.
    }

    public DefaultDialogE setTitle(String title) {
        mDdfTitle.setText(title);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.reset(this);
    }

    public DefaultDialogE setButtonClickListener(ButtonClickListener l) {
        mClickListener = l;
        return this;
    }

    protected void initListener() {
        mDdfLeft.setOnClickListener(v -> {
            // Because dismiss runs first, leftClick cannot read the input: getText would find the
            // field already null.
            dismiss();
            if (mClickListener != null) {
                mClickListener.leftClick();
            }
        });
        mDdfRight.setOnClickListener(v -> {
            // The listener runs before dismiss so it can still read the input field.
            if (mClickListener != null) {
                mClickListener.rightClick();
            }
            dismiss();
        });
        mxzlistTv.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.MoreClick();
            }
        });
    }

    public DefaultDialogE setWhetherStyle() {
        mDdfLeft.setText("否");
        mDdfRight.setText("是");
        return this;
    }

    /**
     * All three callbacks are fired from initListener; MoreClick and rightClick must be
     * implemented, and leftClick is optional.
     */
    public static abstract class ButtonClickListener {

        public void leftClick() {
        }

        public abstract void MoreClick();

        public abstract void rightClick();
    }

    public String getText() {
        // Leading and trailing whitespace is trimmed, so an input of only spaces returns an empty
        // string.
        return mEditA.getText().toString().trim();
    }

    public void setText(String str) {
        mEditA.setText(str);
    }
}
