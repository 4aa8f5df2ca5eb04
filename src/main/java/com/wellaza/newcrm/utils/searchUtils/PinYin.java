package com.wellaza.newcrm.utils.searchUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音, for searching and sorting names
 */
public class PinYin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as "v" (女 gives "nv"), so every reading is made of plain ASCII letters.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Full pinyin of each Chinese character, lowercase without tones and joined with nothing
     * ("张三" gives "zhangsan"). A character with several readings uses its first one; other
     * characters are kept as they are.
     */
    public static String getPinYin(String str) {
        StringBuilder sb = new StringBuilder();
        // Works char by char, so a character outside the basic plane is two chars and both are
        // copied unchanged.
        for (char c : str.toCharArray()) {
            String[] pinyin = null;
            try {
                // Returns null for characters that have no pinyin, such as letters, digits and
                // punctuation. Those are appended as they are.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
