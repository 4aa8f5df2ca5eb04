/*
 * Data holder for the shop list of the payment-progress screen, each row with shop id, name and
 * area name.
 */
package com.wellaza.newcrm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 营服订单进度（打款信息）商户列表
 */
public class RemittanceShopInfo {

    public List<ListEntity> list;

    /**
     * Parcelable so a row can be passed to ModShopInfoActivity as the "rs_info" extra.
     */
    public static class ListEntity implements Parcelable {
        public int shopid;
        public String shopname;
        public String areaname;

        public ListEntity() {
        }

        /**
         * Reads in the order writeToParcel writes: the int shopid first, then the two strings;
         * both orders must stay matched.
         */
        protected ListEntity(Parcel in) {
            shopid = in.readInt();
            shopname = in.readString();
            areaname = in.readString();
        }

        /**
         * Rebuilds rows when they are read back out of an Intent.
         */
        public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel in) {
                return new ListEntity(in);
            }

            @Override
            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero since no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(shopid);
            dest.writeString(shopname);
            dest.writeString(areaname);
        }
    }
}
