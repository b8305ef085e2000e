/*
 * One stress reading: integer value, integer measure type, and a start-time string.
 */
package com.tordarex.watch.aqgs2.entity2

data class MentalStressData(var id:String,var value:Int,var measure_type:Int,var time_begin:String)
