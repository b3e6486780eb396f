package io.perfmark

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity

/**
 * The app's navigation helpers: starting screens and opening deep links given as strings.
 */
object NavigationHelpers {

    /** The deep link an activity was opened with (its data, else a push's "deeplink" extra), or null when its intent carries none. */
    @JvmStatic
    fun deepLinkOf(intent: Intent): Uri? = intent.data ?: intent.getStringExtra("deeplink")?.let { Uri.parse(it) }

    /** Whether the link asks to open on a fresh task (a link back to the app's launch screen). */
    @JvmStatic
    fun opensOnFreshTask(uri: Uri): Boolean = uri.path.isNullOrEmpty() || uri.path == "/"

    /** Starts the screen of the intent. */
    @JvmStatic
    fun startScreen(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    /** Starts an outside app (a video or a web page); nothing happens when no app can open it. */
    @JvmStatic
    fun startOutsideApp(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "No activity for intent", e)
        }
    }

    /**
     * Opens a deep link: web links in the browser, the app's own links in the deep link screen,
     * with the extras passed along.
     */
    @JvmStatic
    fun openDeepLink(context: Context, deeplink: String, extras: Bundle?) {
        if (deeplink.isBlank()) return
        val uri = Uri.parse(deeplink)
        val intent = if (uri.scheme == "http" || uri.scheme == "https") {
            Intent(Intent.ACTION_VIEW, uri)
        } else {
            Intent().setClassName(context, "com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity").setData(uri)
        }
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startOutsideApp(context, intent)
    }

    /** Opens a deep link from an activity; nothing happens once the activity is gone. */
    @JvmStatic
    fun openDeepLinkFrom(activity: Activity?, deeplink: String) {
        activity?.let { openDeepLink(it, deeplink, null) }
    }

    /** Whether a phone number outside the "91" country code looks valid (digits, 6 to 15 long). */
    @JvmStatic
    fun isValidPhone(phone: CharSequence): Boolean =
        phone.length in 6..15 && Patterns.PHONE.matcher(phone).matches()

    /** Whether the text is a well-formed email address. */
    @JvmStatic
    fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The auto-scroll timer of the carousel banners widget; cancelled and replaced on every bind. */
    @JvmField
    var carouselAutoScrollTimer: java.util.Timer? = null

    /** The gravity of a text alignment sent by the server ("left", "center", "right"; start otherwise). */
    @JvmStatic
    fun gravityOf(alignment: String?): Int = when (alignment) {
        "center" -> Gravity.CENTER
        "right" -> Gravity.END
        else -> Gravity.START
    }
}
