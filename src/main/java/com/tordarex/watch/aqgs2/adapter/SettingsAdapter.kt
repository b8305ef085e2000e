/*
 * Binds each Settings model into an item_settings row, showing its icon and title and hiding the
 * divider on the last row.
 */
package com.tordarex.watch.aqgs2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.Settings

class SettingsAdapter
    (recyclerView: RecyclerView?) : BGARecyclerViewAdapter<Settings>(recyclerView, R.layout.item_settings) {

    // The model and its icon must both be non-null, because the !! throws otherwise.
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Settings?) {
        helper?.setImageResource(R.id.setting_icon_iv, model?.icon!!)
        helper?.getTextView(R.id.setting_title_tv)?.text = model?.title
        // With 5 items, only position 4 hides bottom_line. Every other row sets it back to VISIBLE
        // because a recycled row may still be GONE.
        if(position == itemCount -1){
            helper?.getView<View>(R.id.bottom_line)?.visibility = View.GONE
        }else{
            helper?.getView<View>(R.id.bottom_line)?.visibility = View.VISIBLE
        }
    }

}
