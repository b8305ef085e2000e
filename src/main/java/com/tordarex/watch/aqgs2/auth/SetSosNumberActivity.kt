/*
 * Lets the user set an SOS contact name and number, turn SOS on or off, and save them to the
 * server. Values can be typed into input dialogs or picked from device contacts. initView2 loads
 * the stored login user into the fields, then setListener routes clicks through onClick. Picking
 * goes from the permission request to ACTION_PICK to onActivityResult, and then getContacts fills
 * the text fields. save reads those fields, sends three parallel key/value entries through
 * editUser, and on success caches the returned user and opens MainActivity2.
 */
package com.tordarex.watch.aqgs2.auth

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.PermissionReq
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivitySosNumberAfterRegisterBinding
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 设置sos号码
 */
class SetSosNumberActivity : BaseViewBindActivity<ActivitySosNumberAfterRegisterBinding>(), View.OnClickListener {

    /**
     * Each dialog reference is kept so that reopening it first dismisses the previous instance.
     */
    private var mNameInputDialog: DialogInput? = null
    private var mNumberInputDialog: DialogInput? = null
    /**
     * Matched in onActivityResult so that the contact picker's result reaches getContacts.
     */
    private val REQUEST_CODE_PICK_CONTACT = 1
    /**
     * Loaded in initData and replaced by the server's user after a successful save; save sends
     * nothing when this is null or its id is empty.
     */
    var mLoginUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding.headBar.topTitleTv.text = getString(R.string.set_sos_name_number)
        initData()
        setListener()
    }


    private fun initData() {
        mLoginUser = DataUtils2.getLoginUser()
        mBinding.nameTv.text = mLoginUser?.phone
        mBinding.numberTv.text = mLoginUser?.phone
        // let skips a null flag, so the switch keeps its layout default.
        mLoginUser?.sos_number_enable?.let {
            mBinding.sosSwitch.isChecked = it
        }
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.nameLayout.setOnClickListener(this)
        mBinding.numberLayout.setOnClickListener(this)
        mBinding.sosNumberSaveLayout.setOnClickListener(this)
        mBinding.selectContactsLayout.setOnClickListener(this)
        mBinding.protocolTv.setOnClickListener(this)
        mBinding.sosNumberSaveLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn -> {
                // Back does not simply pop this screen; it opens MainActivity2 and finishes this
                // activity.
                mSwipeBackHelper.forwardAndFinish(MainActivity2::class.java)
            }

            R.id.name_layout -> {
                showNameInputDialog(mBinding.nameTv.text.toString())
            }

            R.id.number_layout -> {
                showNumberInputDialog(mBinding.numberTv.text.toString())
            }

            R.id.protocol_tv -> {
                toProtocolDetail()
            }

            R.id.select_contacts_layout -> {
                //权限
                getReadContactPermission()
            }

            R.id.sos_number_save_layout -> {
                save()
            }
        }
    }

    private fun toProtocolDetail() {
        mSwipeBackHelper.forward(SosProtocolActivity::class.java)
    }

    private fun save() {
        try {
            // trim drops leading and trailing characters up to ' ' and replace removes inner
            // spaces, so " Li Ming " becomes "LiMing". An all-blank entry ends up empty and is
            // rejected.
            val name = mBinding.nameTv.text.toString().trim { it <= ' ' }
                .replace(" ", "")
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(R.string.enter_name_)
                return
            }
            val number = mBinding.numberTv.text.toString().trim { it <= ' ' }
                .replace(" ", "")
            if (TextUtils.isEmpty(number)) {
                ToastUtils.show(R.string.enter_phone_number)
                return
            }
            // Checks run in the order name, number, protocol, and only the first failure is
            // toasted.
            if (!mBinding.protocolCheck.isChecked) {
                ToastUtils.show(getString(R.string.agree_sos_protocol))
                return
            }
            val isSosNumberOpen = mBinding.sosSwitch.isChecked
            // With no user or an empty id, nothing is sent and no message appears.
            mLoginUser?.let { loginUser ->
                if (!TextUtils.isEmpty(loginUser.id)) {
                    //修改参数
                    val keys = ArrayList<String>()
                    val values = ArrayList<Any>()
                    keys.add("sos_name")
                    values.add(name)
                    keys.add("sos_number")
                    values.add(number)
                    keys.add("sos_number_enable")
                    values.add(if (isSosNumberOpen) 1 else 0)
                    val api = RetrofitHelperApi5()
                    // If editUser returns null, the safe call skips enqueue and nothing happens.
                    api.editUser(mLoginUser?.id, keys, values)?.enqueue(object : Callback<ResultMessage<*>> {
                        override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                            try {
                                // Retrofit gives a null body for non-2xx responses, so this throws
                                // into the catch below and the user sees nothing.
                                val body = response.body()!!
                                if (body.isSuccess) {
                                    // data is untyped, so it is serialised back to JSON and parsed
                                    // as User before being cached.
                                    mLoginUser = Gson().fromJson(Gson().toJson(body.data), User::class.java)
                                    DataUtils2.updateUser(mLoginUser)
                                    mSwipeBackHelper.forwardAndFinish(MainActivity2::class.java)
                                } else {
                                    ToastUtils.show(body.message.toString())
                                    // The server message is always toasted first; an API5
                                    // unauthorized status also logs the user out.
                                    if (HttpStatus.UNAUTHORIZED_API5.status == body.status) {
                                        DataUtils2.logout(mContext)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                            DialogUtil.dismiss()
                            // The throwable's message is appended when present, or nothing when it
                            // is null.
                            ToastUtils.show(getString(R.string.tips_request_fail) + (t.message ?: ""))
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a name dialog prefilled with content. Confirming non-empty text writes it to nameTv
     * and closes the dialog; confirming empty text toasts and leaves the dialog open.
     */
    fun showNameInputDialog(content: String?) {
        try {
            // Avoids showing a dialog on an activity that is already finishing.
            if (isFinishing) {
                return
            }
            if (mNameInputDialog != null) {
                mNameInputDialog!!.dismiss()
            }
            mNameInputDialog = DialogUtil.buildInputDialog(
                this,
                getString(R.string.sos_number_name),
                content
            )
            mNameInputDialog?.setCanceledOnTouchOutside(false)
            // The name field gets an input rule with 15; the number dialog gets no such rule.
            EditTextManager.setInputRule(mNameInputDialog?.editText, 15)
            mNameInputDialog?.setSureListener {
                val content = mNameInputDialog?.content
                if (!TextUtils.isEmpty(content)) {
                    mBinding.nameTv.text = content
                    mNameInputDialog?.dismiss()
                } else {
                    ToastUtils.show(getString(R.string.enter_name_))
                }
            }
            mNameInputDialog?.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works the same way as showNameInputDialog but writes numberTv and builds the dialog with
     * mContext.
     */
    fun showNumberInputDialog(content: String?) {
        try {

            if (isFinishing) {
                return
            }
            if (mNumberInputDialog != null) {
                mNumberInputDialog!!.dismiss()
            }
            mNumberInputDialog = DialogUtil.buildInputDialog(
                mContext,
                getString(R.string.sos_number_num),
                content
            )
            mNumberInputDialog?.setCanceledOnTouchOutside(false)
            mNumberInputDialog?.setSureListener {
                val content = mNumberInputDialog?.content
                if (!TextUtils.isEmpty(content)) {
                    mBinding.numberTv.text = content
                    mNumberInputDialog?.dismiss()
                } else {
                    ToastUtils.show(getString(R.string.enter_phone_number))
                }
            }
            mNumberInputDialog?.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Asks for read and write contacts permission. Only a grant starts the picker with
     * REQUEST_CODE_PICK_CONTACT; a denial only toasts.
     */
    fun getReadContactPermission() {
        try {
            PermissionReq.with(this)
                .permissions(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                )
                .result(object : PermissionReq.Result {
                    override fun onGranted() {
                        val pickContact = Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI
                        )
                        startActivityForResult(pickContact, REQUEST_CODE_PICK_CONTACT)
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

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked here; a result with no intent or no data URI returns early
        // inside getContacts.
        if (requestCode == REQUEST_CODE_PICK_CONTACT) {
            getContacts(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reads display_name from the picked contact. When has_phone_number is "1", it queries the
     * phone rows matching that contact_id. Each row overwrites sosNumber, so for a contact with
     * two numbers the second one is used.
     */
    private fun getContacts(intent: Intent?) {
        if (intent == null) {
            return
        }
        var cursor: Cursor? = null
        try {
            val uri = intent!!.data ?:return
            var name = ""
            var sosNumber = ""
            cursor = contentResolver.query(uri, null, null, null, null)
            // An empty cursor leaves both fields unchanged.
            if (cursor!!.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex("display_name"))
                val contact_has_phone = cursor.getString(cursor.getColumnIndex("has_phone_number"))
                val id = cursor.getString(cursor.getColumnIndex("_id"))
                if ("1".equals(contact_has_phone, true)) {
                    val cursor_Phone = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        "contact_id = $id", null, null
                    )

                    while (cursor_Phone!!.moveToNext()) {
                        //电话
                        sosNumber = cursor_Phone.getString(cursor_Phone.getColumnIndex("data1"))
                    }
                    cursor_Phone.close()
                }
                cursor.close()
                // Only non-empty values replace the text, with spaces removed, so a contact
                // without a phone keeps the previous number.
                if (!TextUtils.isEmpty(name)) {
                    mBinding.nameTv.text = name.replace(" ", "")
                }
                if (!TextUtils.isEmpty(sosNumber)) {
                    mBinding.numberTv.text = sosNumber.replace(" ", "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Releases the contact cursor if any step above throws before it is closed explicitly.
            cursor?.close()
        }
    }
}
