package com.wellaza.newcrm.utils;

import java.util.regex.Pattern;

/**
 * 字符串判断和校验工具类
 */
public class StringUtil {

    /**
     * Only null and "" count as empty; the text is not trimmed here, so callers trim first when
     * blanks should count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 手机号: 11 位, 以 1 开头, 第二位 3-9
     */
    public static boolean isMatchered(String phone) {
        // matches needs the whole text to match. A null phone throws instead of returning false.
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 身份证号: 15 位数字, 或 17 位数字加一位数字或 X
     */
    public static boolean isMatcheredIdentity(String identity) {
        // "11010519491231002X" passes as 17 digits plus X. No checksum or date check is made.
        return Pattern.matches("^(\\d{15}|\\d{17}[0-9Xx])$", identity);
    }

    /**
     * 只能是中文字符
     */
    public static boolean isLegalName(String name) {
        // Only the basic CJK range counts, so a name containing a middle dot "·" or a digit fails.
        return Pattern.matches("^[\\u4e00-\\u9fa5]+$", name);
    }

    /**
     * 不能含有中文字符
     */
    public static boolean isLegalName1(String str) {
        return !Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
    }

    /**
     * 金额: 非负数, 最多两位小数
     */
    public static boolean isDouble(String money) {
        // "12", "12.5" and "0.05" pass. "12.", ".5", "-1" and "1.234" fail.
        return Pattern.matches("^\\d+(\\.\\d{1,2})?$", money);
    }

    /**
     * Returns the part after the last '/', i.e. the file name of a stored path or url; text
     * without '/' comes back whole.
     */
    public static String split(String path) {
        // lastIndexOf gives -1 when there is no '/', and -1 + 1 = 0 keeps the whole text. A
        // trailing '/' gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
