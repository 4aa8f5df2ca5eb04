/*
 * Data holder for the signed, online shops of one area, each row holding shop id, area id and
 * name.
 */
package com.wellaza.newcrm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 根据片区获取的已签约上线门店分页列表
 */
public class AreaSignShop {

    public List<ListEntity> list;

    /**
     * Parcelable so a chosen shop can be returned through an Intent extra ("shop_info").
     */
    public static class ListEntity implements Parcelable {
        public String shopid;
        public String areaid;
        public String shopname;

        public ListEntity() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them (shopid, areaid, shopname);
         * changing one order without the other mixes up the values.
         */
        protected ListEntity(Parcel in) {
            shopid = in.readString();
            areaid = in.readString();
            shopname = in.readString();
        }

        /**
         * Used by Android to rebuild rows read back out of an Intent extra.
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
            // Zero because a row holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shopid);
            dest.writeString(areaid);
            dest.writeString(shopname);
        }
    }
}
