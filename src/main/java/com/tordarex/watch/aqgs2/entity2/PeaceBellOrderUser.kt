/*
 * Holds one user's service-order record and decides, from its own flags and the nested Order,
 * whether service counts as open. serviceStatusText builds its label on top of isServiceOpen. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class PeaceBellOrderUser(
    var id: String? = "",
    var name: String? = "",
    var phone: String? = "",
    var order_id: String?="",
    var gender: Int? =0,
    var editable:Boolean? = false,
    var emergency_contact_name:String?="",
    var emergency_contact_phone:String?="",
    /**服务到期时间*/
    var expiration_time:String?="",
    var expired:Boolean? =false,
    /**是否是厂商给用户默认开通的。若是true，服务直接视为已开通*/
    var is_built_in_package:Boolean? =false,
    var order: Order?
):Parcelable{
    /**
     * 判断服务是否开通
     */
    fun isServiceOpen():Boolean{
        // The checks run in a fixed order and the first match wins. For example, with
        // is_built_in_package false and order.state "paid", the method returns true before any
        // date is checked. When order_id and expiration_time are both non-null, the expiry_date
        // branch is never tried, even if those strings are empty.
        if (is_built_in_package == true){
            return true
        }else if (order?.state == "paid"){
            return true
        } else if (order_id !=null && expiration_time!=null){
            if (order_id?.isNotEmpty() == true && expiration_time?.isNotEmpty() == true){
                return true
            }
        }else if (order_id!=null && order?.expiry_date!=null){
            if (order_id?.isNotEmpty() ==true && order?.expiry_date?.isNotEmpty() == true){
                return true
            }
        }
        return false
    }

    fun isSignContract():Boolean{
        // TextUtils.isEmpty treats null as empty, so a built-in package with no expiration time
        // does not count here.
        return is_built_in_package == true && !TextUtils.isEmpty(expiration_time)
    }
    /**
     * 展示服务状态的文字信息
     */
    fun serviceStatusText():String
    {
        if (!isServiceOpen()){
            return "未开通"
        }else{
            // The expired flag is only checked once the service counts as open. A null
            // expiration_time yields an empty label.
            if (expired == true){
                return "已到期"
            }else{
                return  expiration_time ?:""
            }
        }
    }
    /**
     * Nullable Int and Boolean fields use readValue and writeValue so that a null survives the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(Order::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(order_id)
        parcel.writeValue(gender)
        parcel.writeValue(editable)
        parcel.writeString(emergency_contact_name)
        parcel.writeString(emergency_contact_phone)
        parcel.writeString(expiration_time)
        parcel.writeValue(expired)
        parcel.writeValue(is_built_in_package)
        parcel.writeParcelable(order, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable mechanism finds the creator through the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PeaceBellOrderUser> {
        override fun createFromParcel(parcel: Parcel): PeaceBellOrderUser {
            return PeaceBellOrderUser(parcel)
        }

        override fun newArray(size: Int): Array<PeaceBellOrderUser?> {
            return arrayOfNulls(size)
        }
    }
}
