/*
 * Turns a tap on the troubleshoot page's action button into the settings screen or dialog for the
 * fragment's troubleshootType, then records an analytics tap event. The listener is a (View, View)
 * -> Unit function object that holds the fragment. All of its work runs inside with(fragment), so
 * requireContext, activity, troubleshootType and bgStartPermissionHelper are the fragment's own
 * members. Several branches need the host activity to be a BaseActivity and do nothing when it is
 * not.
 */
package com.application.services.partner.screens.troubleshoot.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.openAppSettings
import com.application.services.partner.utils.showActionNotSupportedDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.splitinstall.l0

// Handles the troubleshoot action button for the current page type
class ActionClickListener(private val fragment: TroubleshootDetailsFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        with(fragment) {
            // The when has no else branch, so an unmatched or null troubleshootType opens nothing,
            // but the analytics event below is still tracked.
            when (troubleshootType) {
                "notification_settings" -> AppUtils.openNotificationSettings(requireContext())
                
                "background_restrictions" -> {
                    (activity as? BaseActivity)?.let { openAppSettings(it) }
                }
                
                "battery_optimisation" -> {
                    // The brand check ignores case, so "OnePlus" or "ONEPLUS" go to the app
                    // settings screen instead of the battery optimisation intent.
                    if (Build.BRAND.equals("oneplus", ignoreCase = true)) {
                        (activity as? BaseActivity)?.let { openAppSettings(it) }
                    } else {
                        // If createBatteryOptimizationIntent returns null, the elvis shows the
                        // not-supported dialog, which is what the user also sees when no activity
                        // can handle the intent.
                        AppUtils.createBatteryOptimizationIntent(requireContext())?.let { intent ->
                            try {
                                // The result comes back to this fragment under request code 100.
                                // The toast below is shown only if this call does not throw.
                                startActivityForResult(intent, 100)
                                context?.showShortToast(getString(R.string.battery_optimization_toast))
                            } catch (e: ActivityNotFoundException) {
                                requireContext().showActionNotSupportedDialog()
                            }
                        } ?: requireContext().showActionNotSupportedDialog()
                    }
                }
                
                "overlay_permission" -> {
                    (activity as? BaseActivity)?.let { baseActivity ->
                        val uri = Uri.parse("package:${baseActivity.packageName}")
                        // The package: URI makes the overlay settings open for this app rather
                        // than as a list of all apps.
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
                        // Resolving first avoids an ActivityNotFoundException. When nothing
                        // resolves, no screen opens and no message is shown.
                        if (intent.resolveActivity(baseActivity.packageManager) != null) {
                            // This is started on the activity, not the fragment, so the result for
                            // request code 101 reaches the activity.
                            baseActivity.startActivityForResult(intent, 101)
                        }
                    }
                }
                
                "google_play_services" -> {
                    val googleApiAvailability = GoogleApiAvailability.getInstance()
                    val status = googleApiAvailability.isGooglePlayServicesAvailable(requireActivity())
                    // A status of success is not a user-resolvable error, so nothing is shown when
                    // Play services are already usable.
                    if (googleApiAvailability.isUserResolvableError(status)) {
                        // getErrorDialog can return null, which is why show is called through a
                        // safe call. The dialog uses request code 102.
                        googleApiAvailability.getErrorDialog(requireActivity(), status, 102)?.show()
                    }
                }
                
                "auto_start_permission" -> {
                    try {
                        // A null intent from the helper is not treated as an error. It falls back
                        // to opening the notification settings.
                        val intent = bgStartPermissionHelper.getAutoStartIntent(requireContext())
                        if (intent != null) {
                            // There is no resolve check here, so a failure to launch is handled by
                            // the catch block below.
                            requireContext().startActivity(intent)
                        } else {
                            AppUtils.openNotificationSettings(requireContext())
                        }
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                        // This is a second fallback: it opens this app's details settings and
                        // shows a toast. If that also throws, the same toast is shown and the
                        // notification settings are opened.
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.parse("package:${requireContext().packageName}")
                            context?.startActivity(intent)
                            // The toast text is read through AppContextHolder.mContext, not
                            // through the fragment's context.
                            context?.showShortToast(AppContextHolder.mContext.resources.getString(R.string.auto_start_not_allowed))
                        } catch (e2: Exception) {
                            context?.showShortToast(AppContextHolder.mContext.resources.getString(R.string.auto_start_not_allowed))
                            AppUtils.openNotificationSettings(requireContext())
                        }
                    }
                }
                
                "background_data_restricted" -> {
                    // ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS needs API 24, so on
                    // older devices this branch opens nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        (activity as? BaseActivity)?.let { baseActivity ->
                            val uri = Uri.parse("package:${baseActivity.packageName}")
                            val intent = Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, uri)
                            if (intent.resolveActivity(baseActivity.packageManager) != null) {
                                // The try still guards the launch even though the activity
                                // resolved, because the resolved target could fail to start.
                                try {
                                    baseActivity.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                        }
                    }
                }
            }
            
            // Track action tap analytics
            AnalyticsEvent(
                "troubleshoot_action_tap",
                "troubleshoot_details_page", 
                PartnerSettings.getResId(), 
                troubleshootType
            ).track()
        }
    }
}
