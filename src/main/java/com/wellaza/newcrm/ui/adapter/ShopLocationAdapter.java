/*
 * Lists ShopLocationInfo.ListBean entries with name, id and address, and marks addresses that
 * already have coordinates with a location icon. Taps on each row's location button are forwarded
 * to a registered OnLocationClickListener along with that row's entry.
 */
package com.wellaza.newcrm.ui.adapter;

import android.graphics.drawable.Drawable;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.DDBaseAdapter;
import com.wellaza.newcrm.entity.ShopLocationInfo;
import com.wellaza.newcrm.ui.holder.ShopLocationHolder;
import com.wellaza.newcrm.utils.SpUtil;
import com.wellaza.newcrm.utils.StringUtil;

import java.util.List;

public class ShopLocationAdapter extends DDBaseAdapter<ShopLocationInfo.ListBean, ShopLocationHolder> {
    public ShopLocationAdapter(List<ShopLocationInfo.ListBean> data) {
        super(data);
    }

    @Override
    public ShopLocationHolder getHolder() {
        return new ShopLocationHolder(R.layout.item_shop_location);
    }

    @Override
    protected void dataBindView(ShopLocationHolder holder, ShopLocationInfo.ListBean listBean, int position) {

        // Name and id are joined with full-width brackets; for example, shopname Foo and shopid 12
        // give Foo（12）.
        holder.mShopName.setText(listBean.shopname+"（"+listBean.shopid+"）");
        holder.mLocationInfo.setText(listBean.address);

        // The icon shows only when StringUtil.isEmpty reports both latitude and longitude as
        // non-empty. The else branch clears it, so a holder bound again does not keep the icon.
        if (!StringUtil.isEmpty(listBean.latitude) && !StringUtil.isEmpty(listBean.longitude)){
            Drawable checked = SpUtil.getResources().getDrawable(R.drawable.dingwei_icon);
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is first
            // sized to its minimum width and height.
            checked.setBounds(0, 0, checked.getMinimumWidth(), checked.getMinimumHeight());
            holder.mLocationInfo.setCompoundDrawables(checked, null, null, null);
        }else {
            holder.mLocationInfo.setCompoundDrawables(null, null, null, null);
        }

        // mListener is read on each click, so it may be set after binding; without it, taps are
        // ignored.
        holder.mLocationButton.setOnClickListener(v -> {
            if (mListener != null){
                mListener.OnClick(listBean);
            }
        });
    }

    /**
     * Set through setOnLocationClickListener; stays null otherwise.
     */
    private OnLocationClickListener mListener;

    /**
     * 定义接口点击事件
     */
    public interface OnLocationClickListener{
        void OnClick(ShopLocationInfo.ListBean listBean);
    }

    public void setOnLocationClickListener(OnLocationClickListener listener){
        this.mListener = listener;
    }

}
