/*
 * Lists a user's emergency contacts and opens an edit screen for a tapped contact or for a new
 * one. The user arrives as a parcel in the launching intent, and only contacts with a non-empty
 * phone number are shown. A row tap or openClick starts PeaceBellNumberEditActivity for result
 * with request code 2, passing the user and a position. When that screen returns RESULT_OK, the
 * returned contact list replaces the held one and the list is rebuilt.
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
import com.tordarex.watch.aqgs2.adapter.PeaceBellNumberListAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.entity2.PeaceBellEmergencyContact
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser

import soup.neumorphism.NeumorphFloatingActionButton

class PeaceBellNumberListActivity : BaseActivity() ,View.OnClickListener{

    @Bind(R.id.peace_bell_number_recycler_View)private var mPeaceBellNumberRecyclerView:RecyclerView? = null
    @Bind(R.id.top_back_btn) private var mTopBackBtn: NeumorphFloatingActionButton? = null
    @Bind(R.id.top_title_tv) private var mTopTitleTv: TextView? = null
    /**
     * The same object is sent to every edit launch, so edits returned earlier are carried into
     * later ones.
     */
    private lateinit var user: PeaceBellUser
    private lateinit var mPeaceBellNumberListAdapter: PeaceBellNumberListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.top_back_btn -> {
                onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Request code 2 is the one showNumberEditPage uses, so only results from the edit
            // screen are handled.
            if(resultCode == Activity.RESULT_OK && requestCode == 2 && data != null){
                if(data.extras != null){
                    val returnedUser = data.extras!!["user"] as PeaceBellUser
                    // Only the contact list is taken from the returned user; every other field of
                    // the held user stays as it was.
                    user.emergency_contact = returnedUser.emergency_contact
                    updateRecyclerViewData()
                }
            }
        }catch (e:Exception){}

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initSetup() {
        // Must come before setupRecyclerView, which reads user.emergency_contact; a missing "user"
        // extra throws here.
        user = intent.getParcelableExtra("user")!!
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Must run before the setup calls below, which dereference the bound views with !!.
        setContentView(R.layout.activity_peace_bell_number_list)

        setupNavigationBar()

        setupRecyclerView()
    }

    private fun setupNavigationBar() {
        mTopTitleTv!!.text = "紧急联系人"
        mTopBackBtn!!.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        mPeaceBellNumberListAdapter = PeaceBellNumberListAdapter(mPeaceBellNumberRecyclerView)
        mPeaceBellNumberListAdapter.data = getRecyclerViewData()
        mPeaceBellNumberRecyclerView!!.itemAnimator = DefaultItemAnimator()
        mPeaceBellNumberRecyclerView!!.adapter = mPeaceBellNumberListAdapter
        // Position indexes the filtered list, so it differs from the index in
        // user.emergency_contact when an earlier contact has no phone.
        mPeaceBellNumberListAdapter.setOnRVItemClickListener { _, _, position ->
            showNumberEditPage(position)
        }
    }

    private fun updateRecyclerViewData(){
        mPeaceBellNumberListAdapter.data = getRecyclerViewData()
        // The whole list object is replaced, so a full refresh is used instead of item-level
        // notifications.
        mPeaceBellNumberListAdapter.notifyDataSetChanged()
    }

    // Only contacts with a non-empty phone number are listed
    private fun getRecyclerViewData(): List<PeaceBellEmergencyContact> {
        val data: MutableList<PeaceBellEmergencyContact> = mutableListOf()
        // Null entries are skipped by the check below, but a null list itself throws.
        for (c in user.emergency_contact!!) {
            if (c?.phone != null && c.phone!!.length > 0) {
                data.add(c)
            }
        }

        return data
    }

    fun openClick(view: View) {

        val oldValue = mPeaceBellNumberListAdapter.data.size
        val newValue = mPeaceBellNumberListAdapter.data.size

        // The cap is three listed contacts: with 3 rows a toast shows and nothing opens; with 2
        // rows, position 2 opens, the slot after the last row.
        if(newValue == 3){
            ToastUtils.show("最多添加${newValue}个")
            return
        }

        showNumberEditPage(newValue)

    }

    private fun showNumberEditPage(position: Int) {
        val bundle = Bundle()
        bundle.putParcelable("user", user)
        bundle.putInt("position", position)

        val intent = Intent(this@PeaceBellNumberListActivity, PeaceBellNumberEditActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 2)
    }

}
