/*
 * Collects an online setup for one shop and submits it through the presenter. The setup covers
 * accounts, passwords, LAN addresses, device type and version, card and serial numbers, an expiry
 * date, a memo, and quantities of rented and bought devices. initData reads the shop ids from the
 * intent, attaches two list adapters and asks the presenter for the device list. loadSuccess then
 * fills rentList with the loaded objects and buyList with copies of them. Pickers write the chosen
 * values into mPicInfo, the date text and the rows' num fields. commit reads all of these into a
 * map, asks for confirmation and sends the map. The success and error callbacks close the loading
 * dialog.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.entity.Equipment;
import com.wellaza.newcrm.entity.PicInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.DevicesListAdapter;
import com.wellaza.newcrm.ui.adapter.DevicesRentListAdapter;
import com.wellaza.newcrm.ui.adapter.PicAdapter;
import com.wellaza.newcrm.ui.contract.OnlineOrderSetContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.OnlineOrderSetPresenter;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter reports back through the three view callbacks at the end of this class:
 * loadSuccess, onLineOrderSuccess and onLineOrderError.
 */
public class OnlineOrderSetActivity extends BaseActivity<OnlineOrderSetContract.IOnlineOrderSetPresenter> implements OnlineOrderSetContract.IOnlineOrderSetView {

    @InjectView(R.id.cs_title)
    TitleBarView mCsTittle;
    @InjectView(R.id.xtaccount_name)
    ContainsEmojiEditText mXtAccountName;
    @InjectView(R.id.xtaccount_pwd)
    ContainsEmojiEditText mXtAccountPwd;
    @InjectView(R.id.tvaccount_name)
    ContainsEmojiEditText mTvAccountName;
    @InjectView(R.id.tvaccount_pwd)
    ContainsEmojiEditText mTvAccountPwd;
    @InjectView(R.id.remote_pwd)
    ContainsEmojiEditText mRemotePwd;
    @InjectView(R.id.lan_one_ip)
    ContainsEmojiEditText mLanOneIp;
    @InjectView(R.id.lan_two_ip)
    ContainsEmojiEditText mLanTwoIp;
    @InjectView(R.id.device_type)
    TextView mDeviceType;
    @InjectView(R.id.device_version_num)
    ContainsEmojiEditText mDeviceVersionNum;
    @InjectView(R.id.flux_number)
    ContainsEmojiEditText mFluxNumber;
    @InjectView(R.id.serialno_number)
    ContainsEmojiEditText mSerialnoNumber;
    @InjectView(R.id.flux_deadline_date)
    TextView mFluxDeadlineDate;
    @InjectView(R.id.memo)
    ContainsEmojiEditText mMome;
    @InjectView(R.id.rent_listview)
    AutoHeightListView mRentListview;
    @InjectView(R.id.buy_listview)
    AutoHeightListView mBuyListview;
    @InjectView(R.id.commit)
    TextView mCommit;

    /**
     * Built on the first tap on the device type and reused after that.
     */
    private SelectInfoDialog mPicDialog;
    private PicAdapter mPicAdapter;

    /**
     * Both come from intent extras in initData and go unchanged into the submitted map.
     * getStringExtra returns null when an extra is absent.
     */
    private String operatorid;
    private String shopid;


    /**
     * These are the two device-type choices; the second constructor argument is the id that commit
     * sends as protype.
     */
    private PicInfo[] types = {new PicInfo("盒子","0"),new PicInfo("收银","1")};
    private List<PicInfo> data = Arrays.asList(types);
    /**
     * Defaults to the first choice, so commit sends its id "0" even when the user never opens the
     * type picker.
     */
    private PicInfo mPicInfo = types[0];
    private DefaultDialog mDefaultDialog;
    private DevicesRentListAdapter devicesRentListAdapter;
    private DevicesListAdapter devicesBuyListAdapter;
    private PicAdapter mRentPicAdapter;
    private SelectInfoDialog mRentPicDialog;
    private SelectInfoDialog mBuyPicDialog;
    private PicAdapter mBuyPicAdapter;
    /**
     * Quantities picked per row are written into the num fields of these lists, and
     * getEquipmentList reads them back from there.
     */
    private List<Devices> rentList;

    private List<Devices> buyList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_orderset;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the two device lists that the adapters were last given.
        rentList.clear();
        buyList.clear();
    }

    @Override
    protected OnlineOrderSetContract.IOnlineOrderSetPresenter setPresenter() {
        return new OnlineOrderSetPresenter(this);
    }

    @Override
    protected void initData(OnlineOrderSetContract.IOnlineOrderSetPresenter presenter) {
        // shopid and operatorid are kept in fields for commit; shopname is only used as the title.
        shopid = getIntent().getStringExtra("shopid");
        operatorid = getIntent().getStringExtra("operatorid");
        String shopname = getIntent().getStringExtra("shopname");
        // Both lists are created before the adapters and before the load, so loadSuccess has lists
        // to append to.
        rentList = new ArrayList<>();
        buyList = new ArrayList<>();
        mCsTittle.setTitle(shopname);
        // The adapters start with no data until loadSuccess fills them.
        devicesRentListAdapter = new DevicesRentListAdapter(null);
        devicesBuyListAdapter = new DevicesListAdapter(null);
        mRentListview.setAdapter(devicesRentListAdapter);
        mBuyListview.setAdapter(devicesBuyListAdapter);
        // The load request comes last, once both adapters are attached, because loadSuccess
        // refreshes them.
        getPresenter().loadDataFromServer();
    }

    @Override
    protected void processClick(View view) {
        // Only these three ids get the activity as their click listener in initListener; any other
        // id does nothing here.
        switch (view.getId()) {
            case R.id.device_type:
                selectDeviceType();
                break;
            case R.id.flux_deadline_date:
                selectDate();
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    private void selectDeviceType() {
        if (mPicDialog == null) {
            mPicAdapter = new PicAdapter(data);
            // The item listener stores the chosen PicInfo for commit and shows its province_name
            // as the label.
            mPicDialog = new SelectInfoDialog(this)
                    .setTitle("请选择")
                    .setAdapter(mPicAdapter)
                    .setItemClickListener((parent, view, position, id) -> {
                        mPicInfo = (PicInfo) parent.getAdapter().getItem(position);
                        mDeviceType.setText(mPicInfo.province_name);
                        mPicDialog.dismiss();
                    });
        }
        mPicDialog.show();
    }

    private void selectDate() {

        // The picker opens on the current date. The chosen date is written back into the captured
        // Calendar and formatted for display. commit sends that displayed text as expdate.
        // DatePickerDialog months are zero-based like Calendar.MONTH, so they pass straight
        // through.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    c.set(year, monthOfYear, dayOfMonth);
                    long mStartTimeInMillis = c.getTimeInMillis();
                    mFluxDeadlineDate.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();


    }

    private void commit() {
        // Every value is read and trimmed when commit is tapped, not when the user confirms.
        // Editing a field while the dialog is open does not change what is sent.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("operatorid", operatorid);
        map.put("shopid", shopid);
        map.put("xtuid", mXtAccountName.getText().toString().trim());
        map.put("xtpwd", mXtAccountPwd.getText().toString().trim());
        map.put("tvuid", mTvAccountName.getText().toString().trim());
        map.put("tvpwd", mTvAccountPwd.getText().toString().trim());
        map.put("mstscpwd", mRemotePwd.getText().toString().trim());
        map.put("lan1", mLanOneIp.getText().toString().trim());
        map.put("lan2", mLanTwoIp.getText().toString().trim());
        map.put("protype", mPicInfo.province_id);
        map.put("proversion", mDeviceVersionNum.getText().toString().trim());
        map.put("cardno", mFluxNumber.getText().toString().trim());
        map.put("serialno", mSerialnoNumber.getText().toString().trim());
        map.put("expdate", mFluxDeadlineDate.getText().toString().trim());
        map.put("memo", mMome.getText().toString().trim());

        // The equipment goes into the map as a JSON string rather than as a list object.
        map.put("equipmentList",getEquipmentList());
        if (mDefaultDialog == null) {
            mDefaultDialog = new DefaultDialog(this)
                    .setTitle("上线")
                    .setMessage("是否保存上线?");
        }
        // The dialog is built once but its listener is replaced on every commit. This makes the
        // right button send the map from the latest tap.
        mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
            @Override
            public void rightClick() {
                showLoadingDialog("正在上线");
                getPresenter().onLineOrder(map);
            }
        });

        mDefaultDialog.show();
    }

    // Bought devices are sent with type 1, rented ones with type 0
    public String getEquipmentList(){
        // Bought rows come first, then rented rows. Every row is included whatever its quantity,
        // so three loaded devices give six entries.
        List<Equipment>  equipments= new ArrayList<>();
        for (Devices devices:
             buyList) {
            Equipment equipment = new Equipment();
            equipment.equipid=devices.id;
            equipment.qty=devices.num;
            equipment.type=1;
            equipments.add(equipment);
        }

        for (Devices devices:
                rentList) {
            Equipment equipment = new Equipment();
            equipment.equipid=devices.id;
            equipment.qty=devices.num;
            equipment.type=0;
            equipments.add(equipment);
        }

        Gson gson = new Gson();
        String jsons = gson.toJson(equipments);
        // Gson only produces the array. Wrapping it here gives an object with a single "list" key,
        // such as {"list":[...]}.
        return "{\"list\":"+jsons+"}";
    }

    @Override
    protected void initListener() {
        // These three views get the activity as listener, matching the ids handled in
        // processClick.
        mFluxDeadlineDate.setOnClickListener(this);
        mDeviceType.setOnClickListener(this);
        mCommit.setOnClickListener(this);

        devicesRentListAdapter.setRentNumButtonClickListener(new DevicesRentListAdapter.NumButtonClickListener() {
            @Override
            public void OnClick(int position) {
                // The row index is stored in a field before the picker opens. The picker's
                // listener is built only once and reads this field at the moment of selection.
                rentPosition=position;
                selectRentNum();
            }
        });

        devicesBuyListAdapter.setBuyNumButtonClickListener(new DevicesListAdapter.NumButtonClickListener() {
            @Override
            public void OnClick(int position) {
                buyPosition=position;
                selectBuyNum();
            }
        });
    }

    private int rentPosition;
    //租用设备数量
    private void selectRentNum() {
        // The options zero to five are rebuilt on every call, but only the first call uses them,
        // when the dialog is created.
        List<PicInfo> data = new ArrayList<>();
        data.add(new PicInfo("0","0"));
        data.add(new PicInfo("1","1"));
        data.add(new PicInfo("2","2"));
        data.add(new PicInfo("3","3"));
        data.add(new PicInfo("4","4"));
        data.add(new PicInfo("5","5"));
        if (mRentPicDialog == null) {
            mRentPicAdapter = new PicAdapter(data);
            mRentPicDialog = new SelectInfoDialog(this)
                    .setTitle("请选择")
                    .setAdapter(mRentPicAdapter)
                    .setItemClickListener((parent, view, rentPosition, id) -> {
                        PicInfo item = (PicInfo) parent.getAdapter().getItem(rentPosition);
                        try{
                            // province_name holds the digit text, so picking the option "3" gives
                            // a quantity of 3. A parse failure is only printed, and the row keeps
                            // its old quantity.
                            int num =Integer.parseInt(item.province_name);
                            LogUtil.i(buyList.get(0).num+"<><><><><>");
                            LogUtil.i(rentList.get(0).num+"<><><><><>");
                            // This writes into an object that came from the loaded list, since
                            // rentList holds those objects themselves.
                            rentList.get(this.rentPosition).num = num;
                            LogUtil.i(buyList.get(0).num+"<><><><><>");
                            LogUtil.i(rentList.get(0).num+"<><><><><>");
                            // Redraws the rent list so the row shows the new quantity.
                            devicesRentListAdapter.setDataAndRefresh(rentList);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }



                        // The dialog closes whether or not the parse succeeded.
                        mRentPicDialog.dismiss();
                    });
        }
        mRentPicDialog.show();
    }

    private int buyPosition;
    //购买设备数量
    private void selectBuyNum() {
        // The same zero-to-five options as the rent picker, also used only when the dialog is
        // first built.
        List<PicInfo> data = new ArrayList<>();
        data.add(new PicInfo("0","0"));
        data.add(new PicInfo("1","1"));
        data.add(new PicInfo("2","2"));
        data.add(new PicInfo("3","3"));
        data.add(new PicInfo("4","4"));
        data.add(new PicInfo("5","5"));
        if (mBuyPicDialog == null) {
            mBuyPicAdapter = new PicAdapter(data);
            mBuyPicDialog = new SelectInfoDialog(this)
                    .setTitle("请选择")
                    .setAdapter(mBuyPicAdapter)
                    .setItemClickListener((parent, view, position, id) -> {
                        PicInfo item = (PicInfo) parent.getAdapter().getItem(position);
                        try{
                            int num =Integer.parseInt(item.province_name);
                            // buyPosition is read from the field here, so the quantity lands on
                            // the buy row that was tapped last.
                            buyList.get(buyPosition).num = num;
                            devicesBuyListAdapter.setDataAndRefresh(buyList);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }

                        mBuyPicDialog.dismiss();
                    });
        }
        mBuyPicDialog.show();
    }

    //上线
    @Override
    public void onLineOrderSuccess() {
        // After success, two events are posted for other screens to refresh, and then this screen
        // closes.
        toast("上线成功");
        hideLoadingDialog();
        EventHelper.post("commit_refresh");
        EventHelper.post("refresh");
        finish();
    }

    @Override
    public void onLineOrderError(ApiHttpException e) {
        // On error the screen stays open with everything entered, so the user can submit again.
        toast(e.getMessage());
        hideLoadingDialog();
    }
    //填充设备列表
    @Override
    public void loadSuccess(List<Devices> list) {
        // The buy list gets its own copies so its quantities stay apart from the rent list
        for (Devices devices:list) {
            // Only name, num and id are copied, and each copy starts with the quantity the server
            // sent.
            Devices devices1 = new Devices();
            devices1.name= devices.name;
            devices1.num= devices.num;
            devices1.id= devices.id;
            buyList.add(devices1);
        }
        // Both lists are appended to rather than replaced, and each adapter is then given its own
        // list.
        rentList.addAll(list);
        devicesRentListAdapter.setDataAndRefresh(rentList);
        devicesBuyListAdapter.setDataAndRefresh(buyList);
    }
}
