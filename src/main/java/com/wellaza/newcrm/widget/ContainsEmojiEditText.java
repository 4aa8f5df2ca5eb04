package com.wellaza.newcrm.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 禁止输入表情的输入框: an input (typed or pasted) that contains an emoji is dropped whole.
 * Filters set in the layout, such as android:maxLength, stay in place.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = getFilters();
        // Appending keeps the layout's filters, and this one runs after them on whatever they let
        // through.
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null accepts the source unchanged.
                return containsEmoji(source, start, end) ? "" : null;
            }
        };
        setFilters(all);
    }

    private static boolean containsEmoji(CharSequence text, int start, int end) {
        for (int i = start; i < end; ) {
            // codePointAt joins a surrogate pair into one value, so U+1F600 arrives as 0x1F600.
            // Stepping by charCount then skips its low half.
            int codePoint = Character.codePointAt(text, i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * Emoji live outside the basic plane or among the symbol and dingbat blocks; the joiner,
     * variation selector and keycap marks only occur inside emoji sequences.
     */
    private static boolean isEmoji(int codePoint) {
        // Any code point above 0xFFFF counts, CJK characters outside the basic plane included.
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D || codePoint == 0x20E3 || codePoint == 0xFE0F;
    }
}
