/*
 * Collects a batch discount campaign: topic, user type, a target type with either its shops or one
 * area, discount mode, minimum spend, merchant ratio, daily count and a date range. Targets come
 * back through onActivityResult, while random-discount rules come through the shared static
 * oddsListBatch. saveInfo validates the form, confirms with a dialog and hands getPara's map to
 * the presenter. On success a second dialog offers the commit call with the same id. The type
 * field, 0 for fixed reduction and 1 for random, decides both which rows are visible and which
 * amount keys are sent.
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

import com.google.gson.Gson;
import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.FavorableType;
import com.wellaza.newcrm.entity.ObjectType;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.entity.UserType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.BatchShopListAdapter;
import com.wellaza.newcrm.ui.adapter.ObjectTypeAdapter;
import com.wellaza.newcrm.ui.adapter.UserTypeAdapter;
import com.wellaza.newcrm.ui.contract.NewBatchActivityContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.NewBatchActivityPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Description: 新建批量活动。保存不返回 id，所以本界面先生成 id 随保存一起发送，保存成功后用它提交。
 */
public class NewBatchActivityActivity extends BaseActivity<NewBatchActivityContract.INewBatchActivityPresenter> implements NewBatchActivityContract.INewBatchActivityView {

    @InjectView(R.id.ana_l_favorable_type)
    LinearLayout mAcaFavorableType;
    @InjectView(R.id.ana_save)
    TitleBarView mAssButton;
    @InjectView(R.id.ana_object_type)
    LinearLayout mAnaObjectType;
    @InjectView(R.id.add_activity_object)
    LinearLayout mAddActivityObject;
    @InjectView(R.id.object_listview)
    AutoHeightListView mObjectListview;
    @InjectView(R.id.activity_topic)
    ContainsEmojiEditText mActivityTopic;
    @InjectView(R.id.ana_select_user_type)
    LinearLayout mAnaSelectUserType;
    @InjectView(R.id.area_list)
    LinearLayout mAreaList;
    @InjectView(R.id.area_tv)
    TextView mAreaTv;
    @InjectView(R.id.ana_tv_favorable_type)
    TextView mAnaTvFavorableType;
    @InjectView(R.id.ana_tv_select_user_type)
    TextView mAnaTvSelectUserType;
    @InjectView(R.id.object_type)
    TextView mObjectTypeTv;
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
     * User-type choices. Index 0, no restriction with code 0, is the default held in mUserType.
     */
    private UserType[] UserTypes = {new UserType("无限制", 0), new UserType("新用户", 1), new UserType("老用户", 2)};
    private List<UserType> mUserTypes = Arrays.asList(UserTypes);
    private UserType mUserType = UserTypes[0];
    /**
     * Target-type choices. The default is index 1, the area type with code 1, so a fresh form
     * expects a single area rather than a shop list.
     */
    private ObjectType[] ObjectTypes = {new ObjectType("店铺", 0), new ObjectType("区域", 1)};
    private List<ObjectType> mObjectTypes = Arrays.asList(ObjectTypes);
    private ObjectType mObjectType = ObjectTypes[1];
    /**
     * Both dialogs are created on first use and then reused, so each keeps the adapter it was
     * built with.
     */
    private SelectInfoDialog mUserTypeDialog;
    private SelectInfoDialog mObjectTypeDialog;
    /**
     * The random rules edited on FavorableTypeActivity ("edit" 3); cleared when this screen closes.
     */
    public static ArrayList<FavorableType> oddsListBatch = new ArrayList<>();
    private BatchShopListAdapter mAdapter;
    /**
     * Shops shown in the list. It is rebuilt from lastMap after each shop pick and is used as the
     * target when the target type code is 0.
     */
    private List<ShopOrAreas> list = new ArrayList<>();
    /**
     * The single chosen area when the target type code is 1. It is null until an area is picked,
     * and set back to null when switching to shops.
     */
    private ShopOrAreas shopOrAreas;
    /**
     * Every picked shop, merged from each returned map. The delete handler removes entries by the
     * shop's objectid, so a deletion reaches an entry only when its key equals that shop's
     * objectid.
     */
    private HashMap<Integer, ShopOrAreas> lastMap = new HashMap<>();
    private DefaultDialog mDefaultDialog;
    private DefaultDialog mDialog;
    /**
     * Created once per screen as 32 hex characters, a UUID with its four dashes removed. It is
     * sent with the save and reused by the commit.
     */
    private String id = UUID.randomUUID().toString().replace("-", "");
    /**
     * Discount mode: 0 is fixed reduction and 1 is random. Any other value leaves updateUI's label
     * untouched and makes getPara send neither benamount nor randomList.
     */
    private int type = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mgr_new_batch_activity;
    }

    @Override
    protected NewBatchActivityContract.INewBatchActivityPresenter setPresenter() {
        return new NewBatchActivityPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Called here so the discount label and amount row match type 0 before any interaction.
        updateUI();
    }

    @Override
    protected void initData(NewBatchActivityContract.INewBatchActivityPresenter presenter) {
        mAdapter = new BatchShopListAdapter(null);
        mObjectListview.setAdapter(mAdapter);
        // Deleting a row removes the shop from both list and lastMap. Without the map removal, the
        // next shop pick would bring the shop back through the merge in onActivityResult.
        mAdapter.setDeleteButtonClickListener(position -> {
            lastMap.remove(list.remove(position).objectid);
            mAdapter.setDataAndRefresh(list);
        });
    }

    @Override
    protected void initListener() {
        mAcaFavorableType.setOnClickListener(this);
        mAnaObjectType.setOnClickListener(this);
        mAnaSelectUserType.setOnClickListener(this);
        mAddActivityObject.setOnClickListener(this);
        mAnaTvStartTime.setOnClickListener(this);
        mAnaTvEndTime.setOnClickListener(this);
        mAssButton.setButtonClickListener(view -> saveInfo());
    }

    @Override
    protected void processClick(View view) {
        // When ClickUtil.hasExecute returns false, the click is ignored before any dialog or
        // screen opens.
        if (!ClickUtil.hasExecute()) {
            return;
        }
        super.processClick(view);
        switch (view.getId()) {
            case R.id.ana_select_user_type:
                selectUserType();
                break;
            case R.id.ana_l_favorable_type:
                Intent intent = new Intent(this, FavorableTypeActivity.class);
                intent.putExtra("edit", "3");
                // The current discount type goes along as ftType and is read back under the same
                // key when the result arrives with code 100.
                intent.putExtra("ftType", type);
                startActivityForResult(intent, 101);
                break;
            case R.id.ana_tv_start_time:
                selectDate(mAnaTvStartTime);
                break;
            case R.id.ana_tv_end_time:
                selectDate(mAnaTvEndTime);
                break;
            case R.id.ana_object_type:
                selectObjectType();
                break;
            case R.id.add_activity_object:
                Intent object = new Intent(this, ObjectTypeActivity.class);
                // The picker receives the target type code. On request 100, onActivityResult
                // treats result 100 as an area pick and result 600 as a shop pick.
                object.putExtra("object", mObjectType.typeCode);
                startActivityForResult(object, 100);
                break;
        }
    }

    private void selectUserType() {
        if (mUserTypeDialog == null) {
            mUserTypeDialog = new SelectInfoDialog(this).setTitle("请选择用户类型")
                    .setAdapter(new UserTypeAdapter(mUserTypes)).setItemClickListener((parent, view, position, id) -> {
                        mUserType = (UserType) parent.getAdapter().getItem(position);
                        mAnaTvSelectUserType.setText(mUserType.type);
                        mUserTypeDialog.dismiss();
                    });
        }
        mUserTypeDialog.show();
    }

    private void selectObjectType() {
        if (mObjectTypeDialog == null) {
            mObjectTypeDialog = new SelectInfoDialog(this).setTitle("请选择目标类型")
                    .setAdapter(new ObjectTypeAdapter(mObjectTypes)).setItemClickListener((parent, view, position, id) -> {
                        mObjectType = (ObjectType) parent.getAdapter().getItem(position);
                        // Switching the type drops the targets picked for the other type.
                        if (mObjectType.typeCode == 1) {
                            mObjectListview.setVisibility(View.GONE);
                            mAreaList.setVisibility(View.VISIBLE);
                            list.clear();
                            lastMap.clear();
                            mAdapter.setDataAndRefresh(null);
                        } else {
                            mObjectListview.setVisibility(View.VISIBLE);
                            mAreaList.setVisibility(View.GONE);
                            mAreaTv.setText("");
                            shopOrAreas = null;
                        }
                        mObjectTypeTv.setText(mObjectType.type);
                        mObjectTypeDialog.dismiss();
                    });
        }
        mObjectTypeDialog.show();
    }

    /**
     * The picker opens on today's date every time, not on the date already shown. The chosen day
     * keeps the current time of day held in c before it is formatted.
     */
    private void selectDate(TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            c.set(year, monthOfYear, dayOfMonth);
            target.setText(DateUtil.OsDateFormat(c.getTimeInMillis()));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == 100) { // 区域选择回来
            // A new area replaces any earlier one, since only one area is held.
            shopOrAreas = (ShopOrAreas) data.getSerializableExtra("info");
            mAreaTv.setText(shopOrAreas.objname);
        } else if (requestCode == 100 && resultCode == 600) { // 店铺选择回来，与已选店铺合并
            SerializableMap<Integer, ShopOrAreas> shopMap = (SerializableMap<Integer, ShopOrAreas>) data.getExtras().get("shopmap");
            // putAll lets a shop that is returned again overwrite its earlier entry instead of
            // being doubled. list is then rebuilt from the map, so row order follows HashMap
            // iteration, not pick order.
            lastMap.putAll(shopMap.getMap());
            list.clear();
            list.addAll(lastMap.values());
            mAdapter.setDataAndRefresh(list);
        } else if (requestCode == 101 && resultCode == 100) {
            // If the result has no ftType extra, the previous type is kept.
            type = data.getIntExtra("ftType", type);
            updateUI();
        }
    }

    /**
     * Random mode hides the amount row and fixed mode shows it, along with the matching label.
     */
    private void updateUI() {
        if (type == 1) { // 随机
            mAnaTvFavorableType.setText("随机");
            mBetMoneyLl.setVisibility(View.GONE);
        } else if (type == 0) { // 立减
            mAnaTvFavorableType.setText("立减");
            mBetMoneyLl.setVisibility(View.VISIBLE);
        }
    }

    private void saveInfo() {
        // The empty checks run first so the number parsing below never sees an empty string. The
        // discount amount is checked later because only fixed mode needs it.
        if (StringUtil.isEmpty(getActivityTopic()) || StringUtil.isEmpty(getStartTime())
                || StringUtil.isEmpty(getEndTime()) || StringUtil.isEmpty(getMin())
                || StringUtil.isEmpty(getShopRatio()) || StringUtil.isEmpty(getCount())) {
            toast("请把信息填写完整！");
            return;
        }
        // Dates are compared as instants. Equal start and end dates pass, so a one-day campaign is
        // allowed.
        Date estartdateD = DateUtil.getDateD(getStartTime());
        Date enddateD = DateUtil.getDateD(getEndTime());
        if (estartdateD.getTime() > enddateD.getTime()) {
            toast("开始时间不能大于结束时间！");
            return;
        }
        // Any value that fails to parse ends in the shared number message instead of crashing. For
        // example, a daily count of "2.5" fails Integer.valueOf, and a minimum of "1,5" fails
        // Double.valueOf.
        try {
        if (Double.valueOf(getMin()) <= 0) {
            toast("最低消费必须大于0！");
            return;
        }
        if (Integer.valueOf(getCount()) <= 0) {
            toast("每日次数必须大于0！");
            return;
        }
        // The check depends on the target type: code 0 needs at least one shop in list, and code 1
        // needs a chosen area.
        if (mObjectType.typeCode == 0 ? list.isEmpty() : shopOrAreas == null) {
            toast("活动目标不能为空！");
            return;
        }
        if (Double.valueOf(getShopRatio()) < 0) {
            toast("商家比例必须大于等于0！");
            return;
        }
        // Together with the check above, the ratio must lie between 0 and 100 inclusive; both 0
        // and 100 pass.
        if (Double.valueOf(getShopRatio()) > 100) {
            toast("商家比例不能大于100！");
            return;
        }
        if (type == 0) { //立减
            if (StringUtil.isEmpty(getFavorable())) {
                toast("请把信息填写完整！");
                return;
            }
            // For example, a minimum of 50 with a discount of 50 is refused, while 50 with 49.9
            // passes. The discount must then also be above 0.
            if (Double.valueOf(getMin()) <= Double.valueOf(getFavorable())) {
                toast("最低消费不能小于等于优惠金额！");
                return;
            }
            if (Double.valueOf(getFavorable()) <= 0) {
                toast("优惠金额必须大于0！");
                return;
            }
        } else if (type == 1 && oddsIsEmpty()) { //随机
            toast("随机规则未填写完整！");
            return;
        }
        } catch (NumberFormatException e) {
            toast("请输入正确的数字！");
            return;
        }
        // The confirm dialog is built once, but its listener is reset on every save attempt.
        // getPara runs only when the right button is pressed, so the values sent are the ones read
        // at that moment.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this).setTitle("保存活动").setMessage("是否保存活动?");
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
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userid", User.getUserId());
        map.put("topicname", getActivityTopic()); //活动名称
        map.put("objtype", mObjectType.typeCode); //目标类型
        map.put("usertype", mUserType.typeCode); //用户类型
        map.put("bentype", type); //优惠方式
        map.put("minconsume", getMin()); //最低消费
        map.put("buspercent", getShopRatio()); //商家比例
        map.put("begindate", getStartTime()); //开始时间
        map.put("enddate", getEndTime()); //结束时间
        map.put("maxtimes", getCount()); // 最多次数
        // Area mode sends a one-element list holding shopOrAreas, and shop mode sends every row in
        // list.
        List<ShopOrAreas> objects = mObjectType.typeCode == 1 ? Arrays.asList(shopOrAreas) : list;
        map.put("areaidList", "{\"list\":" + gson.toJson(objects) + "}");
        if (type == 0) {
            map.put("benamount", getFavorable()); //优惠金额
        } else if (type == 1) {
            map.put("randomList", "{\"list\":" + gson.toJson(oddsListBatch) + "}");
        }
        return map;
    }

    /**
     * Dates are read untrimmed, exactly as the date picker wrote them.
     */
    private String getEndTime() {
        return mAnaTvEndTime.getText().toString();
    }

    private String getStartTime() {
        return mAnaTvStartTime.getText().toString();
    }

    /**
     * The form getters trim surrounding spaces, so input made only of spaces counts as empty in
     * saveInfo.
     */
    public String getMin() {
        return mAnaEtMin.getText().toString().trim();
    }

    public String getFavorable() {
        return mAnaEtFavorable.getText().toString().trim();
    }

    public String getShopRatio() {
        return mAnaEtShopRatio.getText().toString().trim();
    }

    public String getActivityTopic() {
        return mActivityTopic.getText().toString().trim();
    }

    public String getCount() {
        return mAnaEtCount.getText().toString().trim();
    }

    /**
     * True when there are no rules or any rule is incomplete.
     */
    public boolean oddsIsEmpty() {
        for (FavorableType odds : oddsListBatch) {
            if (odds.isEmpty()) {
                return true;
            }
        }
        // This line is reached only when no rule is incomplete, so the result depends only on
        // whether the list holds any rule.
        return oddsListBatch.isEmpty();
    }

    @Override
    protected void destroy() {
        super.destroy();
        // The rule list is static, so clearing it here stops the next instance of this screen from
        // starting with this one's rules.
        oddsListBatch.clear();
    }

    @Override
    public void saveActivityOrderInfoSuccess() {
        hideLoadingDialog();
        toast("保存成功");
        // The list refresh is posted right after saving, even if the user then declines to commit.
        EventHelper.post("batch_activity_refresh");
        // Declining the submit still closes the screen: the activity is saved as unsubmitted.
        mDialog = new DefaultDialog(this).setTitle("提交活动").setMessage("保存成功，是否提交活动?")
                .setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                    @Override
                    public void rightClick() {
                        showLoadingDialog("提交中...");
                        // The commit outcome arrives in commitActivitySuccess or
                        // commitActivityError, and both hide this loading dialog.
                        getPresenter().commitActivity(id);
                    }

                    @Override
                    public void leftClick() {
                        finish();
                    }
                });
        mDialog.show();
    }

    @Override
    public void saveActivityOrderInfoError(ApiHttpException e) {
        hideLoadingDialog();
        // The form stays open with its values and the same id, so saving can be retried.
        toast(e.getMessage());
    }

    @Override
    public void commitActivitySuccess(String message) {
        hideLoadingDialog();
        toast(message);
        // The refresh is posted again, now after the commit, before the screen closes.
        EventHelper.post("batch_activity_refresh");
        finish();
    }

    @Override
    public void commitActivityError(ApiHttpException e) {
        hideLoadingDialog();
        // A failed commit leaves the screen open; the saved activity keeps the same id.
        toast(e.getMessage());
    }
}
