/*
 * Holds a safety bell user's basic profile, passes it between Android components as a Parcelable,
 * and turns coded fields into display text. The parcel constructor reads fields in the order
 * writeToParcel writes them, and CREATOR builds instances through that constructor. The text
 * helpers return empty strings when a value is absent, and blood type and medical insurance codes
 * are looked up as 1-based indexes into string arrays read through the application singleton.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.MyApplication

// 安全钟用户基本信息
data class PeaceBellBasicInfo(

    var  user_no : String? = "", // 用户编号

    var  customer_id : String? = "", // 客户编号

    var  customer_type : Int? = 0, // 客户类型

    var  name : String? = "", // 名称

    var  customer_name : String? = "", // 客户姓名

    var  phone : String? = "", // 客户电话

    var  card_no : String? = "", // 证件号

    var  birthday : String? = "", // 出生日期

    var  gender : Int? = 0, // 1：男，2：女

    var  height : Int? = 0, // 身高

    var  weight : Int? = 0, // 体重

    var  household_register : String? = "", // 户籍

    var  blood_type : String? = "", // 血型，从 1 开始对应 R.array.blood_type

    var  dialect : String? = "", // 语言方言

    var  province : String? = "", // 省

    var  city : String? = "", // 市

    var  district : String? = "", // 区

    var  address : String? = "", // 地址

    var  medical_pay : String? = "", // 医保，从 1 开始对应 R.array.health_care

    var  medical_hospital_name : String? = "", // 医院名称

    var  medical_hospital_phone : String? = "", // 医院电话


): Parcelable {
    /**
     * Reads each field in the same order and with the same kind of read call as writeToParcel, so
     * reordering either side shifts every later field. Nullable Ints go through readValue so a
     * null written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_no)
        parcel.writeString(customer_id)
        // writeValue instead of writeInt keeps null for the nullable Int fields, matching the
        // readValue casts in the parcel constructor.
        parcel.writeValue(customer_type)
        parcel.writeString(name)
        parcel.writeString(customer_name)
        parcel.writeString(phone)
        parcel.writeString(card_no)
        parcel.writeString(birthday)
        parcel.writeValue(gender)
        parcel.writeValue(height)
        parcel.writeValue(weight)
        parcel.writeString(household_register)
        parcel.writeString(blood_type)
        parcel.writeString(dialect)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeString(medical_pay)
        parcel.writeString(medical_hospital_name)
        parcel.writeString(medical_hospital_phone)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it, and createFromParcel hands the
     * parcel to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PeaceBellBasicInfo> {
        override fun createFromParcel(parcel: Parcel): PeaceBellBasicInfo {
            return PeaceBellBasicInfo(parcel)
        }

        override fun newArray(size: Int): Array<PeaceBellBasicInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only codes 1 and 2 get a label; null or any other code gives an empty string.
     */
    fun genderText():String{
        return when{
            gender == 1 -> "男"
            gender == 2 -> "女"
            else -> ""
        }
    }

    fun heightText():String{
        return when{
            // Only null gives an empty string, so the default 0 is shown as "0 cm".
            height != null -> "$height cm"
            else -> ""
        }
    }

    fun weightText():String{
        return when{
            weight != null -> "$weight kg"
            else -> ""
        }
    }

    /**
     * Joins the parts without separators and treats null parts as empty, so province "A", city
     * "B", district null and address "C" give "ABC".
     */
    fun fullAddress():String{
        return "${regionText()}${address ?: ""}"
    }

    fun regionText():String{
        return "${province ?: ""}${city ?: ""}${district ?: ""}"
    }

    fun bloodTypeText():String{
        var text = ""
        val bloodType = blood_type
        if (bloodType != null && bloodType.isNotEmpty()){
            val array = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.blood_type)
            val list = array.toList()
            // The code is 1-based, so "1" picks the first array entry. Text that is not a number
            // throws NumberFormatException, and 0 or a value past the array size throws an index
            // exception.
            text = list[bloodType.toInt() - 1]
        }
        return text
    }

    fun healthCareText():String{
        var text = ""
        val payType = medical_pay
        // A null or empty code returns "" without reading resources, and "2" yields the second
        // health_care entry.
        if (payType != null && payType.isNotEmpty()){
            val array = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.health_care)
            val list = array.toList()
            text = list[payType.toInt() - 1]
        }
        return text
    }
}
