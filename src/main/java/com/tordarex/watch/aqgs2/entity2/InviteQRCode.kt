/*
 * Invite code record whose creation and expiry times stay plain, non-null strings.
 */
package com.tordarex.watch.aqgs2.entity2

data class InviteQRCode(var id:String,var code:String,var create_time:String,
                        var expire_time:String)
