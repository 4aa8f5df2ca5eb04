package com.wellaza.newcrm.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumUtil {

    /**
     * 四舍五入  保留小数点后m位小数
     *
     * @param w 数据
     * @param m 小数点后位数
     */
    public static String NumberFormat(float w, int m) {
        return String.format("%." + m + "f", w);
    }

    /**
     * 四舍五入  保留小数点后m位小数
     *
     * @param w 数据
     * @param m 小数点后位数
     */
    public static float NumberFormatFloat(float w, int m) {
        String strfloat = String.format(Locale.US, "%." + m + "f", w);
        LogUtil.i("format>>>>>>" + strfloat);
        return Float.parseFloat(strfloat);
    }

    /**
     * 每隔三位数加一个逗号
     * @param num
     * @return
     */
    public static String NumberFormat2RMB(float num){
        NumberFormat nf = new DecimalFormat(",###.##");
        String str = nf.format(num);
        return str;
    }



}
