/*
 * Lets the user edit one emergency contact of a PeaceBellUser, then save the user's whole contact
 * list to the server. initSetup reads the user and a list index from the launching intent. Each
 * row opens a dialog, or the system contact picker, that writes straight into the contact object
 * at that index and redraws the screen through bindingData. Nothing goes to the server until
 * saveClick sends the user id with the full list. On a successful reply the list is written back
 * into the user, which is returned to the caller as RESULT_OK.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.PermissionReq
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellEmergencyContact
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphFloatingActionButton

class PeaceBellNumberEditActivity : BaseActivity(), View.OnClickListener {
    // 基本控件
    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView

    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton

    @Bind(R.id.peace_bell_number_name_layout)
    private lateinit var mNumberNameLayout: LinearLayout

    @Bind(R.id.peace_bell_number_phone_layout)
    private lateinit var mNumberPhoneLayout: LinearLayout

    @Bind(R.id.peace_bell_number_relationship_layout)
    private lateinit var mRelationshipLayout: LinearLayout

    @Bind(R.id.peace_bell_number_keys_layout)
    private lateinit var mKeysLayout: LinearLayout

    @Bind(R.id.peace_bell_contact_layout)
    private lateinit var mContactLayout: FrameLayout

    @Bind(R.id.peace_bell_number_edit_name_text_view)
    private lateinit var mNameTextView: TextView

    @Bind(R.id.peace_bell_number_edit_phone_text_view1)
    private lateinit var mPhoneTextView: TextView

    @Bind(R.id.peace_bell_number_edit_relationship_text_view)
    private lateinit var mRelationshipTextView: TextView

    @Bind(R.id.peace_bell_number_edit_keys_text_view)
    private lateinit var mKeysTextView: TextView

    // 用户数据
    private var userId: String? = null
    /**
     * Filled from the "user" extra in initSetup; the non-null cast throws if that extra is
     * missing.
     */
    private lateinit var user: PeaceBellUser
    /**
     * The same list object as user.emergency_contact, so dialog edits change its elements in
     * place; finishAndResult assigns it back to the user before returning it.
     */
    private var contacts: List<PeaceBellEmergencyContact> = emptyList()
    /**
     * Index of the contact being edited, from the "position" extra (default 0). getEditContact
     * throws IndexOutOfBoundsException if it is outside the list.
     */
    private var position: Int = 0

    // 控件数据
    private var mNumberInputDialog: DialogInput? = null // 编辑电话对话框
    /**
     * Shared by the name and relationship dialogs, so opening either one dismisses whichever of
     * the two is still showing.
     */
    private var mNameInputDialog: DialogInput? = null // 编辑名字对话框
    private var mDeleteDialog: DialogNormal? = null // 删除对话框
    private var mDialogTextPicker: DialogTextPicker? = null // 选择是否有钥匙对话框

    // 通知变量
    // 选择联系人
    private val REQUEST_CODE_PICK_CONTACT = 1

    companion object {
        // 保存号码
        const val REQUEST_EMERGENCY_SAVE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
    }

    /**
     * Every edit row passes the contact at position to its dialog. The contact row asks for
     * permission first and opens the picker only after it is granted. A null view would throw at
     * the !! call.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.top_back_btn -> onBackPressed()

            R.id.peace_bell_number_name_layout -> showNumberNameDialog(getEditContact())
            R.id.peace_bell_number_phone_layout -> showNumberPhoneDialog(getEditContact())
            R.id.peace_bell_number_relationship_layout -> showRelationshipDialog(getEditContact())
            R.id.peace_bell_number_keys_layout -> showkeyDialog(getEditContact())
            R.id.peace_bell_contact_layout -> getPermission()

        }

    }

    /**
     * A pick result goes to getContacts whatever the resultCode is. When the returned data is
     * null, getContacts returns without changing anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PICK_CONTACT -> getContacts(data, getEditContact())
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initSetup() {
        // The extras are read before setContentView, and bindingData runs last so the bound views
        // exist. The !! on emergency_contact throws if the user has no list.
        user = this.intent.getParcelableExtra("user") as PeaceBellUser
        position = this.intent.getIntExtra("position",0)
        contacts = user.emergency_contact!!
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_peace_bell_number_edit) // 先设置layout才能取到控件
        setupNavigationBar()
        setupListener()
        bindingData(getEditContact())
    }

    private fun setupNavigationBar() {
        mTopTitleTv.text = "编辑联系人"
        mTopBackBtn.setOnClickListener(this)
    }

    private fun setupListener() {
        mNumberNameLayout.setOnClickListener(this)
        mNumberPhoneLayout.setOnClickListener(this)
        mRelationshipLayout.setOnClickListener(this)
        mKeysLayout.setOnClickListener(this)
        mContactLayout.setOnClickListener(this)
    }

    /**
     * Null fields are shown as empty text. has_key must be exactly "1" to show 是; any other value,
     * including null, shows 否.
     */
    private fun bindingData(guardian: PeaceBellEmergencyContact) {
        mNameTextView.text = guardian.name ?: ""
        mPhoneTextView.text = guardian.phone ?: ""
        mRelationshipTextView.text = guardian.relationship ?: ""
        mKeysTextView.text = if (guardian.has_key == "1") "是" else "否"
    }

    private fun getEditContact(): PeaceBellEmergencyContact {
        return contacts[position]
    }

    /**
     * 【编辑界面调用】
     * 通过对话框形式显示输入框供用户重命名
     *
     */
    private fun showNumberNameDialog(number: PeaceBellEmergencyContact) {
        // Returns early so no dialog is built or shown while the activity is finishing.
        if (isFinishing) {
            return
        }
        // The previous dialog is dismissed before the field is replaced; otherwise it would stay
        // on screen with nothing left referencing it.
        if (mNameInputDialog != null && mNameInputDialog!!.isShowing) {
            mNameInputDialog!!.dismiss()
        }
        mNameInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.sos_number_name), number.name ?: "")
        mNameInputDialog!!.setCanceledOnTouchOutside(false)
        // Applies EditTextManager's input rule with the value 15 to the name field. The phone
        // dialog does not apply it.
        EditTextManager.setInputRule(mNameInputDialog!!.getEditText(), 15)
        mNameInputDialog!!.setSureListener { v: View? ->
            val name = mNameInputDialog!!.getContent().trim { it <= ' ' }
            if (!TextUtils.isEmpty(name)) {
                // Only the in-memory contact changes here; the server is updated only when
                // saveClick runs.
                number.name = name
                bindingData(number)
                mNameInputDialog!!.dismiss()
            } else {
                ToastUtils.show(getString(R.string.enter_name_))
            }
        }
        mNameInputDialog!!.show()
    }

    /**
     * 【编辑界面调用】
     * 通过对话框形式显示输入框供用户修改电话
     *
     */
    private fun showNumberPhoneDialog(number: PeaceBellEmergencyContact) {
        if (isFinishing) {
            return
        }
        if (mNumberInputDialog != null && mNumberInputDialog!!.isShowing) {
            mNumberInputDialog!!.dismiss()
        }
        // Unlike the name and relationship dialogs, no input rule is applied here. Any non-blank
        // text is accepted as the phone.
        mNumberInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.sos_number_num), number.phone ?: "")
        mNumberInputDialog!!.setCanceledOnTouchOutside(false)
        mNumberInputDialog!!.setSureListener { v: View? ->
            val phone = mNumberInputDialog!!.getContent().trim { it <= ' ' }
            if (!TextUtils.isEmpty(phone)) {
                number.phone = phone
                bindingData(number)
                mNumberInputDialog!!.dismiss()
            } else {
                ToastUtils.show(getString(R.string.enter_phone_number))
            }
        }
        mNumberInputDialog!!.show()
    }

    /**
     * 【编辑界面调用】
     * 通过对话框形式显示输入框供用户修改关系
     *
     */
    private fun showRelationshipDialog(number: PeaceBellEmergencyContact) {
        if (isFinishing) {
            return
        }
        if (mNameInputDialog != null && mNameInputDialog!!.isShowing) {
            mNameInputDialog!!.dismiss()
        }
        // Reuses mNameInputDialog, so this relationship dialog and the name dialog can never be
        // open at the same time.
        mNameInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.row_relationship), number.relationship ?: "")
        mNameInputDialog!!.setCanceledOnTouchOutside(false)
        EditTextManager.setInputRule(mNameInputDialog!!.getEditText(), 15)
        mNameInputDialog!!.setSureListener { v: View? ->
            val relationship = mNameInputDialog!!.getContent().trim { it <= ' ' }
            if (!TextUtils.isEmpty(relationship)) {
                number.relationship = relationship
                bindingData(number)
                mNameInputDialog!!.dismiss()
            } else {
                ToastUtils.show("请输入关系")
            }
        }
        mNameInputDialog!!.show()
    }

    /**
     * 【编辑界面调用】
     * 通过对话框形式供用户选择是否有钥匙
     *
     */
    private fun showkeyDialog(number: PeaceBellEmergencyContact) {
        if (isFinishing) {
            return
        }
        if (mDialogTextPicker != null && mDialogTextPicker!!.isShowing) {
            mDialogTextPicker!!.dismiss()
        }
        // The list order is what links the picker to has_key: index 0 is 否 and index 1 is 是. So
        // picking 是 stores index.toString() = "1", the value bindingData checks for.
        val items = listOf<String>("否", "是")
        // Any has_key other than "1" pre-selects 否 (index 0).
        val key = if (number.has_key == "1") "是" else "否"
        mDialogTextPicker = DialogTextPicker(mContext)
        mDialogTextPicker!!.setTitle("是否有钥匙")
        mDialogTextPicker!!.setCanceledOnTouchOutside(false)
        mDialogTextPicker!!.setDataList(items)
        mDialogTextPicker!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mDialogTextPicker!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mDialogTextPicker!!.setSelected(items.indexOf(key))
        mDialogTextPicker!!.setOnChooseListener { index: Int ->
            number.has_key = index.toString()
            bindingData(number)
            mDialogTextPicker!!.dismiss()
        }
        mDialogTextPicker!!.show()

    }

    /**
     * Requests both read and write contacts permission. The picker starts only in onGranted, and
     * its result comes back under REQUEST_CODE_PICK_CONTACT. Exceptions thrown while building the
     * request are only printed.
     */
    private fun getPermission() {
        try {
            PermissionReq.with(this)
                .permissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .result(object : PermissionReq.Result {
                    override fun onGranted() {
                        val intent =
                            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
                    }

                    override fun onDenied() {
                        ToastUtils.show(R.string.permission_contact_deny)
                    }
                })
                .request()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the display name, the has-phone flag and the id from the first row of the picked
     * contact URI. If the flag is "1", it then queries the phone table by that contact id.
     */
    private fun getContacts(data: Intent?, contact: PeaceBellEmergencyContact) {
        var name = ""
        var phoneNumber = ""
        if (data == null) {
            return
        }
        var cursor: Cursor? = null
        var phoneCursor: Cursor? = null
        try {
            val uri = data.data ?: return
            val resolver: ContentResolver = this.contentResolver
            // If the query returns null, the !! throws; the catch below prints the exception and
            // the contact stays unchanged.
            cursor = resolver.query(uri, null, null, null, null)!!
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val has_phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))

                if (has_phone.equals("1", ignoreCase = true)) {
                    phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)
                    // Each row overwrites phoneNumber, so a contact with several numbers ends up
                    // with the last one returned.
                    while (phoneCursor!!.moveToNext()) {
                        phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    }
                    phoneCursor.close()
                }
                // The explicit closes run on the normal path. The finally block closes the cursors
                // again so they are also released when an exception skips these lines.
                cursor.close()

                // Only non-empty results overwrite the contact. A picked contact with no phone
                // number replaces the name but keeps the old phone.
                if(!TextUtils.isEmpty(phoneNumber)) {
                    // 获取到电话号码
                    contact.phone = phoneNumber
                }

                if(!TextUtils.isEmpty(name)) {
                    // 获取到名字
                    contact.name = name
                }

                // Runs only when the picked URI returned at least one row.
                bindingData(contact)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            phoneCursor?.close()
            cursor?.close()
        }
    }

    /**
     * Sends the whole contacts list, not only the edited entry, together with the user id
     * converted to a string.
     */
    fun saveClick(view: View) {
        val params = mapOf("id" to user.id.toString(), "emergency_contact" to contacts)
        doSaveRequest(params)

    }

    /**
     * Must run only after the server accepts the save, so the caller never receives edits the
     * server rejected.
     */
    private fun finishAndResult() {
        // 返回
        user.emergency_contact = contacts
        val bundle = Bundle()
        bundle.putParcelable("user", user)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun doSaveRequest(params: Map<String, Any>) {
        // Both callbacks dismiss this loading dialog first, whatever the outcome.
        DialogUtil.buildLoading(this)
        RetrofitHelperApi5().editLeLingEmergencyContact(params).enqueue(object :
            Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {

                    // A null body shows the request failure toast, and the screen stays open.
                    val resultMessage = response.body() ?: run {
                        ToastUtils.show(getString(R.string.tips_request_fail))
                        return
                    }
                    // On success the activity finishes with the updated user. On failure the
                    // server's message is shown and the screen stays open. If the status equals
                    // HttpStatus.UNAUTHORIZED_API5, DataUtils2.logout is also called.
                    if (resultMessage.isSuccess) {
                        // 成功接收
                        ToastUtils.show("请求成功")
                        finishAndResult()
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
                    // The failure toast adds the request URL and the exception message after the
                    // standard failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
