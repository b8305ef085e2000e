/*
 * Lists connection kinds: unknown, Wi-Fi, and 2G through 5G cellular.
 */
package com.tordarex.watch.aqgs2.utils

enum class NetworkType {
    NETWORK_UNKNOWN, NETWORK_WIFI, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_5G
}
