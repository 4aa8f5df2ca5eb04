/*
 * Drives a screen that registers device counts for a shop, either as a rent/sale entry or, with a
 * reason, as a return. initData asks the presenter for the device list, and loadSuccess fills two
 * parallel lists, rentList and buyList, each shown by its own adapter. Tapping a row's count
 * button stores the row index and opens a 0–5 picker that writes into the matching list. commit
 * validates the form, then after a confirm dialog hands a map to the presenter, with both lists
 * merged into one JSON string. The presenter's commitSuccess or commitError callback closes the
 * loading dialog.
 */
package com.wellaza.newcrm.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.entity.Equipment;
import com.wellaza.newcrm.entity.PicInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.DevicesListAdapter;
import com.wellaza.newcrm.ui.adapter.DevicesRentListAdapter;
import com.wellaza.newcrm.ui.adapter.PicAdapter;
import com.wellaza.newcrm.ui.contract.NewDeviceBuyOrBackContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.dialog.SelectInfoDialog;
import com.wellaza.newcrm.ui.presenter.NewDeviceBuyOrBackPresenter;
import com.wellaza.newcrm.utils.DateUtil;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Decription：新版设备出售或退回
 */

public class NewDeviceBuyOrBackActivity extends BaseActivity<NewDeviceBuyOrBackContract.INewDeviceBuyOrBackPresenter> implements NewDeviceBuyOrBackContract.INewDeviceBuyOrBackView {

    @InjectView(R.id.cs_title)
    TitleBarView mCsTittle;
    @InjectView(R.id.shop_tv)
    TextView mShopTv;
    @InjectView(R.id.resgister_date)
    TextView mResgiterDate;
    @InjectView(R.id.rent_listview)
    AutoHeightListView mRentListview;
    @InjectView(R.id.buy_listview)
    AutoHeightListView mBuyListview;
    @InjectView(R.id.commit)
    TextView mCommit;
    @InjectView(R.id.reason)
    ContainsEmojiEditText mReason;
    /**
     * Mode from the "paras" extra: 0 for rent/sale, 1 for return. It picks the title, whether the
     * reason field shows, and the btype and memo sent on commit; any other value sets none of
     * these.
     */
    private int paras;
    private DefaultDialog mDefaultDialog;
    private long mStartTimeInMillis;
    private DevicesRentListAdapter devicesRentListAdapter;
    /**
     * Id of the shop returned by the picker; it stays 0 until a shop is chosen.
     */
    private int shopid;
    private DevicesListAdapter devicesBuyListAdapter;
    /**
     * The two lists hold separate Devices objects, so a count set in one list does not change the
     * other (see loadSuccess).
     */
    private List<Devices> rentList;
    private List<Devices> buyList;
    private PicAdapter mRentPicAdapter;
    private SelectInfoDialog mRentPicDialog;
    private PicAdapter mBuyPicAdapter;
    private SelectInfoDialog mBuyPicDialog;
    /**
     * Row whose count button was last tapped; the picker listeners read these when an option is
     * chosen, not when the dialogs are built.
     */
    private int rentPosition;
    private int buyPosition;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_newdevicebuy;
    }

    @Override
    protected NewDeviceBuyOrBackContract.INewDeviceBuyOrBackPresenter setPresenter() {
        return new NewDeviceBuyOrBackPresenter(this);
    }

    @Override
    protected void initData(NewDeviceBuyOrBackContract.INewDeviceBuyOrBackPresenter presenter) {

        rentList = new ArrayList<>();
        buyList = new ArrayList<>();
        // A missing extra gives 0, the rent/sale mode.
        paras = getIntent().getIntExtra("paras", 0);
        if (paras == 0) {
            mCsTittle.setTitle("设备租售登记");
            mReason.setVisibility(View.GONE);
        } else if (paras == 1) {
            mCsTittle.setTitle("设备退回登记");
            mReason.setVisibility(View.VISIBLE);
        }

        // Both adapters start empty and are filled by loadSuccess.
        devicesRentListAdapter = new DevicesRentListAdapter(null);
        devicesBuyListAdapter = new DevicesListAdapter(null);

        mRentListview.setAdapter(devicesRentListAdapter);
        mBuyListview.setAdapter(devicesBuyListAdapter);
            // Loading starts only after both adapters exist, because loadSuccess writes into them.
            getPresenter().loadDataFromServer();
    }

    @Override
    protected void initListener() {

        mShopTv.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mResgiterDate.setOnClickListener(this);
        // The index is stored before the picker opens, since the reused dialog's listener looks it
        // up at selection time.
        devicesRentListAdapter.setRentNumButtonClickListener(new DevicesRentListAdapter.NumButtonClickListener() {
            @Override
            public void OnClick(int position) {
                rentPosition = position;
                selectRentNum();
            }
        });

        devicesBuyListAdapter.setBuyNumButtonClickListener(new DevicesListAdapter.NumButtonClickListener() {
            @Override
            public void OnClick(int position) {
                buyPosition = position;
                selectBuyNum();
            }
        });
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                commit();
                break;
            case R.id.shop_tv:
                // Request code 100 opens the shop picker; its answer arrives in onActivityResult.
                startActivityForResult(new Intent(NewDeviceBuyOrBackActivity.this, SelectDeviceShopActivity.class), 100);
                break;
            case R.id.resgister_date:
                selectStartTime();
                break;
        }
    }


    /**
     * Checks stop at the first failure and show one toast: empty date or shop text, then (return
     * mode only) a reason longer than 20 characters, then all counts zero. The request map is
     * built only when every check passes.
     */
    private void commit() {
        if (StringUtil.isEmpty(mResgiterDate.getText().toString().trim())
                || StringUtil.isEmpty(mShopTv.getText().toString().trim())) {
            toast("请把信息填写完整！");
        } else if (paras == 1 && mReason.getText().toString().trim().length() > 20) {
            toast("原因不能大于20个字！");
        } else if (!isZero()) {
            toast("设备至少有一台！");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", User.getUserInfo().userid);
            map.put("shopId", shopid);
            map.put("registDate", mResgiterDate.getText().toString().trim());
            if (paras == 0) {
                map.put("btype", 0);
            } else if (paras == 1) {
                map.put("btype", 1);
                map.put("memo", mReason.getText().toString().trim());
            }

            map.put("equipmentList", getEquipmentList());
            // The confirm dialog is built once and reused. Its listener is replaced on every
            // commit so the right button submits this call's map; the loading dialog it shows is
            // hidden by commitSuccess or commitError.
            if (mDefaultDialog == null) {
                mDefaultDialog = new DefaultDialog(this)
                        .setTitle("保存").setMessage("是否保存?");
            }
            mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                @Override
                public void rightClick() {
                    showLoadingDialog("正在保存");
                    getPresenter().commit(map);
                }
            });
            mDefaultDialog.show();
        }
    }

    /**
     * Turns each buy row, then each rent row, into an Equipment with the row's id and count,
     * including rows whose count is 0; buy rows get type 1 and rent rows type 0. For one buy row
     * and one rent row, Gson yields a two-entry array in that order, and that array is wrapped as
     * the value of a "list" key.
     */
    public String getEquipmentList() {
        List<Equipment> list = new ArrayList<>();
        for (Devices buy : buyList) {
            Equipment item = new Equipment();
            item.equipid = buy.id;
            item.qty = buy.num;
            item.type = 1;

            list.add(item);
        }
        for (Devices rent : rentList) {
            Equipment item = new Equipment();
            item.equipid = rent.id;
            item.qty = rent.num;
            item.type = 0;
            list.add(item);
        }

        Gson gson = new Gson();
        String json = gson.toJson(list);
        StringBuilder sb = new StringBuilder("{\"list\":");
        sb.append(json);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns true when at least one row in buyList or rentList has a nonzero count. It returns
     * false when every count is 0, both lists are empty, or either list is null. Example: buy
     * counts [0, 2] and rent counts [0] give true.
     */
    public boolean isZero() {
        boolean flag = false;
        if (buyList != null && rentList != null) {
            for (Devices devices : buyList) {
                if (devices.num != 0) {
                    flag = true;
                }
            }
            for (Devices devices : rentList) {
                if (devices.num != 0) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 400 is handled; it carries the chosen shop's name and id, and a missing
        // "shopid" gives 0. Any other result leaves the current shop unchanged.
        switch (resultCode) {
            case 400:
                String shopname = data.getStringExtra("shopname");
                shopid = data.getIntExtra("shopid", 0);
                mShopTv.setText(shopname);
                break;
            default:
                break;
        }
    }

    private void selectStartTime() {
        // The picker opens on today's date. Because c is reused in the callback, set changes only
        // year, month and day and keeps the current time of day in mStartTimeInMillis.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(NewDeviceBuyOrBackActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c.set(year, monthOfYear, dayOfMonth);
                mStartTimeInMillis = c.getTimeInMillis();
                mResgiterDate.setText(DateUtil.OsDateFormat(mStartTimeInMillis));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void selectRentNum() {
        List<PicInfo> data = new ArrayList<>();
        data.add(new PicInfo("0", "0"));
        data.add(new PicInfo("1", "1"));
        data.add(new PicInfo("2", "2"));
        data.add(new PicInfo("3", "3"));
        data.add(new PicInfo("4", "4"));
        data.add(new PicInfo("5", "5"));
        // The dialog and its adapter are created on the first tap and only reshown afterwards.
        if (mRentPicDialog == null) {
            mRentPicAdapter = new PicAdapter(data);
            mRentPicDialog =
                    new SelectInfoDialog(NewDeviceBuyOrBackActivity.this)
                            .setTitle("请选择")
                            .setAdapter(mRentPicAdapter)
                            .setItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The option's province_name text is parsed as the count. If
                                    // parsing fails the row keeps its count, and the dialog is
                                    // dismissed either way.
                                    PicInfo picInfo = (PicInfo) parent.getAdapter().getItem(position);
                                    int num;
                                    try {
                                        num = Integer.parseInt(picInfo.province_name);
                                        LogUtil.i(buyList.get(0).num + "<><><><><>");
                                        LogUtil.i(rentList.get(0).num + "<><><><><>");
                                        // Writes the picked count into the row at rentPosition,
                                        // then passes the whole list back to the adapter so the
                                        // row redraws.
                                        rentList.get(rentPosition).num = num;
                                        LogUtil.i(buyList.get(0).num + "<><><><><>");
                                        LogUtil.i(rentList.get(0).num + "<><><><><>");
                                        devicesRentListAdapter.setDataAndRefresh(rentList);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    mRentPicDialog.dismiss();
                                }
                            });
        }
        mRentPicDialog.show();
    }

    private void selectBuyNum() {
        List<PicInfo> data = new ArrayList<>();
        data.add(new PicInfo("0", "0"));
        data.add(new PicInfo("1", "1"));
        data.add(new PicInfo("2", "2"));
        data.add(new PicInfo("3", "3"));
        data.add(new PicInfo("4", "4"));
        data.add(new PicInfo("5", "5"));
        if (mBuyPicDialog == null) {
            mBuyPicAdapter = new PicAdapter(data);
            mBuyPicDialog =
                    new SelectInfoDialog(NewDeviceBuyOrBackActivity.this)
                            .setTitle("请选择")
                            .setAdapter(mBuyPicAdapter)
                            .setItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    PicInfo picInfo = (PicInfo) parent.getAdapter().getItem(position);
                                    int num;
                                    try {
                                        num = Integer.parseInt(picInfo.province_name);
                                        // Same as the rent picker, but writes into buyList at
                                        // buyPosition.
                                        buyList.get(buyPosition).num = num;
                                        devicesBuyListAdapter.setDataAndRefresh(buyList);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    mBuyPicDialog.dismiss();
                                }
                            });
        }
        mBuyPicDialog.show();
    }

    @Override
    public void loadSuccess(List<Devices> data) {
        // buyList gets new Devices objects copying name, num and id, while rentList takes the
        // received objects themselves. Without the copies both lists would share rows, and a count
        // picked in one list would show in the other. Both lists start from the server's num.
        for (Devices devices : data) {
            Devices devices1 = new Devices();
            devices1.name = devices.name;
            devices1.num = devices.num;
            devices1.id = devices.id;
            buyList.add(devices1);
        }
        rentList.addAll(data);
        devicesRentListAdapter.setDataAndRefresh(rentList);
        devicesBuyListAdapter.setDataAndRefresh(buyList);
    }

    @Override
    public void commitSuccess() {
        hideLoadingDialog();
        toast("保存成功");
        // Posts "device_refresh" through EventHelper, then closes the screen.
        EventHelper.post("device_refresh");
        finish();
    }

    @Override
    public void commitError(final ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and empties both lists.
        rentList.clear();
        buyList.clear();
    }
}
