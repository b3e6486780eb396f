/*
 * Opens a URL in a Custom Tab, or else in an in-app web view fragment, or else shows a toast.
 * openUrl tries createCustomTabIntent first. That method asks findCustomTabsPackage for a browser
 * that supports custom tabs and binds the intent to it. The chosen package is kept in
 * cachedPackage, which is shared across the process, so later calls skip the package manager
 * queries once a browser is found.
 */
package com.application.services.partner.ui.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import com.application.services.partner.R
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ContentOpener {

    /**
     * Once this is non-null it is returned as is. A null value means the lookup runs again on the
     * next call.
     */
    var cachedPackage: String? = null

    /**
     * Returns null when no supporting browser is found or when building the intent throws.
     */
    fun createCustomTabIntent(url: String, activity: AppCompatActivity): CustomTabsIntent? {
        var intent: CustomTabsIntent? = null
        try {
            val packageName = findCustomTabsPackage(activity)
            if (packageName != null) {
                val slideInRight = R.anim.slide_in_right
                val slideOutRight = R.anim.slide_out_right
                val noAnim = R.anim.no_anim
                val builder = CustomTabsIntent.Builder()
                builder.setStartAnimations(activity, slideInRight, noAnim)
                builder.setExitAnimations(activity, noAnim, slideOutRight)
                intent = builder.build()
                // Binding the intent to one package makes the tab open in that browser instead of
                // a chooser.
                intent.intent.run {
                    `package` = packageName
                    data = Uri.parse(url)
                }
            }
        } catch (e: Exception) {
            // Any failure becomes a null intent, which openUrl handles like a device without
            // custom tab support.
            l0.J("MerchantLogger", "Error occured", e)
            intent = null
        }
        return intent
    }

    /**
     * When several supporting browsers exist, a default browser that is in the list wins first,
     * then the known packages in a fixed order. For example, with beta and stable supporting tabs
     * and some other app as default, stable is returned. With two unknown browsers, null is
     * returned.
     */
    fun findCustomTabsPackage(context: Context): String? {
        cachedPackage?.let { return it }
        val PACKAGE_STABLE = "com.android.chrome"
        val PACKAGE_BETA = "com.chrome.beta"
        val PACKAGE_DEV = "com.chrome.dev"
        val PACKAGE_LOCAL = "com.google.android.apps.chrome"

        val pm = context.packageManager
        // This intent is never launched. It only asks which activities view http links.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        var defaultBrowserPackage: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultBrowserPackage = defaultViewHandlerInfo.activityInfo.packageName
        }

        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = ArrayList<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            // A browser counts as supporting custom tabs only if its package also resolves the
            // custom tabs connection service.
            serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        if (packagesSupportingCustomTabs.isEmpty()) {
            cachedPackage = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            cachedPackage = packagesSupportingCustomTabs[0]
        } else if (!TextUtils.isEmpty(defaultBrowserPackage)
            && !hasSpecializedHandlerIntents(context, activityIntent)
            && packagesSupportingCustomTabs.contains(defaultBrowserPackage)
        ) {
            // The default browser is used only when no installed app has a specialized handler for
            // web links.
            cachedPackage = defaultBrowserPackage
        } else if (packagesSupportingCustomTabs.contains(PACKAGE_STABLE)) {
            cachedPackage = PACKAGE_STABLE
        } else if (packagesSupportingCustomTabs.contains(PACKAGE_BETA)) {
            cachedPackage = PACKAGE_BETA
        } else if (packagesSupportingCustomTabs.contains(PACKAGE_DEV)) {
            cachedPackage = PACKAGE_DEV
        } else if (packagesSupportingCustomTabs.contains(PACKAGE_LOCAL)) {
            cachedPackage = PACKAGE_LOCAL
        }

        return cachedPackage
    }

    /**
     * Returns true if any handler of the intent declares a filter with at least one data authority
     * and at least one data path. A runtime error is logged and treated as false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers == null || handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            FirebaseCrashlytics.getInstance().log("Runtime exception while getting specialized handlers")
        }
        return false
    }

    /**
     * Falls back to the web view fragment only when no custom tab intent exists and
     * containerViewId is non-null. When neither path applies, a generic error toast is shown.
     */
    fun openUrl(url: String, title: String?, activity: AppCompatActivity, containerViewId: Int?) {
        try {
            var isSupported = false
            // run returns Unit, which is never null, so the elvis branch runs only when
            // createCustomTabIntent returned null.
            createCustomTabIntent(url, activity)?.run {
                launchUrl(activity, Uri.parse(url))
                isSupported = true
            } ?: containerViewId?.let { containerId ->
                AppUtils.openWebViewFragment(url, activity.supportFragmentManager, containerId, title)
                isSupported = true
            }
            if (!isSupported) {
                showToast(R.color.sushi_merchant_grey_800, activity, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
            }
        } catch (e: ActivityNotFoundException) {
            // A launch with no activity to handle it ends here, with an action-not-supported
            // toast.
            showToast(R.color.sushi_merchant_grey_800, activity, AppContextHolder.mContext.resources.getString(R.string.action_not_supported_msg))
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    fun openUrlInContainer(url: String, title: String?, activity: AppCompatActivity) {
        // Uses R.id.container as the fallback web view container.
        openUrl(url, title, activity, R.id.container)
    }

    /** Opens [url] as openUrl does, falling back to the web view in the given container. */
    fun openInContainer(url: String, title: String?, activity: AppCompatActivity, containerViewId: Int?) {
        openUrl(url, title, activity, containerViewId)
    }
}
