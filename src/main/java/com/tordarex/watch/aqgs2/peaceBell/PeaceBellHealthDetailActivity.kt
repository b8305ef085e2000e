/*
 * Shows the fields of one health category from a user's record in a list and saves the record to
 * the server. On creation it reads userId, title, key and a PeaceBellHealthInfo from the launching
 * Intent. It then gives the adapter that info plus the field list that key selects from a fixed
 * table. saveClick posts the id and info; on success healthInfo is replaced by the server's copy
 * and the screen closes. Leaving by back press or the top button returns the current healthInfo to
 * the caller with RESULT_OK.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PeaceBellHealthDetailAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellHealthInfo
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import soup.neumorphism.NeumorphFloatingActionButton

class PeaceBellHealthDetailActivity : BaseActivity(), View.OnClickListener {
    @field:Bind(R.id.peace_bell_health_detail_recycler_View)
    private var mRecyclerView: RecyclerView? = null
    /**
     * Assigned only in setupRecyclerView, so it must not be read before initSetup has run.
     */
    private lateinit var mRecyclerViewAdapter: PeaceBellHealthDetailAdapter

    @field:Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null

    @field:Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null

    private lateinit var userId: String
    private lateinit var title: String
    private var key: Int = 0
    /**
     * Comes from the Intent in initData, is handed to the adapter and is sent by saveClick. A
     * successful save swaps in the server's copy, and onBackPressed returns whatever it holds at
     * that moment.
     */
    private lateinit var healthInfo: PeaceBellHealthInfo
    /**
     * Maps a category key to the ordered fields shown for it. Each entry is a single-pair map from
     * a health_info field name to its display label. Keys absent from the table, such as 2 or 7,
     * give null from data[key].
     */
    private val data: Map<Int, List<Map<String, String>>> = mapOf(
        0 to listOf(mapOf("htn_diagnosis_time" to "确诊时间（年）"), mapOf("htn_max" to "血压"), mapOf("htn_medicine_regularly" to "是否规律服药")),
        1 to listOf(mapOf("chd_type" to "类型"), mapOf("chd_stent_history" to "支架/搭桥史"), mapOf("chd_stent_time" to "时间（年）")),
        3 to listOf(mapOf("arrhythmia_type" to "类型"), mapOf("arrhythmia_desc" to "其他描述")),
        4 to listOf(mapOf("dm_type" to "类型"), mapOf("dm_diagnosis_time" to "确诊时间（年）"), mapOf("fasting_blood_glucose" to "空腹血糖范围"), mapOf("dm_use_insulin" to "是否使用胰岛素")),
        5 to listOf(mapOf("total_cholesterol" to "总胆固醇"), mapOf("low_density_lipoprotein" to "低密度脂蛋白")),
        6 to listOf(mapOf("hua_is_acute" to "是否急性发作"), mapOf("hua_frequency" to "频率")),
        10 to listOf(mapOf("stroke_type" to "类型"), mapOf("stroke_sequelae" to "后遗症"), mapOf("stroke_desc" to "其他后遗症描述")),
        12 to listOf(mapOf("ad_mmse" to "MMSE评分")),
        13 to listOf(mapOf("fracture_history" to "是否有骨折史"), mapOf("fracture_site" to "部位")),
        17 to listOf(mapOf("td_type" to "类型"), mapOf("tsh_value" to "TSH值")),
        18 to listOf(mapOf("tumor_type" to "类型"), mapOf("tumor_treatment_status" to "治疗状态")),
        19 to listOf(mapOf("mi_type" to "类型"), mapOf("mi_take_medicine" to "是否服药")),
        22 to listOf(mapOf("abnormal_electrocardiogram" to "是否有异常状态"), mapOf("abnormal_electrocardiogram_desc" to "描述")),
        23 to listOf(mapOf("abnormal_imaging" to "是否有异常状态"), mapOf("abnormal_imaging_desc" to "描述")),
        25 to listOf(mapOf("aid_type" to "类型"), mapOf("aid_desc" to "其他描述")),
        29 to listOf(mapOf("chronic_wound_site" to "部位"), mapOf("chronic_wound_status" to "愈合情况"))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
    }

    override fun onBackPressed() {
        val intent = Intent()
        val bundle = Bundle()
        // Returns healthInfo under the same "healthInfo" key it was read from, so the caller sees
        // the edited or server-updated record.
        bundle.putParcelable("healthInfo", healthInfo)
        intent.putExtras(bundle)
        this@PeaceBellHealthDetailActivity.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View?) {
        // The top back button is the only view handled here; it follows the same result path as
        // the system back press.
        when (v!!.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
        }
    }

    private fun initSetup() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // initData must run before setupNavigationBar and setupRecyclerView, because they read
        // title, key and healthInfo, and a lateinit read before assignment throws.
        setContentView(R.layout.activity_peace_bell_health_detail)
        initData()
        setupNavigationBar()
        setupRecyclerView()
    }

    private fun initData() {
        // userId, title and healthInfo are required, and !! throws if any of them is missing. key
        // falls back to 0, which selects the hypertension fields in the table.
        userId = intent.getStringExtra("userId")!!
        title = intent.getStringExtra("title")!!
        key = intent.getIntExtra("key", 0)
        healthInfo = intent.getParcelableExtra<PeaceBellHealthInfo>("healthInfo")!!
    }

    private fun setupNavigationBar() {
        mTopTitleTv!!.text = title
        mTopBackBtn!!.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        mRecyclerViewAdapter = PeaceBellHealthDetailAdapter(mRecyclerView)
        mRecyclerViewAdapter.apply {
            healthInfo = this@PeaceBellHealthDetailActivity.healthInfo
            // Example: key 4 gives four rows, dm_type, dm_diagnosis_time, fasting_blood_glucose
            // and dm_use_insulin. Key 2 gives null.
            data = this@PeaceBellHealthDetailActivity.data[key]
        }
        mRecyclerView!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView!!.adapter = mRecyclerViewAdapter
    }

    fun saveClick(view: View) {
        // Sends the whole healthInfo object, not only this category's fields, together with the
        // user id.
        val params = mapOf("id" to userId, "health_info" to healthInfo)
        doEditHealthInfo(params)
    }

    private fun handleResultMessage(resultMessage: ResultMessage<*>) {
        // The response is typed ResultMessage<*>, so data has no concrete type here. Writing it
        // back to JSON and parsing it with a TypeToken turns it into a PeaceBellUser.
        val json = Gson().toJson(resultMessage.data)
        val type = object : TypeToken<PeaceBellUser>() {}.type
        val peaceBellUser = Gson().fromJson<PeaceBellUser>(json, type)
        // If health_info is missing, this throws. The catch in onResponse shows a request-failure
        // message, and the screen stays open.
        healthInfo = peaceBellUser.health_info!!
    }

    private fun doEditHealthInfo(params: Map<String, Any>) {
        // Both callbacks dismiss this loading dialog before doing anything else, so it closes on
        // success, server error and network failure alike.
        DialogUtil.buildLoading(this)
        RetrofitHelperApi5().editLeLingHealth(params).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(
                call: Call<ResultMessage<*>>?,
                response: Response<ResultMessage<*>>
            ) {
                DialogUtil.dismiss()
                try {
                    // For an error HTTP response the body is null. The catch below shows a
                    // request-failure message.
                    val resultMessage = response.body()!!
                    resultMessage.let {
                        if (it.isSuccess) {
                            // Runs before onBackPressed so the returned Intent carries the
                            // server's copy. If it throws, onBackPressed is skipped and the screen
                            // stays open.
                            handleResultMessage(it)
                            onBackPressed()
                        } else {
                            ToastUtils.show(it.message)
                            // After the server's message is shown, an unauthorized status also
                            // logs the user out.
                            if (it.status == HttpStatus.UNAUTHORIZED_API5.status)
                                DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(getString(R.string.tips_request_fail))
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The toast adds the request URL and the throwable's message to the generic
                    // failure text. The surrounding try means a failure while building it only
                    // prints a stack trace.
                    ToastUtils.show(
                        getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
