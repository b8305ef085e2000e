package com.tordarex.watch.aqgs2.entity2

/**
 * {"code":0,"data":
 *     {"date":"2022-07-17","detail":[
 *         {"blood_sugar":"7.7","measure_type":4,
 *             "data_type":1,"is_abnormal":"1","blood_sugar_param":"{\"value\":7.7}",
 *
 *           "time_begin":"1658029680222","time_end":"1658029680222"}],"average":7.7,"abnormal":"1"},
 */
data class BloodSugarWeek (
    var date: String?, var detail: List<BloodSugar>)
