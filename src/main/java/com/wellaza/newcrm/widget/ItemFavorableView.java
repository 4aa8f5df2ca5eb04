/*
 * Input row with three EditText fields, min, max and odds, each paired with an ImageView. The
 * ImageView shows that field's state: EMPTY, INPUT or NOEMPYT. The view is the focus listener for
 * all three fields. Focus changes and the setters write a status field, then the matching update
 * method maps that status to a drawable. Getters return the raw typed text.
 */
package com.wellaza.newcrm.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.utils.StringUtil;

/**
 * 最高   和  最低  和  优惠
 */
public class ItemFavorableView extends FrameLayout implements View.OnFocusChangeListener {

    /**
     * Status codes: EMPTY means no text, INPUT means the field has focus, and NOEMPYT means it
     * holds text. NOTINPUT shows the same drawable as NOEMPYT.
     */
    public static final int EMPTY=0;
    public static final int INPUT=1;
    public static final int NOTINPUT=2;
    public static final int NOEMPYT=3;

    private final View mRootView;
    public ImageView mIfvIvMin;
    public ImageView mIfvIvMax;
    public ImageView mIfvIvOdds;
    public EditText mIfvEtMin;
    public EditText mIfvEtMax;
    public EditText mIfvEtOdds;
    /**
     * Public fields and setters change the status without redrawing; the image changes only when
     * the matching update method runs, and only updateMin is public.
     */
    public int minStatu=EMPTY;
    public int maxStatu=EMPTY;
    public int oddsStatu=EMPTY;

    public ItemFavorableView(Context context) {
        super(context);
        // Inflated with no parent and then added, so the layout root's own layout_ attributes are
        // not applied; addView gives it FrameLayout default params.
        mRootView = View.inflate(context, R.layout.item_favorable_view, null);
        this.addView(mRootView);
        // initView must run before initListener, which attaches listeners to the EditTexts that
        // initView looks up.
        initView();
        initListener();
    }

    public int getMinStatu() {
        return minStatu;
    }

    public void setMinStatu(int minStatu) {
        this.minStatu = minStatu;
    }

    public int getMaxStatu() {
        return maxStatu;
    }

    public void setMaxStatu(int maxStatu) {
        this.maxStatu = maxStatu;
    }

    public int getOddsStatu() {
        return oddsStatu;
    }

    public void setOddsStatu(int oddsStatu) {
        this.oddsStatu = oddsStatu;
    }

    private void initView() {
        mIfvIvMin = (ImageView) mRootView.findViewById(R.id.ifv_iv_min);
        mIfvIvMax = (ImageView) mRootView.findViewById(R.id.ifv_iv_max);
        mIfvIvOdds = (ImageView) mRootView.findViewById(R.id.ifv_iv_odds);
        mIfvEtMin = (EditText) mRootView.findViewById(R.id.ifv_et_min);
        mIfvEtMax = (EditText) mRootView.findViewById(R.id.ifv_et_max);
        mIfvEtOdds = (EditText) mRootView.findViewById(R.id.ifv_et_odds);

    }

    private void initListener() {
        //获得焦点
        mIfvEtMin.setOnFocusChangeListener(this);
        mIfvEtMax.setOnFocusChangeListener(this);
        mIfvEtOdds.setOnFocusChangeListener(this);
    }


    /**
     * 根据状态改变显示
     */
    public void updateMin() {
        // Any status outside the four codes leaves the current image unchanged.
        switch (minStatu) {
            case EMPTY:
                mIfvIvMin.setImageResource(R.drawable.sui_ji_wei_tian_xie);
                break;
            case INPUT:
                mIfvIvMin.setImageResource(R.drawable.sui_ji_now);
                break;
            case NOTINPUT:
                mIfvIvMin.setImageResource(R.drawable.sui_ji_yi_tian_xie);
                break;
            case NOEMPYT:
                mIfvIvMin.setImageResource(R.drawable.sui_ji_yi_tian_xie);
                break;
        }
    }

    private void updateMax() {
        switch (maxStatu) {
            case EMPTY:
                mIfvIvMax.setImageResource(R.drawable.sui_ji_wei_tian_xie);
                break;
            case INPUT:
                mIfvIvMax.setImageResource(R.drawable.sui_ji_now);
                break;
            case NOTINPUT:
                mIfvIvMax.setImageResource(R.drawable.sui_ji_yi_tian_xie);
                break;
            case NOEMPYT:
                mIfvIvMax.setImageResource(R.drawable.sui_ji_yi_tian_xie);
                break;
        }

    }

    private void updateOdds() {
        switch (oddsStatu) {
            case EMPTY:
                mIfvIvOdds.setImageResource(R.drawable.sui_ji_wei_tian_xie);
                break;
            case INPUT:
                mIfvIvOdds.setImageResource(R.drawable.sui_ji_now);
                break;
            case NOTINPUT:
                mIfvIvOdds.setImageResource(R.drawable.sui_ji_yi_tian_xie);
                break;
            case NOEMPYT:
                mIfvIvOdds.setImageResource(R.drawable.sui_ji_yi_tian_xie);
                break;
        }

    }


    /**
     * Returns the text as typed, with no trimming; a field with no input gives an empty string.
     */
    public String getMin(){
        return mIfvEtMin.getText().toString();
    }
    public String getMax(){
        return mIfvEtMax.getText().toString();
    }public String getOdds(){
        return mIfvEtOdds.getText().toString();
    }

    //set方法是设置值
    public void setMin(String str) {
        // setText does not change focus, so this status is the only one the field gets. For
        // example, setMin("") gives EMPTY and setMin("5") gives NOEMPYT. Whatever
        // StringUtil.isEmpty reports as empty maps to EMPTY.
        setMinStatu(StringUtil.isEmpty(str)?EMPTY:NOEMPYT);
        updateMin();
        mIfvEtMin.setText(str);
    }

    public void setMax(String str) {
        setMaxStatu(StringUtil.isEmpty(str)?EMPTY:NOEMPYT);
        updateMax();
        mIfvEtMax.setText(str);
    }

    public void setOdds(String str) {
        setOddsStatu(StringUtil.isEmpty(str)?EMPTY:NOEMPYT);
        updateOdds();
        mIfvEtOdds.setText(str);
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mIfvEtMin) {
            if (hasFocus) {
                // Gaining focus always shows the input drawable, whether or not the field already
                // holds text.
                minStatu = INPUT;
            } else {
                // NOTINPUT is overwritten at once, so after focus loss the status is always EMPTY
                // or NOEMPYT, decided by the current text.
                minStatu = NOTINPUT;
                if (StringUtil.isEmpty(getMin())){
                    minStatu=EMPTY;
                }else{
                    minStatu=NOEMPYT;
                }
            }
            updateMin();
        } else if (v == mIfvEtMax) {
            if (hasFocus) {
                maxStatu = INPUT;
            } else {
                maxStatu = NOTINPUT;
                if (StringUtil.isEmpty(getMax())){
                    maxStatu=EMPTY;
                }else{
                    maxStatu=NOEMPYT;
                }
            }
            updateMax();

        } else if (v == mIfvEtOdds) {
            if (hasFocus) {
                oddsStatu = INPUT;
            } else {
                oddsStatu = NOTINPUT;
                if (StringUtil.isEmpty(getOdds())){
                    oddsStatu=EMPTY;
                }else{
                    oddsStatu=NOEMPYT;
                }
            }
            updateOdds();
        }
    }
}
