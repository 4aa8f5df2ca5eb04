/*
 * Edits an existing batch promotion: it loads the stored details, lets the user change the topic,
 * target (one area or a set of shops), user type, discount mode, amounts, dates and daily count,
 * validates them and sends the update. initData reads the activity id from the intent and asks the
 * presenter for details, and queryBatchActivityDetailByIdSuccess fills the form and the shared
 * state (list, lastMap, shopOrAreas, type, oddsListBatchE). Target and discount choices come back
 * through onActivityResult from ObjectTypeActivity (request 100) and FavorableTypeActivity
 * (request 101). saveInfo checks the form and asks for confirmation, and getPara builds the
 * request map. A successful save posts a refresh event and closes the screen.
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
import com.wellaza.newcrm.entity.BatchActivityDetails;
import com.wellaza.newcrm.entity.FavorableType;
import com.wellaza.newcrm.entity.ObjectType;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.entity.UserType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.BatchShopListAdapter;
import com.wellaza.newcrm.ui.adapter.ObjectTypeAdapter;
import com.wellaza.newcrm.ui.adapter.RandomAdapter;
import com.wellaza.newcrm.ui.adapter.UserTypeAdapter;
import com.wellaza.newcrm.ui.contract.EditBatchActivityContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.EditBatchActivityPresenter;
import com.wellaza.newcrm.utils.ClickUtil;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.SerializableMap;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 编辑批量活动
 */
public class EditBatchActivityActivity extends BaseActivity<EditBatchActivityContract.IEditBatchActivityPresenter>
        implements EditBatchActivityContract.IEditBatchActivityView {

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
    @InjectView(R.id.bet_money_ll) //立减
            LinearLayout mBetMoneyLl;
    @InjectView(R.id.ana_et_shop_ratio)
    EditText mAnaEtShopRatio;
    @InjectView(R.id.ana_et_count)
    EditText mAnaEtCount;
    @InjectView(R.id.ana_tv_start_time)
    TextView mAnaTvStartTime;
    @InjectView(R.id.ana_tv_end_time)
    TextView mAnaTvEndTime;

    @InjectView(R.id.reject_activity_ll) //随机
            LinearLayout mSuijill;
    @InjectView(R.id.reject_activity_listview)
    AutoHeightListView mSuijiListview;

    /**
     * The three user types carry codes 0, 1 and 2 at the same array indexes, which is why the
     * detail loader can map usertype n straight to UserTypes[n]. mUserTypes is a fixed-size list
     * backed by this array and feeds the selection dialog.
     */
    private UserType[] UserTypes = {new UserType("无限制", 0), new UserType("新用户", 1), new UserType("老用户", 2)};
    private List<UserType> mUserTypes = Arrays.asList(UserTypes);

    /**
     * Starts as "无限制" (code 0) until the user picks another type or a loaded activity sets one.
     */
    private UserType mUserType = UserTypes[0];

    /**
     * Code 0 means a set of shops and code 1 means a single area; getPara sends this code as
     * objtype.
     */
    private ObjectType[] ObjectTypes = {new ObjectType("店铺", 0), new ObjectType("区域", 1)};
    private List<ObjectType> mObjectTypes = Arrays.asList(ObjectTypes);

    /**
     * Starts at the area type (code 1), so unless something changes it, saveInfo checks the area
     * label rather than the shop list.
     */
    private ObjectType mObjectType = ObjectTypes[1];
    private SelectInfoDialog mUserTypeDialog;

    /**
     * Holds the random-mode rules. It is public and static, so it outlives any one instance of
     * this screen; this class appends to it when details load and clears it in destroy.
     */
    public static ArrayList<FavorableType> oddsListBatchE = new ArrayList<>();
    private SelectInfoDialog mObjectTypeDialog;
    private BatchShopListAdapter mAdapter;
    /**
     * The shops currently shown by mAdapter. getPara sends them as areaidList when the target type
     * is shops.
     */
    private List<ShopOrAreas> list;
    /**
     * The single chosen area when the target type is area; it is set to null when the user
     * switches to shops.
     */
    private ShopOrAreas shopOrAreas;
    /**
     * map holds the latest shop pick returned by ObjectTypeActivity. lastMap gathers every shop
     * kept so far, keyed by objectid, so that repeated picks merge instead of replacing each
     * other.
     */
    private HashMap<Integer, ShopOrAreas> map;
    private HashMap<Integer, ShopOrAreas> lastMap;
    private DefaultDialog mDefaultDialog;
    private RandomAdapter mRandomAdapter;
    /**
     * Becomes true only after the user returns from FavorableTypeActivity with a mode. Until then,
     * saveInfo does not require random rules, so rules that were loaded are not checked again.
     */
    private boolean isNewEdit;
    /**
     * Id of the loaded activity, sent as "id". It stays null if no details have loaded.
     */
    private String Aid;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_batch_activity;
    }

    @Override
    protected EditBatchActivityContract.IEditBatchActivityPresenter setPresenter() {
        return new EditBatchActivityPresenter(this);
    }

    @Override
    protected void initView() {
        // updateUI runs with type still 0, so the form opens in 立减 mode until details arrive.
        super.initView();
        updateUI();
    }

    @Override
    protected void initData(EditBatchActivityContract.IEditBatchActivityPresenter presenter) {
        // These collections must exist before the detail request, because
        // queryBatchActivityDetailByIdSuccess adds to list and lastMap. The adapter starts with
        // null data.
        list = new ArrayList<>();
        map = new HashMap<>();
        lastMap = new HashMap<>();
        mAdapter = new BatchShopListAdapter(null);
        mObjectListview.setAdapter(mAdapter);
        String batchActivityIdReject = getIntent().getStringExtra("batchActivityIdReject");
        String batchActivityIdUnsubmit = getIntent().getStringExtra("batchActivityIdUnsubmit");
        // If both extras are present the reject id wins. If neither is present nothing loads, and
        // Aid stays null.
        if (!StringUtil.isEmpty(batchActivityIdReject)) {
            presenter.queryBatchActivityDetailById(batchActivityIdReject, 2);
        } else if (!StringUtil.isEmpty(batchActivityIdUnsubmit)){
            presenter.queryBatchActivityDetailById(batchActivityIdUnsubmit, 0);
        }

    }

    @Override
    protected void initListener() {
        mAcaFavorableType.setOnClickListener(this);
        mAnaObjectType.setOnClickListener(this);
        mAnaSelectUserType.setOnClickListener(this);
        mAddActivityObject.setOnClickListener(this);
        mAnaTvStartTime.setOnClickListener(this);
        mAnaTvEndTime.setOnClickListener(this);
        // The title bar button calls saveInfo directly. The six views above send their clicks
        // through processClick.
        mAssButton.setButtonClickListener(view -> saveInfo());
    }

    private void selectUserType() {
        // The dialog is built on first use and reused after that. Picking an item stores the
        // UserType and shows its label.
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

    /**
     * Discount mode: 0 is 立減 (instant reduction) and 1 is 随机 (random). updateUI, saveInfo and
     * getPara read it, and selectFavorableType passes it to FavorableTypeActivity as the current
     * choice.
     */
    private int type = 0;

    @Override
    protected void processClick(View view) {
        // When ClickUtil.hasExecute() reports false, the click is dropped before it reaches the
        // base class or the switch.
        if (!ClickUtil.hasExecute()) {
            return;
        }
        super.processClick(view);
        switch (view.getId()) {
            case R.id.ass_button:
                saveInfo();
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
            case R.id.ana_object_type:
                selectObjectType();
                break;
            case R.id.add_activity_object:
                addActivityObject();
                break;
        }
    }

    /*
    * 添加活动参与对象店铺
    * */
    private void addActivityObject() {
        if (mObjectType == null) {
            toast("请先选择目标类型");
        } else {
            // The chosen type code goes along as "object". onActivityResult takes result 100 as
            // one area and result 600 as a shop map.
            Intent intent = new Intent(this, ObjectTypeActivity.class);
            intent.putExtra("object", mObjectType.typeCode);
            startActivityForResult(intent, 100);
        }
    }


    /*
    * 目标类型
    * */
    private void selectObjectType() {
        if (mObjectTypeDialog == null) {
            // Switching to area empties the shop rows on screen but leaves list and lastMap as
            // they are. Switching to shops clears the area label and shopOrAreas.
            mObjectTypeDialog = new SelectInfoDialog(this).setTitle("请选择目标类型")
                    .setAdapter(new ObjectTypeAdapter(mObjectTypes)).setItemClickListener((parent, view, position, id) -> {
                        mObjectType = (ObjectType) parent.getAdapter().getItem(position);
                        if (mObjectType.typeCode == 1) {
                            mObjectListview.setVisibility(View.GONE);
                            mAreaList.setVisibility(View.VISIBLE);
                            mAdapter.setDataAndRefresh(null);
                        } else if (mObjectType.typeCode == 0) {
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

    private long mEndTimeInMillis;

    private void selectEndTime() {
        // The picker opens on today. Calendar.set changes only the date, so the stored millis keep
        // the current time of day. saveInfo later parses the label text, not these millis.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(EditBatchActivityActivity.this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    c.set(year, monthOfYear, dayOfMonth);
                    mEndTimeInMillis = c.getTimeInMillis();
                    mAnaTvEndTime.setText(DateUtil.OsDateFormat(mEndTimeInMillis));
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private long mStartTimeInMillis;

    private void selectStartTime() {
        // Works the same way as selectEndTime but fills the start label.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(EditBatchActivityActivity.this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    c.set(year, monthOfYear, dayOfMonth);
                    mStartTimeInMillis = c.getTimeInMillis();
                    mAnaTvStartTime.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    // 优惠类型
    private void selectFavorableType() {
        Intent intent = new Intent(EditBatchActivityActivity.this,
                FavorableTypeActivity.class);
        // Sends "edit" as "4" and the current mode as "ftType"; the result comes back with request
        // code 101.
        intent.putExtra("edit", "4");
        intent.putExtra("ftType", type);
        startActivityForResult(intent, 101);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (requestCode == 100) {
            switch (resultCode) {
                case 100://区域选择回来
                    // Result 100 carries one ShopOrAreas under "info". It becomes the target area,
                    // and its objname is shown.
                    shopOrAreas = (ShopOrAreas) data.getSerializableExtra("info");
                    mObjectListview.setVisibility(View.GONE);
                    mAreaList.setVisibility(View.VISIBLE);
                    mAreaTv.setText(shopOrAreas.objname);
                    break;
                case 600://店铺选择回来
                    mObjectListview.setVisibility(View.VISIBLE);
                    mAreaList.setVisibility(View.GONE);
                    SerializableMap serializableHashMap = (SerializableMap) data.getExtras().get("shopmap");
                    // This clears the previous map object before the reference is replaced with
                    // the newly returned map.
                    map.clear();
                    map = serializableHashMap.getMap();
                    // An empty pick leaves list and the rows on screen as they were.
                    if (map != null && map.size() > 0) {
                        list.clear();
                        // putAll overwrites by key, so earlier picks in lastMap win over new
                        // entries with the same objectid. For example, lastMap {1:A, 2:B} and a
                        // new pick {2:B', 3:C} give map {1:A, 2:B, 3:C}. list is then rebuilt from
                        // these three in HashMap order, and lastMap becomes the same set.
                        map.putAll(lastMap);
                        Iterator<HashMap.Entry<Integer, ShopOrAreas>> entries = map.entrySet().iterator();
                        while (entries.hasNext()) {
                            HashMap.Entry<Integer, ShopOrAreas> entry = entries.next();
                            ShopOrAreas item = entry.getValue();
                            list.add(item);
                        }
                        if (list != null && list.size() > 0) {
                            mAdapter.setDataAndRefresh(list);
                            lastMap.putAll(map);
                            // A delete removes the row from list by position and from lastMap by
                            // objectid, so the next merge does not bring it back. The adapter is
                            // then given the shortened list.
                            mAdapter.setDeleteButtonClickListener(new BatchShopListAdapter.DeleteButtonClickListener() {
                                @Override
                                public void OnClick(int position) {
                                    ShopOrAreas taskUser = list.get(position);
                                    list.remove(position);
                                    lastMap.remove(taskUser.objectid);
                                    mAdapter.setDataAndRefresh(list);
                                }
                            });
                        }
                    }
                    break;
                default:
                    break;
            }

        }
        // 优惠类型
        else if (requestCode == 101) {
            switch (resultCode) {
                case 100:
                    // 优惠类型
                    type = data.getIntExtra("ftType", type);
                    updateUI();
                    isNewEdit = true;
                    break;

                default:
                    break;
            }
        }
    }

    private void updateUI() {
        // Random mode hides the amount row and also the random-rule rows, even when loaded rules
        // were showing. A type other than 0 or 1 leaves the views unchanged.
        if (type == 1) { // 随机
            mAnaTvFavorableType.setText("随机");
            mBetMoneyLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.GONE);
            mSuijiListview.setVisibility(View.GONE);
        } else if (type == 0) { // 立减
            mAnaTvFavorableType.setText("立减");
            mBetMoneyLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
            mSuijiListview.setVisibility(View.GONE);
        }
    }

    private void saveInfo() {
        // The topic is not part of this check. Only the five fields read here, plus the favorable
        // amount in 立減 mode, have to be filled in.
        if (StringUtil.isEmpty(getStartTime()) ||
                StringUtil.isEmpty(getEndTime()) ||
                StringUtil.isEmpty(getMin()) ||
                StringUtil.isEmpty(getCount()) ||
                StringUtil.isEmpty(getShopRatio())) {
            toast("请把信息填写完整！");
            return;
        }

        Date estartdateD = DateUtil.getDateD(getStartTime());
        Date enddateD = DateUtil.getDateD(getEndTime());
        // Only a start after the end is rejected, so a start and end on the same day pass.
        if (estartdateD.getTime() > enddateD.getTime()) {
            toast("开始时间不能大于结束时间！");
            return;
        }
        // Every numeric parse below is inside this try. For example, a count of "1.5" makes
        // Integer.valueOf throw, and the user sees the generic number message.
        try {
        if (Double.valueOf(getMin()) <= 0) {
            toast("最低消费必须大于0！");
            return;
        }
        if (Integer.valueOf(getCount()) <= 0) {
            toast("每日次数必须大于0！");
            return;
        }
        if (mObjectType.typeCode == 0) {
            if (list == null || list.size() <= 0) {
                toast("活动目标不能为空！");
                return;
            }
        } else {
            if (StringUtil.isEmpty(mAreaTv.getText().toString().trim())) {
                toast("活动目标不能为空！");
                return;
            }
        }
        // The merchant ratio is accepted from 0 to 100, both ends included.
        if (Double.valueOf(getShopRatio()) < 0) {
            toast("商家比例必须大于等于0！");
            return;
        }
        if (Double.valueOf(getShopRatio()) > 100) {
            toast("商家比例不能大于100！");
            return;
        }

        if (type == 0) { //立减
            if (StringUtil.isEmpty(getFavorable())) {
                toast("请把信息填写完整！");
                return;
            }
            // The minimum spend must be strictly greater than the discount. For example, min 100
            // with discount 100 is rejected, while min 100 with discount 20 passes.
            if (Double.valueOf(getMin()) <= Double.valueOf(getFavorable())) {
                toast("最低消费不能小于等于优惠金额！");
                return;
            }
            if (Double.valueOf(getFavorable()) <= 0) {
                toast("优惠金额必须大于0！");
                return;
            }

        } else if (type == 1) { //随机
            // Random rules are checked only after the mode was picked again on this screen.
            if (isNewEdit && oddsIsEmpty()) {
                toast("随机规则未填写完整！");
                return;
            }
        }
        } catch (NumberFormatException e) {
            toast("请输入正确的数字！");
            return;
        }

        // The confirmation dialog is built once, but its listener is set on every call. Only the
        // right button saves. getPara runs at that moment, so it reads the form as it is when the
        // user confirms.
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("修改活动")
                    .setMessage("是否保存活动?");
        }
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("正在保存");
                getPresenter().updateBatchActivityOrder(getPara());
            }
        });
        mDefaultDialog.show();
    }

    @NonNull
    private Map<String, Object> getPara() {
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", Aid);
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
        if (mObjectType.typeCode == 1) {
            List<ShopOrAreas> list = new ArrayList<>();
            list.add(shopOrAreas);
            String areaListJson = gson.toJson(list);
            String areaList = "{\"list\":" + areaListJson + "}";
            map.put("areaidList", areaList);
        } else {
            String areaListJson = gson.toJson(list);
            String areaList = "{\"list\":" + areaListJson + "}";
            map.put("areaidList", areaList);
        }
        if (type == 0) {
            map.put("benamount", getFavorable()); //优惠金额
        }
        if (type == 1) {
            String randomListJosn = gson.toJson(oddsListBatchE);
            String randomList = "{\"list\":" + randomListJosn + "}";
            map.put("randomList", randomList);
        }
        return map;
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
     * Returns false as soon as any rule reports it is not empty. It returns true for an empty list
     * or when every rule is empty. For example, [empty, filled] gives false.
     */
    public boolean oddsIsEmpty() {
        boolean oddsEmpty = true;
        if (oddsListBatchE.size() > 0) {
            for (FavorableType odds : oddsListBatchE) {
                if (!odds.isEmpty()) {
                    return false;
                }
            }
        }
        return oddsEmpty;
    }

    @Override
    protected void destroy() {
        super.destroy();
        // The list is static and the loader appends to it, so without this clear, opening the
        // screen again would start with the old rules plus a second copy.
        oddsListBatchE.clear();
    }

    @Override
    public void queryBatchActivityDetailByIdSuccess(BatchActivityDetails info) {
        /*
        * 赋值
        * */
        mActivityTopic.setText(info.topicname);
        Aid = info.id;
        //店铺/区域
        if (info.objtype == 0) {
            mObjectType = ObjectTypes[0];
            mObjectTypeTv.setText(mObjectType.type);
            // addAll appends to whatever list already holds. lastMap is keyed by objectid so that
            // later shop picks merge with the loaded shops.
            list.addAll(info.areas);
            for (ShopOrAreas area : list) {
                lastMap.put(area.objectid, area);
            }
            mObjectListview.setVisibility(View.VISIBLE);
            mAreaList.setVisibility(View.GONE);
            mAdapter.setDataAndRefresh(list);
            // This delete handler also drops the shop from list and lastMap, but it calls
            // notifyDataSetChanged instead of handing the list to the adapter again.
            mAdapter.setDeleteButtonClickListener(new BatchShopListAdapter.DeleteButtonClickListener() {
                @Override
                public void OnClick(int position) {
                    ShopOrAreas taskUser = list.get(position);
                    list.remove(position);
                    lastMap.remove(taskUser.objectid);
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else if (info.objtype == 1) {
            mObjectListview.setVisibility(View.GONE);
            mAreaList.setVisibility(View.VISIBLE);
            // Only the first entry of info.areas is used as the target area, so this branch needs
            // at least one entry.
            shopOrAreas = info.areas.get(0);
            mAreaTv.setText(info.areas.get(0).objname);
            mObjectType = ObjectTypes[1];
            mObjectTypeTv.setText(mObjectType.type);
        }
        //用户类型
        if (info.usertype == 0) {
            mAnaTvSelectUserType.setText("无限制");
            mUserType = UserTypes[0];
        } else if (info.usertype == 1) {
            mAnaTvSelectUserType.setText("新用户");
            mUserType = UserTypes[1];
        } else if (info.usertype == 2) {
            mAnaTvSelectUserType.setText("老用户");
            mUserType = UserTypes[2];
        }
        //优惠方式
        if (info.bentype == 0) {//立减
            type = 0;
            mAnaTvFavorableType.setText("立减");
            mAnaEtFavorable.setText( info.benamount + "");
            mBetMoneyLl.setVisibility(View.VISIBLE);
            mSuijill.setVisibility(View.GONE);
            mSuijiListview.setVisibility(View.GONE);
        } else if (info.bentype == 1) { //随机
            type = 1;
            mAnaTvFavorableType.setText("随机");
            mBetMoneyLl.setVisibility(View.GONE);
            mSuijill.setVisibility(View.VISIBLE);
            mSuijiListview.setVisibility(View.VISIBLE);
            // Each RandomInfo is copied into a FavorableType with max, min, odds and status 3,
            // then appended to the shared rule list. RandomAdapter shows info.details itself.
            for (RandomInfo randomInfo : info.details) {
                FavorableType favorableType = new FavorableType();
                favorableType.max = randomInfo.randmax;
                favorableType.min = randomInfo.randmin;
                favorableType.odds = randomInfo.ratio;
                favorableType.status = 3;
                oddsListBatchE.add(favorableType);
            }
            mRandomAdapter = new RandomAdapter(info.details);
            mSuijiListview.setAdapter(mRandomAdapter);
        }
        // Numbers are turned into text by string concatenation. The dates are shown as received,
        // and saveInfo later parses them with DateUtil.getDateD.
        mAnaEtMin.setText(info.minconsume + "");
        mAnaEtShopRatio.setText(info.buspercent + "");
        mAnaEtCount.setText(info.maxtimes + "");
        mAnaTvStartTime.setText(info.begindate);
        mAnaTvEndTime.setText(info.enddate);


    }

    @Override
    public void queryBatchActivityDetailByIdError(ApiHttpException e) {
        // On failure only a message is shown; the form stays at its defaults and Aid stays null.
        toast(e.getMessage());
    }

    @Override
    public void updateBatchActivityOrderSuccess() {
        hideLoadingDialog();
        toast("保存成功");
        // Posts "batch_activity_refresh" through EventHelper for any listeners, then closes this
        // screen.
        EventHelper.post("batch_activity_refresh");
        finish();
    }

    @Override
    public void updateBatchActivityOrderError(ApiHttpException e) {
        // The form is kept as it was, so the user can try saving again.
        hideLoadingDialog();
        toast(e.getMessage());
    }
}
