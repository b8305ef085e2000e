/*
 * Pairs a disease id and name with a selection flag.
 */
package com.tordarex.watch.aqgs2.entity2

data class Disease (
    var id: String,
    var name: String,
    var isSelect: Boolean,
)
