/*
 * Gathers stateless helpers for the partner app: keyboard control, a tooltip, date formats,
 * intents for dialing, maps, email, settings and restarts, web view fragments, the choice of
 * support and launch screens, and conversions between URIs, maps and bundles. Besides one shared
 * underline annotation and a lazy flag, nothing is stored here; Gson and the app context come from
 * holder objects. Screen choices read remote config flags and PartnerSettings on every call, and
 * getLaunchIntent can also write to PartnerSettings and clear cached data. Failed actions end in a
 * toast, an alert dialog built by showAlertDialog, or nothing at all.
 */
package com.application.services.partner.utils

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Annotation
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import androidx.core.graphics.ColorUtils
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.elsavo.network.GsonHolder
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.network.NetworkConstants
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.SupportFragment
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.showToastResId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import com.google.android.play.core.appupdate.featureNavigation

/**
 * General utility methods.
 *
 * <p>Among others, this contains methods that facilitate calling,
 * mapping and keyboard handling, and also provides the shared
 * JSON parser.</p>
 */
object AppUtils2 {
    /** Moves the focus to [view] and shows the keyboard for it. */
    fun setFocusAndShowKeyboard(view: View?, activity: FragmentActivity?) {
        // Focus is requested first so that, when showKeyboard falls back to the current focus, it
        // finds this view.
        view?.requestFocus()
        showKeyboard(activity, view)
    }

    /**
     * Shows the soft keyboard for view, or for the activity's focused view when view is null; does
     * nothing when there is no activity or no focused view.
     */
    fun showKeyboard(
        activity: FragmentActivity?,
        view: View?,
    ) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The explicit view takes priority, and currentFocus is only the fallback, so a caller can
        // target a view that does not hold focus yet.
        val focusedView = view ?: activity?.currentFocus
        if (focusedView != null && imm != null) {
            imm.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Builds and shows a tooltip next to anchor, with data's text shown in a fresh SushiTextView.
     */
    fun showTooltip(
        context: Context?,
        data: TextData?,
        anchor: View?,
    ) {
        // Returns without showing anything when data or context is missing; a null anchor is
        // passed on unchanged.
        data ?: return
        context ?: return
        val textView = SushiTextView(context)
        val tooltipBuilder = io.github.douglasjunior.androidSimpleTooltip.d_2.h_2(context)
        tooltipBuilder.h = anchor
        tooltipBuilder.x = 50f
        tooltipBuilder.w = 25f
        tooltipBuilder.d = true
        tooltipBuilder.j = 80
        tooltipBuilder.n = true
        // The colour is read through the app context and its theme, not through the context passed
        // in.
        tooltipBuilder.B =
            AppContextHolder.mContext.resources.getColor(
                R.color.textColorPrimary,
                AppContextHolder.mContext.theme,
            )
        tooltipBuilder.y = true
        // The width limit comes from the text data's own tooltip config.
        tooltipBuilder.v = data.tooltipConfig.maxWidth
        tooltipBuilder.c = true
        tooltipBuilder.e = textView
        tooltipBuilder.f = 0
        tooltipBuilder.a().a()
        // The text is bound only after the builder calls, so the view already added to the tooltip
        // gets its content.
        textView.bindTextView(data)
    }

    /**
     * Unlike showKeyboard, this needs a view and has no focus fallback; a missing input method
     * service makes it a no-op.
     */
    fun toggleKeyboard(
        context: Context,
        view: View,
        shouldShow: Boolean,
    ) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (shouldShow) {
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // HIDE_NOT_ALWAYS keeps the keyboard up if the user opened it explicitly.
            imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * True when more time has passed since the last update check than the remote-config interval.
     * For example, a value of 24 gives 86,400,000 ms, so a check made 25 hours ago counts as due.
     */
    fun isUpdateCheckDue(): Boolean =
        System.currentTimeMillis() - com.facebook.internal.security.SharedAppState.lastUpdateCheckMs >
                TimeUnit.HOURS.toMillis(
                    FirebaseRemoteConfig.getInstance().getLong("check_in_app_update_frequency_hrs"),
                )

    /**
     * Returns a new random (version 4) UUID string on every call.
     */
    fun generateUuid(): String = UUID.randomUUID().toString()

    /** The span that marks the tappable part of a text, in the link colour. */
    fun highlightSpan(): android.text.style.ForegroundColorSpan =
        android.text.style.ForegroundColorSpan(AppContextHolder.getColor(R.color.sushi_blue_500))

    /**
     * Returns a new formatter on every call, since SimpleDateFormat is not thread-safe. With a
     * null timeZone it keeps the device default zone.
     */
    fun createDateFormat(timeZone: TimeZone? = null): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", TimeConstants.ENGLISH_LOCALE).apply {
            if (timeZone != null) {
                this.timeZone = timeZone
            }
        }

    /**
     * Uses the device default time zone and a 24-hour clock.
     */
    fun createDateTimeFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", TimeConstants.ENGLISH_LOCALE)

    // The name the click action handler asks the date format by.
    fun getDateFormat(timeZone: TimeZone?): SimpleDateFormat = createDateFormat(timeZone)

    /**
     * Dotted underline annotation.
     */
    private val dottedUnderline = Annotation("underline", "dotted")

    /**
     * Every call returns the same shared annotation instance.
     */
    @JvmStatic
    fun getUnderlineAnnotation() = dottedUnderline

    /**
     * Each Gson accessor here returns this one holder instance.
     */
    fun getGson(): Gson = GsonHolder.gson

    // The property form, for the callers that read it as gson.
    @get:JvmName("gsonValue")
    val gson: Gson
        get() = getGson()

    /**
     * Inclusive on both ends. For example, min 3 and max 5 give random × 3 in [0, 3), which floors
     * to 0, 1 or 2 and then adds 3 to give 3, 4 or 5.
     */
    fun randomInRange(
        min: Long,
        max: Long,
    ): Long = (floor(Math.random() * (max - min + 1)) + min).roundToLong()

    /**
     * Picks the support screen in three steps: the plain SupportFragment unless the remote flag is
     * on and support V1 is marked active (exactly 1); otherwise the dynamic feature's screen when
     * that module is installed; otherwise a placeholder that stands in until the module is
     * present.
     */
    fun createSupportFragment(
        featureInstaller: FeatureInstaller?,
        helpOptionId: String? = PartnerSettings.supportData?.rootOptionId,
    ): BaseFragment? {
        val enableSupportForceAutomation =
            RemoteConfigHelper.getRemoteFlag("should_show_sales_force_support")
        // A null supportData makes isSupportV1Active differ from 1, so it also leads to the plain
        // fragment.
        if (!enableSupportForceAutomation ||
            PartnerSettings.supportData?.isSupportV1Active != 1
        ) {
            return SupportFragment()
        }

        // The result can be null here when featureNavigation yields null for the module.
        return if (featureInstaller?.isInstalled("zmfeaturesupport") == true) {
            val args =
                android.support.v4.media.ViewAndConcatHelpers.createBundle(
                    "support_option_id",
                    helpOptionId,
                    "order_id",
                    null,
                )
            args.putParcelable("issue_detail", null)
            args.putBoolean("arg_hide_back_button", false)
            com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(featureInstaller, "zmfeaturesupport")
                ?.createTabsFragment(null, args)
        } else {
            FeaturePlaceholderFragment.newInstance("zmfeaturesupport", null, null)
        }
    }

    /**
     * Masks uiMode down to its night bits. For example, a uiMode of 0x21 masks to 0x20
     * (UI_MODE_NIGHT_YES) and gives "DARK_MODE", while a null configuration gives "UNDEFINED".
     */
    fun getThemeMode(): String =
        when (AppContextHolder.mContext.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                "DARK_MODE"
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                "LIGHT_MODE"
            }

            else -> {
                "UNDEFINED"
            }
        }

    /**
     * Only GROWTH users can leave TabbedMainActivity: with the epicentre flag on they get the
     * feature module's intent, or TabbedMainActivity when there is no installer or the navigation
     * returns null.
     */
    fun getLaunchIntent(
        context: Context,
        featureInstaller: FeatureInstaller?,
    ): Intent =
        if (PartnerSettings.getUserViewMode() == "GROWTH") {
            val isEnabled = RemoteConfigHelper.getRemoteFlag("is_epicentre_enabled")
            if (isEnabled) {
                featureInstaller
                    ?.let {
                        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeatureepicentre")
                            ?.createIntent(
                                context,
                            )
                    } ?: Intent(context, TabbedMainActivity::class.java)
            } else {
                // With the flag off, a GROWTH user is switched back to MERCHANT and the cached
                // data is cleared before launch, so calling this changes stored state.
                PartnerSettings.putString(
                    "user_view_mode",
                    "MERCHANT",
                )
                SettingsManager.clearAllCachedData(
                    context,
                    false,
                )
                Intent(context, TabbedMainActivity::class.java)
            }
        } else {
            Intent(context, TabbedMainActivity::class.java)
        }

    /**
     * Mirrors showKeyboard: it hides for view, or for the focused view, and does nothing when
     * neither is present.
     */
    fun hideKeyboard(
        activity: FragmentActivity?,
        view: View?,
    ) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val focusedView = view ?: activity?.currentFocus
        if (focusedView != null && imm != null) {
            imm.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Check whether the app is in foreground, and return an immediate result.
     *
     * @param context The Android context passed to this method call.
     * @return A Boolean value, indicating if the app is in foreground.
     */
    fun isAppInForeground(context: Context): Boolean {
        // Stays false unless a process with this package's name is in the foreground.
        var isInForeground = false

        // Fetch list of running apps and their importance level to the user.
        val activityManager: ActivityManager =
            context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // When the system returns no process list, the result depends only on the setting. With
        // foreground checks turned off, the app counts as in the foreground.
        val runningProcessInfoList: List<ActivityManager.RunningAppProcessInfo> =
            activityManager.runningAppProcesses ?: return !SettingsManager.foregroundCheckEnabled
        for (processInfo in runningProcessInfoList) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                processInfo.processName == context.packageName
            ) {
                isInForeground = true
                break
            }
        }

        return isInForeground
    }

    /**
     * Reads the sticky battery broadcast by passing a null receiver, so nothing stays registered.
     */
    fun isBatteryLow(context: Context): Boolean {
        val ifilter: IntentFilter? = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)
        val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        // Elvis binds tighter than &&, so this means (low flag or false) and not charging. A low
        // battery that is charging or full gives false.
        return batteryStatus?.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) ?: false && !isCharging
    }

    val internalBuild by lazy { "prod".equals("internal", ignoreCase = true) }

    // Shifts the HSL lightness of the color by the given fraction, clamped to [0, 1].
    fun adjustLightness(
        lightnessFraction: Float,
        color: Int,
    ): Int {
        // For example, white (lightness 1.0) with a fraction of -0.3 gives lightness 0.7, while
        // 0.9 + 0.2 gives 1.1, which is clamped to 1.0.
        val hsl = FloatArray(3)
        ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), hsl)
        hsl[2] += lightnessFraction
        hsl[2] = max(0f, min(hsl[2], 1f))

        val outputColor = ColorUtils.HSLToColor(hsl)
        return outputColor
    }

    /**
     * Opens this app's page in system settings. With a null activity nothing is started.
     */
    fun openAppSettings(activity: FragmentActivity?) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = "package:${activity?.packageName}".toUri()
            activity?.startActivity(this)
        }
    }

    /**
     * An empty or null number only shows a toast. A dial that fails copies the number to the
     * clipboard, so the user can still place the call by hand.
     */
    fun dialPhoneNumber(
        context: Context,
        phoneNumber: String?,
    ) {
        // A blank but non-empty number, such as "  ", passes this check; if dialing it then fails,
        // the catch blocks return silently.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToastResId(R.string.invalid_phone_number, context)
            return
        }

        // ACTION_DIAL opens the dialer prefilled and needs no call permission.
        val intent = Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri())

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (phoneNumber.isNullOrBlank()) return
            copyToClipboard(context, phoneNumber)
            AppUtils2.showAlertDialog(
                context,
                AppContextHolder.mContext.getString(R.string.couldnt_make_call),
                AppContextHolder.mContext.resources
                    .getString(R.string.couldnt_make_call_summary, phoneNumber),
            )
        } catch (e: SecurityException) {
            if (phoneNumber.isNullOrBlank()) return
            copyToClipboard(context, phoneNumber)
            showToast(
                R.color.sushi_merchant_grey_800,
                context,
                AppContextHolder.mContext.resources
                    .getString(R.string.calling_not_allowed),
            )
        }
    }

    fun openMap(
        context: Context,
        latitude: Double?,
        longitude: Double?,
    ) {
        // Either coordinate missing shows a toast and nothing is launched.
        if (latitude == null || longitude == null) {
            showToastResId(R.string.location_not_available, context)
            return
        }
        val geoLocation = Uri.parse("geo:0,0?q=$latitude,$longitude()")
        val intent =
            Intent(Intent.ACTION_VIEW, geoLocation).apply {
                // Pinned to one maps app. When it is not installed, resolveActivity returns null
                // and nothing happens.
                `package` = "com.google.android.apps.maps"
            }

        if (intent.resolveActivity(context.packageManager) != null) {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showActionNotSupportedDialog(context)
            }
        }
    }

    /**
     * An empty address shows a generic error toast.
     */
    fun sendEmail(
        context: Context,
        email: String?,
        subject: String?,
        body: String?,
    ) {
        if (TextUtils.isEmpty(email)) {
            showShortToast(context, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
            return
        }

        val emailIntent =
            Intent(Intent.ACTION_SENDTO).apply {
                // The mailto: scheme with ACTION_SENDTO limits the chooser to email apps. The
                // address is passed as an array because EXTRA_EMAIL expects one.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }

        try {
            // When no email app resolves, the call returns quietly; the dialog only covers the
            // case where launching fails after that.
            if (emailIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(emailIntent)
            }
        } catch (e: ActivityNotFoundException) {
            showActionNotSupportedDialog(context)
        }
    }

    /**
     * Replaces contentFrame with a web view fragment for actionUrl and adds the change to the back
     * stack, so Back returns to the previous screen.
     */
    fun openWebViewFragment(
        actionUrl: String,
        supportFragmentManager: FragmentManager,
        contentFrame: Int,
        title: String?,
    ) {
        val webViewSupportFragment = WebViewSupportFragment()
        val args =
            Bundle().apply {
                putString("webViewUrl", actionUrl)
                putString("page_title", title)
            }
        webViewSupportFragment.arguments = args
        // allowStateLoss lets the commit run even after the host's state has been saved, at the
        // cost of losing it on restore.
        supportFragmentManager.commit(allowStateLoss = true) {
            // The four animations are the enter, exit, pop-enter and pop-exit ones, so opening and
            // going back both slide.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right,
            )
            replace(
                contentFrame,
                webViewSupportFragment,
            )
            addToBackStack(null)
        }
    }

    fun openWebViewWithCookies(
        actionUrl: String,
        supportFragmentManager: FragmentManager,
        contentFrame: Int,
        title: String?,
    ) {
        // Every existing cookie is removed, and only the access token cookie is set for the
        // website. A missing token gives an empty value.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            removeAllCookies(null)

            setCookie(
                NetworkConstants.websiteUrl,
                "services_access_token=${PartnerSettings.getString("access_token", "")}",
            )
        }
        // The cookie is set before the fragment loads, so its first request can carry the token.
        openWebViewFragment(actionUrl, supportFragmentManager, contentFrame, title)
    }

    /**
     * Restarts through the launcher intent and clears the task, so no old activity is left behind.
     * Does nothing when the package has no launch intent.
     */
    fun restartApp(context: Context) {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        if (intent != null) {
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(
                intent,
                bundleOf("android.activity.splashScreenStyle" to 1),
            )
        }
    }

    /**
     * Opens TabbedMainActivity in a fresh task with uri as its data. It is started through
     * fragment, so a null fragment launches nothing.
     */
    fun openDeepLink(
        ctx: Context,
        activity: FragmentActivity?,
        fragment: Fragment?,
        uri: Uri?,
    ) {
        try {
            val intent =
                Intent(ctx, TabbedMainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }

            intent.data = uri
            fragment?.startActivity(intent)
            activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
            // A launch failure is caught here so the caller does not crash.
            com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
        }
    }

    /**
     * Restarts after 500 ms on the main thread. The intent is looked up now and started later;
     * this one does not use CLEAR_TASK, unlike restartApp.
     */
    fun restartAppDelayed(
        context: Context,
        delay: Boolean,
    ) {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        try {
            Handler(
                Looper.getMainLooper(),
            ).postDelayed({
                if (intent != null) {
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(
                        intent,
                        bundleOf("android.activity.splashScreenStyle" to 1),
                    )
                }
            }, 500L)
        } catch (e: Exception) {
            com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
        }
    }

    /**
     * Shared fallback shown when no app can handle an intent.
     */
    fun showActionNotSupportedDialog(context: Context) {
        showAlertDialog(
            context,
            AppContextHolder.mContext.getString(R.string.action_not_supported),
            AppContextHolder.mContext.resources.getString(R.string.action_not_supported_msg),
        )
    }

    /**
     * Shows a dialog with only an OK button.
     */
    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
    ) {
        val alertDialog = MaterialDialog(context, title, message)
        alertDialog.setPositiveButton(context.getString(R.string.ok))
        alertDialog.show()
    }
    /** True while [resource] is loading. */
    fun isLoading(resource: com.application.services.partner.data.Resource<*>?): Boolean =
        resource?.status == com.application.services.partner.data.Resource.Status.LOADING

    /**
     * nullToEmpty and orEmptyString behave the same.
     */
    fun nullToEmpty(value: String?): String = value ?: ""

    fun orEmptyString(value: String?): String = value ?: ""

    /**
     * A null url parses as an empty Uri, not null.
     */
    fun parseUri(url: String?): Uri = Uri.parse(url ?: "")

    /** Each query parameter of [uri] with its first value ("" when it has none). */
    fun queryParamsToMap(uri: Uri?): Map<String, String> {
        // LinkedHashMap keeps the parameters in the order they appear in the URI.
        val map = LinkedHashMap<String, String>()
        uri?.queryParameterNames?.forEach { map[it] = uri.getQueryParameter(it) ?: "" }
        return map
    }

    /** The query parameters of a parsed deeplink, as [queryParamsToMap]. */
    fun getQueryParams(uri: Uri?): Map<String, String> = queryParamsToMap(uri)

    /**
     * Each entry is stored as a String extra. A null map gives an empty bundle.
     */
    fun mapToBundle(map: Map<String, String>?): Bundle =
        Bundle().apply { map?.forEach { (key, value) -> putString(key, value) } }

    /** The bundle's values as strings, for a request body; null values are left out. */
    fun bundleToHashMap(bundle: Bundle?): HashMap<String, String> {
        // Values are turned into strings with toString, so numbers and booleans become text.
        val map = HashMap<String, String>()
        bundle?.keySet()?.forEach { key -> bundle.get(key)?.let { map[key] = it.toString() } }
        return map
    }

    /** [date] parsed with [format]; null when it does not parse. */
    fun toDate(date: String?, format: SimpleDateFormat): java.util.Date? =
        date?.let { runCatching { format.parse(it) }.getOrNull() }

    // The name some callers read the shared Gson by.
    val GSON: Gson
        get() = getGson()
    /** Explains why the storage permission is asked; [onAllow] asks again when the user agrees. */
    fun showPermissionRationale(activity: android.app.Activity?, onAllow: () -> Unit) {
        // Skips the dialog when the activity is gone or finishing, since a dialog cannot be shown
        // on a closing window.
        if (activity == null || activity.isFinishing) return
        val dialog = MaterialDialog(
            activity,
            activity.getString(R.string.allow_storage_access),
            activity.getString(R.string.permission_storage_rationale),
        )
        // The dialog is dismissed before onAllow runs, so a new permission request is not shown
        // behind it.
        dialog.setPositiveButtonWithLambda(activity.getString(R.string.ok), null) {
            dialog.dismiss()
            onAllow()
        }
        dialog.show()
    }
    /** The host of a deeplink (the screen it names); null when it has none. */
    fun getDeeplinkHost(uri: Uri?): String? = uri?.host

    /** [url] parsed; null when it is null or cannot be parsed. */
    fun parseUriSafe(url: String?): Uri? = url?.let { runCatching { Uri.parse(it) }.getOrNull() }

    /**
     * Whether this is an internal (debuggable) build: web content debugging and the request
     * interceptor are turned on only there.
     */
    fun isInternalBuild(): Boolean =
        (AppContextHolder.mContext.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Same as [dialPhoneNumber]. */
    fun dialNumber(context: Context, phoneNumber: String?) = dialPhoneNumber(context, phoneNumber)
}
