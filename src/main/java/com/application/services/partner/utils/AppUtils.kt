/*
 * Gathers app-wide helpers in one object. Several members only forward to AppUtils2, so screens
 * can call them as AppUtils.x(...). The rest read device, install, battery, overlay and network
 * state through Android system services and the MerchantApp instance. Identifiers come from three
 * sources: the Play advertising ID with a UUID fallback, a SHA-256 hash that mixes in the current
 * time, and Firebase short dynamic links. createShortLink awaits the short link as a suspend call
 * and also copies it to the clipboard. Most failures are caught and turned into null, a fallback
 * value or no action, but createShortLink rethrows the Firebase error to its caller.
 */
package com.application.services.partner.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.application.services.partner.MerchantApp
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object AppUtils {
    /** The app's shared Gson, as AppUtils2 holds it. */
    val gson: com.google.gson.Gson
        get() = AppUtils2.getGson()

   private val TAG = AppUtils::class.java.simpleName

    /** The string, or "" for null. */
    fun nullToEmpty(value: String?): String = value ?: ""

    // AppUtils2's helpers in the AppUtils.x(...) form the menu, stats, support and trouble-shooting
    // screens call them by.

    fun getPlayAdId(): String = getAdvertisingId()

    fun generateUuid(): String = AppUtils2.generateUuid()

    fun getUserId(): String = PartnerSettings.userId

    /**
     * Kotlin compiles the gson property's getter to a JVM method named getGson, so this function
     * needs another JVM name to avoid a clashing signature; Kotlin callers still write getGson().
     */
    @JvmName("gsonOf")
    fun getGson(): com.google.gson.Gson = AppUtils2.getGson()

    fun createDateFormat(timeZone: java.util.TimeZone? = null): java.text.SimpleDateFormat =
        AppUtils2.createDateFormat(timeZone)

    fun openWebViewFragment(
        actionUrl: String,
        supportFragmentManager: androidx.fragment.app.FragmentManager,
        contentFrame: Int,
        title: String?,
    ) = AppUtils2.openWebViewFragment(actionUrl, supportFragmentManager, contentFrame, title)

    fun restartApp(context: Context, delay: Boolean) = AppUtils2.restartAppDelayed(context, delay)

    /**
     * A Context that is not a FragmentActivity, such as the application context, is passed on as
     * null.
     */
    fun openAppSettings(context: Context) = AppUtils2.openAppSettings(context as? androidx.fragment.app.FragmentActivity)
   /**
    * Suspends until the Firebase short-link task finishes. On success it resumes with the link
    * text; on failure it resumes by throwing the task's exception in the caller. Only one of the
    * two listeners resumes the continuation.
    */
   suspend fun createShortLink(
        url: String, uuid: String?
    ): String {
       return suspendCoroutine<String> { continuation ->

        Firebase.dynamicLinks.shortLinkAsync(
            ShortDynamicLink.Suffix.SHORT,
            DynamicLinkConfigurer(url, null, uuid, null)
        ).addOnSuccessListener {

            val shortLink = it.shortLink
            // Resuming first hands the link to the caller, and the debug log and clipboard copy
            // below then run inside this listener.
            continuation.resume(shortLink.toString().toSafeString())
            android.util.Log.d(TAG, "Short dynamic link for $url : $shortLink")
            copyToClipboard(
                MerchantApp.getInstance(),
                shortLink?.toString().toSafeString()
            )

        }.addOnFailureListener {
            continuation.resumeWithException(it)
            l0.J("DynamicLink", "Short link build failed ", it)
        }
    }
}

    /**
     * The pieces are joined as text, so a null phone number or name appears as the word null. The
     * current time in milliseconds is included, so calls made in different milliseconds give
     * different hashes.
     */
    fun generateHash(phoneNumber: String?, name: String?): String? {
        val hashInput = phoneNumber + name + AppPreferences.userId + Calendar.getInstance().timeInMillis +
                AppPreferences.PREF_RES_ID + AppPreferences.PREF_APP_ID

        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(hashInput.toByteArray(StandardCharsets.UTF_8))
            val hexString = StringBuilder(hashBytes.size * 2)

            for (b in hashBytes) {
                // %02x keeps leading zeros and prints a negative byte as its unsigned value: 10
                // becomes "0a" and -1 becomes "ff", so 32 digest bytes give 64 hex characters.
                val hex = String.format("%02x", b)
                hexString.append(hex)
            }

            hexString.toString()
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            null
        }
    }

    /**
     * Falls back to generateUuid when the ID is null, blank, all zeros or cannot be read. Any
     * exception takes the UUID path, including the one the library throws when this is called on
     * the main thread.
     */
    fun getAdvertisingId(): String {
        return try {
            var adId: String = AdvertisingIdClient.getAdvertisingIdInfo(
                MerchantApp.getInstance()
            ).id ?: ""
            if (adId.isBlank() || adId == "00000000-0000-0000-0000-000000000000") generateUuid()
            else adId
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            generateUuid()
        }
    }

    /**
     * Creates a battery optimization intent for the application context.
     *
     * @param context The application context.
     * @return An Intent for battery optimization settings or null if not available.
     */
    fun createBatteryOptimizationIntent(context: Context): Intent? {
        return try {
            val intent = Intent()
            val packageManager = context.packageManager

            intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS

            // Returns the intent only if some activity can handle it; otherwise it returns null,
            // which callers must check.
            if (intent.resolveActivity(packageManager) != null) {
                return intent
            }
            null
        } catch (e: ActivityNotFoundException) {
            l0.J(TAG, "Error occured", e)
            null
        } catch (e: Exception) {
            l0.J(TAG, "Error occured", e)
            null
        }
    }

    /**
     * Returns a full concatenated device info string:
     * Manufacturer | Model | Android Version
     */
    fun getDeviceDescription(): String {
        return "${Build.MANUFACTURER} | ${Build.MODEL} | Android: ${Build.VERSION.RELEASE}"
    }

    // A "999" user path, more than three dots in the files path or a foreign package name counts as suspicious
    fun isSuspiciousInstall(activity: Activity): Boolean {
        val path = activity.filesDir.path
        if (path.contains("999")) return true

        // The usual path /data/user/0/com.application.services.partner/files has three dots, all
        // of them in the package name, so it passes; a fourth dot anywhere makes the install
        // suspicious.
        val dotCount = path.count { it == '.' }
        if (dotCount > 3) return true

        val packageName = activity.packageName
        val validPackage = packageName == "com.application.services.partner"

        return !validPackage
    }

    fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun isBatteryOptimizationIgnored() = isIgnoringBatteryOptimizations2(MerchantApp.getInstance())

    /**
     * Whether Android 12+ lets the app start a foreground service while it is in the background:
     * allowed for apps the user exempted from battery optimization or allowed to draw overlays.
     */
    fun isForegroundServiceStartAllowed(): Boolean =
        isBatteryOptimizationIgnored() || canDrawOverlays(MerchantApp.getInstance())

    fun isInstalledFromPlayStore(context: Context): Boolean {
        val context = context.applicationContext
        val installer = try {
            val packageManager = context.getPackageManager()
            val packageName = context.getPackageName()
            // API 30 deprecates getInstallerPackageName, so newer versions read the installer from
            // getInstallSourceInfo.
            if (Build.VERSION.SDK_INT >= 30) {
                packageManager.getInstallSourceInfo(packageName).getInstallingPackageName()
            } else {
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
            // On any failure the stack trace is printed and the installer name becomes "--".
            e.printStackTrace()
            "--"
        }
        // A side-loaded app has no installer name.
        return installer?.contains("com.android.vending") != true
    }

    fun openNotificationSettings(context: Context) {
        val intent = Intent()

        // The constants used here exist from Android 8.0. Older versions get the same action as a
        // literal string, with package name and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }

        // If no activity handles the intent, the exception is caught and nothing opens.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    fun canDrawOverlays(context: Context): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        return if (sdkInt < Build.VERSION_CODES.Q) true
        else Settings.canDrawOverlays(context)
    }

    /**
     * A null context registers nothing. The receiver only gets SMS_RETRIEVED broadcasts from
     * senders that hold the SEND permission named here, and it stays registered until the caller
     * unregisters it.
     */
    fun registerSmsReceiver(context: Context?, smsBroadcastReceiver: SMSBroadCastReceiver) {
        context?.let {
            // ContextCompat needs an explicit export flag, and the exported flag lets the
            // broadcast from the Play services process reach the receiver.
            ContextCompat.registerReceiver(
                context,
                smsBroadcastReceiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
    }
}
