/*
 * Form screen that collects the fields of a promotion and sends them to a presenter to save, then
 * optionally to commit. The presenter is created in setPresenter, and the base class's initView
 * and initListener wire the injected views to processClick, which opens pickers, dialogs and child
 * screens. Child results return through onActivityResult and update the shop or the discount mode.
 * saveInfo validates the form, asks for confirmation and passes getPara's map to the presenter.
 * The success callback then offers a commit that finishes the screen. The random-discount rows
 * live in the static oddsList, which is shared across instances and cleared in destroy.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaSignShop;
import com.wellaza.newcrm.entity.FavorableType;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.entity.UserType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.UserTypeAdapter;
import com.wellaza.newcrm.ui.contract.NewActivityContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.NewActivityPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewActivityActivity extends BaseActivity<NewActivityContract.INewActivityPresenter>
        implements NewActivityContract.INewActivityView {

    @InjectView(R.id.ana_l_favorable_type)
    LinearLayout mAcaFavorableType;
    @InjectView(R.id.ana_save)//点击“保存”
            TitleBarView mAssButton;
    @InjectView(R.id.ana_select_shop)
    LinearLayout mAnaSelectShop;
    @InjectView(R.id.ana_select_user_type)
    LinearLayout mAnaSelectUserType;
    @InjectView(R.id.ana_tv_favorable_type)
    TextView mAnaTvFavorableType;
    @InjectView(R.id.ana_tv_select_user_type)
    TextView mAnaTvSelectUserType;
    @InjectView(R.id.ana_tv_select_shop)
    TextView mAnaTvSelectShop;
    @InjectView(R.id.ana_et_min)
    EditText mAnaEtMin;
    @InjectView(R.id.ana_et_favorable)
    EditText mAnaEtFavorable;
    @InjectView(R.id.bet_money_ll)
    LinearLayout mBetMoneyLl;
    @InjectView(R.id.ana_et_shop_ratio)
    EditText mAnaEtShopRatio;
    @InjectView(R.id.ana_et_count)
    EditText mAnaEtCount;
    @InjectView(R.id.ana_tv_start_time)
    TextView mAnaTvStartTime;
    @InjectView(R.id.ana_tv_end_time)
    TextView mAnaTvEndTime;
    /**
     * Discount modes stored in type: 0 is an immediate fixed reduction using the favorable amount,
     * and 1 is random using the rows in oddsList.
     */
    public static final int IMMEDIATELY = 0;
    public static final int ODDS = 1;

    private SelectInfoDialog mUserTypeDialog;
    /**
     * The user-type choices carry a label and the code sent as "usertype". The default selection
     * mUserType is index 0, which has code 0.
     */
    private UserType[] UserTypes = new UserType[]{
            new UserType("无限制", 0),
            new UserType("新用户", 1),
            new UserType("老用户", 2)};
    private List<UserType> mUserTypes = Arrays.asList(UserTypes);
    /**
     * The shop is null until a shop result arrives, and saveInfo refuses to continue while it is
     * null.
     */
    private AreaSignShop.ListEntity shop;
    private int type = 0;
    private UserType mUserType = UserTypes[0];
    /**
     * These are set by the date pickers, but validation and the request both read the displayed
     * text, not these values.
     */
    private long mStartTimeInMillis;
    private long mEndTimeInMillis;
    private DefaultDialog mDialog;
    private String id;
    /**
     * Public and static, so other code can reach the same rows. It is cleared in destroy so that
     * rows do not carry over into the next opening of this screen.
     */
    public static ArrayList<FavorableType> oddsList;
    private DefaultDialog mDefaultDialog;

    static {
        oddsList = new ArrayList<>();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_activity;
    }

    @Override
    protected NewActivityContract.INewActivityPresenter setPresenter() {
        return new NewActivityPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Applies the default type 0, so the form starts in immediate mode with the amount row
        // visible.
        updateUI();
    }

    @Override
    protected void initData(NewActivityContract.INewActivityPresenter presenter) {

    }

    @Override
    protected void initListener() {
        mAcaFavorableType.setOnClickListener(this);
        mAnaSelectShop.setOnClickListener(this);
        mAnaSelectUserType.setOnClickListener(this);
        mAnaTvStartTime.setOnClickListener(this);
        mAnaTvEndTime.setOnClickListener(this);
        // Save is handled by the title bar's own listener, not by processClick.
        mAssButton.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(NewActivityActivity.this,
                "0020");
    }

    /**
     * 选择用户类型
     */
    private void selectUserType() {
        // The dialog and its adapter are built once and reused, so the item listener always writes
        // to this activity's mUserType.
        if (mUserTypeDialog == null) {
            mUserTypeDialog = new SelectInfoDialog(this)
                    .setTitle("请选择用户类型")
                    .setAdapter(new UserTypeAdapter(mUserTypes))
                    .setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The item is read from the adapter, not from the list by index, which
                            // keeps it matched to what was displayed.
                            mUserType = (UserType) parent.getAdapter().getItem(position);
                            mAnaTvSelectUserType.setText(mUserType.type);
                            mUserTypeDialog.dismiss();
                        }
                    });
        }
        mUserTypeDialog.show();
    }

    @Override
    protected void processClick(View v) {
        // Clicks are dispatched only when ClickUtil.hasExecute() returns true. Otherwise the click
        // is ignored, including the base class handling.
        if (ClickUtil.hasExecute()) {
            super.processClick(v);
            switch (v.getId()) {
                case R.id.ass_button:
                    saveInfo();
                    break;
                case R.id.ana_select_shop:
                    selectShop();
                    break;
                case R.id.ana_select_user_type:
                    selectUserType();
                    break;
                case R.id.ana_l_favorable_type:
                    selectFavorableType();
                    break;
                case R.id.ana_tv_start_time:
                    selectStartTime();
                    break;
                case R.id.ana_tv_end_time:
                    selectEndTime();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 选择商家
     */
    private void selectShop() {
        Intent intent = new Intent(this, SelectSignShopActivity.class);
        // Shares request code 100 with the discount-type screen. onActivityResult tells the two
        // apart by result code: 200 for a shop and 100 for a type.
        startActivityForResult(intent, 100);
    }

    /**
     * 选择结束的时间
     */
    private void selectEndTime() {
        // The picker opens on today's date. c.set changes only the date, so the stored millis keep
        // the current time of day.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based from the picker, for example March arrives as
                        // 2, and Calendar expects the same base.
                        c.set(year, monthOfYear, dayOfMonth);
                        mEndTimeInMillis = c.getTimeInMillis();
                        mAnaTvEndTime.setText(DateUtil.OsDateFormat(mEndTimeInMillis));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 选择开始的时间
     */
    private void selectStartTime() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        c.set(year, monthOfYear, dayOfMonth);
                        mStartTimeInMillis = c.getTimeInMillis();
                        mAnaTvStartTime.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 选择优惠类型
     */
    private void selectFavorableType() {
        Intent intent = new Intent(this, FavorableTypeActivity.class);
        intent.putExtra("ftType", type);
        intent.putExtra("edit", "2");
        // Sends the current mode so the child screen can show it, along with an "edit" flag of
        // "2".
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == 100) {
                // If the extra is missing, the current type is kept as the fallback, and updateUI
                // then re-applies it.
                type = data.getIntExtra("ftType", type);
                updateUI();
            } else if (resultCode == 200) {
                // Takes the shop as a Parcelable. Its name is shown, and its shopid and areaid are
                // later sent by getPara.
                shop = data.getParcelableExtra("shop_info");
                mAnaTvSelectShop.setText(shop.shopname);
            }

        }
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        // The amount row is hidden in random mode because that mode uses oddsList instead of a
        // single favorable amount. Any other type value leaves the label and the row unchanged.
        if (type == ODDS) {
            mAnaTvFavorableType.setText("随机");
            mBetMoneyLl.setVisibility(View.GONE);
        } else if (type == IMMEDIATELY) {
            mAnaTvFavorableType.setText("立减");
            mBetMoneyLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存活动信息
     */
    private void saveInfo() {
        // The favorable amount is not checked here because it is required only in immediate mode,
        // which is tested further down.
        if (StringUtil.isEmpty(getStartTime()) || mUserType == null || shop == null
                || StringUtil.isEmpty(getEndTime())
                || StringUtil.isEmpty(getMin()) || StringUtil.isEmpty(getShopRatio())
                || StringUtil.isEmpty(getCount())) {
            toast("请把信息填写完整！");
            return;
        }

        // The two dates are compared on the parsed instants, so an equal start and end date are
        // allowed.
        Date estartdateD = DateUtil.getDateD(getStartTime());
        Date enddateD = DateUtil.getDateD(getEndTime());
        if (estartdateD.getTime() > enddateD.getTime()) {
            toast("开始时间不能大于结束时间！");
            return;
        }

        // Double.valueOf and Integer.valueOf throw on text that is not a number, such as a lone
        // decimal point or sign; that text is reported as invalid input.
        try {
        // For example, a minimum of "0" or "-5" is rejected, while "0.01" passes.
        if (Double.valueOf(getMin()) <= 0) {
            toast("最低消费必须大于0！");
            return;
        }

        if (Integer.valueOf(getCount()) <= 0) {
            toast("每日次数必须大于0！");
            return;
        }

        // The shop ratio must lie in 0 to 100 inclusive, so "0" and "100" pass and "100.5" is
        // rejected.
        if (Double.valueOf(getShopRatio()) < 0) {
            toast("商家比例必须大于等于0！");
            return;
        }


        if (Double.valueOf(getShopRatio()) > 100) {
            toast("商家比例不能大于100！");
            return;
        }
        if (type == IMMEDIATELY) {
            if (StringUtil.isEmpty(getFavorable())) {
                toast("请把信息填写完整！");
                return;
            }
            // The minimum spend must exceed the reduction: a minimum of 50 with a reduction of 10
            // passes, while 10 with 10 is rejected.
            if (Double.valueOf(getMin()) <= Double.valueOf(getFavorable())) {
                toast("最低消费不能小于等于优惠金额！");
                return;
            }
            if (Double.valueOf(getFavorable()) <= 0) {
                toast("优惠金额必须大于0！");
                return;
            }
        } else if (type == ODDS) {
            // Random mode needs at least one row, and no row may report isEmpty.
            if (oddsIsEmpty()) {
                toast("随机规则未填写完整！");
                return;
            }
        }
        } catch (NumberFormatException e) {
            toast("请输入正确的数字！");
            return;
        }
        // The confirmation dialog is built once. Its listener is set again on each save, so the
        // request always uses the form values read when the user confirms.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(NewActivityActivity.this)
                    .setTitle("保存活动")
                    .setMessage("是否保存活动?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("正在保存");
                getPresenter().saveActivityOrderInfo(getPara());
            }
        });
        mDefaultDialog.show();

    }

    @NonNull
    private Map<String, Object> getPara() {
        // Numbers are sent as the trimmed text typed in, not as parsed values. Only the fields of
        // the active mode are added.
        Map<String, Object> para = new HashMap<>();
        para.put("shopid", shop.shopid);
        para.put("userid", User.getUserId());
        para.put("areaid", shop.areaid);
        para.put("usertype", mUserType.typeCode);
        para.put("bentype", type);
        para.put("minconsume", getMin());
        para.put("buspercent", getShopRatio());
        para.put("begindate", getStartTime());
        para.put("enddate", getEndTime());
        para.put("maxtimes", getCount());
        para.put("memo", "");
        if (type == IMMEDIATELY) {
            para.put("benamount", getFavorable());
        }
        // The three lists are comma-joined in oddsList order, so the same position in each string
        // belongs to the same row.
        if (type == ODDS) {
            para.put("randmax", getRandMax());
            para.put("randmin", getRandMin());
            para.put("ratio", getRandRatio());
        }
        return para;
    }

    @NonNull
    private String getEndTime() {
        return mAnaTvEndTime.getText().toString();
    }

    @NonNull
    private String getStartTime() {
        return mAnaTvStartTime.getText().toString();
    }

    public String getMin() {
        // Trimming makes input that is only spaces count as empty for the isEmpty checks in
        // saveInfo.
        return mAnaEtMin.getText().toString().trim();
    }

    public String getFavorable() {
        return mAnaEtFavorable.getText().toString().trim();
    }

    public String getShopRatio() {
        return mAnaEtShopRatio.getText().toString().trim();
    }

    public String getCount() {
        return mAnaEtCount.getText().toString().trim();
    }

    @Override
    public void saveActivityOrderInfoSuccess(String id) {
        hideLoadingDialog();
        toast("保存成功");
        this.id = id;
        EventHelper.post("activity_refresh");


        // Saving always leads to the commit prompt, and declining it still closes the screen,
        // because the record is already saved.
        commitActivity();
    }

    private void commitActivity() {

        // A new dialog is built on each success, unlike the save confirmation, and mDialog points
        // to the latest one for leftClick.
        mDialog = new DefaultDialog(this)
                .setTitle("提交活动")
                .setMessage("保存成功，是否提交活动管理?")
                .setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("提交中...");
                getPresenter().commitActivity(id);
            }

            @Override
            public void leftClick() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                finish();
            }
        });
        mDialog.show();

    }

    @Override
    public void saveActivityOrderInfoError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void commitActivitySuccess(String message) {
        hideLoadingDialog();
        toast(message);
        EventHelper.post("activity_refresh");

        finish();
    }

    @Override
    public void commitActivityError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    public boolean oddsIsEmpty() {

        // An empty list counts as empty. Otherwise the check stops at the first row whose isEmpty
        // returns true.
        if (oddsList.size() > 0) {
            for (FavorableType type : oddsList) {
                if (type.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
        return true;

    }

    @Override
    protected void destroy() {
        super.destroy();
        // Clears the shared static rows when the screen is destroyed.
        oddsList.clear();
    }


    /**
     * Appends each max plus a comma, then cuts the last character. For rows with max 5 and 10,
     * this gives "5,10," and then "5,10". It relies on oddsList holding at least one row, which
     * saveInfo checks in random mode. getRandMin and getRandRatio build their strings the same way
     * from min and odds.
     */
    public String getRandMax() {
        StringBuilder sb = new StringBuilder();
        for (FavorableType type : oddsList) {
            sb.append(type.max + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }

    public String getRandMin() {
        StringBuilder sb = new StringBuilder();
        for (FavorableType type : oddsList) {
            sb.append(type.min + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }

    public String getRandRatio() {
        StringBuilder sb = new StringBuilder();
        for (FavorableType type : oddsList) {
            sb.append(type.odds + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }
}
