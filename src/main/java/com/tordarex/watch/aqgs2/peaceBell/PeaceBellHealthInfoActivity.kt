/*
 * Shows a user's health information as four lists of labelled items, each backed by its own
 * PeaceBellHealthInfoAdapter, with all four sharing one PeaceBellHealthInfo object. onCreate runs
 * initSetup, which sets the layout, reads the user from the intent, sets up the title bar and then
 * sets up the adapters. Tapping an item opens PeaceBellHealthDetailActivity with that item's key,
 * its title and the current health info. A RESULT_OK return swaps the returned health info into
 * every adapter and refreshes them. saveClick sends the user id and health info to the server and
 * closes the screen on success.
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
import com.tordarex.watch.aqgs2.adapter.PeaceBellHealthInfoAdapter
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

class PeaceBellHealthInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read from the intent's "user" extra in initData, which must run before any adapter setup or
     * request uses it.
     */
    private lateinit var user: PeaceBellUser
    /**
     * Working health info that all four adapters share; it starts as user.health_info.copy() and
     * is replaced by updateData or handleResultMessage.
     */
    private lateinit var healthInfo: PeaceBellHealthInfo

    @Bind(R.id.peace_bell_health_recycler_View_1)
    private var mRecyclerView1: RecyclerView? = null
    @Bind(R.id.peace_bell_health_recycler_View_2)
    private var mRecyclerView2: RecyclerView? = null
    @Bind(R.id.peace_bell_health_recycler_View_3)
    private var mRecyclerView3: RecyclerView? = null
    @Bind(R.id.peace_bell_health_recycler_View_4)
    private var mRecyclerView4: RecyclerView? = null
    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null
    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null

    /**
     * Each item is a single-entry map from key to label; keys run 0–19 here, 20–23, 24–26 and
     * 27–30 in the next lists, so a key names one item across all four lists and is what
     * showDetailView passes on.
     */
    private val mData1 = listOf(
            mapOf(0 to "高血压"),
            mapOf(1 to "冠心病"),
            mapOf(2 to "心率衰竭"),
            mapOf(3 to "心律失常"),
            mapOf(4 to "糖尿病"),
            mapOf(5 to "高血脂症"),
            mapOf(6 to "高尿酸血症/痛风"),
            mapOf(7 to "慢性阻塞性肺病"),
            mapOf(8 to "哮喘"),
            mapOf(9 to "肺纤维化"),
            mapOf(10 to "脑卒中"),
            mapOf(11 to "帕金森症"),
            mapOf(12 to "阿尔兹海默症/认知障碍"),
            mapOf(13 to "骨质疏松"),
            mapOf(14 to "骨关节炎"),
            mapOf(15 to "类风湿关节炎"),
            mapOf(16 to "慢性肾病"),
            mapOf(17 to "甲状腺疾病"),
            mapOf(18 to "肿瘤"),
            mapOf(19 to "心理疾病")
    )

    private val mData2 = listOf(
            mapOf(20 to "症状频率"),
            mapOf(21 to "用药依从性"),
            mapOf(22 to "心电图异常"),
            mapOf(23 to "影像学检查异常（如CT/MRI）")
    )

    private val mData3 = listOf(
            mapOf(24 to "日常活动受限（如行走、穿衣等）"),
            mapOf(25 to "需辅助工具"),
            mapOf(26 to "夜间症状（如呼吸困难、疼痛影响睡眠）")
    )

    private val mData4 = listOf(
            mapOf(27 to "视网膜病变（糖尿病相关）"),
            mapOf(28 to "糖尿病足"),
            mapOf(29 to "慢性伤口"),
            mapOf(30 to "其他")
    )

    /**
     * Assigned only in setupRecyclerView; updateData and handleResultMessage touch all four, so
     * they need setup to have finished first.
     */
    private lateinit var mPRecyclerViewAdapter1: PeaceBellHealthInfoAdapter
    private lateinit var mPRecyclerViewAdapter2: PeaceBellHealthInfoAdapter
    private lateinit var mPRecyclerViewAdapter3: PeaceBellHealthInfoAdapter
    private lateinit var mPRecyclerViewAdapter4: PeaceBellHealthInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.top_back_btn) {
            onBackPressed()
        }
    }

    /**
     * The request code is not checked, so any child that returns RESULT_OK with a "healthInfo"
     * extra updates the lists; if the extra is missing or of another type, the cast throws, the
     * catch swallows it and the current data stays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            try {
                val bundle = data.extras
                val returnedHealthInfo = bundle!!.get("healthInfo") as PeaceBellHealthInfo
                updateData(returnedHealthInfo)
            } catch (e: Exception) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The layout is set before the views are used with !!, and initData must come before
     * setupRecyclerView because the adapters need user and healthInfo.
     */
    private fun initSetup() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_peace_bell_heath_info)

        initData()
        setupNavigationBar()
        setupRecyclerView()
    }

    private fun initData() {
        // A missing "user" extra or a null health_info throws here, so this screen cannot start
        // without both.
        user = intent.getParcelableExtra<PeaceBellUser>("user")!!
        healthInfo = user.health_info!!.copy()
    }

    private fun setupNavigationBar() {
        mTopTitleTv!!.text = "健康信息"
        mTopBackBtn!!.setOnClickListener(this)
    }

    /**
     * Each of the four blocks does the same steps: it gives the adapter the user id (empty string
     * when null) and the shared healthInfo, then its item list, then attaches it; every list's
     * clicks go to showDetailView.
     */
    private fun setupRecyclerView() {
        mPRecyclerViewAdapter1 = PeaceBellHealthInfoAdapter(mRecyclerView1)
        mPRecyclerViewAdapter1.userId = user.id ?: ""
        mPRecyclerViewAdapter1.healthInfo = healthInfo
        mPRecyclerViewAdapter1.setData(mData1)
        mRecyclerView1!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView1!!.adapter = mPRecyclerViewAdapter1
        mPRecyclerViewAdapter1.setOnActionListener(object : PeaceBellHealthInfoAdapter.OnActionListener {
            override fun onItemClick(title: String, key: Int) {
                showDetailView(key, title)
            }
        })

        mPRecyclerViewAdapter2 = PeaceBellHealthInfoAdapter(mRecyclerView2)
        mPRecyclerViewAdapter2.userId = user.id ?: ""
        mPRecyclerViewAdapter2.healthInfo = healthInfo
        mPRecyclerViewAdapter2.setData(mData2)
        mRecyclerView2!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView2!!.adapter = mPRecyclerViewAdapter2
        mPRecyclerViewAdapter2.setOnActionListener(object : PeaceBellHealthInfoAdapter.OnActionListener {
            override fun onItemClick(title: String, key: Int) {
                showDetailView(key, title)
            }
        })

        mPRecyclerViewAdapter3 = PeaceBellHealthInfoAdapter(mRecyclerView3)
        mPRecyclerViewAdapter3.userId = user.id ?: ""
        mPRecyclerViewAdapter3.healthInfo = healthInfo
        mPRecyclerViewAdapter3.setData(mData3)
        mRecyclerView3!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView3!!.adapter = mPRecyclerViewAdapter3
        mPRecyclerViewAdapter3.setOnActionListener(object : PeaceBellHealthInfoAdapter.OnActionListener {
            override fun onItemClick(title: String, key: Int) {
                showDetailView(key, title)
            }
        })

        mPRecyclerViewAdapter4 = PeaceBellHealthInfoAdapter(mRecyclerView4)
        mPRecyclerViewAdapter4.userId = user.id ?: ""
        mPRecyclerViewAdapter4.healthInfo = healthInfo
        mPRecyclerViewAdapter4.setData(mData4)
        mRecyclerView4!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView4!!.adapter = mPRecyclerViewAdapter4
        mPRecyclerViewAdapter4.setOnActionListener(object : PeaceBellHealthInfoAdapter.OnActionListener {
            override fun onItemClick(title: String, key: Int) {
                showDetailView(key, title)
            }
        })
    }

    /**
     * The new object replaces the reference held here and in each adapter, and
     * notifyDataSetChanged redraws every row, because any item's displayed state may depend on the
     * new health info.
     */
    private fun updateData(healthInfo: PeaceBellHealthInfo) {
        this.healthInfo = healthInfo

        mPRecyclerViewAdapter1.healthInfo = healthInfo
        mPRecyclerViewAdapter2.healthInfo = healthInfo
        mPRecyclerViewAdapter3.healthInfo = healthInfo
        mPRecyclerViewAdapter4.healthInfo = healthInfo

        mPRecyclerViewAdapter1.notifyDataSetChanged()
        mPRecyclerViewAdapter2.notifyDataSetChanged()
        mPRecyclerViewAdapter3.notifyDataSetChanged()
        mPRecyclerViewAdapter4.notifyDataSetChanged()
    }

    /**
     * The detail screen gets the current working healthInfo, not the user's original, so edits
     * made earlier on this screen carry into it; the result comes back through onActivityResult.
     */
    private fun showDetailView(key: Int, title: String) {
        val bundle = Bundle()
        bundle.putString("userId", user.id)
        bundle.putString("title", title)
        bundle.putInt("key", key)
        bundle.putParcelable("healthInfo", healthInfo)
        val intent = Intent(mContext, PeaceBellHealthDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 0)
    }

    /**
     * The cast to Map<String, Any> is unchecked, so nothing tests the values here; id goes in as
     * user.id and health_info as the working object, for example mapOf("id" to "u1", "health_info"
     * to healthInfo).
     */
    fun saveClick(view: View) {
        val params = mapOf("id" to user.id, "health_info" to healthInfo)
        doEditHealthInfo(params as Map<String, Any>)
    }

    /**
     * Gson turns the untyped data into JSON and parses it back through the TypeToken to get a
     * PeaceBellUser; the result's health_info must be non-null or the !! throws.
     */
    private fun handleResultMessage(resultMessage: ResultMessage<*>) {
        val json = Gson().toJson(resultMessage.data)
        val type = object : TypeToken<PeaceBellUser>() {

        }.type
        val peaceBellUser = Gson().fromJson<PeaceBellUser>(json, type)
        healthInfo = peaceBellUser.health_info!!.copy()

        // This refresh is the same as in updateData, but it uses a copy of the server's health
        // info.
        mPRecyclerViewAdapter1.healthInfo = healthInfo
        mPRecyclerViewAdapter2.healthInfo = healthInfo
        mPRecyclerViewAdapter3.healthInfo = healthInfo
        mPRecyclerViewAdapter4.healthInfo = healthInfo

        mPRecyclerViewAdapter1.notifyDataSetChanged()
        mPRecyclerViewAdapter2.notifyDataSetChanged()
        mPRecyclerViewAdapter3.notifyDataSetChanged()
        mPRecyclerViewAdapter4.notifyDataSetChanged()
    }

    /**
     * do edit health info
     *
     * @param params the params
     */
    private fun doEditHealthInfo(params: Map<String, Any>) {
        // Both callbacks dismiss this loading dialog as their first step, so it closes whether the
        // call succeeds, fails or throws.
        DialogUtil.buildLoading(this)
        RetrofitHelperApi5().editLeLingHealth(params).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    // A missing body, as on a non-2xx reply, shows the request-failed message.
                    val resultMessage = response.body()
                    if (resultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail))
                        return
                    }
                    // On success the screen finishes without calling setResult, so the screen that
                    // opened it gets no data back from here.
                    if (resultMessage.isSuccess) {
                        ToastUtils.show("请求成功")
                        finish()
                    } else {
                        ToastUtils.show(resultMessage.message)
                        // The server's message is shown first; only the UNAUTHORIZED_API5 status
                        // also logs the user out.
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The failure toast adds the request URL and the exception message to the
                    // standard request-failed text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * do get user detail
     *
     * @param userId the user id
     */
    private fun doGetUserDetail(userId: String) {
        // On success handleResultMessage replaces the working health info and refreshes all four
        // lists; an empty body makes the !! below throw, which the catch prints without showing
        // any toast.
        DialogUtil.buildLoading(this)
        RetrofitHelperApi5().getLeLingUserDetail(userId).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    val resultMessage = response.body()!!
                    if (resultMessage.isSuccess) {
                        handleResultMessage(resultMessage)
                    } else {
                        ToastUtils.show(resultMessage.message)
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
