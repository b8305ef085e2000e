/*
 * Shows the user's MyPackageInfo items as rows with the product name and the valid and expiry
 * dates. Each date is prefixed by a localized label string.
 */
package com.tordarex.watch.aqgs2.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.MyPackageInfo
import com.blankj.utilcode.util.StringUtils

class MyPackageAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<MyPackageInfo>(recyclerView, R.layout.item_my_package) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, bean: MyPackageInfo?) {
        try {

            // The !! throws if helper is null, and the catch below then prints the trace and skips
            // the rest of the row.
            helper?.getTextView(R.id.package_name_tv)!!.text = bean?.product_name
            // The label resource is joined to the raw date, so a null bean gives the word null
            // after the label through the string template.
            helper?.getTextView(R.id.valid_time_tv)!!.text =
                "${StringUtils.getString(R.string.valid_time_)}${bean?.valid_date}"
            helper?.getTextView(R.id.expired_time_tv)!!.text =
                "${StringUtils.getString(R.string.expired_time_)}${bean?.expiry_date}"

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
