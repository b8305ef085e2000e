package com.ralvidor.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 定义一个新的过滤器
 */

public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";

    // 小数点后的数字的位数
    private int digits = 2;

    public MoneyValueFilter() {
        // No sign is allowed, and a decimal point is allowed.
        super(false, true);
    }

    /**
     * 设置小数位数控制
     */
    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        // Returns this so calls can be chained.
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The parent strips disallowed characters. Null means the input passed unchanged.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // 首个字符直接输入 . 的处理
        if ( source.toString().equals(".") && dstart == 0){
            return "0.";
        }

        // 第一个0的预处理 ( 排除删除第一个字符 ， 在第0个位置输入 . 的两种情况外 ， 其他情况不处理 )
        if ( ! source.toString().equals(".") && dest.toString().equals("0")){
            return "";
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) - (dend - dstart) + len > digits) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                } else {
                    break;
                }
            }
        }

        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }


}
