/*
 * Edits an existing discount activity: initData picks the activity id from the intent and asks the
 * presenter for its record. The success callbacks fill the form. For random-discount records
 * (bentype 1) they also request the rule rows, which are kept as comma-joined strings and copied
 * into the static oddsList1. The user can change shop and favorable type through other screens,
 * whose results arrive in onActivityResult. User type and dates are chosen in dialogs on this
 * screen. saveInfo validates the form, asks for confirmation and sends getPara's map to
 * updActivityOrder. On success it posts a refresh event and closes. The fields type, isNewEdit,
 * shop, mUserType and mOneApproaledInfo carry state between these steps.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AreaSignShop;
import com.wellaza.newcrm.entity.FavorableType;
import com.wellaza.newcrm.entity.OneApproalActivityInfo;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.entity.RejectActivityOrderInfo;
import com.wellaza.newcrm.entity.UnCommitActivityInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.entity.UserType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.RandomAdapter;
import com.wellaza.newcrm.ui.adapter.UserTypeAdapter;
import com.wellaza.newcrm.ui.contract.EditActivityContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.EditActivityPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：修改活动Activity
 */
public class EditActivityActivity extends BaseActivity<EditActivityContract.IEditActivityPresenter>
        implements EditActivityContract.IEditActivityView {
    @InjectView(R.id.ana_l_favorable_type)
    LinearLayout mAcaFavorableType;
    @InjectView(R.id.ana_save)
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
    @InjectView(R.id.reject_activity_ll)
    LinearLayout mSuijill;
    @InjectView(R.id.reject_activity_listview)
    AutoHeightListView mSuijiListview;

    /**
     * Each entry's position equals its code (0, 1, 2), so the load callbacks can turn the server's
     * usertype straight into UserTypes[usertype]. mUserTypes is an Arrays.asList view over this
     * same array and feeds the selection dialog.
     */
    private UserType[] UserTypes = new UserType[]{new UserType("无限制", 0),
            new UserType("新用户", 1), new UserType("老用户", 2)};
    private List<UserType> mUserTypes = Arrays.asList(UserTypes);
    private SelectInfoDialog mUserTypeDialog;//选择用户类型的dialog
    // 活动信息
    private RejectActivityOrderInfo.ListBean info1;
    /**
     * Only one of info and info1 is used; when both extras are present, the uncommitted one wins
     * in initData.
     */
    private UnCommitActivityInfo.ListBean info;

    // 立减 or 随机优惠的类型
    private int type = 0;
    /**
     * Starts as code 0 and is replaced either by the loaded record or by the user's pick in the
     * dialog; its typeCode is what getPara sends as "usertype".
     */
    private UserType mUserType = UserTypes[0];

    //优惠类型的界面数据的集合
    public static ArrayList<FavorableType> oddsList1 = new ArrayList<>();

    /**
     * Stays null unless the shop screen returns a result; while null, getPara falls back to the
     * shop and area ids of the loaded record.
     */
    private AreaSignShop.ListEntity shop;//所选择的分店
    private RandomAdapter mRandomAdapter;

    private long mStartTimeInMillis;//开始时间
    private long mEndTimeInMillis;//结束时间

    private DefaultDialog mDialog;
    /**
     * Copied from whichever intent extra initData used, and sent back unchanged as "id" when
     * saving.
     */
    private String id;

    private DefaultDialog mDefaultDialog;//向服务器提交修改内容的的提示框
    /**
     * Becomes true only when the favorable-type screen returns. From then on the random rules are
     * read from oddsList1 instead of the strings loaded from the server.
     */
    private boolean isNewEdit;//是否重新编辑了优惠类型

    /**
     * randMax1, randMin1 and randRatio1 hold the loaded rule columns as comma-joined strings, for
     * example "5,8". They are sent as they are when the rules were not re-edited.
     */
    private String randMax1;
    private String randMin1;
    private String randRatio1;
    /**
     * Null until a load callback runs; saveInfo refuses to save while it is null.
     */
    private OneApproalActivityInfo mOneApproaledInfo;//获得的单个活动的数据


    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_activity;
    }

    @Override
    protected EditActivityContract.IEditActivityPresenter setPresenter() {
        return new EditActivityPresenter(this);
    }

    @Override
    protected void initView() {
        // Runs updateUI once with the default type 0, so the instant-reduction amount row is shown
        // until the server record arrives.
        super.initView();
        updateUI();
    }

    @Override
    protected void initData(EditActivityContract.IEditActivityPresenter presenter) {
        // Both extras are read. The uncommitted record takes priority, and with neither present no
        // request is made and id stays null.
        info1 = (RejectActivityOrderInfo.ListBean) getIntent().getSerializableExtra("rejectDetail");
        info = (UnCommitActivityInfo.ListBean) getIntent().getSerializableExtra("unSubmitDetail");
        if (info != null) {
            presenter.getOneUnCommitActivity(info.id);
            id = info.id;
        } else if (info1 != null) {
            presenter.getOneActivityOrder(info1.id);
            id = info1.id;
        }

    }

    @Override
    protected void initListener() {
        // The activity itself listens to these five views; their clicks end up in processClick.
        mAcaFavorableType.setOnClickListener(this);
        mAnaSelectShop.setOnClickListener(this);
        mAnaSelectUserType.setOnClickListener(this);
        mAnaTvStartTime.setOnClickListener(this);
        mAnaTvEndTime.setOnClickListener(this);
        //保存按钮的监听
        mAssButton.setButtonClickListener((v) -> saveInfo());

    }

    /**
     * 方法描述：选择用户类型dialog
     *
     */
    private void selectUserType() {
        // The dialog is built once and reused; picking a row stores that UserType, shows its label
        // and closes the dialog.
        if (mUserTypeDialog == null) {
            mUserTypeDialog = new SelectInfoDialog(this)
                    .setTitle("请选择用户类型")
                    .setAdapter(new UserTypeAdapter(mUserTypes))
                    .setItemClickListener((parent, view, position, id) -> {
                        mUserType = (UserType) parent.getAdapter().getItem(position);
                        mAnaTvSelectUserType.setText(mUserType.type);
                        mUserTypeDialog.dismiss();
                    });
        }
        mUserTypeDialog.show();
    }

    @Override
    protected void processClick(View v) {
        // When ClickUtil.hasExecute() reports false, the click is dropped before the base handling
        // and before the switch.
        if (!ClickUtil.hasExecute()) return;
        super.processClick(v);
        switch (v.getId()) {
            case R.id.ass_button:
                saveInfo();
                break;
            case R.id.ana_select_shop://选择分店
                selectShop();
                break;
            case R.id.ana_select_user_type://选择用户类型
                selectUserType();
                break;
            case R.id.ana_l_favorable_type://选择优惠类型
                selectFavorableType();
                break;
            case R.id.ana_tv_start_time:
                selectStartTime();//选择开始时间
                break;
            case R.id.ana_tv_end_time:
                selectEndTime();//选择结束时间
                break;
            default:
                break;

        }
    }

    /**
     * 方法描述：选择分店的界面
     *
     */
    private void selectShop() {
        // Uses request code 100, the same code as the favorable-type screen; onActivityResult
        // tells the two apart by result code (200 here).
        Intent intent = new Intent(this, SelectSignShopActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * 方法描述：选择结束时间的方法
     */
    private void selectEndTime() {
        // The calendar starts at the current moment, so the picker opens on today. c.set changes
        // only year, month and day, so the stored millis keep the current time of day. The month
        // is zero-based, as Calendar expects.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (datePicker, year, monthOfYear, dayOfMonth) -> {
            c.set(year, monthOfYear, dayOfMonth);
            mEndTimeInMillis = c.getTimeInMillis();
            mAnaTvEndTime.setText(DateUtil.OsDateFormat(mEndTimeInMillis));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * 方法描述：选择开始时间的方法
     */
    private void selectStartTime() {
        // Same flow as selectEndTime, filling the start field instead.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (datePicker, year, monthOfYear, dayOfMonth) -> {
            c.set(year, monthOfYear, dayOfMonth);
            mStartTimeInMillis = c.getTimeInMillis();
            mAnaTvStartTime.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * 方法描述：选择立减or随机优惠
     *
     */
    private void selectFavorableType() {
        // Passes "edit" = "1" and the current type; the result comes back with result code 100 and
        // a new "ftType".
        Intent intent = new Intent(this, FavorableTypeActivity.class);
        intent.putExtra("edit", "1");
        intent.putExtra("ftType", type);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //100赋值优惠类型，200来接赋值分店结果
        if (requestCode == 100) {
            // Result codes are checked before data is touched. A cancelled result, which may carry
            // null data, matches neither branch and changes nothing.
            if (resultCode == 100) {
                // 接受设置优惠类型返回码
                type = data.getIntExtra("ftType", type);
                updateUI();//更新界面数据
                isNewEdit = true;
            } else if (resultCode == 200) {
                // 选择分店返回
                shop = (AreaSignShop.ListEntity) data.getParcelableExtra("shop_info");
                // Only the label changes here; the chosen shop's ids are read later in getPara.
                mAnaTvSelectShop.setText(shop.shopname);
            }
        }
    }

    /**
     * 方法描述：更新界面数据
     */
    private void updateUI() {
        //判断优惠类型是随机还是立减
        if (type == 1) {
            // Any type other than 0 or 1 leaves the labels and visibility as they were.
            mAnaTvFavorableType.setText("随机");
            mBetMoneyLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.GONE);
            mSuijiListview.setVisibility(View.GONE);
        } else if (type == 0) {
            mAnaTvFavorableType.setText("立减");
            mBetMoneyLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
            mSuijiListview.setVisibility(View.GONE);
        }
    }

    /**
     * description:更新活动内容
     */
    private void saveInfo() {
        //3个输入框不能为空
        if (StringUtil.isEmpty(getStartTime()) || StringUtil.isEmpty(getEndTime())
                || StringUtil.isEmpty(getMin()) || StringUtil.isEmpty(getShopRatio())
                || StringUtil.isEmpty(getCount())) {
            // The favorable amount is not part of this check; it is only required for type 0,
            // further down.
            toast("请把信息填写完整！");
            return;
        }
        //开始时间不能大于结束时间
        Date estartdateD = DateUtil.getDateD(getStartTime());
        Date enddateD = DateUtil.getDateD(getEndTime());
        // Only a start strictly later than the end is rejected, so a start and end on the same day
        // pass.
        if (estartdateD.getTime() > enddateD.getTime()) {
            toast("开始时间不能大于结束时间！");
            return;
        }
        // Every numeric parse below sits inside this try. For example, a count of "1.5" makes
        // Integer.valueOf throw and shows the single "enter a valid number" toast.
        try {
        //最低消费必须大于0
        if (Double.valueOf(getMin()) <= 0) {
            toast("最低消费必须大于0！");
            return;
        }
        //每日次数必须大于0
        if (Integer.valueOf(getCount()) <= 0) {
            toast("每日次数必须大于0！");
            return;
        }
        //商家比例范围是 0-100
        if (Double.valueOf(getShopRatio()) < 0) {
            toast("商家比例必须大于等于0！");
            return;
        } else if (Double.valueOf(getShopRatio()) > 100) {
            toast("商家比例不能大于100！");
            return;
        }
        //界面是立减的
        if (type == 0) {
            //优惠金额不能为空
            if (StringUtil.isEmpty(getFavorable())) {
                toast("请把信息填写完整！");
                return;
            }
            //最低消费必须大于优惠金额
            if (Double.valueOf(getMin()) <= Double.valueOf(getFavorable())) {
                toast("最低消费不能小于等于优惠金额！");
                return;
            }
            //优惠金额也要大于0
            if (Double.valueOf(getFavorable()) <= 0) {
                toast("优惠金额必须大于0！");
                return;
            }
        } else if (type == 1) {
            //当修改了随机优惠里面的数据，并且数据还为空
            if (isNewEdit && oddsIsEmpty()) {
                // The rules are only checked when they were re-edited; otherwise the loaded
                // strings are reused as they are.
                toast("随机规则未填写完整！");
                return;
            }
        }
        } catch (NumberFormatException e) {
            toast("请输入正确的数字！");
            return;
        }

        // Checked after validation because getPara reads the record's shop and area ids when no
        // new shop was chosen.
        if (mOneApproaledInfo == null) {
            toast("无此活动！");
            return;
        }

        // The confirmation dialog is built once. The listener is set again on every save,
        // replacing the old one, and the request is sent only from the right button.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("修改活动")
                    .setMessage("是否保存活动?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("正在保存");
                // getPara runs at confirm time, so it captures the form as it is when the user
                // confirms.
                getPresenter().updActivityOrder(getPara());//修改活动
            }
        });
        mDefaultDialog.show();


    }

    /**
     * 方法描述：修改活动的请求参数
     *
     */
    @NonNull
    private Map<String, Object> getPara() {
        // Fields common to both discount types come first. Type 0 adds only "benamount", and type
        // 1 adds only the three random-rule keys.
        Map<String, Object> map = new HashMap<>();

        // A shop picked on this screen overrides the ids of the loaded record.
        if (shop != null) {//当重新选择了分店
            map.put("shopid", shop.shopid);
            map.put("areaid", shop.areaid);
        } else {
            map.put("shopid", mOneApproaledInfo.shopid);
            map.put("areaid", mOneApproaledInfo.areaid);

        }

        map.put("id", id);
        map.put("userid", User.getUserId());
        map.put("usertype", mUserType.typeCode);
        map.put("bentype", type);
        map.put("minconsume", getMin());
        map.put("buspercent", getShopRatio());
        map.put("begindate", getStartTime());
        map.put("enddate", getEndTime());
        map.put("maxtimes", getCount());
        // The memo is always sent as an empty string.
        map.put("memo", "");

        if (type == 0) {
            //优惠金额
            map.put("benamount", getFavorable());
        }

        if (type == 1) {
            //切换到随机优惠来修改活动的状态时
            if (isNewEdit) {
                // The re-edited rules are joined from oddsList1 at this point; when they were not
                // re-edited, the strings captured at load time are sent instead.
                map.put("randmax", getRandMax());
                map.put("randmin", getRandMin());
                map.put("ratio", getRandRatio());
            } else {
                map.put("randmax", randMax1);
                map.put("randmin", randMin1);
                map.put("ratio", randRatio1);
            }
        }
        return map;
    }

    /**
     * 方法描述：获得结束时间
     */
    @NonNull
    private String getEndTime() {
        // Unlike the edit-text getters, the two date getters do not trim.
        return mAnaTvEndTime.getText().toString();
    }

    /**
     * 方法描述：获得开始时间
     */
    @NonNull
    private String getStartTime() {
        return mAnaTvStartTime.getText().toString();
    }

    /**
     * 方法描述：获得最低金额
     */
    public String getMin() {
        // The four edit-text getters trim their text, so input made only of spaces counts as empty
        // in saveInfo.
        return mAnaEtMin.getText().toString().trim();
    }

    /**
     * 方法描述：获得优惠金额
     */
    public String getFavorable() {
        return mAnaEtFavorable.getText().toString().trim();
    }

    /**
     * 方法描述：获得商家比例
     */
    public String getShopRatio() {
        return mAnaEtShopRatio.getText().toString().trim();
    }

    /**
     * 方法描述：获得次数
     */
    public String getCount() {
        return mAnaEtCount.getText().toString().trim();
    }


    /**
     * 方法描述：随机优惠规则是否为空（没有规则或有未填写完整的规则）
     *
     */
    public boolean oddsIsEmpty() {
        // Returns true for an empty list or when any rule reports isEmpty(). For example, a
        // complete rule followed by an incomplete one gives true, and false needs every rule
        // complete.
        if (oddsList1.size() > 0) {
            for (FavorableType favorableType : oddsList1) {
                if (favorableType.isEmpty()) {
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
        // oddsList1 is static, so without this clear its rules would still be there the next time
        // the screen opens.
        oddsList1.clear();
    }

    public String getRandMax() {

        // Appends each max followed by a comma, then drops the last character. For example, rules
        // with max 10 and 20 give "10,20".
        StringBuilder sb = new StringBuilder();
        for (FavorableType favorableType : oddsList1) {
            sb.append(favorableType.max + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }

    public String getRandMin() {
        // Same joining as getRandMax, over each rule's min.
        StringBuilder sb = new StringBuilder();
        for (FavorableType favorableType : oddsList1) {
            sb.append(favorableType.min + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }

    public String getRandRatio() {
        // Same joining as getRandMax, over each rule's odds.
        StringBuilder sb = new StringBuilder();
        for (FavorableType favorableType : oddsList1) {
            sb.append(favorableType.odds + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }

    /**
     * 方法描述：获得单个未提交的活动
     */
    @Override
    public void getOneUnCommitActivitySuccess(List<OneApproalActivityInfo> info) {
        // Only the first element is used. A usertype outside 0 to 2 leaves both the label and
        // mUserType unchanged.
        mOneApproaledInfo = info.get(0);
        mAnaTvSelectShop.setText(mOneApproaledInfo.shopname);
        if (mOneApproaledInfo.usertype == 0) {
            mAnaTvSelectUserType.setText("无限制");
            mUserType = UserTypes[0];
        } else if (mOneApproaledInfo.usertype == 1) {
            mAnaTvSelectUserType.setText("新用户");
            mUserType = UserTypes[1];
        } else if (mOneApproaledInfo.usertype == 2) {
            mAnaTvSelectUserType.setText("老用户");
            mUserType = UserTypes[2];
        }
        // Type 0 fills the amount and shows its row. Type 1 shows the rule list and makes a second
        // request, whose rows arrive in getUnCommitActivityDetailSuccess.
        if (mOneApproaledInfo.bentype == 0) {
            type = 0;
            mAnaTvFavorableType.setText("立减");
            mAnaEtFavorable.setText(mOneApproaledInfo.benamount + "");
            mBetMoneyLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
            mSuijiListview.setVisibility(View.GONE);
        } else if (mOneApproaledInfo.bentype == 1) {
            type = 1;
            mAnaTvFavorableType.setText("随机");
            mBetMoneyLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.VISIBLE);
            mSuijiListview.setVisibility(View.VISIBLE);
            getPresenter().getUnCommitActivityDetail(mOneApproaledInfo.id);

        }
        // Numbers are turned into text by string concatenation; the dates are shown exactly as the
        // server sent them.
        mAnaEtMin.setText(mOneApproaledInfo.minconsume + "");
        mAnaEtShopRatio.setText(mOneApproaledInfo.buspercent + "");
        mAnaEtCount.setText(mOneApproaledInfo.maxtimes + "");
        mAnaTvStartTime.setText(mOneApproaledInfo.begindate);
        mAnaTvEndTime.setText(mOneApproaledInfo.enddate);
    }

    /**
     * 方法描述：获得单个活动订单
     */
    @Override
    public void getOneActivityOrderSuccess(List<OneApproalActivityInfo> info) {
        // Same form filling as getOneUnCommitActivitySuccess, but for a rejected order. Its rule
        // rows are requested through getActivityOrderDetail.
        mOneApproaledInfo = info.get(0);
        mAnaTvSelectShop.setText(mOneApproaledInfo.shopname);
        if (mOneApproaledInfo.usertype == 0) {
            mAnaTvSelectUserType.setText("无限制");
            mUserType = UserTypes[0];
        } else if (mOneApproaledInfo.usertype == 1) {
            mAnaTvSelectUserType.setText("新用户");
            mUserType = UserTypes[1];
        } else if (mOneApproaledInfo.usertype == 2) {
            mAnaTvSelectUserType.setText("老用户");
            mUserType = UserTypes[2];
        }
        if (mOneApproaledInfo.bentype == 0) {
            type = 0;
            mAnaTvFavorableType.setText("立减");
            mAnaEtFavorable.setText(mOneApproaledInfo.benamount + "");
            mBetMoneyLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
            mSuijiListview.setVisibility(View.GONE);
        } else if (mOneApproaledInfo.bentype == 1) {
            type = 1;
            mAnaTvFavorableType.setText("随机");
            mBetMoneyLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.VISIBLE);
            mSuijiListview.setVisibility(View.VISIBLE);
            getPresenter().getActivityOrderDetail(mOneApproaledInfo.id);
        }
        mAnaEtMin.setText(mOneApproaledInfo.minconsume + "");
        mAnaEtShopRatio.setText(mOneApproaledInfo.buspercent + "");
        mAnaEtCount.setText(mOneApproaledInfo.maxtimes + "");
        mAnaTvStartTime.setText(mOneApproaledInfo.begindate);
        mAnaTvEndTime.setText(mOneApproaledInfo.enddate);

    }


    /**
     * Nothing is shown on failure. mOneApproaledInfo stays null, so a later save stops with the
     * "no such activity" toast.
     */
    @Override
    public void getOneUnCommitActivityError(ApiHttpException e) {

    }

    @Override
    public void getOneActivityOrderError(ApiHttpException e) {

    }

    /**
     * 方法描述：随机优惠详情
     */
    @Override
    public void getUnCommitActivityDetailSuccess(List<RandomInfo> detail) {
        // Shows the rows and keeps their three columns as comma-joined strings for an unchanged
        // save. Each row is also copied into oddsList1 as a FavorableType; rows are appended, not
        // replacing what the list already holds.
        mRandomAdapter = new RandomAdapter(detail);
        mSuijiListview.setAdapter(mRandomAdapter);
        randMax1 = getRandMax1(detail);
        randMin1 = getRandMin1(detail);
        randRatio1 = getRandRatio1(detail);

        for (RandomInfo randomInfo : detail) {
            FavorableType favorableType = new FavorableType();
            favorableType.max = randomInfo.randmax;
            favorableType.min = randomInfo.randmin;
            favorableType.odds = randomInfo.ratio;
            favorableType.status = 0x003;
            oddsList1.add(favorableType);
        }
    }

    @Override
    public void getActivityOrderDetailSuccess(List<RandomInfo> detail) {
        // Same handling as getUnCommitActivityDetailSuccess, for the rejected-order path.
        mRandomAdapter = new RandomAdapter(detail);
        mSuijiListview.setAdapter(mRandomAdapter);
        randMax1 = getRandMax1(detail);
        randMin1 = getRandMin1(detail);
        randRatio1 = getRandRatio1(detail);

        for (RandomInfo randomInfo : detail) {
            FavorableType favorableType = new FavorableType();
            favorableType.max = randomInfo.randmax;
            favorableType.min = randomInfo.randmin;
            favorableType.odds = randomInfo.ratio;
            favorableType.status = 0x003;
            oddsList1.add(favorableType);
        }
    }

    /**
     * Joins each row's randmax with commas, then drops the final comma. For example, rows 5 and 8
     * give "5,8".
     */
    public String getRandMax1(List<RandomInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (RandomInfo info : list) {
            sb.append(info.randmax + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }

    /**
     * Same joining as getRandMax1, over randmin.
     */
    public String getRandMin1(List<RandomInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (RandomInfo info : list) {
            sb.append(info.randmin + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }

    /**
     * Same joining as getRandMax1, over ratio.
     */
    public String getRandRatio1(List<RandomInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (RandomInfo info : list) {
            sb.append(info.ratio + ",");
        }
        String value = sb.toString();
        return value.substring(0, value.length() - 1);
    }


    @Override
    public void getUnCommitActivityDetailError(ApiHttpException e) {

    }

    @Override
    public void getActivityOrderDetailError(ApiHttpException e) {

    }

    @Override
    public void updActivityOrderSuccess() {
        // Hides the loading dialog, posts "activity_refresh" through EventHelper and closes the
        // screen.
        hideLoadingDialog();
        toast("修改成功");
        EventHelper.post("activity_refresh");
        finish();
    }

    @Override
    public void updActivityOrderError(ApiHttpException e) {
        // Shows the exception's message and keeps the screen open with its form intact, so the
        // user can retry.
        hideLoadingDialog();
        toast(e.getMessage());
    }
}
