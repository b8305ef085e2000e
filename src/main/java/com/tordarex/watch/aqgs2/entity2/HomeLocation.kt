/*
 * Longitude and latitude held as nullable strings rather than parsed numbers.
 */
package com.tordarex.watch.aqgs2.entity2

data class HomeLocation(var lon:String?,var lat:String?)
