/*
 * Resolves hostnames through OkHttp's system DNS. It then reorders or filters the returned
 * addresses by IP family, according to the mode fixed at construction. fromString picks that mode
 * from its string code and throws when no code matches exactly.
 */
package com.tordarex.watch.aqgs2.retrofit

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import kotlin.jvm.JvmStatic
import okhttp3.Dns

class DNSSelector(private val mode: IPvMode) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val list = Dns.SYSTEM.lookup(hostname)
        return when (mode) {
            // sortedBy on a Boolean is stable and puts false first, so IPv6 addresses lead and
            // each family keeps the system order.
            IPvMode.IPV6_FIRST -> list.sortedBy { it is Inet4Address }
            IPvMode.IPV4_FIRST -> list.sortedBy { it is Inet6Address }
            // The ONLY modes return an empty list when the host has no address of that family.
            IPvMode.IPV6_ONLY -> list.filterIsInstance<Inet6Address>()
            IPvMode.IPV4_ONLY -> list.filterIsInstance<Inet4Address>()
            IPvMode.SYSTEM -> list
        }
    }

    enum class IPvMode(val code: String) {
        SYSTEM("system"),
        IPV6_FIRST("ipv6"),
        IPV4_FIRST("ipv4"),
        IPV6_ONLY("ipv6only"),
        IPV4_ONLY("ipv4only");

        companion object {
            @JvmStatic
            @Throws(Exception::class)
            fun fromString(ipMode: String): IPvMode {
                return values().firstOrNull { it.code == ipMode }
                    ?: throw Exception("Unknown value $ipMode")
            }
        }
    }
}
