/*
 * A centered confirmation dialog with a title, a message, two text buttons and an optional
 * selectable row that is hidden at first. The constructor sets the layout, injects the views and
 * then wires the click handlers, so the chainable setters can be used right after construction.
 * Clicks are passed to two callback objects that may be set later. The left button also dismisses
 * the dialog. Because dismiss releases the injected views, an instance cannot be used after it is
 * dismissed.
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

public class DefaultDialogF extends Dialog {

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
    /**
     * Gets left and right button clicks. It is read at click time, so it may be set after
     * construction. While it is null, the left button still dismisses.
     */
    private ButtonClickListener mClickListener;
    /**
     * Gets clicks on the selectable row. It is read at click time and ignored while null.
     */
    private SelctClickListener mClickListener1;

    public DefaultDialogF(Context context) {
        super(context, R.style.defaultDialog);

        mContext = context;

        // init must run before initListener, because initListener uses the views that init
        // injects.
        init();

        initListener();


    }

    protected void init() {

        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_default);

        ButterKnife.inject(this);

        // With outside touches disabled and the back key swallowed, the dialog closes only through
        // the left button or a direct dismiss call.
        this.setCanceledOnTouchOutside(false);

        // The row stays hidden unless setListStyle is called.
        mxzlist.setVisibility(View.GONE);

    }

    /**
     * Not calling super keeps the dialog open when the back key is pressed.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    public DefaultDialogF setTitle(String title) {
        mDdfTitle.setText(title);

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clears every injected view. Calling any setter after this throws NullPointerException,
        // so a dialog that was dismissed must be replaced by a new instance.
        ButterKnife.reset(this);
    }

    public DefaultDialogF setMessage(String message) {
        mDdfMessage.setText(message);

        return this;
    }

    public DefaultDialogF setMessage(Spanned spanText) {
        mDdfMessage.setText(spanText);
        return this;
    }

    public DefaultDialogF setButtonClickListener(ButtonClickListener clickListener) {
        this.mClickListener = clickListener;

        return this;
    }

    public DefaultDialogF setSelectClickListener(SelctClickListener clickListener1) {
        this.mClickListener1 = clickListener1;
        return this;
    }

    protected void initListener() {

        // dismiss runs before leftClick, so the callback sees a closed dialog whose views are
        // already null.
        mDdfLeft.setOnClickListener((v) -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.leftClick();
            }
        });

        // The right button does not dismiss. rightClick must call dismiss itself if the dialog
        // should close.
        mDdfRight.setOnClickListener((v) -> {
            if (mClickListener != null) {
                mClickListener.rightClick();
            }
        });
        mxzlist.setOnClickListener((v) -> {
            if (mClickListener1 != null) {
                mClickListener1.selectClick();
            }
        });
    }

    public DefaultDialogF setWhetherStyle() {
        this.mDdfLeft.setText("否");
        this.mDdfRight.setText("是");

        return this;
    }

    /**
     * Like setWhetherStyle, this overwrites both button labels, so the style called last wins.
     */
    public DefaultDialogF setTaskStyle() {
        this.mDdfLeft.setText("我再想想");
        this.mDdfRight.setText("是，我要取消");
        return this;
    }

    public DefaultDialogF setListStyle() {
        mxzlist.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Sets the label of the selectable row. Unlike the other setters it returns void, so it cannot
     * be chained.
     */
    public void setText(String string) {
        mxzlistTv.setText(string);
    }

    /**
     * 重写该类方法 定义按钮点击事件
     */
    public abstract static class ButtonClickListener {

        /**
         * Does nothing by default, so subclasses only have to implement rightClick.
         */
        public void leftClick() {
        }

        public abstract void rightClick();
    }

    /**
     * 选择列表点击事件
     */
    public abstract static class SelctClickListener {
        /**
         * Runs on every tap of the row. The dialog stays open unless the callback dismisses it.
         */
        public abstract void selectClick();
    }
}
