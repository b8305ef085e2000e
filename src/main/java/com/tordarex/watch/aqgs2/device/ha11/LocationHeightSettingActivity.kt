/*
 * Lets the user choose one of three room placements and a room height for the current device.
 * After the save call reports success, it stores both values on the local device record. initView2
 * reads the intent extras and builds the fixed location list and its adapter. It then wires the
 * click and ruler callbacks and shows the device's stored values. The chosen values live in
 * mRegionType and mHeight, which list taps and the ruler update and setLocationHeight sends. After
 * a successful save, a "From" extra of "Setting" posts an event bus message and closes; any other
 * value moves on to the SOS number editor.
 */
package com.tordarex.watch.aqgs2.device.ha11

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.LocationSelectAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.databinding.ActivityLocationHeightSettingBinding
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberEditActivity
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.DeviceLocation
import com.tordarex.watch.aqgs2.network.viewmodel.HA11ConfigViewModel
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.widget.ruler.RulerView
import com.hwangjr.rxbus.RxBus

class LocationHeightSettingActivity : BaseMvvmActivity<ActivityLocationHeightSettingBinding, HA11ConfigViewModel>()
    , View.OnClickListener {

    var mDevice: Device? = null
    lateinit var mLocationList: MutableList<DeviceLocation>
    lateinit var mFrom: String
    lateinit var groupId: String
    private var mHeightRulerView: RulerView? = null
    var mRegionType: Int? = 0
    /**
     * Placeholder height; showDeviceInfo replaces it with the device's room_height, or 250 when
     * none is stored.
     */
    var mHeight: Int? = 250
    var mAdapter: LocationSelectAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        groupId = intent?.getStringExtra("group_id") ?: ""
        mFrom = intent?.getStringExtra("From") ?: ""
        mBinding.headBar.topTitleTv.text = getString(R.string.settings)
        mHeightRulerView = findViewById(R.id.height_rv)
        // Order matters: initData creates mAdapter and mLocationList, which setListener and
        // showDeviceInfo use.
        initData()
        setListener()
        showDeviceInfo()
    }


    private fun initData() {
        mDevice = DataUtils2.getCurrentDevice()
        mLocationList = ArrayList()
        // Each entry's third argument is 0, 1 or 2 and matches its list index, which
        // showDeviceInfo relies on when it selects by index.
        mLocationList.add(
            DeviceLocation(getString(R.string.algorithm_1_living_room),
                getString(R.string.algorithm_1_tips), 0, true)
        )
        mLocationList.add(
            DeviceLocation(getString(R.string.algorithm_2_room),
                getString(R.string.algorithm_2_tips), 1, false)
        )
        mLocationList.add(
            DeviceLocation(getString(R.string.algorithm_3_bath_room),
                getString(R.string.algorithm_3_tips), 2, false)
        )
        mAdapter = LocationSelectAdapter(mBinding.locationRecyclerView).apply {
            setData(mLocationList as List<Any?>)
        }
        mBinding.locationRecyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.locationRecyclerView.adapter = mAdapter
        // After the config is saved, store it locally and leave or continue to the SOS number setup
        mViewModel.mConfigLiveData.observe(this) {
            // False or null results are ignored, so a failed save leaves both the screen and the
            // local device unchanged.
            if (it != true) return@observe
            // The local device record is only changed after the view model reports the save as
            // done.
            mDevice?.region_type = mRegionType
            mDevice?.room_height = mHeight
            DataUtils2.updateDevice(mDevice)
            if (mFrom == "Setting") {
                RxBus.get().post("ralvidor_ha11_setting", "")
                finish()
            } else {
                val bundle = Bundle()
                val intent = Intent(this, SosNumberEditActivity::class.java)
                bundle.putString("phone_type", "sos")
                intent.putExtras(bundle)
                mSwipeBackHelper.forwardAndFinish(intent)
            }
        }

    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.saveCardView.setOnClickListener(this)
        mAdapter?.setOnRVItemClickListener { v, view, position ->
            val deviceLocation = mLocationList[position]
            // Takes the region value from the tapped entry, then clears every flag and marks only
            // this row, so exactly one entry shows as selected.
            mRegionType = deviceLocation.region_type!!
            resetStatus()
            mLocationList[position].isSelected = true
            mAdapter?.notifyDataSetChanged()
        }
        mBinding.heightRv.setCallback {
            mBinding.heightTv.text = "${it}${getString(R.string.unit_cm)}"
            mHeight = it
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A tap on the head bar itself also acts as back.
            R.id.top_back_btn, R.id.head_bar -> {
                onBackPressed()
            }
            R.id.save_card_view -> {
                setLocationHeight()
            }
        }
    }

    private fun resetStatus() {
        mLocationList.forEach {
            it.isSelected = false
        }
    }

    fun showDeviceInfo() {
        resetStatus()
        mRegionType = mDevice?.region_type ?: 0
        mHeight = mDevice?.room_height ?: 250
        // Any value other than 0, 1 or 2 highlights the first entry. With no device or no stored
        // type, mRegionType falls back to 0 as well.
        when (mDevice?.region_type) {
            0 -> mLocationList[0].isSelected = true
            1 -> mLocationList[1].isSelected = true
            2 -> mLocationList[2].isSelected = true
            else -> mLocationList[0].isSelected = true
        }
        // The label shows "--" when no height is stored, while the ruler starts at 250.
        mBinding.heightTv.text = "${mDevice?.room_height ?: "--"} ${getString(R.string.unit_cm)}"
        mHeightRulerView?.defaultValue = mDevice?.room_height ?: 250
    }

    private fun setLocationHeight() {
        // Keys and values are parallel lists paired by index. For example, region 1 with height
        // 250 gives the keys region_type and room_height with the values 1 and 250.
        val keyList = ArrayList<String>()
        val valueList = ArrayList<Any>()
        keyList.add("region_type")
        // showDeviceInfo gives both fields non-null values through its fallbacks, and the
        // callbacks only assign non-null values.
        valueList.add(mRegionType!!)
        keyList.add("room_height")
        valueList.add(mHeight!!)
        mViewModel.setHA11Config(mDevice?.device_id, mDevice?.device_type, keyList, valueList)
    }

}
