/*
 * A title bar made of a title, an optional text button and a back icon, inflated from a layout and
 * configured from XML attributes. The back icon finishes the Activity the bar was created with, if
 * any. The public setters let code change texts and visibilities after construction.
 */
package com.wellaza.newcrm.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.utils.StringUtil;

public class TitleBarView extends RelativeLayout {

    private final Context mContext;
    public TextView mTitle;
    public TextView mButton;
    public ImageView mBackView;

    private boolean mtButton;
    private boolean mBack;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated without attaching so the root can be added explicitly below. initAttr runs
        // after the child views are found because it writes into them.
        View root = LayoutInflater.from(context).inflate(R.layout.title_bar_view, this, false);
        mTitle = (TextView) root.findViewById(R.id.title_view);
        mButton = (TextView) root.findViewById(R.id.button_view);
        mBackView = (ImageView) root.findViewById(R.id.back);
        // The back icon closes the screen that holds this title bar.
        mBackView.setOnClickListener(v -> {
            if (mContext instanceof Activity) ((Activity) mContext).finish();
        });
        addView(root);
        initAttr(context, attrs);
    }

    public void setButtonClickListener(OnClickListener listener) {
        mButton.setOnClickListener(listener);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Attributes are read by index: 0 is the title, 1 whether the button is shown (default
        // false), 2 whether the back icon is shown (default true), and 3 the button text. With no
        // attributes, as from the one-argument constructor, the button is hidden and the back icon
        // is shown.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        mtButton = ta.getBoolean(1, false);
        mBack = ta.getBoolean(2, true);
        String title = ta.getString(0);
        String button = ta.getString(3);
        setTitle(title);
        setButtonTitle(button);
        setButtonVis(mtButton);
        setBackVis(mBack);
    }

    public void setButtonTitle(String name) {
        // Replaces anything StringUtil.isEmpty accepts with an empty string before setting the
        // text.
        if (StringUtil.isEmpty(name)) name = "";
        mButton.setText(name);
    }

    public void setBackVis(boolean vis) {
        mBackView.setVisibility(vis?VISIBLE:GONE);
    }

    public void setButtonVis(boolean vis) {
        mButton.setVisibility(vis?VISIBLE : GONE);
    }

    public void setTitle(String name) {
        mTitle.setText(name);
    }
}
