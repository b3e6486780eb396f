/*
 * Handles clicks on the bottom strip by reading the TextData tag of the clicked view. For the
 * auto-print failure tag, when both auto-print flags and the strip setting are on, it either opens
 * a permission dialog or reshows the current bottom sheet. The dialog's buttons are wired to
 * BluetoothEnableHandler and BluetoothDeniedHandler. For the debug tag it opens DebugFragment, but
 * only in internal builds. Every click, matched or not, then sends an immediate click analytics
 * event.
 */
package com.application.services.partner.ui.activities

import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.fragments.DebugFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class BottomStripClickHandler(
    private val activity: TabbedMainActivity
) : (View, View) -> Unit {

    override fun invoke(v: View, it: View) {
        val textData = (it.tag as? TextData)
        // A missing or non-TextData tag gives null, which matches no branch but still reaches the
        // analytics event as the text "null".
        val tag = textData?.tag
        when (tag) {
            "auto_print_failure_msg" -> {
                if (FeatureFlags.isAutoPrintKotEnabled() && PartnerSettings.isAutoPrintKotEnabled()
                    && PartnerSettings.getBoolean("show_auto_print_failure_strip", false)) {
                    if (!PermissionUtils.hasPermissions(activity)) {
                        val title = AppContextHolder.getString(R.string.bluetooth_permission)
                        val message = AppContextHolder.getString(R.string.allow_bluetooth)

                        // The dialog is built only when the activity is at least STARTED, so a
                        // click that arrives while the activity is stopped shows nothing.
                        if (activity.lifecycle.currentState >= Lifecycle.State.STARTED) {
                            val dialog = MaterialDialog(activity, title, message)
                            dialog.setPositiveButtonWithLambda(AppContextHolder.getString(R.string.allow), null, dialogClickListener = BluetoothEnableHandler(activity))
                            dialog.setNegativeButtonWithLambda(AppContextHolder.getString(R.string.deny), null, dialogClickListener = BluetoothDeniedHandler(activity))
                            dialog.setOnDismissListener { }
                            dialog.show()
                        }
                    } else {
                        // Permissions are already granted, so the current fragment is shown again,
                        // but only if it is a bottom sheet.
                        val fragment = activity.mainViewModel().currentFragment
                        fragment?.let { fm ->
                            (fm as? BottomSheetDialogFragment)?.let { sheet ->
                                sheet.show(activity.supportFragmentManager, (BottomSheetDialogFragment::class.java).canonicalName)
                            }
                        }
                    }
                }
            }
            "debug_info" -> {
                if(AppUtils2.isInternalBuild()) {
                    activity.showFragment(DebugFragment())
                }
            }
        }
        AnalyticsEvent("click_action", arrayOf(
            "source_app_bottom_strip",
            PartnerSettings.resId,
            "$tag"
        ), sendImmediately = true).send()
    }
}
