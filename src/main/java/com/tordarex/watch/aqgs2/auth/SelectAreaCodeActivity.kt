/*
 * Shows a fixed list of four area-code entries in a RecyclerView and returns the tapped entry's
 * code to the caller. initView2 builds the adapter, fills the list, then wires the listeners. A
 * row tap puts that entry's code in the "areaCode" extra, sets RESULT_OK and finishes. The back
 * button leaves without setting a result.
 */
package com.tordarex.watch.aqgs2.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.AreaCodeAdapter
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivitySelectAreaCodeBinding
import com.tordarex.watch.aqgs2.entity2.AreaCode

class SelectAreaCodeActivity:BaseViewBindActivity<ActivitySelectAreaCodeBinding>(),View.OnClickListener {
    /**
     * Created in initView2, which must run before initData and setListener because both use it.
     */
    lateinit var mAreaCodeAdapter: AreaCodeAdapter
    /**
     * Filled by initData after the adapter is attached; the click listener reads the tapped
     * position from this list.
     */
    var mListData: MutableList<AreaCode> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding.headBar.topTitleTv.text = "选择区号"
        mAreaCodeAdapter = AreaCodeAdapter(mBinding.recyclerView)
        mAreaCodeAdapter.setData(mListData)
        mBinding.recyclerView.adapter = mAreaCodeAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        initData()
        setListener()
    }

    private fun initData(){
        mListData.add(AreaCode(getString(R.string.main_land), "+86"))
        mListData.add(AreaCode(getString(R.string.hong_kong), "+852"))
        mListData.add(AreaCode(getString(R.string.macao), "+853"))
        mListData.add(AreaCode(getString(R.string.taiwan), "+886"))
        // The list was handed to the adapter while empty, so the adapter is told to redraw once
        // the four entries are added.
        mAreaCodeAdapter.notifyDataSetChanged()
    }

    private fun setListener(){
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        // Position i indexes mListData, so row order must match the order entries were added in
        // initData.
        mAreaCodeAdapter.setOnRVItemClickListener { viewGroup, view, i ->
            val intent = Intent()
            intent.putExtra("areaCode", mListData[i].code)
            setResult(RESULT_OK, intent)
            finish()
        }
    }


    override fun onClick(view: View?) {
        val id = view!!.id
        // Only the back button is registered with this listener; any other id does nothing.
        if (id == R.id.top_back_btn) {
            onBackPressed()
        }
    }
}
