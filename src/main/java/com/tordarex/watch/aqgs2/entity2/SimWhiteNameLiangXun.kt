/*
 * Nullable phone number plus a selection flag that defaults to false.
 */
package com.tordarex.watch.aqgs2.entity2

data class SimWhiteNameLiangXun(var phone: String?, var selected: Boolean = false)
