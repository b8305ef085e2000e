// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): the three items a linked
// wheel layout shows selected, after each change.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
