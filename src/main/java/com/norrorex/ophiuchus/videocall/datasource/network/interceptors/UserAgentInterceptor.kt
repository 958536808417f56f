/*
 * Sets a User-Agent header on every request that passes through this OkHttp interceptor. The
 * header is built from a fixed SDK name, the host app's version, the platform and Android release,
 * and the device brand, manufacturer and model. The device fields are read once per interceptor,
 * but the app version is looked up again on every request.
 */
package com.norrorex.ophiuchus.videocall.datasource.network.interceptors

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

private const val USER_AGENT = "User-Agent"

private const val APP_NAME = "mediquosdk"

private const val PLATFORM = "android"

internal class UserAgentInterceptor(
    private val context: Context?
) : Interceptor {
    private val deviceVersion = Build.VERSION.RELEASE
    private val deviceBrand = Build.BRAND
    private val deviceManufacturer = Build.MANUFACTURER
    private val deviceModel = Build.MODEL

    /**
     * A null context, a null versionName or an unknown package all give "". With a null context
     * the header starts "mediquosdk/ android/".
     */
    private fun getAppVersionName(): String =
        try {
            val packageInfo: PackageInfo? = context?.let {
                context.packageManager?.getPackageInfo(context.packageName, 0)
            }
            var appVersion: String? = packageInfo?.versionName
            if (appVersion == null) appVersion = ""
            appVersion
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestWithUserAgent = chain.request().newBuilder()
            .header(
                USER_AGENT,
                "$APP_NAME/${getAppVersionName()} " +
                        "$PLATFORM/$deviceVersion " +
                        "$deviceBrand/$deviceManufacturer$deviceModel"
            )
            .build()
        return chain.proceed(requestWithUserAgent)
    }
}
