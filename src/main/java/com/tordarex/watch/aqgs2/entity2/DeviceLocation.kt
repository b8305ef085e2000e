/*
 * Holds a location string, its content text, a region type code and a selected flag.
 */
package com.tordarex.watch.aqgs2.entity2

data class DeviceLocation(
    var location: String?,
    var locationContent: String?,
    var region_type: Int?,
    var isSelected:  Boolean?
)
