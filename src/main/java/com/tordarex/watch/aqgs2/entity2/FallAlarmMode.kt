/*
 * Holds a fall alarm mode's type code, label text and selected flag.
 */
package com.tordarex.watch.aqgs2.entity2

data class FallAlarmMode(
    var type: Int?,
    var content: String?,
    var isSelected:  Boolean?
)
