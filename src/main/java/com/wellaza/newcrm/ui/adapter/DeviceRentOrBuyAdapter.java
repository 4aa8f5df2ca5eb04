/*
 * Lists returned device records per shop. Each item_device_rent row shows the shop name with its
 * id, the registration date, a nested ListView of the shop's equipment with quantities, and the
 * return reason when one is given. Because the inner list sits inside a row,
 * setListViewHeightBasedOnChildren sets its height to the sum of its items and dividers, so all
 * equipment lines show at once.
 */
package com.wellaza.newcrm.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.DeviceBackInfo;
import com.wellaza.newcrm.ui.holder.DeviceRentHolder;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.List;

public class DeviceRentOrBuyAdapter extends DDBaseAdapter<DeviceBackInfo.ListBean, DeviceRentHolder> {

    public DeviceRentOrBuyAdapter(List<DeviceBackInfo.ListBean> list) {
        super(list);
    }

    @Override
    public DeviceRentHolder getHolder() {
        return new DeviceRentHolder(R.layout.item_device_rent);
    }

    /**
     * Holds the DevicesAdapter of the most recently bound row. Both branches below create a new
     * one, so each row gets its own adapter over listBean.equipments.
     */
    private DevicesAdapter mAdapter;

    @Override
    protected void dataBindView(DeviceRentHolder holder, DeviceBackInfo.ListBean listBean, int position) {
        holder.mShopName.setText(listBean.shopname + "(" + listBean.shopid + ")");
        holder.mDevicerecordDate.setText("设备登记日期：" + listBean.registerdate);

        if (mAdapter == null) {
            mAdapter = new DevicesAdapter(listBean.equipments);
            holder.mDeviceListView.setAdapter(mAdapter);
            // The height is recalculated after setAdapter because it is measured from the adapter
            // just attached.
            setListViewHeightBasedOnChildren(holder.mDeviceListView);
        } else {
            mAdapter = null;
            mAdapter = new DevicesAdapter(listBean.equipments);
            holder.mDeviceListView.setAdapter(mAdapter);
            setListViewHeightBasedOnChildren(holder.mDeviceListView);
        }
        // When memo is empty the reason text is cleared, so a recycled row never keeps the
        // previous row's reason.
        if (!StringUtil.isEmpty(listBean.memo)) {
            holder.mDeviceBackReason.setText("退回原因：" + listBean.memo);
        } else {
            holder.mDeviceBackReason.setText("");
        }

    }

    /**
     * Returns without changes when no adapter is set. Example: three items measuring 40, 40 and 60
     * pixels with a 2-pixel divider give 140 + 2 × 2 = 144 pixels, since dividers fall only
     * between items.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 means UNSPECIFIED with size 0, so each item reports its natural
            // height with no limit from the parent.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
