package com.tordarex.watch.aqgs2.entity2

/**
 * {
 *       "msisdn": null,
 *       "carrier": "中国电信",
 *       "status": "darkstatic",
 *       "activation_expiry_date": null,
 *       "auth_status": "1"
 *   }
 */
data class CardInfo (
    var iccid : String?,
    var msisdn : String?,
    var carrier : String?,
    var status : String?,
    var activation_expiry_date : String?,
    var auth_status : String?,
)
