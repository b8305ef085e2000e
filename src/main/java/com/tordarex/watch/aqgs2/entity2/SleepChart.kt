/*
 * One chart entry: a sleep status string and its float time value.
 */
package com.tordarex.watch.aqgs2.entity2

data class SleepChart(var sleepStatus: String, var sleepTime: Float)
