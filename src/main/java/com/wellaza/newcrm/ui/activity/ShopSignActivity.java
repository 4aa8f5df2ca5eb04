/*
 * Collects a merchant's details and rent terms, validates them and sends them through the
 * presenter, then leads on to an online signature. When the intent carries a
 * SignShopInfo.ListEntity under "sign_shop_id", the form is filled from it, the rent type is
 * locked to the entity's platformtype, and only the commit button gets a listener. Otherwise the
 * pickers and the rent radio group are wired as well. commit checks the inputs, asks for
 * confirmation and calls the presenter's commit; commitSuccess then offers regUser, whose returned
 * url opens NewProtocolActivity. A CommitOrder event on the bus, received between init and
 * destroy, offers to move on to CommitShopInfoActivity.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.BankRate;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ManageAreaInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.CityAdapter;
import com.wellaza.newcrm.ui.adapter.ProvinceAdapter;
import com.wellaza.newcrm.ui.contract.ShopSignContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.LoadingDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.dialog.SignDialog;
import com.wellaza.newcrm.ui.presenter.ShopSignPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.utils.ViewUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSignActivity extends BaseActivity<ShopSignContract.IShopSignPresenter> implements ShopSignContract.IShopSignView {
    /**
     * These three values are the rent types held in selected and sent as platformtype. updateUI
     * switches on the same numbers.
     */
    private static final int NONERENT = 0;
    private static final int DAYRENT = 1;
    private static final int MONTHRENT = 2;
    @InjectView(R.id.ass_boos_name)
    ContainsEmojiEditText mAssBoosName;
    @InjectView(R.id.identity_num)
    ContainsEmojiEditText mIdentityNum;
    @InjectView(R.id.ass_fu_shop_name)
    ContainsEmojiEditText mAssFuBoosName;
    @InjectView(R.id.ass_phone)
    EditText mAssPhone;
    @InjectView(R.id.ass_shop_name)
    ContainsEmojiEditText mAssShopName;
    @InjectView(R.id.ass_address)
    ContainsEmojiEditText mAssAddress;
    @InjectView(R.id.ass_select_shop_area)
    LinearLayout mAssSelectShopArea;
    @InjectView(R.id.ass_commit)
    TextView mAssCommit;
    @InjectView(R.id.ass_shop_area)
    TextView mAssShopArea;
    @InjectView(R.id.ass_odds_tv)
    TextView mASSOddsTv;
    @InjectView(R.id.ass_odds)
    LinearLayout mAssOdds;
    @InjectView(R.id.acs_pro_tv)
    TextView mAcsProTv;
    @InjectView(R.id.acs_pro)
    LinearLayout mAcsPro;
    @InjectView(R.id.acs_city_tv)
    TextView mAcsCityTv;
    @InjectView(R.id.acs_city)
    LinearLayout mAcsCity;
    @InjectView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @InjectView(R.id.none_rent)
    RadioButton mNoneRent;
    @InjectView(R.id.day_rent)
    RadioButton mDayRent;
    @InjectView(R.id.month_rent)
    RadioButton mMonthRent;
    @InjectView(R.id.money_ll)
    LinearLayout mMonetLl;
    @InjectView(R.id.end_rent_money_ll)
    LinearLayout mEndRentMoneyLL;
    @InjectView(R.id.start_time_text)
    TextView mStartTimeText;
    @InjectView(R.id.start_time)
    TextView mStartTime;
    @InjectView(R.id.rent_money_text)
    TextView mRentMoneyText;
    @InjectView(R.id.rent_money)
    EditText mRentMoney;
    @InjectView(R.id.start_rent_money)
    EditText mStartRentMoney;
    @InjectView(R.id.end_rent_money)
    EditText mEndRentMoney;
    /**
     * Set only from the prefilled entity and passed back unchanged as sid on commit, so it stays
     * null for a new shop.
     */
    private String sid;
    private DefaultDialog mRegUserDialog;
    private ManageAreaInfo mAreaInfo;
    private BankRate mBankRate;
    private DefaultDialog mDefaultDialog;
    /**
     * Comes from the entity or from the area picker result (resultCode 101). It is sent as areaid
     * by both commit and regUser.
     */
    private String areaId;
    /**
     * Kept as a plain string without the percent sign, which is added only for display. commit
     * refuses to submit while it is empty.
     */
    private String bankRate;
    /**
     * Null for a new shop until commitSuccess supplies the server's id. regUser will not send
     * anything while it is still null.
     */
    private String shopId;
    private SignShopInfo.ListEntity mEntity;
    private SelectInfoDialog mCityDialog;
    private SelectInfoDialog mProDialog;
    private ProvinceAdapter mProAdapter;
    private CityAdapter mCityAdapter;
    /**
     * These hold the entity's province and city names. They are used only when no pick was made
     * here, because pro and city take precedence wherever both exist.
     */
    private String mCity, mProvince;
    private ProvinceInfo pro;
    private CityInfo city;
    private DefaultDialog mCommitOrderDialog;
    /**
     * Holds the rent type: 0 for none, 1 for day, 2 for month. commit uses selected > 0 to require
     * and send rent money and start date, and selected == 1 to also check and send end money.
     */
    private int selected = 0;
    private String mIdnumber;
    private LoadingDialog mLoadingDialog;
    /**
     * Read in initData with a default of 0. Only the value 1 makes regUser add contractId from
     * otherContractId.
     */
    private int isOtherContract;
    private String otherContractId;
    private String name;

    @Override
    protected void initView() {
        super.initView();
        // A non-null entity switches the whole screen into prefilled mode. initListener checks
        // this same field, so it relies on initView having run first.
        mEntity = (SignShopInfo.ListEntity) getIntent().getSerializableExtra("sign_shop_id");
        if (null != mEntity) {
            mAssBoosName.setText(mEntity.bossname);
            mAssPhone.setText(mEntity.telephoneno);
            mAssShopName.setText(mEntity.shopname);
            mAssAddress.setText(mEntity.address);
            mAssShopArea.setText(mEntity.areaname);
            // Only the shown rate gets "%"; bankRate keeps the raw value for the request.
            mASSOddsTv.setText(mEntity.bankrate + "%");
            mAssFuBoosName.setText(mEntity.vicename);
            areaId = mEntity.areaid;
            bankRate = mEntity.bankrate;
            shopId = mEntity.shopid;
            sid = mEntity.sid;
            mProvince = mEntity.province;
            mCity = mEntity.city;
            mIdnumber = mEntity.idnumber;
            mAcsProTv.setText(mEntity.province);
            mAcsCityTv.setText(mEntity.city);
            mIdentityNum.setText(mEntity.idnumber);
            // In prefilled mode, shop name, address and the second name go through ViewUtil.isEdit
            // with false. Boss name, phone and identity number are not passed there.
            ViewUtil.isEdit(false, mAssShopName);
            ViewUtil.isEdit(false, mAssAddress);
            ViewUtil.isEdit(false, mAssFuBoosName);
            ((RadioButton) mRadioGroup.getChildAt(Integer.valueOf(mEntity.platformtype))).setChecked(true);
            //禁用
            updateUI(Integer.valueOf(mEntity.platformtype));
            // Every rent option is disabled first, and the branches below re-enable only the one
            // matching platformtype. A value other than "0", "1" or "2" leaves all of them
            // disabled.
            disableRadioGroup(mRadioGroup);
            // For type 0, selected keeps its initial 0, so commit skips every rent-money check and
            // key.
            if ("0".equals(mEntity.platformtype)) {
                mRadioGroup.getChildAt(0).setEnabled(true);
            } else if ("1".equals(mEntity.platformtype)) {
                // End money is filled only for day rent (type 1), matching commit, which checks
                // and sends endmoney only when selected == 1.
                mRentMoney.setText(mEntity.rentmoney);
                mEndRentMoney.setText(mEntity.endmoney);
                mStartTime.setText(mEntity.startdate);
                mStartRentMoney.setText(mEntity.startmoney);
                selected = 1;
                mRadioGroup.getChildAt(1).setEnabled(true);
                //天租
            } else if ("2".equals(mEntity.platformtype)) {
                mRentMoney.setText(mEntity.rentmoney);
                mStartTime.setText(mEntity.startdate);
                mStartRentMoney.setText(mEntity.startmoney);
                mRadioGroup.getChildAt(2).setEnabled(true);
                //月租
                selected = 2;
            }
            // The three money fields go through ViewUtil.isEdit with false in every prefilled
            // case, including type 0, where they hold no entity values.
            ViewUtil.isEdit(false, mStartRentMoney);
            ViewUtil.isEdit(false, mEndRentMoney);
            ViewUtil.isEdit(false, mRentMoney);
        } else {
            // For a new shop, all options stay enabled and the first child starts checked,
            // matching the initial selected value of 0.
            enableRadioGroup(mRadioGroup);
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        }

    }

    // disable all elements in group.
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    // enable all elements in group.
    public void enableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(true);
        }
    }


    /**
     * Boss name, second name, address and shop name are returned untrimmed, while identity number
     * and phone are trimmed. A name made only of spaces therefore reaches StringUtil.isEmpty as
     * is.
     */
    public String getBossName() {
        return mAssBoosName.getText().toString();
    }

    public String getMinorname() {
        return mAssFuBoosName.getText().toString();
    }

    public String getIdentityNum() {
        return mIdentityNum.getText().toString().trim();
    }


    public String getPhone() {
        return mAssPhone.getText().toString().trim();
    }

    public String getAddress() {
        return mAssAddress.getText().toString();
    }

    public String getShopName() {
        return mAssShopName.getText().toString();
    }


    @Override
    public void commitSuccess(String shopId) {
        // An existing shopId from the entity is kept, and only a new shop adopts the id returned
        // by the server.
        if (StringUtil.isEmpty(this.shopId)) {
            this.shopId = shopId;
        }
        hideLoadingDialog();

        // The dialog is built once, but its listener is set again on every success, so the
        // handlers always act on this activity's current state.
        if (mRegUserDialog == null) {
            mRegUserDialog = new DefaultDialog(this).setTitle("签名").setMessage("是否签进行商户签名？");
        }
        mRegUserDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // The right button runs regUser, which re-checks the fields and needs shopId to be
                // non-null. Declining closes the screen instead.
                regUser();
            }

            @Override
            public void leftClick() {
                super.leftClick();
                finish();
            }
        });
        mRegUserDialog.show();
        // The refresh event is posted as soon as the dialog is shown, whatever the user then
        // picks.
        EventHelper.post("sign_refresh");
    }

    /**
     * Builds the signature request from the current form. A province or city picked here replaces
     * the entity's name, so picking Zhejiang sends province "Zhejiang" even if mProvince held
     * another value.
     */
    private void regUser() {
        if (shopId != null &&
                !StringUtil.isEmpty(getShopName()) &&
                !StringUtil.isEmpty(getPhone()) &&
                !StringUtil.isEmpty(getAddress()) &&
                !StringUtil.isEmpty(getIdentityNum())
                ) {
            Map<String, Object> info = new HashMap<>();
            info.put("shopid", shopId);
            if (isOtherContract == 1) {
                info.put("isOtherContract", 1);
                info.put("contractId", otherContractId);
            } else {
                info.put("isOtherContract", 0);
            }
            info.put("name", getBossName());
            info.put("areaid", areaId);
            info.put("idnumber", getIdentityNum());
            info.put("province", pro == null ? mProvince : pro.province_name);
            info.put("city", city == null ? mCity : city.city_name);
            info.put("mobile", getPhone());
            info.put("address", getAddress());
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this).setTitle("正在加载...");
            }
            // The loading dialog stays up until regUserSuccess or regUserError dismisses it.
            mLoadingDialog.show();
            getPresenter().regUser(info);

        } else {
            toast("请把信息填写完整!");
        }
    }

    @Override
    protected void init() {
        super.init();
        // Registering here and unregistering in destroy limits commitOrder to events posted while
        // the activity is between these two calls.
        EventHelper.register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventHelper.unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which the dialog and startActivity
     * calls below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitOrder(EventHelper.CommitOrder order) {
        EventHelper.post("sign_refresh");
        if (mCommitOrderDialog == null) {
            mCommitOrderDialog = new DefaultDialog(this).setTitle("提交工单")
                    .setMessage("已完成签约，是否提交工单?");
        }
        mCommitOrderDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                // The next screen receives the shop's name and id. For a new shop, the id is the
                // one adopted in commitSuccess.
                Intent intent = new Intent(ShopSignActivity.this, CommitShopInfoActivity.class);
                intent.putExtra("sign_shop_name", getShopName());
                intent.putExtra("sign_shop_id", shopId);
                startActivity(intent);
                finish();
            }

            @Override
            public void leftClick() {
                super.leftClick();
                finish();
            }
        });
        mCommitOrderDialog.show();

    }

    private void showSignDialog() {
        SignDialog signDialog = new SignDialog(this, shopId);
        signDialog.show();
    }

    @Override
    public void commitError(ApiHttpException e) {
        hideLoadingDialog();
        // e.getMessage() is joined into the toast text, so a null message shows up literally as
        // "null".
        toast("提交失败 -> " + e.getMessage());
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_sign;
    }

    @Override
    protected ShopSignContract.IShopSignPresenter setPresenter() {
        return new ShopSignPresenter(this);
    }

    @Override
    protected void initData(ShopSignContract.IShopSignPresenter presenter) {
        // Contract flag, contract id and name come only from the intent; none of them can be
        // edited on this screen.
        isOtherContract = getIntent().getIntExtra("isOtherContract", 0);
        otherContractId = getIntent().getStringExtra("otherContractId");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initListener() {
        mAssCommit.setOnClickListener(this);
        // In prefilled mode, the province, city, start time, area, rate and rent radio group get
        // no listeners. Only the commit button responds there.
        if (null == mEntity) {

            mStartTime.setOnClickListener(this);
            mAcsPro.setOnClickListener(this);
            mAcsCity.setOnClickListener(this);
            mAssSelectShopArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The area and bank-rate pickers share request code 300 and are told apart in
                    // onActivityResult by resultCode 101 or 200.
                    startActivityForResult(new Intent(ShopSignActivity.this, ShopAreaActivity.class), 300);
                }
            });
            mAssOdds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(ShopSignActivity.this, BankRateActivity.class), 300);

                }
            });
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup rg, int i) {
                    // The switch matches on view ids rather than positions, so it does not depend
                    // on the order of the group's children.
                    switch (i) {

                        case R.id.none_rent: {
                            updateUI(NONERENT);
                            selected = NONERENT;
                            break;
                        }

                        case R.id.day_rent: {
                            updateUI(DAYRENT);
                            selected = DAYRENT;
                            break;
                        }

                        case R.id.month_rent: {
                            updateUI(MONTHRENT);
                            selected = MONTHRENT;
                            break;
                        }
                    }
                }
            });
        }

    }

    /**
     * NONERENT only hides the money block and leaves the labels as they were. Day rent shows the
     * end-money row, while month rent hides it, matching the endmoney rule in commit.
     */
    private void updateUI(int type) {
        switch (type) {
            case NONERENT:
                mMonetLl.setVisibility(View.GONE);
                break;
            case DAYRENT:
                mMonetLl.setVisibility(View.VISIBLE);
                mEndRentMoneyLL.setVisibility(View.VISIBLE);
                mStartTimeText.setText("日租起扣日：   ");
                mRentMoneyText.setText("日租金额(元)     ");
                break;
            case MONTHRENT:
                mMonetLl.setVisibility(View.VISIBLE);
                mEndRentMoneyLL.setVisibility(View.GONE);
                mStartTimeText.setText("月租起扣日：   ");
                mRentMoneyText.setText("月租金额(元)     ");
                break;
            default:
                break;
        }
    }

    @Override
    protected void processClick(View view) {
        // When ClickUtil.hasExecute returns false, the click is dropped entirely, and
        // super.processClick is not reached either.
        if (ClickUtil.hasExecute()) {
            super.processClick(view);
            switch (view.getId()) {
                case R.id.acs_pro: {
                    getPresenter().getProvince();
                    break;
                }
                case R.id.acs_city:
                    // The city list is fetched by the picked province's id, so a province must be
                    // chosen on this screen first. The entity's mProvince name does not count.
                    if (pro == null) {
                        toast("请先选择省");
                        return;
                    }
                    getPresenter().getCity(pro.province_id);
                    break;
                case R.id.start_time:
                    selectStartTime();
                    break;
                case R.id.ass_commit:
                    commit();
                    break;
            }
        }
    }

    private void selectStartTime() {
        // The calendar is seeded with the current moment, so the picker opens on today. set() then
        // replaces only year, month and day, keeping the current time of day.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker reports months from zero, like Calendar, so choosing March 5 passes
                // monthOfYear 2 and the two line up without adjustment.
                c.set(year, monthOfYear, dayOfMonth);
                long mStartTimeInMillis = c.getTimeInMillis();
                mStartTime.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void getProvinceSuccess(final List<ProvinceInfo> data) {
        // The adapter and dialog are created on the first result only. Later results reuse them
        // and just swap the data through setDataAndRefresh.
        if (mProDialog == null) {
            mProAdapter = new ProvinceAdapter(data);
            mProDialog = new SelectInfoDialog(this).setTitle("请选择省")
                    .setAdapter(mProAdapter)
                    .setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView adapterView, View view, int position, long l) {
                            ProvinceInfo item = (ProvinceInfo) adapterView.getAdapter().getItem(position);
                            mAcsProTv.setText(item.province_name);
                            pro = item;
                            // Changing the province clears the chosen city, since the old city
                            // belongs to the previous province. commit then needs a new city pick
                            // unless mCity is set.
                            reSetCity();
                            mProDialog.dismiss();
                        }
                    });
        }
        mProAdapter.setDataAndRefresh(data);
        mProDialog.show();

    }

    public void reSetCity() {
        city = null;
        mAcsCityTv.setText("");
    }

    @Override
    public void getProvinceError(Throwable e) {
        toast("获取失败！");
    }

    @Override
    public void getCitySuccess(final List<CityInfo> data) {
        // Built once like the province dialog, so each later getCity result refreshes the same
        // adapter with that province's cities.
        if (mCityDialog == null) {
            mCityAdapter = new CityAdapter(data);
            mCityDialog = new SelectInfoDialog(this).setTitle("请选择市")
                    .setAdapter(mCityAdapter)
                    .setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView adapterView, View view, int position, long l) {
                            CityInfo item = (CityInfo) adapterView.getAdapter().getItem(position);
                            mAcsCityTv.setText(item.city_name);
                            city = item;
                            mCityDialog.dismiss();

                        }
                    });
        }
        mCityAdapter.setDataAndRefresh(data);
        mCityDialog.show();
    }

    @Override
    public void getCityError(Throwable e) {
        toast("获取失败");
    }

    @Override
    public void regUserSuccess(String url) {
        mLoadingDialog.dismiss();
        // An empty url just closes the loading dialog and leaves the user on this screen.
        if (!StringUtil.isEmpty(url)) {
            Intent intent = new Intent(this, NewProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("url", url);
            intent.putExtra("name", name);
            intent.putExtra("shopid", shopId);
            startActivity(intent);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // DDApplication.NEWPRO is a shared static flag. When it is set, this screen closes on
        // resume, and clearing the flag stops a later sign screen from closing the same way.
        if (DDApplication.NEWPRO) {
            finish();
            DDApplication.NEWPRO = false;
            EventHelper.post("sign_refresh");
        }

        MobclickAgent.onEvent(this, "0012");
    }

    @Override
    public void regUserError(ApiHttpException e) {
        toast(e.getMessage());
        mLoadingDialog.dismiss();
    }

    private void commit() {
        // Each check shows a toast and returns, so only the first failing rule is reported.
        // Required fields come first, then rent fields, location, and finally format rules.
        if (StringUtil.isEmpty(getPhone()) ||
                StringUtil.isEmpty(getBossName()) ||
                StringUtil.isEmpty(getShopName()) ||
                StringUtil.isEmpty(mAssShopArea.getText().toString().trim()) ||
                StringUtil.isEmpty(getAddress()) ||
                StringUtil.isEmpty(getIdentityNum()) ||
                StringUtil.isEmpty(bankRate)) {
            toast("请把信息填写完整!");
            return;
        }


        // For day or month rent, both the rent money and the start date must be present before any
        // format check runs.
        if (selected > 0 && (StringUtil.isEmpty(mRentMoney.getText().toString().trim()) ||
                StringUtil.isEmpty(mStartTime.getText().toString().trim()))) {
            toast("起扣日和租金不能为空!");
            return;
        }

        // A location is accepted if either the entity name or a pick exists. A new shop therefore
        // needs both a province and a city picked.
        if (StringUtil.isEmpty(mProvince) && pro == null) {
            toast("请把信息填写完整!");
            return;
        }
        if (StringUtil.isEmpty(mCity) && city == null) {
            toast("请把信息填写完整!");
            return;
        }

        if (!StringUtil.isMatchered(getPhone())) {
            toast("请填写正确的手机号!");
            return;
        }

        if (!StringUtil.isMatcheredIdentity(getIdentityNum())) {
            toast("请填写合法的身份证号码!");
            return;
        }


        if (!StringUtil.isLegalName1(getIdentityNum())) {
            toast("身份证号码不能有中文字符!");
            return;
        }

        if (!StringUtil.isLegalName(getBossName())) {
            toast("负责人只能是中文字符!");
            return;
        }

        if (selected > 0) {
            if (!StringUtil.isDouble(mRentMoney.getText().toString().trim())) {
                toast("金额保留两位小数!");
                return;
            }
            // Start money and end money are optional: each is format-checked only when non-empty.
            if (!StringUtil.isEmpty(mStartRentMoney.getText().toString().trim()) && !StringUtil.isDouble(mStartRentMoney.getText().toString().trim())) {
                toast("金额保留两位小数!");
                return;
            }
        }
        if (selected == 1) {
            if (!StringUtil.isEmpty(mEndRentMoney.getText().toString().trim()) && !StringUtil.isDouble(mEndRentMoney.getText().toString().trim())) {
                toast("金额保留两位小数!");
                return;
            }
        }
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("提交")
                    .setMessage("是否提交商家信息?");
        }
        // The listener is rebuilt on every commit, so the map below reads the form as it stands
        // when the user confirms, not when commit first ran.
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("正在提交...");
                Map<String, Object> info = new HashMap<>();
                info.put("shopid", shopId);
                info.put("shopname", getShopName());
                info.put("idnumber", getIdentityNum());
                info.put("address", getAddress());
                info.put("bossname", getBossName());
                // An empty second name is replaced by the shop name, so a shop with no second name
                // sends its shop name twice.
                info.put("minorname", StringUtil.isEmpty(getMinorname()) ? getShopName() : getMinorname());
                info.put("telephoneno", getPhone());
                info.put("issign", 0);
                // Month rent (2), for example, sends rentmoney, startdate and startmoney but no
                // endmoney. None rent (0) sends none of the four.
                info.put("platformtype", selected);
                if (selected > 0) {
                    info.put("rentmoney", mRentMoney.getText().toString().trim());
                    info.put("startdate", mStartTime.getText().toString().trim());
                    info.put("startmoney", mStartRentMoney.getText().toString().trim());
                }
                if (selected == 1) {
                    info.put("endmoney", mEndRentMoney.getText().toString().trim());
                }
                info.put("province", pro == null ? mProvince : pro.province_name);
                info.put("city", city == null ? mCity : city.city_name);
                info.put("areaid", areaId);
                info.put("operatorid", User.getUserId());
                info.put("remark", "");
                info.put("bankrate", bankRate);
                info.put("sid", sid);
                getPresenter().commit(info);

            }
        });
        mDefaultDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 300 is handled. Result 101 carries a ManageAreaInfo and result 200 a
        // BankRate, both under "info".
        if (requestCode == 300) {
            switch (resultCode) {
                case 101:
                    mAreaInfo = (ManageAreaInfo) data.getSerializableExtra("info");
                    areaId = mAreaInfo.code;
                    updateArea();
                    break;
                case 200:
                    mBankRate = (BankRate) data.getSerializableExtra("info");
                    // The rate is turned into a string by concatenation, so a numeric bankrate of
                    // 0.6 is stored as "0.6".
                    bankRate = "" + mBankRate.bankrate;
                    updateRate();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The null check guards against the view having been cleared by reset before the picker result
     * arrives.
     */
    private void updateArea() {
        if (mAssShopArea != null) {
            mAssShopArea.setText(mAreaInfo.name);
        }
    }

    private void updateRate() {
        if (mBankRate != null) {
            mASSOddsTv.setText(mBankRate.bankrate + "%");
        }
    }

}
