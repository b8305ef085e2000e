// Stand-in for Banner 1.4 (com.youth.banner, not served here): a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
