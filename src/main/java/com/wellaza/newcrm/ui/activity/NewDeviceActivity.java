/*
 * Screen that creates a device or renames an existing one, depending on the intent that starts it.
 * initData reads the "name" and "id" extras to set the title and fill in the field. The title bar
 * button triggers commit, which checks the name, asks for confirmation and calls the presenter to
 * create or update. The presenter answers through the success and error callbacks; on success they
 * close the screen and post "device_refresh".
 */
package com.wellaza.newcrm.ui.activity;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.contract.NewDeviceContract;
import com.wellaza.newcrm.ui.dialog.DefaultDialog;
import com.wellaza.newcrm.ui.presenter.NewDevicePresenter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.utils.StringUtil;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 *@explain 新建设备
 *
 */
public class NewDeviceActivity extends BaseActivity<NewDeviceContract.INewDevicePresenter> implements NewDeviceContract.INewDeviceView {

    @InjectView(R.id.cs_title)
    TitleBarView    mCsTittle;
    @InjectView(R.id.device_name)
    ContainsEmojiEditText mDeviceName;

    private DefaultDialog           mDefaultDialog;
    private String deviceId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_device;
    }

    @Override
    protected NewDeviceContract.INewDevicePresenter setPresenter() {
        return new NewDevicePresenter(this);
    }

    @Override
    protected void initData(NewDeviceContract.INewDevicePresenter presenter) {
        String name = getIntent().getStringExtra("name");
        // deviceId, not the name, is what commit later uses to choose between creating and
        // updating.
        deviceId = getIntent().getStringExtra("id");
        if (StringUtil.isEmpty(name)){
            mCsTittle.setTitle("新建设备");
        }else {
            mCsTittle.setTitle("设备编辑");
            mDeviceName.setText(name);
        }
    }

    @Override
    protected void initListener() {
        mCsTittle.setButtonClickListener(v -> {
            commit();
        });
    }

    private void commit() {
        if (StringUtil.isEmpty(mDeviceName.getText().toString().trim())){
            toast("请输入设备名");
        }else {
            // The dialog is built once and reused; its listener is set again on each commit and
            // reads the field at the moment of confirmation.
            if (mDefaultDialog == null){
                mDefaultDialog =  new DefaultDialog(this).setTitle("保存").setMessage("是否保存?");
            }
            mDefaultDialog.setButtonClickListener(new DefaultDialog.ButtonClickListener() {
                @Override
                public void rightClick() {
                    showLoadingDialog("正在保存");
                    // An empty or missing id creates a new device with the trimmed name; otherwise
                    // the device with that id is updated.
                    if (StringUtil.isEmpty(deviceId)){
                        getPresenter().NewDevice(mDeviceName.getText().toString().trim());
                    }else {
                        getPresenter().UpdateDevice(deviceId,mDeviceName.getText().toString().trim());
                    }
                }
            });
            mDefaultDialog.show();
        }
    }

    @Override
    public void NewDeviceSuccess() {
        hideLoadingDialog();
        toast("新建成功");
        finish();
        EventHelper.post("device_refresh");
    }

    @Override
    public void NewDeviceError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }

    /**
     * Same flow as creation except for the message; both post the same refresh event.
     */
    @Override
    public void UpdateDeviceSuccess() {
        hideLoadingDialog();
        toast("更新成功");
        finish();
        EventHelper.post("device_refresh");
    }

    @Override
    public void UpdateDeviceError(ApiHttpException e) {
        hideLoadingDialog();
        toast(e.getMessage());
    }
}
