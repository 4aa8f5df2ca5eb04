/*
 * Lets a user view and edit the bank remittance details of one shop, then submit them. initData
 * reads the shop from the launching intent and asks the presenter to load its current details.
 * loadDataSuccess fills the form and the selection fields pro, city, bankCode and accountType.
 * Province and city taps go through the presenter, whose success callbacks open reusable pick
 * dialogs, while bank and account type come from fixed local lists. The title bar button validates
 * with checkInfo, asks for confirmation, then sends a field map to the presenter. saveSuccess
 * closes the screen; saveError keeps it open.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.AccountType;
import com.wellaza.newcrm.entity.BankCode;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.entity.ShopRemitInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.AccountTypeAdapter;
import com.wellaza.newcrm.ui.adapter.BankCodeAdapter;
import com.wellaza.newcrm.ui.adapter.CityAdapter;
import com.wellaza.newcrm.ui.adapter.ProvinceAdapter;
import com.wellaza.newcrm.ui.contract.ModShopInfoContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.ModShopInfoPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModShopInfoActivity extends BaseActivity<ModShopInfoContract.IModShopInfoPresenter>
        implements ModShopInfoContract.IModShopInfoView {
    @InjectView(R.id.amsi_title)
    TitleBarView mAmsiTitle;
    @InjectView(R.id.amsi_odds_tv)
    TextView mAmsiOddsTv;
    @InjectView(R.id.amsi_odds)
    LinearLayout mAmsiOdds;
    @InjectView(R.id.amsi_pro_tv)
    TextView mAmsiProTv;
    @InjectView(R.id.amsi_pro)
    LinearLayout mAmsiPro;
    @InjectView(R.id.amsi_city_tv)
    TextView mAmsiCityTv;
    @InjectView(R.id.amsi_city)
    LinearLayout mAmsiCity;
    @InjectView(R.id.amsi_bank_code_tv)
    TextView mAmsiBankCodeTv;
    @InjectView(R.id.amsi_bank_code)
    LinearLayout mAmsiBankCode;
    @InjectView(R.id.amsi_bank_name)
    TextView mAmsiBankName;
    @InjectView(R.id.amsi_bank_branch_name)
    EditText mAmsiBankBranchName;
    @InjectView(R.id.amsi_type_tv)
    TextView mAmsiTypeTv;
    @InjectView(R.id.amsi_type)
    LinearLayout mAmsiType;
    @InjectView(R.id.amsi_name)
    EditText mAmsiName;
    @InjectView(R.id.amsi_bank_number)
    EditText mAmsiBankNumber;
    @InjectView(R.id.msi_successView)
    ScrollView mMsiSuccessView;
    @InjectView(R.id.mobile)
    EditText mMobile;
    /**
     * Fixed bank list offered by the bank picker, pairing each display name with the numeric code
     * sent as bankcode, for example the first entry with 1.
     */
    private BankCode[] banks = {
            new BankCode("招商银行", 1), new BankCode("中国银行", 2)
            , new BankCode("工商银行", 3), new BankCode("建设银行", 4)
            , new BankCode("农业银行", 5), new BankCode("浦发银行", 6)
            , new BankCode("交通银行", 7), new BankCode("平安银行", 8)
            , new BankCode("邮政储蓄银行", 9), new BankCode("广发银行", 10)
            , new BankCode("民生银行", 11), new BankCode("浙商银行", 12)
            , new BankCode("华夏银行", 13), new BankCode("东亚银行", 14)
            , new BankCode("中信银行", 15), new BankCode("深圳农村商业银行", 16)
            , new BankCode("广东省农村信用社银行", 17), new BankCode("兴业银行", 18)
            , new BankCode("光大银行", 19), new BankCode("广州农村商业银行", 20)
            , new BankCode("包商银行", 21), new BankCode("东莞银行", 22)
            , new BankCode("渤海银行", 23), new BankCode("东莞农村商业银行", 24)};
    /**
     * Fixed account types; the typeId here, such as 11 or 23, is what gets sent as banktype and
     * what loadDataSuccess matches against the stored banktype.
     */
    private AccountType[] types = {
            new AccountType("个人借记卡", 11),
            new AccountType("个人信用卡", 12),
            new AccountType("个人存折", 13),
            new AccountType("企业借记卡", 21),
            new AccountType("企业贷记卡", 22),
            new AccountType("对公存折", 23)
    };
    /**
     * Arrays.asList wraps the arrays above without copying them, so the lists and arrays share the
     * same entries.
     */
    private List<BankCode> mBankCodes = Arrays.asList(banks);
    private List<AccountType> mAccountTypes = Arrays.asList(types);
    /**
     * The shop being edited, taken from the intent extra rs_info; its shopid is used both for
     * loading and in the saved map.
     */
    private RemittanceShopInfo.ListEntity mInfo;
    private SelectInfoDialog mProDialog;
    private SelectInfoDialog mCityDialog;
    private SelectInfoDialog mBankCodeDialog;
    private SelectInfoDialog mAccountTypeDialog;
    private ProvinceAdapter mProAdapter;
    private CityAdapter mCityAdapter;
    /**
     * These four selections are what checkInfo requires and what commitInfo reads. They are set by
     * the pick dialogs or by loadDataSuccess, and city is cleared whenever a new province is
     * picked.
     */
    private ProvinceInfo pro;
    private CityInfo city;
    private BankCode bankCode;
    private AccountType accountType;
    private DefaultDialog mDefaultDialog;

    @Override
    protected View setSuccessView() {
        return mMsiSuccessView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mod_shop_info;
    }

    @Override
    protected ModShopInfoContract.IModShopInfoPresenter setPresenter() {
        return new ModShopInfoPresenter(this);
    }

    @Override
    protected void initData(ModShopInfoContract.IModShopInfoPresenter presenter) {
        // initData dereferences mInfo straight away, so this screen expects the caller to always
        // supply rs_info.
        mInfo = getIntent().getParcelableExtra("rs_info");
        mAmsiTitle.setTitle(mInfo.shopname + "(" + mInfo.shopid + ")");
        getPresenter().loadData(mInfo.shopid);
        LogUtil.i("shopid========================" + mInfo.shopid);
    }

    @Override
    protected void initListener() {
        mAmsiPro.setOnClickListener(this);
        mAmsiCity.setOnClickListener(this);
        mAmsiBankCode.setOnClickListener(this);
        mAmsiType.setOnClickListener(this);
        mAmsiTitle.setButtonClickListener(v -> {
            if (checkInfo()) {
                commitInfo();
            }
        });
    }

    /**
     * All four selections must be set and the four text fields non-empty after trimming; only then
     * is the mobile number checked against StringUtil.isMatchered. The message shown tells the
     * user which of the two checks failed.
     */
    private boolean checkInfo() {
        if (pro == null
                || city == null
                || bankCode == null
                || accountType == null
                || StringUtil.isEmpty(getBankBranchName())
                || StringUtil.isEmpty(getName())
                || StringUtil.isEmpty(getBankNumber())
                || StringUtil.isEmpty(mMobile.getText().toString().trim())
                ) {
            toast("请把信息填写完整！");
            return false;
        } else if (!StringUtil.isMatchered(mMobile.getText().toString().trim())) {
            toast("请填写正确的手机号!");
            return false;
        }
        return true;
    }

    public String getBankBranchName() {
        return mAmsiBankBranchName.getText().toString().trim();
    }

    public String getName() {
        return mAmsiName.getText().toString().trim();
    }

    public String getBankNumber() {
        return mAmsiBankNumber.getText().toString().trim();
    }

    /**
     * The confirmation dialog is built once and reused, but its listener is replaced on every save
     * attempt. Field values are read only when the right button is pressed, so edits made while
     * the dialog is open are included.
     */
    private void commitInfo() {
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(ModShopInfoActivity.this)
                    .setTitle("保存")
                    .setMessage("是否保存信息");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("提交中...");
                // Keys in this map are the request field names; banktype carries the numeric
                // typeId and bankcode the numeric bank code, while province and city carry names
                // rather than ids.
                Map<String, Object> info = new HashMap<>();
                info.put("province", pro.province_name);
                info.put("accountname", getName());
                info.put("city", city.city_name);
                info.put("accountno", getBankNumber());
                info.put("bankbranch", getBankBranchName());
                info.put("banktype", accountType.typeId);
                info.put("shopid", mInfo.shopid);
                info.put("bankcode", bankCode.bankCode);
                info.put("bank", bankCode.bankName);
                info.put("mobile", mMobile.getText().toString().trim());
                LogUtil.i("   infos -------------------" + info.toString());
                getPresenter().saveInfo(info);
            }
        });
        mDefaultDialog.show();
    }

    @Override
    protected void processClick(View view) {
        // Clicks are dropped whenever ClickUtil.hasExecute reports false, before the base class or
        // the switch below sees them.
        if (!ClickUtil.hasExecute()) return;
        super.processClick(view);
        switch (view.getId()) {
            case R.id.amsi_pro:
                getPresenter().getProvince();
                break;
            case R.id.amsi_city:
                // The city request needs a real province id. The province built in loadDataSuccess
                // has an empty id, so after loading the user must pick a province again before
                // choosing a city.
                if (pro == null || StringUtil.isEmpty(pro.province_id)) {
                    toast("请先选择省");
                    return;
                }
                getPresenter().getCity(pro.province_id);
                break;
            case R.id.amsi_bank_code:
                selectBankCode();
                break;
            case R.id.amsi_type:
                selectType();
                break;
        }
    }

    @Override
    public void saveSuccess(String message) {
        hideLoadingDialog();
        toast(message);
        finish();
    }

    @Override
    public void saveError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    public void getProvinceSuccess(List<ProvinceInfo> data) {
        // The dialog and adapter are created on the first result only; later results reuse them
        // and just swap the data through setDataAndRefresh.
        if (mProDialog == null) {
            mProAdapter = new ProvinceAdapter(data);
            mProDialog = new SelectInfoDialog(this)
                    .setTitle("请选择省")
                    .setAdapter(mProAdapter)
                    .setItemClickListener((parent, view, position, id) -> {
                        ProvinceInfo item = (ProvinceInfo) parent.getAdapter().getItem(position);
                        mAmsiProTv.setText(item.province_name);
                        pro = item;
                        // A newly picked province invalidates any earlier city, so the city is
                        // cleared and checkInfo fails until a city from the new province is
                        // chosen.
                        reSetCity();
                        mProDialog.dismiss();
                    });
        }
        mProAdapter.setDataAndRefresh(data);
        mProDialog.show();
    }

    @Override
    public void getProvinceError(Throwable e) {
        toast(e.getMessage());
    }

    @Override
    public void getCitySuccess(List<CityInfo> data) {
        // Same reuse pattern as the province dialog: built once, then refreshed with each new city
        // list.
        if (mCityDialog == null) {
            mCityAdapter = new CityAdapter(data);
            mCityDialog = new SelectInfoDialog(this)
                    .setTitle("请选择市")
                    .setAdapter(mCityAdapter)
                    .setItemClickListener((parent, view, position, id) -> {
                        city = (CityInfo) parent.getAdapter().getItem(position);
                        mAmsiCityTv.setText(city.city_name);
                        mCityDialog.dismiss();
                    });
        }
        mCityAdapter.setDataAndRefresh(data);
        mCityDialog.show();
    }

    /**
     * The account type list never changes, so the dialog and its adapter are built once and only
     * shown afterwards.
     */
    private void selectType() {
        if (mAccountTypeDialog == null) {
            mAccountTypeDialog = new SelectInfoDialog(this)
                    .setTitle("请选择账户类型")
                    .setAdapter(new AccountTypeAdapter(mAccountTypes))
                    .setItemClickListener((parent, view, position, id) -> {
                        accountType = (AccountType) parent.getAdapter().getItem(position);
                        mAmsiTypeTv.setText(accountType.TypeName);
                        mAccountTypeDialog.dismiss();
                    });

        }
        mAccountTypeDialog.show();
    }

    private void selectBankCode() {
        if (mBankCodeDialog == null) {
            mBankCodeDialog = new SelectInfoDialog(this)
                    .setTitle("请选择银行编号")
                    .setAdapter(new BankCodeAdapter(mBankCodes))
                    .setItemClickListener((parent, view, position, id) -> {
                        bankCode = (BankCode) parent.getAdapter().getItem(position);
                        mAmsiBankName.setText(bankCode.bankName);
                        // The code row shows BankCode's own text form, while the name row shows
                        // only the bank name.
                        mAmsiBankCodeTv.setText(bankCode.toString());
                        mBankCodeDialog.dismiss();
                    });
        }
        mBankCodeDialog.show();
    }

    @Override
    public void getCityError(Throwable e) {
        toast(e.getMessage());
    }

    @Override
    public void loadDataSuccess(ShopRemitInfo info) {
        // Province and city names from the server are kept with empty ids. This lets checkInfo
        // pass without re-picking, but blocks the city picker until a province is chosen again.
        pro = new ProvinceInfo(info.province, "");
        city = new CityInfo(info.city, "");

        // Without a stored bank code, only the text fields are filled; bankCode and accountType
        // stay as they were, so a first-time save needs both picked from the dialogs.
        if (StringUtil.isEmpty(info.bankcode)) {
            mAmsiProTv.setText(info.province);
            mAmsiCityTv.setText(info.city);
            mAmsiBankCodeTv.setText("");
            mAmsiBankName.setText(info.bank);
            mAmsiBankBranchName.setText(info.bankbranch);
            mAmsiTypeTv.setText("");
            mAmsiName.setText(info.accountname);
            mAmsiBankNumber.setText(info.accountno);
        } else {
            // With a stored code, both bankcode and banktype are parsed as integers to rebuild the
            // selections; banktype "21", for example, yields the id 21.
            bankCode = new BankCode(info.bank, Integer.parseInt(info.bankcode));
            int id = Integer.parseInt(info.banktype);
            // indexOf finds the local entry equal to a probe that carries only the id and an empty
            // name; that entry supplies the display name.
            AccountType accountType = mAccountTypes.get(mAccountTypes.indexOf(new AccountType("", id)));
            // A fresh AccountType is stored rather than the list entry, so the field and the
            // shared list do not hold the same object.
            this.accountType = new AccountType(accountType.TypeName, accountType.typeId);
            updateUI(info);
        }
        // The mobile field is filled only when a number came back, so an empty value leaves
        // whatever the field already shows.
        if (!StringUtil.isEmpty(info.mobile)) {
            mMobile.setText("" + info.mobile);
        }

    }

    /**
     * Used only on the stored-code path, after accountType has been set, because the type row
     * reads its name from that field.
     */
    private void updateUI(ShopRemitInfo info) {
        mAmsiProTv.setText(info.province);
        mAmsiCityTv.setText(info.city);
        mAmsiBankCodeTv.setText(new BankCode(info.bank, Integer.parseInt(info.bankcode)).toString());
        mAmsiBankName.setText(info.bank);
        mAmsiBankBranchName.setText(info.bankbranch);
        mAmsiTypeTv.setText(accountType.TypeName);
        mAmsiName.setText(info.accountname);
        mAmsiBankNumber.setText(info.accountno);
    }

    /**
     * Clears both the selection and its label, so the form never shows a city that is not held in
     * the city field.
     */
    public void reSetCity() {
        city = null;
        mAmsiCityTv.setText("");
    }
}
