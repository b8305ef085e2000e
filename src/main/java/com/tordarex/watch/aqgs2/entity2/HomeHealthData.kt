/*
 * Mutable data holder pairing a name, type, unit, icon integer and an untyped, nullable data
 * value.
 */
package com.tordarex.watch.aqgs2.entity2

data class HomeHealthData constructor(var name: String?, var type: String?, var data: Any?, var unit: String?, var icon: Int?)
