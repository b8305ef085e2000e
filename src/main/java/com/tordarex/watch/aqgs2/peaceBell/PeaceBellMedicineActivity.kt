/*
 * Shows and edits a user's drug-allergy record: whether an allergy history exists, the sensitive
 * drugs and the reaction text, plus a list of medication records. The user comes in as the "user"
 * parcelable intent extra, and initSetup builds the navigation bar, the record list and four
 * option rows from it. Rows 1 and 2 act as a radio pair on has_allergic_history, rows 3 and 4 open
 * a text dialog, and the top right button appends a blank record. openClick writes the list into
 * the allergy object and posts it with the user id, and a successful reply closes the page.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PeaceBellMedicineAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellDrugAllergy
import com.tordarex.watch.aqgs2.entity2.PeaceBellMedicationRecord
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphFloatingActionButton

/**
 * 和平钟 用户  药物过敏史 页面
 */
class PeaceBellMedicineActivity : BaseActivity(),View.OnClickListener  {

    //顶部导航栏
    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null
    @Bind(R.id.top_right_btn)
    private var mTopRightBtn: NeumorphButton? =null

    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView?=null

    private lateinit var mPeaceBellMedicineAdapter: PeaceBellMedicineAdapter
    @Bind(R.id.medicine_history_row_1)
    private var  mMedicineHistoryRow1: LinearLayout? = null
    @Bind(R.id.medicine_history_row_2)
    private var  mMedicineHistoryRow2: LinearLayout? = null
    @Bind(R.id.medicine_history_row_3)
    private var  mMedicineHistoryRow3: LinearLayout? = null
    @Bind(R.id.medicine_history_row_4)
    private var  mMedicineHistoryRow4: LinearLayout?=null
    @Bind(R.id.peace_bell_medicine_recycler_View)
    private var mPeaceBellMedicineRecyclerView : RecyclerView? = null
    /**
     * Starts empty, but initData replaces it before setupRecyclerView hands it to the adapter.
     */
    private var mPeaceBellMedicineRecyclerViewData : MutableList<PeaceBellMedicationRecord> = mutableListOf()

    /**
     * user and drugAllergy are lateinit and set in initData, so every handler that reads them
     * depends on onCreate having run first.
     */
    private lateinit var user : PeaceBellUser
    private lateinit var  drugAllergy :PeaceBellDrugAllergy
    /**
     * Holds the one current input dialog; didSelectedRow dismisses a still-showing one before
     * building the next.
     */
    private var  mNameInputDialog : DialogInput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn -> {
                this.onBackPressed()
            }
            R.id.top_right_btn->{
                addMedicationRecordItem()
            }
            R.id.medicine_history_row_1 ->{
                switchSelectedHistory(false)
            }
            R.id.medicine_history_row_2 ->{
                switchSelectedHistory(true)
            }
            R.id.medicine_history_row_3 ->{
                didSelectedRow("敏感药物" , drugAllergy.allergic_history ?: "" , 3)
            }
            R.id.medicine_history_row_4 ->{
                didSelectedRow("过敏反应" , drugAllergy.anaphylaxis ?: "" , 4)
            }
        }
    }
    private fun initSetup(){
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        setContentView(R.layout.activity_peace_bell_medicine)

        // Order matters: initData sets drugAllergy and the list, which setupRecyclerView and the
        // flag check below read.
        this.initData()
        this.setupNavigationBar()
        this.setupRecyclerView()
        // A null flag counts as false, so a record without it opens on the "no known history"
        // choice.
        val haveMedicineFlag =  if (drugAllergy.has_allergic_history == null) false else drugAllergy.has_allergic_history
        this.setupMedicineView(haveMedicineFlag!!)
    }
    private fun initData(){
        this.user = intent.getParcelableExtra("user")!!
        // All edits on this page go to the object returned by copy(), not to the user's own
        // drug_allergy field.
        this.drugAllergy = this.user.drug_allergy!!.copy()
        if(this.drugAllergy.medication_record != null && this.drugAllergy.medication_record!!.isNotEmpty()){
            // The cast makes the record's own list the page's list, so added rows land in it. With
            // no records, one blank record is shown instead, so the list starts with at least one
            // entry.
            this.mPeaceBellMedicineRecyclerViewData = this.drugAllergy.medication_record as MutableList<PeaceBellMedicationRecord>
        }else{
            this.mPeaceBellMedicineRecyclerViewData = mutableListOf(PeaceBellMedicationRecord())
        }
    }
    private fun setupNavigationBar(){
        mTopTitleTv!!.text = "药物过敏史"
        mTopRightBtn!!.text = "添加药物"
        mTopRightBtn!!.visibility = View.VISIBLE
        mTopBackBtn!!.setOnClickListener(this)
        mTopRightBtn!!.setOnClickListener(this)
    }
    private fun setupRecyclerView(){
        mPeaceBellMedicineAdapter = PeaceBellMedicineAdapter(mPeaceBellMedicineRecyclerView)
        mPeaceBellMedicineAdapter.setData(this.mPeaceBellMedicineRecyclerViewData)
        mPeaceBellMedicineRecyclerView!!.itemAnimator = DefaultItemAnimator()
        mPeaceBellMedicineRecyclerView!!.adapter = mPeaceBellMedicineAdapter
    }
    private fun setupMedicineView(hasHistory : Boolean){
        mMedicineHistoryRow1!!.setOnClickListener(this)
        mMedicineHistoryRow2!!.setOnClickListener(this)
        mMedicineHistoryRow3!!.setOnClickListener(this)
        mMedicineHistoryRow4!!.setOnClickListener(this)
        mMedicineHistoryRow1!!.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text = "无已知过敏史"
        mMedicineHistoryRow2!!.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text = "有过敏史（请具体说明）"
        mMedicineHistoryRow3!!.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text = "敏感药物"
        mMedicineHistoryRow4!!.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text = "过敏反应"
        // A null flag falls back to false here too; the row titles above are fixed and only the
        // choice and texts change.
        bindingMedicineViewData(with = drugAllergy.has_allergic_history ?: false , allergicHistory =drugAllergy.allergic_history ,anaphylaxis = drugAllergy.anaphylaxis)
    }
    private fun switchSelectedHistory(with: Boolean){
        // The flag is written before redrawing. Switching to false only hides rows 3 and 4 and
        // keeps their texts, so they are still part of the saved object.
        drugAllergy.has_allergic_history =  with
        bindingMedicineViewData(with, allergicHistory = drugAllergy.allergic_history ,anaphylaxis = drugAllergy.anaphylaxis)
    }
    /**
     * with = true checks row 2 and shows rows 3 and 4; with = false checks row 1 and hides them.
     * Rows 3 and 4 hold text, not a choice, so their select icons are always hidden.
     */
    private fun bindingMedicineViewData(with: Boolean,allergicHistory : String? ="", anaphylaxis: String? = ""){
        val row1Icon = mMedicineHistoryRow1!!.findViewById<ImageView>(R.id.peace_bell_detail_select_item)
        val row2Icon = mMedicineHistoryRow2!!.findViewById<ImageView>(R.id.peace_bell_detail_select_item)
        if(with){
            row1Icon.setImageResource(R.drawable.ic_radio_uncheck)
            row2Icon.setImageResource(R.drawable.ic_radio_checked)
        }else{
            row1Icon.setImageResource(R.drawable.ic_radio_checked)
            row2Icon.setImageResource(R.drawable.ic_radio_uncheck)
        }
        mMedicineHistoryRow3!!.visibility = if(with) View.VISIBLE else View.GONE
        mMedicineHistoryRow4!!.visibility = if(with) View.VISIBLE else View.GONE
        mMedicineHistoryRow3!!.findViewById<ImageView>(R.id.peace_bell_detail_select_item).visibility = View.GONE
        mMedicineHistoryRow4!!.findViewById<ImageView>(R.id.peace_bell_detail_select_item).visibility = View.GONE
        mMedicineHistoryRow3!!.findViewById<TextView>(R.id.peace_bell_detail_item_detail_text_view).text =allergicHistory
        mMedicineHistoryRow4!!.findViewById<TextView>(R.id.peace_bell_detail_item_detail_text_view).text =anaphylaxis
    }
    // tag 3 edits the sensitive drugs, any other tag the allergic reaction
    private fun  didSelectedRow(title : String , detail : String , tag : Int){
        // No dialog is built once the activity is finishing.
        if (isFinishing) {
            return
        }
        if (mNameInputDialog?.isShowing() == true) {
            mNameInputDialog?.dismiss()
        }
        // The dialog opens prefilled with the current text, which the caller turns from null into
        // "".
        mNameInputDialog = DialogUtil.buildInputDialog(mContext, title, detail)
        mNameInputDialog!!.setCanceledOnTouchOutside(false)
        EditTextManager.setInputRule(mNameInputDialog!!.editText, 15)
        mNameInputDialog!!.setSureListener(View.OnClickListener { v: View? ->
            val content: String = mNameInputDialog!!.getContent().trim()
            // Input is trimmed first, so "   " counts as empty. It shows a prompt toast, and the
            // dialog stays open. A text can be replaced here but never cleared.
            if (!TextUtils.isEmpty(content)) {
                if(tag == 3){
                    drugAllergy.allergic_history = content
                }else{
                    drugAllergy.anaphylaxis = content
                }

                // Redraws with the current flag, falling back to false when it is null.
                bindingMedicineViewData(drugAllergy.has_allergic_history ?: false, allergicHistory = drugAllergy.allergic_history ,anaphylaxis = drugAllergy.anaphylaxis)
                mNameInputDialog!!.dismiss()
            }else{
                ToastUtils.show("请输入"+title)
            }
        })
        mNameInputDialog!!.show()
    }
    private fun addMedicationRecordItem(){
        // Adding is blocked while any record has an empty or null name. For example, the blank
        // record from initData must be named before a second row can be added.
        for (element in this.mPeaceBellMedicineRecyclerViewData) {
            if(TextUtils.isEmpty(element.name)){
                showInfoDialog("提示" , "您有未完善的药物信息，请完善后再添加")
                return
            }
        }
        this.mPeaceBellMedicineRecyclerViewData.add(PeaceBellMedicationRecord())
        // The whole list is redrawn rather than one inserted item.
        this.mPeaceBellMedicineAdapter.notifyDataSetChanged()
    }
    fun openClick(view: View){
        // Puts the page's list back on the object, which matters when initData made a new blank
        // list instead of reusing the record's own.
        drugAllergy.medication_record = mPeaceBellMedicineRecyclerViewData
        // The body holds just two keys, the user id and the edited allergy object.
        val params = mapOf("id" to this.user.id, "drug_allergy" to this.drugAllergy) as Map<String, Any>
        this.doSaveRequest(params)
    }
    private fun doSaveRequest(params: Map<String,Any>){
        // A loading dialog is shown here, and both callbacks below dismiss it before anything
        // else.
        DialogUtil.buildLoading(this@PeaceBellMedicineActivity)
        val api5 = RetrofitHelperApi5()
        api5.editLeLingDrugAllergy(params).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>,
                                    response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    val resultMessage = response.body()
                    // A null body throws here; the exception is caught, printed and reported with
                    // a failure toast, and the page stays open.
                    if (resultMessage!!.isSuccess) {
                        ToastUtils.show("请求成功")
                        // Only a success reply closes the page. Otherwise the server message is
                        // shown, and an unauthorized status also logs the user out.
                        this@PeaceBellMedicineActivity.finish()
                    } else {
                        ToastUtils.show(resultMessage.message)
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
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
                    // On a transport failure the toast adds the request URL and exception message,
                    // and the page stays open with the edits kept.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }
}
