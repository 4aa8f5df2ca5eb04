/*
 * One min/max/odds row kept as strings. It can check for blanks, zeros, an inverted range or odds
 * over 100, and it can move between Android components as a Parcelable. The numeric checks parse
 * with Double.valueOf, so call them only after isEmpty returns false.
 */
package com.wellaza.newcrm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellaza.newcrm.utils.StringUtil;

public class FavorableType implements Parcelable {

    public String min;
    public String max;
    public String odds;
    public int status;//判断是否已经填写（默认为未填写）

    public FavorableType() {
        status = 0;
    }

    public FavorableType(String min, String max, String odds) {
        this.min = min;
        this.max = max;
        this.odds = odds;
    }


    //是否为空
    public boolean isEmpty() {
        return StringUtil.isEmpty(min) ||
                StringUtil.isEmpty(max) ||
                StringUtil.isEmpty(odds);
    }

    /**
     * True if any value parses to zero, for example a min of "0.0". Null input or non-numeric text
     * throws instead of returning.
     */
    public boolean isExitZero() {
        return Double.valueOf(min) == 0 ||
                Double.valueOf(max) == 0 ||
                Double.valueOf(odds) == 0;
    }

    /**
     * A min of "5" with a max of "3" gives true; equal values give false.
     */
    public boolean isMaxMin() {
        return Double.valueOf(max) < Double.valueOf(min);
    }

    /**
     * Flags odds above 100: "100" gives false and "100.5" gives true.
     */
    public boolean isOdds() {
        return Double.valueOf(odds) > 100;
    }

    /**
     * Reads min, max, odds and status in the same order that writeToParcel writes them. If one
     * order changes without the other, the values get mixed up.
     */
    protected FavorableType(Parcel in) {
        min = in.readString();
        max = in.readString();
        odds = in.readString();
        status = in.readInt();
    }

    /**
     * Android reads this static field named CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<FavorableType> CREATOR = new Creator<FavorableType>() {
        @Override
        public FavorableType createFromParcel(Parcel in) {
            return new FavorableType(in);
        }

        @Override
        public FavorableType[] newArray(int size) {
            return new FavorableType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(min);
        dest.writeString(max);
        dest.writeString(odds);
        dest.writeInt(status);
    }
}
