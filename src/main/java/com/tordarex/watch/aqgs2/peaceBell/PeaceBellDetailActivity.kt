/*
 * Shows one peace-bell service user's record as a fixed menu and routes each menu row to the page
 * or picker that edits that part. onCreate reads the user id from the launching intent, sets up
 * the views and builds the menu. onStart then fetches the user from the server each time the
 * screen becomes visible, parses the reply into PeaceBellUser and rebinds the views. Menu
 * navigation is gated by flags on the loaded user, and unmet steps raise a dialog. Picker choices
 * are posted to the server, and a successful post triggers a fresh fetch so the screen shows the
 * saved values.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.TimeUtils
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PeaceBellDetailAdapter
import com.tordarex.watch.aqgs2.adapter.PeaceBellDeviceSelectAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.tordarex.watch.aqgs2.widget.dialog.DialogSleepPeriodTime
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import soup.neumorphism.NeumorphFloatingActionButton

/**
 * Also acts as the click listener for the back button and the renew link, dispatching on the view
 * id in onClick.
 */
class PeaceBellDetailActivity() : BaseActivity(), View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private val mTopBackBtn: NeumorphFloatingActionButton? = null

    @Bind(R.id.top_title_tv)
    private val mTopTitleTv: TextView? = null


    @Bind(R.id.peace_bell_detail_recycler_View)
    private val mPeaceBellDetailRecyclerView: RecyclerView? = null

    @Bind(R.id.expired_date_text_view)
    private val mExpiredDateTextView: TextView? = null

    @Bind(R.id.renew_text_view)
    private val mRenewTextView: TextView? = null

    /**
     * Created in setupRecyclerView during onCreate, so it must not be touched before that call.
     */
    private lateinit var mPeaceBellDetailAdapter: PeaceBellDetailAdapter

    /**
     * Filled from the "userId" intent extra in initSetup and sent with every fetch and update
     * request.
     */
    private var userId: String = ""
    /**
     * Stays null until the first successful fetch; every navigation helper returns early while it
     * is null.
     */
    private var user: PeaceBellUser? = null

    /**
     * Shared by the open-service, basic-info and emergency-contact dialogs; each builder dismisses
     * the showing one and replaces it, so at most one of them is on screen.
     */
    private var mAlertDialog: DialogNormal? = null
    private var mTimeDialog: DialogSleepPeriodTime? = null

    private var mDialogTextPicker: DialogTextPicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
        setupNavigationBar()
        setupRecyclerView()
    }


    override fun onStart() {
        super.onStart()
        // Runs on every return to this screen, so edits made on child pages show up without extra
        // wiring.
        doGetUserDetail(userId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> onBackPressed()
            R.id.renew_text_view -> showRenewPage()
        }
    }


    private fun initSetup() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_peace_bell_detail)
        // The double-bang throws if the activity was started without a "userId" extra.
        userId = intent.getStringExtra("userId")!!
    }
    private fun setupNavigationBar() {
        mTopTitleTv!!.text = "乐龄平安铃服务"
        mTopBackBtn!!.setOnClickListener(this)
        mRenewTextView!!.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        // The menu list is a property initializer, so it is already built when onCreate reaches
        // this line even though it is declared further down.
        mPeaceBellDetailAdapter = PeaceBellDetailAdapter(mPeaceBellDetailRecyclerView);
        mPeaceBellDetailAdapter.data = mPeaceBellDetailRecyclerViewwData
        mPeaceBellDetailRecyclerView!!.itemAnimator = DefaultItemAnimator()
        mPeaceBellDetailRecyclerView.adapter = mPeaceBellDetailAdapter


        /******************************************************************************
         * RV - Add Listener
         ******************************************************************************/
        mPeaceBellDetailAdapter.setOnRVItemClickListener { p, v, position ->

            when (mPeaceBellDetailRecyclerViewwData[position].keys.first()) {
                // Dispatch uses the key of the row's single map entry, not the row position; for
                // example position 5 holds key 7 and opens the device list.
                0 -> showDetailPage(PeaceBellUserActivity::class.java)
                1 -> showNumberListPage()
                2 -> showDetailPage(PeaceBellHealthInfoActivity::class.java)
                3 -> showDetailPage(PeaceBellMedicineActivity::class.java)
                4 -> showDetailPage(PeaceBellHousingStatusActivity::class.java)
                5 -> showRegularVisitCyclePicker()
                6 -> showRegularVisitTimePicker()
                7 -> showDeviceListPage()
                8 -> showArgeementPage()
            }
        }
    }


    private fun bindingData() {
        // Snapshot of the field so the smart-cast holds for the rest of the method.
        val user = user ?: return
        // The renew link shows only when expired is exactly true; false or null hides it.
        mRenewTextView!!.visibility = if (user.expired == true) View.VISIBLE else View.GONE
        mExpiredDateTextView!!.text = "到期时间：" + user.expiration_time
        mPeaceBellDetailAdapter.user = user;
        mPeaceBellDetailAdapter.notifyDataSetChanged()
    }

    fun openClick(view: View) {
        // Opens device selection for the activity's userId, without the basic-info check that
        // showDeviceListPage applies.
        mSwipeBackHelper.forward(Intent(this, PeaceBellDeviceSelectListActivity::class.java).putExtra("userId", userId))
    }

    /**
     * Each row is a one-entry map from an action key to its label; the key, not the order, picks
     * the action in the click listener.
     */
    private val mPeaceBellDetailRecyclerViewwData = listOf<Map<Int, String>>(
            mutableMapOf(Pair(0, "*个人资料")),
            mutableMapOf(Pair(1, "*紧急联系人")),
            mutableMapOf(Pair(2, "健康信息")),
            mutableMapOf(Pair(3, "药物过敏史")),
            mutableMapOf(Pair(4, "住房基本情况")),
            mutableMapOf(Pair(7, "关联的设备")),
            mutableMapOf(Pair(8, "*免责条款和合约书"))
    )

    private fun showRenewPage() {
        val user = user ?: return
        val intent = Intent(this, PeaceBellServiceOpenActivity::class.java)
        // Uses the loaded user's id rather than the userId field, so nothing happens before the
        // first fetch.
        intent.putExtra("userId", user.id)
        mSwipeBackHelper.forward(intent)
    }

    private fun showDetailPage(cls: Class<*>) {
        // Once the user has loaded, the profile page is always reachable, because that is where the
        // basic info gets entered. Every other detail page needs it first.
        if (user == null || (cls != PeaceBellUserActivity::class.java && !isBasicInfoInput())) return
        val bundle = Bundle()
        // Child pages get the whole user as a Parcelable under "user" rather than just its id.
        bundle.putParcelable("user", user)
        val intent = Intent(this, cls)
        intent.putExtras(bundle)
        mSwipeBackHelper.forward(intent)

    }

    private fun showNumberListPage() {
        // Emergency contacts need the basic info first; a missing one raises the add-user dialog
        // instead.
        if (user == null || !isBasicInfoInput()) return
        val bundle = Bundle()
        bundle.putParcelable("user", user)
        val intent = Intent(this, PeaceBellNumberListActivity::class.java)
        intent.putExtras(bundle)
        mSwipeBackHelper.forward(intent)
    }

    private fun showDeviceListPage() {
        if (user == null || !isBasicInfoInput()) return
        val intent = Intent(this, PeaceBellDeviceSelectListActivity::class.java)
        // The device page gets only the id, unlike the detail pages, which receive the parcelled
        // user.
        intent.putExtra("userId", user!!.id)
        mSwipeBackHelper.forward(intent)
    }



    /**
     * Checks run in order: service opened, then basic info, then emergency contacts. Only the
     * first unmet one shows its dialog. Nothing happens until the user has loaded.
     */
    private fun showArgeementPage() {
        val user = user ?: return
        // 判断服务是否开通
        if (!user.isOpen()) {
            showOpenDialog()
            return
        }

        // Each check shows its own dialog when it fails, so only the first unmet step is reported.
        if (!isBasicInfoInput()) return

        if (!isEmergencyContactInput()) return

        val bundle = Bundle()
        bundle.putParcelable("user", user)
        val intent = Intent(this, PeaceBellArgeementActivity::class.java)
        intent.putExtras(bundle)
        mSwipeBackHelper.forward(intent)
    }

    private fun showServiceOpenPage(userId: String) {
        val intent = Intent(this, PeaceBellServiceOpenActivity::class.java)
        intent.putExtra("userId", userId)
        mSwipeBackHelper.forward(intent)
    }


    /**
     * Returns true when user is null, so callers check for null themselves; a flag of anything
     * other than 1, including null, counts as not entered and shows the add-user dialog as a side
     * effect.
     */
    private fun isBasicInfoInput(): Boolean {
        val user = user
        if (user != null && user.basic_info_is_input != 1) {
            showAddUserDialog()
            return false
        }
        return true
    }

    /**
     * Shows a toast and returns true only when is_built_in_package is exactly true.
     */
    private fun isBuiltInPackage(): Boolean {
        if (user?.is_built_in_package == true) {
            ToastUtils.show("禁止重新关联")
            return true
        }
        return false
    }

    /**
     * Same pattern as isBasicInfoInput, keyed on emergency_contact_is_input and showing the
     * emergency-contact dialog.
     */
    private fun isEmergencyContactInput(): Boolean {
        val user = user
        if (user != null && user.emergency_contact_is_input != 1) {
            showEmergencyContactDialog()
            return false
        }
        return true
    }

    private fun showOpenDialog() {
        if (mAlertDialog != null) {
            if (mAlertDialog!!.isShowing) {
                mAlertDialog?.dismiss()
            }
        }

        mAlertDialog = DialogUtil.buildDialogNormal(
                mContext, getString(R.string.dialog_tips), "您还未开通服务，无法进行签约，是否现在去开通？")

        mAlertDialog!!.setCanceledOnTouchOutside(false)
        // Back and outside taps are both disabled, so only the two buttons close this dialog.
        mAlertDialog!!.setCancelable(false)
        mAlertDialog!!.setSure("确定")
        mAlertDialog!!.setSureListener(View.OnClickListener {
            mAlertDialog!!.dismiss()
            // Passes the activity's userId field, which is available even if the loaded user's id
            // differs.
            showServiceOpenPage(userId)
        })
        mAlertDialog!!.setCancelListener(View.OnClickListener { mAlertDialog!!.dismiss() })
        mAlertDialog!!.show()
    }


    private fun showAddUserDialog() {
        if (mAlertDialog != null) {
            if (mAlertDialog!!.isShowing) {
                mAlertDialog?.dismiss()
            }
        }

        mAlertDialog = DialogUtil.buildDialogNormal(
                mContext, getString(R.string.dialog_tips), "您未完善长者资料，是否现在去完善？")

        mAlertDialog!!.setCanceledOnTouchOutside(false)
        mAlertDialog!!.setCancelable(false)
        mAlertDialog!!.setSure("确定")
        mAlertDialog!!.setSureListener(View.OnClickListener {
            mAlertDialog!!.dismiss()
            // The profile page is exempt from the basic-info gate in showDetailPage, so this
            // cannot bounce back into the same dialog.
            showDetailPage(PeaceBellUserActivity::class.java)
        })
        mAlertDialog!!.setCancelListener(View.OnClickListener { mAlertDialog!!.dismiss() })
        mAlertDialog!!.show()
    }

    private fun showEmergencyContactDialog() {
        if (mAlertDialog != null) {
            if (mAlertDialog!!.isShowing) {
                mAlertDialog?.dismiss()
            }
        }

        mAlertDialog = DialogUtil.buildDialogNormal(
                mContext, getString(R.string.dialog_tips), "您未完善紧急联系人信息，是否现在去完善？")

        mAlertDialog!!.setCanceledOnTouchOutside(false)
        mAlertDialog!!.setCancelable(false)
        mAlertDialog!!.setSure("确定")
        mAlertDialog!!.setSureListener(View.OnClickListener {
            mAlertDialog!!.dismiss()
            // Reached from the agreement flow only after the basic-info check passed, so the
            // number list's own gate lets it through.
            showNumberListPage()
        })
        mAlertDialog!!.setCancelListener(View.OnClickListener { mAlertDialog!!.dismiss() })
        mAlertDialog!!.show()
    }

    private fun showRegularVisitCyclePicker() {
        // Skips building a dialog while the activity is closing.
        if (isFinishing) return

        if (mDialogTextPicker != null) {
            if (mDialogTextPicker!!.isShowing) {
                mDialogTextPicker!!.dismiss()
            }
        }
        // Cycle choices are one to seven days, sent to the server as these strings.
        val textList = listOf("1", "2", "3", "4", "5", "6", "7");
        // The current cycle picks the initial row; a value outside the list, including the empty
        // fallback, makes indexOf return -1.
        val value = user?.regular_visit_cycle ?: ""
        // init dialog
        mDialogTextPicker = DialogTextPicker(mContext)
        mDialogTextPicker!!.setTitle("定期回访周期")
        mDialogTextPicker!!.setCanceledOnTouchOutside(false)
        mDialogTextPicker!!.setDataList(textList)
        mDialogTextPicker!!.setIndicatorText("天")
        mDialogTextPicker!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mDialogTextPicker!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mDialogTextPicker!!.setSelected(textList.indexOf(value))
        mDialogTextPicker!!.setOnChooseListener(DialogTextPicker.OnChooseListener { index: Int ->
            val _value: String = textList[index]
            // call api
            this.doUpdateUserDetail(mapOf<String, Any>("id" to userId, "regular_visit_cycle" to _value))
            mDialogTextPicker!!.dismiss()
        })


        // show dialog
        mDialogTextPicker!!.show()
    }

    private fun showRegularVisitTimePicker() {

        if (isFinishing) return

        if (mTimeDialog != null) {
            if (mTimeDialog!!.isShowing) {
                mTimeDialog?.dismiss()
            }
        }

        mTimeDialog = DialogSleepPeriodTime(mContext)
        mTimeDialog!!.setTitle("定期回访时间")
        mTimeDialog!!.setCanceledOnTouchOutside(false)
        // Each minute list holds only 0, so both times fall on the hour; setPicker1Time and
        // setPicker2Time allow hours 0 to 23.
        mTimeDialog!!.getmHourCustomAndMinuteApartThirtyPicker1()?.minutePicker?.setDataList(arrayListOf(0))
        mTimeDialog!!.getmHourCustomAndMinuteApartThirtyPicker2()?.minutePicker?.setDataList(arrayListOf(0))
        mTimeDialog!!.setPicker1Time(0, 23)
        mTimeDialog!!.setPicker2Time(0, 23)

        // The defaults apply when there is no user or the field is null.
        val begin_time = user?.regular_visit_begin ?: "08:00"
        val end_time = user?.regular_visit_end ?: "14:00"

        try {
            val start_calendar = Calendar.getInstance()
            val end_calendar = Calendar.getInstance()
            start_calendar.time = TimeUtils.string2Date(begin_time, "HH:mm")
            end_calendar.time = TimeUtils.string2Date(end_time, "HH:mm")

            // If either string fails to parse as HH:mm, the exception is swallowed and the dialog
            // keeps whatever selection it already had.
            mTimeDialog!!.setSelectedTime(start_calendar, end_calendar)
        } catch (ignored: java.lang.Exception) {
        }

        mTimeDialog!!.setOnTimeChooseListener { startHour: Int, startMin: Int, endHour: Int, endMin: Int ->
            mTimeDialog!!.dismiss()
            // Zero-padded to match the HH:mm parse format, for example 9 and 0 become "09:00".
            val startTimeStr = String.format("%02d:%02d", startHour, startMin)
            val endTimeStr = String.format("%02d:%02d", endHour, endMin)

            // call api
            this.doUpdateUserDetail(mapOf<String, Any>("id" to userId, "regular_visit_begin" to startTimeStr, "regular_visit_end" to endTimeStr))
        }

        mTimeDialog!!.show()
    }


    private fun handleResultMessage(resultMessage: ResultMessage<*>) {
        // 转换成Bean对象
        val slQueuesValue = Gson().toJson(resultMessage.data)
        val type: Type? = object : TypeToken<PeaceBellUser?>() {}.type
        user = Gson().fromJson<PeaceBellUser>(slQueuesValue, type)
        bindingData()
    }

    private fun doGetUserDetail(userId: String) {
        // The loading dialog is dismissed first in both callbacks, so it closes even when parsing
        // later throws.
        DialogUtil.buildLoading(this)
        RetrofitHelperApi5().getLeLingUserDetail(userId).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    // A missing body throws here and the catch logs it, leaving the screen on its
                    // previous data.
                    val resultMessage = response.body()!!
                    if (resultMessage.isSuccess) {
                        handleResultMessage(resultMessage)
                    } else {
                        ToastUtils.show(resultMessage.message)
                        // 判断异地登录和登录过期状态码
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The failure toast includes the request URL and the exception message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun doUpdateUserDetail(params: Map<String, Any>) {

        DialogUtil.buildLoading(this)
        RetrofitHelperApi5().updateLeLingUserDetailBySign(params).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    val resultMessage = response.body()!!
                    if (resultMessage.isSuccess) {
                        // A successful update triggers a full re-fetch rather than patching the
                        // local user, so the views always show the server's copy.
                        this@PeaceBellDetailActivity.doGetUserDetail(this@PeaceBellDetailActivity.userId)
                    } else {
                        ToastUtils.show(resultMessage.message)
                        // 判断异地登录和登录过期状态码
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The update failure path reports the same way as the fetch and leaves the
                    // local user unchanged.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


}
