/*
 * Lets the user pick medical-history entries from the full disease list and returns the choice to
 * the caller. A "|"-separated id string arrives in the "diseaseStr" extra, and the diseases it
 * names are pre-ticked. On confirm, the ticked ids are joined with "|" into the "disease_str"
 * result extra and the activity finishes. onCreate runs initView before initData because initData
 * needs the adapter that initView creates.
 */
package com.tordarex.watch.aqgs2.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.DiseaseAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.databinding.ActivityDiseaseBinding
import com.tordarex.watch.aqgs2.entity2.Disease
import com.tordarex.watch.aqgs2.utils.DataUtils2

class DiseaseActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityDiseaseBinding
    private var diseaseStr: String? = null
    private val diseaseList = arrayListOf<Disease>()
    private lateinit var diseaseAdapter: DiseaseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiseaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headBar.topTitleTv.text = getString(R.string.select_medical_history)
        // The caller must supply a "diseaseStr" string extra, since both this line and initData
        // dereference it with !!. An empty string means nothing is pre-ticked.
        diseaseStr = intent.extras!!.getString("diseaseStr")
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)

        setListener()
        initView()
        initData()
    }

    private fun setListener() {
        binding.headBar.topBackBtn.setOnClickListener(this)
        binding.diseaseConfirmLayout.setOnClickListener(this)
        binding.confirmBtn.setOnClickListener(this)
    }

    private fun initView() {
        diseaseAdapter = DiseaseAdapter(binding.diseaseRecyview)
        diseaseAdapter.setData(diseaseList)
        binding.diseaseRecyview.layoutManager = LinearLayoutManager(this)
        binding.diseaseRecyview.itemAnimator = DefaultItemAnimator()
        binding.diseaseRecyview.adapter = diseaseAdapter
    }

    private fun initData() {
        diseaseList.addAll(DataUtils2.getAllDisease())
        // The list given to the adapter in initView is filled only here, so the adapter is told to
        // redraw.
        diseaseAdapter.notifyDataSetChanged()
        if (diseaseStr!!.isBlank()) return
        // Mark the diseases whose ids appear in the "|"-separated string as selected
        for (item in diseaseStr!!.split("|")) {
            // Empty tokens, as in "3||7" or a trailing "|", are skipped. With "3|7", every disease
            // whose id is "3" or "7" is ticked.
            if (item.isBlank()) continue
            for (diseaseItem in diseaseList) {
                if (diseaseItem.id == item) {
                    diseaseItem.isSelect = true
                }
            }
        }
        diseaseAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn -> onBackPressed()
            R.id.disease_confirm_layout,
            R.id.confirm_btn -> activityForResult()
        }
    }

    private fun activityForResult() {
        val list = diseaseAdapter.getData().filter {
            it.isSelect
        }
        val stringBuilder = StringBuilder()
        list.forEachIndexed { index, disease ->
            if (disease.isSelect) {
                stringBuilder.append(disease.id)
                // The separator goes after every entry except the last of the filtered list. Ids 3
                // and 7 give "3|7", and no selection gives an empty string.
                if (index != list.size - 1) stringBuilder.append("|")
            }
        }
        val intent = Intent()
        intent.putExtra("disease_str", stringBuilder.toString())
        // The caller has to check for result code 88, not RESULT_OK.
        setResult(88, intent)
        finish()
    }

}
