/*
 * Carries usage figures for one iccid and msisdn as nullable Strings, with numeric amounts and
 * query_date kept as text too.
 */
package com.tordarex.watch.aqgs2.entity2

data class UsageInfo(
    var iccid : String?,
    var msisdn : String?,
    var query_date:String?,
    var high_data:String?,
    var high_usage:String?,
    var voice_data:String?,
    var voice_usage:String?)
