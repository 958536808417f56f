/*
 * Stateless URL helpers: a loose equality test by host and path, query parameter extraction and a
 * web-scheme test.
 */
package io.emma.android.utils

import android.net.Uri

import java.net.URI
import java.util.HashMap

import kotlin.jvm.JvmStatic

object EMMAUrlUtils {

    // Compares host (text after "www." if present) and path (without a trailing slash)
    @JvmStatic
    fun areEqualsUrls(url1: String, url2: String): Boolean {
        // Stays false when either string is not a valid URI, because URI.create throws and the
        // exception is only logged.
        var result = false

        try {
            val uri1 = URI.create(url1)
            val uri2 = URI.create(url2)

            val host1 = if (uri1.host != null && uri1.host.contains("www.")) uri1.host.split("www.")[1] else uri1.host
            val host2 = if (uri2.host != null && uri2.host.contains("www.")) uri2.host.split("www.")[1] else uri2.host

            val path1 = if (uri1.path != null && uri1.path.endsWith("/")) uri1.path.substring(0, uri1.path.length - 1) else uri1.path
            val path2 = if (uri2.path != null && uri2.path.endsWith("/")) uri2.path.substring(0, uri2.path.length - 1) else uri2.path

            result = (host1 == host2 && path1 == path2)
        } catch (e: Exception) {
            EMMALog.e("Cannot convert URL to URI")
        }

        return result
    }

    @JvmStatic
    fun getUrlParams(uri: Uri): Map<String, String> {
        val params = HashMap<String, String>()
        if (uri.query != null) {
            uri.queryParameterNames.forEach {
                // Parameters with a null value are skipped, and for a repeated name
                // getQueryParameter gives the first value.
                uri.getQueryParameter(it)?.let { value -> params[it] = value }
            }
        }
        return params
    }

    @JvmStatic
    fun isWebAddress(url: String): Boolean {
        return (url.startsWith("http://") || url.startsWith("https://"))
    }

}
