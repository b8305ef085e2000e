/*
 * Bundles nullable charge, card and usage sections into one mutable object.
 */
package com.tordarex.watch.aqgs2.entity2

data class SimInfo(
    var charge_info: ChargeInfo?,
    var card_info: CardInfo?, var usage_info: UsageInfo?
)
