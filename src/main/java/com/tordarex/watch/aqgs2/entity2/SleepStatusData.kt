/*
 * Nullable date string paired with a nullable integer value.
 */
package com.tordarex.watch.aqgs2.entity2

data class SleepStatusData(var date: String?, var value: Int?)
