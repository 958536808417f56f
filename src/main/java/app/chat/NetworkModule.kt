/*
 * Creates one OkHttpClient on first access, with 30 s connect and read timeouts, a 60 s write
 * timeout, and a disk cache of 10,000,000 bytes under cacheDir/okhttp.
 */
package app.chat

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkModule(
    val context: Context,
    val globalPreferencesHelper: SessionPreferences,
) {
    val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient().newBuilder()
        builder
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .cache(Cache(File(context.cacheDir, "okhttp"), 10000000L))
        // This continues the same builder, so the settings above still apply; the header
        // interceptor receives this module.
        builder
            .addInterceptor(HeaderInterceptor(this))
            .dns(Ipv4FirstDns())
            .build()
    }
}
