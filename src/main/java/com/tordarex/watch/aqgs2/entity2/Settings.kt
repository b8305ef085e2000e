/*
 * Mutable pair of an optional integer icon and a required title.
 */
package com.tordarex.watch.aqgs2.entity2

data class Settings(var icon: Int?, var title: String)
