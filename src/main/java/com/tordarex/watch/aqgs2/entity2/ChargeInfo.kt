/*
 * Holds a charge record's number, product name, and validity and expiry date strings.
 */
package com.tordarex.watch.aqgs2.entity2

data class ChargeInfo(
    var charge_no: String?,
    var product_name: String?,
    var valid_date: String?,
    var expiry_date: String?
)
