/*
 * Holds one user's chronic-disease health profile as a mutable record and moves it between Android
 * components as a Parcelable. Disease flags are nullable Booleans, and every other answer is a
 * nullable String, including graded answers kept as 1-based numbers. The Parcel constructor
 * rebuilds an object by reading values in exactly the order writeToParcel writes them, and CREATOR
 * routes unparcelling to that constructor. The text helpers turn stored values into display
 * strings: one joins the two blood pressure readings, and the others look up a graded number in a
 * string array from application resources.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.MyApplication

/**
 * Every property has a default, so PeaceBellHealthInfo() builds a record with empty strings and
 * false flags. Being a data class, equals, hashCode, toString and copy cover every property listed
 * here. The Parcel constructor passes its values by position, so the order of these properties is
 * part of the parcel format and must not be changed on its own.
 */
data class PeaceBellHealthInfo (
    /**
     * 主键ID
     */
    var id: String? = "",
    /**
     * 用户ID
     */
    var user_id: String? = "",
    /**
     * 是否高血压
     */
    var has_hypertension: Boolean? = false,
    /**
     * 高血压诊断时间
     */
    var htn_diagnosis_time: String? = "",
    /**
     * 最高舒张压
     */
    var htn_max_dbp: String? = "",
    /**
     * 最高收缩压
     */
    var htn_max_sbp: String? = "",
    /**
     * 是否定期服药
     */
    var htn_medicine_regularly: String? = "",
    /**
     * 是否冠心病
     */
    var has_coronary_heart_disease: Boolean? = false,
    /**
     * 冠心病类型
     */
    var chd_type: String? = "",
    /**
     * 冠脉支架植入史
     */
    var chd_stent_history: String? = "",
    /**
     * 冠脉支架植入时间
     */
    var chd_stent_time: String? = "",
    /**
     * 是否心力衰竭
     */
    var has_heart_failure: Boolean? = false,
    /**
     * NYHA心功能分级
     */
    var nyha: String? = "",
    /**
     * 是否心律失常
     */
    var has_arrhythmia: Boolean? = false,
    /**
     * 心律失常类型
     */
    var arrhythmia_type: String? = "",
    /**
     * 心律失常说明
     */
    var arrhythmia_desc: String? = "",
    /**
     * 是否糖尿病
     */
    var has_diabetes_mellitus: Boolean? = false,
    /**
     * 糖尿病类型
     */
    var dm_type: String? = "",
    /**
     * 糖尿病诊断时间
     */
    var dm_diagnosis_time: String? = "",
    /**
     * 空腹血糖值
     */
    var fasting_blood_glucose: String? = "",
    /**
     * 是否需要用胰岛素
     */
    var dm_use_insulin: String? = "",
    /**
     * 是否高血脂
     */
    var has_hyperlipidemia: Boolean? = false,
    /**
     * 总胆固醇
     */
    var total_cholesterol: String? = "",
    /**
     * 低密度脂蛋白
     */
    var low_density_lipoprotein: String? = "",
    /**
     * 是否高尿酸
     */
    var has_hyperuricemia: Boolean? = false,
    /**
     * 是否急性痛风发作
     */
    var hua_is_acute: String? = "",
    /**
     * 痛风发作频率
     */
    var hua_frequency: String? = "",
    /**
     * 是否慢阻肺
     */
    var has_copd: Boolean? = false,
    /**
     * 慢阻肺GOLD分级
     */
    var copd_gold: String? = "",
    /**
     * 是否哮喘
     */
    var has_asthma: Boolean? = false,
    /**
     * 哮喘控制状态
     */
    var asthma_control_status: String? = "",
    /**
     * 是否肺纤维化
     */
    var has_pulmonary_fibrosis: Boolean? = false,
    /**
     * 是否脑卒中
     */
    var has_stroke: Boolean? = false,
    /**
     * 卒中类型
     */
    var stroke_type: String? = "",
    /**
     * 脑卒中后遗症
     */
    var stroke_sequelae: String? = "",
    /**
     * 脑卒中说明
     */
    var stroke_desc: String? = "",
    /**
     * 是否帕金森
     */
    var has_parkinsonism: Boolean? = false,
    /**
     * Hoehn-Yahr分级
     */
    var hoehn_yahr: String? = "",
    /**
     * 是否阿尔兹海默病
     */
    var has_alzheimer_disease: Boolean? = false,
    /**
     * 简易智能精神状态检查(MMSE):得分
     */
    var ad_mmse: String? = "",
    /**
     * 是否骨质疏松症
     */
    var has_osteoporosis: Boolean? = false,
    /**
     * 骨折史
     */
    var fracture_history: String? = "",
    /**
     * 骨折部位
     */
    var fracture_site: String? = "",
    /**
     * 是否骨关节炎
     */
    var has_osteoarthritis: Boolean? = false,
    /**
     *骨关节炎累及关节数
     */
    var osteoarthritis_joints: String? = "",
    /**
     *是否风湿性关节炎
     */
    var has_rheumatoid_arthritis: Boolean? = false,
    /**
     * 是否慢性肾脏病
     */
    var has_chronic_kidney_disease: Boolean? = false,
    /**
     * GFR估算
     */
    var ckd_grf: String? = "",
    /**
     * 是否甲状腺疾病
     */
    var has_thyroid_disease: Boolean? = false,
    /**
     * 甲状腺疾病类型
     */
    var td_type: String? = "",
    /**
     * TSH值
     */
    var tsh_value: String? = "",
    /**
     * 是否恶性肿瘤
     */
    var has_tumor: Boolean? = false,
    /**
     * 恶性肿瘤类型
     */
    var tumor_type: String? = "",
    /**
     * 肿瘤治疗状态
     */
    var tumor_treatment_status: String? = "",
    /**
     * 是否精神疾病
     */
    var has_mental_illness: Boolean? = false,
    /**
     * 精神疾病类型
     */
    var mi_type: String? = "",
    /**
     * 精神疾病长期服药
     */
    var mi_take_medicine: String? = "",
    /**
     * 当前症状发作频率
     */
    var symptom_frequency: String? = "",
    /**
     * 服药依从性
     */
    var medication_adherence: String? = "",
    /**
     * 是否心电图异常
     */
    var abnormal_electrocardiogram: String? = "",
    /**
     * 心电图异常说明
     */
    var abnormal_electrocardiogram_desc: String? = "",
    /**
     * 是否影像学异常
     */
    var abnormal_imaging: String? = "",
    /**
     * 影像学异常说明
     */
    var abnormal_imaging_desc: String? = "",
    /**
     * 活动受限
     */
    var has_activity_limitations: Boolean? = false,
    /**
     * 辅助工具使用
     */
    var has_aid: Boolean? = false,
    /**
     * 辅助工具类型
     */
    var aid_type: String? = "",
    /**
     * 辅助工具使用状况
     */
    var aid_desc: String? = "",
    /**
     * 夜间症状监测
     */
    var has_nighttime_symptoms: Boolean? = false,
    /**
     *  糖尿病视网膜病变
     */
    var has_retinopathy: Boolean? = false,
    /**
     * 糖尿病足
     */
    var has_diabetic_foot: Boolean? = false,
    /**
     * 糖尿病足分级
     */
    var diabetic_foot_type: String? = "",
    /**
     *慢性创面
     */
    var has_chronic_wound: Boolean? = false,
    /**
     *慢性创面性质
     */
    var chronic_wound_site: String? = "",
    /**
     * 慢性创面状况
     */
    var chronic_wound_status: String? = "",
    /**
     * 其它说明
     */
    var remark: String? = ""
) : Parcelable {
    // Reads the parcel strictly in order and passes each value by position to the primary
    // constructor. Each readString and readValue here must line up with the matching write in
    // writeToParcel, and String and Boolean slots must match the property types. When a property
    // is added, it needs a read here and a write there at the same position, or every later value
    // shifts into the wrong field or fails the cast. Booleans come back through readValue and the
    // as? Boolean cast, so a null written as null is restored as null and never becomes false.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Writes every property in declaration order, which is the order the Parcel constructor reads
    // them. Strings go through writeString and Booleans through writeValue. flags is not used,
    // since no property is itself a Parcelable that would need it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        // writeValue stores a type tag ahead of the value, which lets readValue in the constructor
        // return either the Boolean or null. Every Boolean flag below is written the same way.
        parcel.writeValue(has_hypertension)
        parcel.writeString(htn_diagnosis_time)
        parcel.writeString(htn_max_dbp)
        parcel.writeString(htn_max_sbp)
        parcel.writeString(htn_medicine_regularly)
        parcel.writeValue(has_coronary_heart_disease)
        parcel.writeString(chd_type)
        parcel.writeString(chd_stent_history)
        parcel.writeString(chd_stent_time)
        parcel.writeValue(has_heart_failure)
        parcel.writeString(nyha)
        parcel.writeValue(has_arrhythmia)
        parcel.writeString(arrhythmia_type)
        parcel.writeString(arrhythmia_desc)
        parcel.writeValue(has_diabetes_mellitus)
        parcel.writeString(dm_type)
        parcel.writeString(dm_diagnosis_time)
        parcel.writeString(fasting_blood_glucose)
        parcel.writeString(dm_use_insulin)
        parcel.writeValue(has_hyperlipidemia)
        parcel.writeString(total_cholesterol)
        parcel.writeString(low_density_lipoprotein)
        parcel.writeValue(has_hyperuricemia)
        parcel.writeString(hua_is_acute)
        parcel.writeString(hua_frequency)
        parcel.writeValue(has_copd)
        parcel.writeString(copd_gold)
        parcel.writeValue(has_asthma)
        parcel.writeString(asthma_control_status)
        parcel.writeValue(has_pulmonary_fibrosis)
        parcel.writeValue(has_stroke)
        parcel.writeString(stroke_type)
        parcel.writeString(stroke_sequelae)
        parcel.writeString(stroke_desc)
        parcel.writeValue(has_parkinsonism)
        parcel.writeString(hoehn_yahr)
        parcel.writeValue(has_alzheimer_disease)
        parcel.writeString(ad_mmse)
        parcel.writeValue(has_osteoporosis)
        parcel.writeString(fracture_history)
        parcel.writeString(fracture_site)
        parcel.writeValue(has_osteoarthritis)
        parcel.writeString(osteoarthritis_joints)
        parcel.writeValue(has_rheumatoid_arthritis)
        parcel.writeValue(has_chronic_kidney_disease)
        parcel.writeString(ckd_grf)
        parcel.writeValue(has_thyroid_disease)
        parcel.writeString(td_type)
        parcel.writeString(tsh_value)
        parcel.writeValue(has_tumor)
        parcel.writeString(tumor_type)
        parcel.writeString(tumor_treatment_status)
        parcel.writeValue(has_mental_illness)
        parcel.writeString(mi_type)
        parcel.writeString(mi_take_medicine)
        parcel.writeString(symptom_frequency)
        parcel.writeString(medication_adherence)
        parcel.writeString(abnormal_electrocardiogram)
        parcel.writeString(abnormal_electrocardiogram_desc)
        parcel.writeString(abnormal_imaging)
        parcel.writeString(abnormal_imaging_desc)
        parcel.writeValue(has_activity_limitations)
        parcel.writeValue(has_aid)
        parcel.writeString(aid_type)
        parcel.writeString(aid_desc)
        parcel.writeValue(has_nighttime_symptoms)
        parcel.writeValue(has_retinopathy)
        parcel.writeValue(has_diabetic_foot)
        parcel.writeString(diabetic_foot_type)
        parcel.writeValue(has_chronic_wound)
        parcel.writeString(chronic_wound_site)
        parcel.writeString(chronic_wound_status)
        // remark is the last property, so it is written last to match the final readString in the
        // Parcel constructor.
        parcel.writeString(remark)
    }

    // Returns 0 because the parcel holds only strings and boxed Booleans, with no file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 血压
     */
    fun bloodPresureText():String{
        // Starts empty, so the result is "" unless both readings are present.
        var s = ""
        if (!htn_max_dbp.isNullOrEmpty() && !htn_max_sbp.isNullOrEmpty()){
            // Systolic comes first, then diastolic. For example, htn_max_sbp "140" and htn_max_dbp
            // "90" give "140/90".
            s = "$htn_max_sbp/$htn_max_dbp"
        }

        // If either reading is null or empty, "" is returned and no lone value is shown. For
        // example, htn_max_sbp "140" with htn_max_dbp "" gives "".
        return  s

    }

    /**
     *NYHA心功能分级
     */
     fun nyhaText():String{
        // Returns "" when nyha is null or empty, and in that case no resources are touched.
        var nyhaText = ""
        if (!nyha.isNullOrEmpty() && nyha!!.isNotEmpty()) {
                    // nyha stores a 1-based position in R.array.nyha, so "2" becomes index 1, the
                    // second entry. The array is loaded from the application context's resources,
                    // so the text follows that context's current configuration. A non-numeric
                    // value makes toInt throw NumberFormatException. "0", or a number larger than
                    // the array length, throws IndexOutOfBoundsException.
                    nyhaText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.nyha).toList()[nyha!!.toInt() - 1].toString()
                }
        return nyhaText
    }

    /**
     *慢阻肺GOLD分级
     */
    fun copdGoldText():String{
        // Result stays "" when copd_gold holds nothing.
        var copdGoldText = ""
        if (!copd_gold.isNullOrEmpty() && copd_gold!!.isNotEmpty()) {
            // Uses the same 1-based lookup as nyhaText, this time in R.array.copd_gold: "1" gives
            // the first entry. The stored value must be a whole number from 1 to the array length.
            copdGoldText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.copd_gold).toList()[copd_gold!!.toInt() - 1].toString()
        }
        return copdGoldText
    }

    /**
     * 哮喘控制状态
     */
    fun asthmaControlStatusText():String{
        // Result stays "" for a null or empty asthma_control_status.
        var asthmaControlStatusText = ""
        if (!asthma_control_status.isNullOrEmpty() && asthma_control_status!!.isNotEmpty()) {
            // asthma_control_status is read as a 1-based position in
            // R.array.asthma_control_status, so "3" selects index 2. Text that is not a number
            // throws NumberFormatException from toInt.
            asthmaControlStatusText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.asthma_control_status).toList()[asthma_control_status!!.toInt() - 1].toString()
        }
        return asthmaControlStatusText
    }

    /**
     * Hoehn-Yahr分级
     */
    fun hoehnYahrText():String{
        // Result stays "" when hoehn_yahr is null or empty.
        var hoehnYahrText = ""
        if (!hoehn_yahr.isNullOrEmpty() && hoehn_yahr!!.isNotEmpty()) {
            // Subtracting 1 turns the stored grade into a list index in R.array.hoehn_yahr, so "4"
            // reads index 3. The grade must not exceed the number of entries in that array.
            hoehnYahrText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.hoehn_yahr).toList()[hoehn_yahr!!.toInt() - 1].toString()
        }
        return hoehnYahrText
    }

    /**
     * 骨关节炎累及关节数
     */
    fun osteoarthritisJointsText():String{
        // Result stays "" when osteoarthritis_joints holds nothing.
        var osteoarthritisJointsText = ""
        if (!osteoarthritis_joints.isNullOrEmpty() && osteoarthritis_joints!!.isNotEmpty()) {
            // The stored value is treated as a 1-based option number for
            // R.array.osteoarthritis_joints and is not shown as a raw count. For example, "1"
            // shows the first option's text.
            osteoarthritisJointsText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.osteoarthritis_joints).toList()[osteoarthritis_joints!!.toInt() - 1].toString()
        }
        return osteoarthritisJointsText
    }

    /**
     * GFR估算
     */
    fun ckdGrfText():String{
        // Result stays "" when ckd_grf is null or empty.
        var ckdGrfText = ""
        if (!ckd_grf.isNullOrEmpty() && ckd_grf!!.isNotEmpty()) {
            // ckd_grf holds a 1-based position in R.array.ckd_grf, so "2" returns the second
            // entry. A value of "0" would give index -1 and throw IndexOutOfBoundsException.
            ckdGrfText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.ckd_grf).toList()[ckd_grf!!.toInt() - 1].toString()
        }
        return ckdGrfText
    }

    /**
     * 当前症状发作频率
     */
    fun symptomFrequencyText():String{
        // Result stays "" for an unanswered symptom_frequency.
        var symptomFrequencyText = ""
        if (!symptom_frequency.isNullOrEmpty() && symptom_frequency!!.isNotEmpty()) {
            // Looks up symptom_frequency as a 1-based position in R.array.symptom_frequency, so
            // "1" returns index 0. The value must parse as an Int.
            symptomFrequencyText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.symptom_frequency).toList()[symptom_frequency!!.toInt() - 1].toString()
        }
        return symptomFrequencyText
    }

    /**
     * 服药依从性
     */
    fun medicationAdherenceText():String{
        // Result stays "" when medication_adherence is null or empty.
        var medicationAdherenceText = ""
        if (!medication_adherence.isNullOrEmpty() && medication_adherence!!.isNotEmpty()) {
            // medication_adherence is a 1-based option number into R.array.medication_adherence;
            // for example, "2" gives the second string. Values outside 1 to the array length
            // throw.
            medicationAdherenceText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.medication_adherence).toList()[medication_adherence!!.toInt() - 1].toString()
        }
        return medicationAdherenceText
    }


    /**
     * 糖尿病足分级
     */
    fun diabeticFootTypeText():String{
        // Result stays "" when diabetic_foot_type holds nothing.
        var diabeticFootTypeText = ""
        if (!diabetic_foot_type.isNullOrEmpty() && diabetic_foot_type!!.isNotEmpty()) {
            // diabetic_foot_type is turned into a list index by subtracting 1, then looked up in
            // R.array.diabetic_foot_type, so "3" returns the third entry. Non-numeric text throws
            // NumberFormatException.
            diabeticFootTypeText = MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.diabetic_foot_type).toList()[diabetic_foot_type!!.toInt() - 1].toString()
        }
        return diabeticFootTypeText
    }


    // Because the companion object is named CREATOR, Kotlin exposes it as the static CREATOR field
    // that Android's Parcelable machinery looks up on the class. createFromParcel hands the parcel
    // to the Parcel constructor, so reading follows that constructor's field order.
    companion object CREATOR : Parcelable.Creator<PeaceBellHealthInfo> {
        override fun createFromParcel(parcel: Parcel): PeaceBellHealthInfo {
            return PeaceBellHealthInfo(parcel)
        }

        /**
         * Gives back an array of the requested size with every slot null. Android fills the slots
         * when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<PeaceBellHealthInfo?> {
            return arrayOfNulls(size)
        }
    }


}
