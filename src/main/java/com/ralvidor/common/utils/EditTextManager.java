package com.ralvidor.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input rules for name fields.
 */
public class EditTextManager {

    private EditTextManager() {
    }

    /**
     * Names: Chinese characters, letters, digits, spaces, '_' and '-' only (no emoji or other
     * symbols), at most maxLength characters.
     */
    public static void setInputRule(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        editText.setFilters(new InputFilter[]{new CharFilter(true), new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Like {@link #setInputRule} but without Chinese characters: letters, digits, spaces, '_' and
     * '-' only, for devices that cannot show Chinese text.
     */
    public static void setInputWithoutWords(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        editText.setFilters(new InputFilter[]{new CharFilter(false), new InputFilter.LengthFilter(maxLength)});
    }

    /** Drops every character that is not allowed; keeps the rest of the typed or pasted text. */
    private static class CharFilter implements InputFilter {
        private final boolean mAllowChinese;

        CharFilter(boolean allowChinese) {
            mAllowChinese = allowChinese;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (allowed(c)) {
                    if (kept != null) {
                        kept.append(c);
                    }
                } else if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            }
            // null keeps the source unchanged.
            return kept == null ? null : kept.toString();
        }

        private boolean allowed(char c) {
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || c == ' ' || c == '_' || c == '-') {
                return true;
            }
            return mAllowChinese && c >= '\u4e00' && c <= '\u9fa5';
        }
    }
}
