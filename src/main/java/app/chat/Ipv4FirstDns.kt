/*
 * Serves as OkHttp's host resolver: it asks the system resolver for every address of a host and
 * regroups the result by address family.
 */
package app.chat

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/** Returns the resolved addresses with the IPv4 ones first. */
class Ipv4FirstDns : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val all = InetAddress.getAllByName(hostname)
        // An empty result becomes an UnknownHostException, so OkHttp sees a failure rather than an
        // empty list.
        if (all.isNullOrEmpty()) {
            throw UnknownHostException("Bad host: $hostname")
        }
        val ipv4 = ArrayList<InetAddress>()
        for (a in all) {
            if (a is Inet4Address) {
                ipv4.add(a)
            }
        }
        val ipv6 = ArrayList<InetAddress>()
        for (a in all) {
            if (a !is Inet4Address) {
                ipv6.add(a)
            }
        }
        // Non-IPv4 addresses keep their relative order behind the IPv4 group, e.g. [v6a, v4, v6b]
        // becomes [v4, v6a, v6b].
        ipv4.addAll(ipv6)
        return ipv4
    }
}
