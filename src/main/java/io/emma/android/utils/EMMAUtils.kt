/*
 * Stateless helper object used across the SDK for date formatting and parsing, session-key
 * splitting, device, screen and network checks, resource lookups and image downloads. Most members
 * are independent, but a few call each other: the session-key getters use isValidSessionKey, which
 * throws on keys shorter than 10 characters; getResourceSound goes through resourceRawStringToId
 * and then resourceRawIntToUri; defaultDate goes through getDateWithTimeZone; isInitialActivity
 * uses getActivityList. Several methods catch exceptions and return a fallback such as false,
 * null, 0, an empty string or 19 instead of throwing.
 */
package io.emma.android.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.huawei.hms.api.HuaweiApiAvailability

import io.emma.android.exceptions.EMMASessionKeyException

import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import androidx.core.app.NotificationManagerCompat

internal object EMMAUtils {
    const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    @JvmOverloads
    fun dateToString(date: Date?, format: String? = DATE_FORMAT): String {
        // Locale.US keeps digits and separators ASCII whatever the device locale is. The device's
        // default time zone applies because none is set.
        val dateFormat: DateFormat = SimpleDateFormat(format, Locale.US)
        val timezoneTime: String = dateFormat.format(date)
        return timezoneTime
    }

    @JvmStatic
    inline fun <reified T : Enum<T>> safeEnumValueOf(type: String, defaultEnum: T): T {
        return try {
            // The match is exact and case-sensitive against the constant names. Any unknown name
            // makes valueOf throw, and the catch then returns defaultEnum.
            java.lang.Enum.valueOf(T::class.java, type)
        } catch (e: Exception) {
            defaultEnum
        }
    }

    @JvmStatic
    fun addHoursToDate(currentDate: Date, hoursToAdd: Int): Date {
        // A negative hoursToAdd moves the date back. For example, -2 subtracts 7,200,000 ms.
        return Date(currentDate.time + TimeUnit.HOURS.toMillis(hoursToAdd.toLong()))
    }

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean {
        return try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (t: Throwable) {
            EMMALog.e(t)
            // The call failed, default to listen for notifications
            true
        }
    }

    @JvmStatic
    fun checkGooglePlayServices(context: Context?): Boolean {
        // The class is looked up by name first, so the Google API types are only reached when that
        // library is on the classpath. Without it the method returns false.
        return if (existClass("com.google.android.gms.common.GoogleApiAvailabilityLight")) {
            try {
                val availability = GoogleApiAvailabilityLight.getInstance()
                val isGooglePlayAvailable = availability.isGooglePlayServicesAvailable(context!!)
                isGooglePlayAvailable == ConnectionResult.SUCCESS
            } catch (e: Exception) {
                EMMALog.e(e)
                false
            }
        } else false
    }

    @JvmStatic
    fun checkHuaweiPlayServices(context: Context?): Boolean {
        // This is the same classpath guard as the Google check, applied to the Huawei API class.
        return if (existClass("com.huawei.hms.api.HuaweiApiAvailability")) {
            try {
                val availability = HuaweiApiAvailability.getInstance()
                val isHmsAvailable = availability.isHuaweiMobileServicesAvailable(context)
                isHmsAvailable == ConnectionResult.SUCCESS
            } catch (e: Exception) {
                EMMALog.e(e)
                false
            }
        } else false
    }

    @JvmStatic
    fun existClass(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (ignored: ClassNotFoundException) {
            false
        }
    }

    @JvmStatic
    @Throws(EMMASessionKeyException::class)
    fun getApiKeyFromSessionKey(sessionKey: String): String? {
        // The API key is the last 9 characters and the API user is everything before them. For
        // example, "abcDEFGHIJKL" gives key "DEFGHIJKL" and user "abc". A key shorter than 10
        // characters throws rather than returning null.
        return if (isValidSessionKey(sessionKey)) sessionKey.substring(sessionKey.length - 9) else null
    }

    @JvmStatic
    @Throws(EMMASessionKeyException::class)
    fun getApiUserFromSessionKey(sessionKey: String): String? {
        // This is the complementary prefix of the same 9-character split. Because
        // isValidSessionKey enforces a minimum length of 10, the user part is at least one
        // character.
        return if (isValidSessionKey(sessionKey)) sessionKey.substring(0, sessionKey.length - 9) else null
    }

    @JvmStatic
    fun getApplicationLabel(context: Context): String {
        val text: CharSequence = try {
            val appR: Resources = context.resources
            // A missing "app_name" resource makes getIdentifier return 0, and getText then throws.
            // That exception ends up as an empty string.
            appR.getText(appR.getIdentifier("app_name", "string", context.packageName))
        } catch (e: Exception) {
            return ""
        }
        return text.toString()
    }

    @JvmStatic
    val defaultDate: Date
        get() = getDateWithTimeZone("UTC")

    @JvmStatic
    fun getResourceSound(c: Context, res: String?): Uri? {
        if (res != null) {
            val id = resourceRawStringToId(c, res)
            // getIdentifier yields 0 for an unknown raw name, so only positive ids are turned into
            // a Uri.
            if (id > 0) {
                return resourceRawIntToUri(c, id)
            }
        }
        return null
    }

    @JvmStatic
    fun getScreenHeight(ctx: Activity): Int {
        val display: Display = ctx.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // The value is the height in pixels of the activity's default display, as reported by
        // Display.getSize.
        return size.y
    }

    @JvmStatic
    fun getScreenWidth(ctx: Activity): Int {
        val display: Display = ctx.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    @JvmStatic
    fun getTargetSdkVersion(context: Context): Int {
        return try {
            val packageName: String = context.packageName
            val applicationInfo: ApplicationInfo =
                context.packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.targetSdkVersion
        } catch (e: Exception) {
            EMMALog.e(e)
            // When the package info can't be read, 19 is used as the fallback target SDK.
            19
        }
    }

    @JvmStatic
    val timeStamp: String
        get() {
            val date = Date()
            val sdf = SimpleDateFormat(DATE_FORMAT, Locale.US)
            return sdf.format(date)
        }

    @JvmStatic
    val timeZone: String
        get() = TimeZone.getDefault().id

    @JvmStatic
    fun hasMethod(invoker: Any, methodName: String?): Boolean {
        return try {
            // Only public methods taking no parameters are found, including inherited ones.
            // Overloads with arguments don't count.
            invoker.javaClass.getMethod(methodName)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isFullScreen(activity: Activity): Boolean {
        val flags: Int = activity.window.attributes.flags
        // This is a bitwise test of the FLAG_FULLSCREEN window flag. Infix "and" binds tighter
        // than "!=", so the mask is applied before comparing.
        return flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }

    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        // The pattern allows an optional sign and an optional decimal point, and must end with at
        // least one digit. So "-3" and ".5" match, while "1." and "" don't.
        return str != null && str.matches("[-+]?\\d*\\.?\\d+".toRegex())
    }

    @JvmStatic
    fun isOnline(context: Context?): Boolean {
        var isOnline = false
        if (context != null) {
            val connectivityManager: ConnectivityManager? =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                val currentNetworkInfo = connectivityManager.activeNetworkInfo
                isOnline =
                    currentNetworkInfo != null && currentNetworkInfo.isConnectedOrConnecting
            }
        }
        return isOnline
    }

    @JvmStatic
    fun isTabletDevice(context: Context): Boolean {
        // Only extra-large screen layouts are examined. Every other size returns false without
        // touching the display.
        if (context.resources.configuration.screenLayout
            and Configuration.SCREENLAYOUT_SIZE_MASK
            == Configuration.SCREENLAYOUT_SIZE_XLARGE
        ) {
            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            val densityDpi = metrics.densityDpi
            // The device is a tablet only if the density is one of the listed buckets. Any other
            // density returns false even on an extra-large screen.
            if (densityDpi == DisplayMetrics.DENSITY_DEFAULT
                || densityDpi == DisplayMetrics.DENSITY_HIGH || densityDpi == DisplayMetrics.DENSITY_MEDIUM || densityDpi == DisplayMetrics.DENSITY_TV
                || densityDpi == DisplayMetrics.DENSITY_XHIGH || densityDpi == DisplayMetrics.DENSITY_XXHIGH
            ) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isValidActivityAtRuntime(activity: Activity?): Boolean {
        // An activity that is null, finishing or destroyed is treated as unusable for UI work.
        if (activity == null || activity.isFinishing) return false
        return !activity.isDestroyed
    }

    /**
     * Returns the text between the first [open] and the following [close], or null if not found.
     */
    @JvmStatic
    fun substringBetween(str: String?, open: String?, close: String?): String? {
        if (str == null || open == null || close == null) {
            return null
        }
        val start = str.indexOf(open)
        if (start != -1) {
            // The close marker is searched only after the end of the open marker. For example,
            // "a[b]c" with "[" and "]" gives "b".
            val end = str.indexOf(close, start + open.length)
            if (end != -1) {
                return str.substring(start + open.length, end)
            }
        }
        return null
    }

    fun checkIfActivityIsDeclared(context: Context, activity: Class<*>?): Boolean {
        val packageManager = context.packageManager
        return try {
            val componentName = ComponentName(context, activity!!)
            val activityInfo = packageManager.getActivityInfo(componentName, 0)
            // The result reflects the manifest's enabled flag, not just whether the activity is
            // declared. A non-null class that isn't in the manifest gives false.
            activityInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun convertDpToPx(context: Context, dp: Float): Float {
        val metrics = context.resources.displayMetrics
        // Multiplies by the display density. For example, 16 dp at density 2.0 gives 32 px.
        return dp * metrics.density
    }

    fun generateApiKeyAndApiUserFrom(context: Context, appKey: String) {
        // This uses the same 10-character minimum and 9-character key split as the session-key
        // getters. Shorter keys are only logged, and no preferences are written.
        if (appKey.length < 10) {
            EMMALog.d("AppKey is not valid")
        } else {
            val apiUser = appKey.substring(0, appKey.length - 9)
            val apiKey = appKey.substring(appKey.length - 9)
            val prefs = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE)
            // apply() writes the preferences asynchronously, so readers in the same process see
            // the new values at once, while the disk write finishes later.
            prefs.edit().putString("eMMa_Api_User", apiUser).putString("eMMa_Api_Key", apiKey).apply()
        }
    }

    fun getActivityList(context: Context): Array<ActivityInfo?>? {
        val packageManager = context.packageManager
        val packageInfo: PackageInfo
        try {
            packageInfo = packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_ACTIVITIES
            )
            // The array lists the activities declared in the manifest. It can be null when the
            // package declares none.
            return packageInfo.activities
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    fun getDateWithTimeZone(timeZoneName: String?): Date {
        var timeStamp = "yyyy-MM-dd HH:mm:ss"
        var sdf: SimpleDateFormat

        sdf = SimpleDateFormat(timeStamp)
        // An unknown zone ID resolves to GMT in TimeZone.getTimeZone, and a null name is replaced
        // with "UTC".
        sdf.timeZone = TimeZone.getTimeZone(timeZoneName ?: "UTC")
        val now = Date()
        // This formats the current instant as wall-clock time in the requested zone.
        val currentTime = sdf.format(now)

        timeStamp = "yyyy-MM-dd HH:mm:ss"

        sdf = SimpleDateFormat(timeStamp)
        var time: Date

        try {
            // The parser uses the device's default zone, so the returned Date carries the other
            // zone's wall-clock time. For example, at 12:00 on a UTC+2 device, "UTC" gives
            // "10:00", which is read back as 10:00 local time, two hours before now.
            time = sdf.parse(currentTime)
        } catch (e: ParseException) {
            // If parsing fails, the method falls back to the real current instant.
            time = now
        }

        return time
    }

    /**
     * Getting our images from URL
     */
    fun getDrawableFromURL(context: Context, src: String?): Drawable? {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(src)
            connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            // Connect and read each time out after 30 seconds. The resulting exception is caught
            // below and turned into null.
            connection.connectTimeout = 30_000
            connection.readTimeout = 30_000
            connection.connect()
            val input = connection.inputStream
            // input.use closes the stream. If the bytes don't decode as an image, decodeStream
            // returns null and so does this method.
            val bitmap = input.use { BitmapFactory.decodeStream(it) } ?: return null
            BitmapDrawable(context.resources, bitmap)
        } catch (e: Exception) {
            null
        } finally {
            // The connection is disconnected on every path, including the early null return and
            // any failure.
            connection?.disconnect()
        }
    }

    @Suppress("deprecation")
    fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The method scans the running processes for the one whose pid matches the current
        // process, and returns null if none matches.
        for (application in manager.runningAppProcesses) {
            if (application.pid == android.os.Process.myPid()) {
                return application.processName
            }
        }
        return null
    }

    fun getScreenSize(activity: Activity): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // The metrics are filled from the activity's default display.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    fun isInitialActivity(context: Context): Boolean {
        val activities = getActivityList(context)
        // A missing activity list or a single declared activity both count as initial.
        return activities == null || activities.size == 1
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unlike isOnline, this only checks that an active network exists, not that it is
        // connected. It also casts without a null check.
        return connectivityManager.activeNetworkInfo != null
    }

    @Throws(EMMASessionKeyException::class)
    fun isValidSessionKey(sessionKey: String): Boolean {
        if (sessionKey.length < 10) {
            throw EMMASessionKeyException(
                    "SessionKey must be more than 10 chars long"
            )
        }
        return true
    }

    fun resourceIdToString(c: Context, id: Int): String {
        return c.resources.getResourceEntryName(id)
    }

    fun resourceRawIntToUri(c: Context, soundId: Int): Uri? {
        return if (soundId > 0) {
            try {
                Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + c.packageName + "/" + soundId
                )
            } catch (e: Exception) {
                EMMALog.d("Invalid sound resource id:$soundId")
                null
            }
        } else {
            null
        }
    }

    fun resourceRawStringToId(c: Context, res: String): Int {
        return try {
            // The name is looked up under the "raw" resource type of this package. When it isn't
            // found, getIdentifier returns 0.
            c.resources.getIdentifier(
                    res, "raw", c.packageName
            )
        } catch (e: Exception) {
            EMMALog.d("Invalid sound resource name: $res")
            0
        }
    }

    fun resourceStringToId(c: Context, res: String?): Int {
        // This looks in the "drawable" type, and returns 0 when no such drawable exists.
        return c.resources.getIdentifier(
            res, "drawable", c.packageName
        )
    }

    @Throws(ParseException::class)
     fun stringToDate(date: String?, format: String?): Date {
        // The device's default locale and time zone apply here, unlike dateToString, which uses
        // Locale.US. Input that doesn't match the format throws ParseException.
        val dateFormat: DateFormat = SimpleDateFormat(format)
        return dateFormat.parse(date) as Date
    }
}
