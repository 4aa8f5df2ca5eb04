/*
 * Shows a centered, full-width message dialog with a title, a message, two buttons and an optional
 * selectable row, set up mostly through setters that return the dialog for chaining. The
 * constructor sets the layout and binds views, then attaches click handlers. Both buttons dismiss
 * the dialog, which unbinds its views, and then call the optional ButtonClickListener. The row
 * calls a separate SelctClickListener and leaves the dialog open. Outside touches and the back key
 * do not close it.
 */
package com.wellaza.newcrm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wellaza.newcrm.R;

public class DefaultDialog extends Dialog {

    @InjectView(R.id.ddf_title)
    TextView mDdfTitle;
    @InjectView(R.id.ddf_message)
    TextView mDdfMessage;
    @InjectView(R.id.ddf_left)
    TextView mDdfLeft;
    @InjectView(R.id.ddf_right)
    TextView mDdfRight;
    @InjectView(R.id.xz_list)
    LinearLayout mxzlist;
    @InjectView(R.id.xz_list_tv)
    TextView mxzlistTv;

    private Context mContext;
    private ButtonClickListener mClickListener;
    private SelctClickListener mClickListener1;

    public DefaultDialog(Context context) {
        super(context, R.style.defaultDialog);
        this.mContext = context;
        init();
        initListener();
    }

    protected void init() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_default);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(false);
        // The row starts hidden; setListStyle is the only method here that shows it again.
        mxzlist.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back key is ignored; the dialog closes only through its buttons.
    }

    public DefaultDialog setTitle(String title) {
        mDdfTitle.setText(title);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // From here on the bound fields are null, so every setter has to be called before the
        // dialog is dismissed.
        ButterKnife.reset(this);
    }

    public DefaultDialog setMessage(String message) {
        mDdfMessage.setText(message);
        return this;
    }

    /**
     * This overload keeps the styling spans of the message text.
     */
    public DefaultDialog setMessage(Spanned message) {
        mDdfMessage.setText(message);
        return this;
    }

    public DefaultDialog setButtonClickListener(ButtonClickListener l) {
        mClickListener = l;
        return this;
    }

    public DefaultDialog setSelectClickListener(SelctClickListener l) {
        mClickListener1 = l;
        return this;
    }

    protected void initListener() {
        mDdfLeft.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.leftClick();
            }
        });
        mDdfRight.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.rightClick();
            }
        });
        // Unlike the buttons, the row does not dismiss, so its callback can update the row text
        // through setText while the dialog stays visible.
        mxzlist.setOnClickListener(v -> {
            if (mClickListener1 != null) {
                mClickListener1.selectClick();
            }
        });
    }

    /**
     * Replaces both button labels with fixed texts; setTaskStyle below does the same with other
     * texts.
     */
    public DefaultDialog setWhetherStyle() {
        mDdfLeft.setText("否");
        mDdfRight.setText("是");
        return this;
    }
    public DefaultDialog setTaskStyle() {
        mDdfLeft.setText("我再想想");
        mDdfRight.setText("是，我要取消");
        return this;
    }
    public DefaultDialog setListStyle() {
        mxzlist.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Sets the row's text, not the message, and returns nothing, so it cannot be chained.
     */
    public void setText(String uName) {
        mxzlistTv.setText(uName);
    }

    public static abstract class ButtonClickListener {

        public void leftClick() {
        }

        public abstract void rightClick();
    }
    public static abstract class SelctClickListener {

        public abstract void selectClick();
    }
}
