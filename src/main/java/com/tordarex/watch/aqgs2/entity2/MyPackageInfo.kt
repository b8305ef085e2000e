/*
 * Record of a charge number and product name with validity and expiry dates kept as strings.
 */
package com.tordarex.watch.aqgs2.entity2

data class MyPackageInfo(var charge_no: String, var product_name: String, var valid_date: String,
                         var expiry_date: String)
