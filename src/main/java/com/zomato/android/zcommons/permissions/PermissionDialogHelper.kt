/*
 * Builds and shows the two permission dialogs. One explains a request and has positive and
 * negative buttons; the other sends the user to the app settings. Both take a theme colour, where
 * 0 means the theme's themeColor400 attribute is used. showPermissionDialog chooses between them
 * by the request's shouldShowRationale flag.
 */
package com.zomato.android.zcommons.permissions

import android.app.Activity
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog
import kotlin.jvm.internal.AppGlobals

object PermissionDialogHelper {
    @JvmStatic
    fun createPermissionDialog(
        activity: Activity,
        request: PermissionRequest2,
        themeColor: Int
    ): ActionDialog.Builder {
        val defaultColor = ThemeUtils.getColorFromAttr(R.attr.themeColor400, activity)
        // Any non-zero themeColor is used as it is, for both buttons.
        val color = if (themeColor != 0) themeColor else defaultColor

        // Only texts and colours are set here. Callers add the listeners, as showPermissionDialog
        // does for the positive button.
        return ActionDialog.Builder(activity).apply {
            title = request.title
            message = request.message
            positiveText = AtomicLibUtils.getString(R.string.permission_dialog_positive)
            positiveColor = color
            negativeText = AtomicLibUtils.getString(R.string.permission_dialog_negative)
            negativeColor = color
        }
    }

    /** The dialog that sends the user to the settings (as [showGoToSettingsDialog]). */
    @JvmStatic
    fun showSettingsDialog(activity: Activity, themeColor: Int) = showGoToSettingsDialog(activity, themeColor)

    /** The permission dialog's builder (as [createPermissionDialog]). */
    @JvmStatic
    fun buildPermissionDialog(activity: Activity, request: PermissionRequest2, themeColor: Int): ActionDialog.Builder =
        createPermissionDialog(activity, request, themeColor)

    @JvmStatic
    fun showGoToSettingsDialog(activity: Activity, themeColor: Int) {
        val defaultColor = ThemeUtils.getColorFromAttr(R.attr.themeColor400, activity)
        val color = if (themeColor != 0) themeColor else defaultColor

        // This dialog has a message but no title, and only the positive button gets a colour.
        ActionDialog.Builder(activity).apply {
            message = AppGlobals.commons.stringSetting8
            positiveText = AtomicLibUtils.getString(R.string.permission_dialog_gotosettings)
            positiveColor = color
            positiveListener = OpenSettingsDialogListener(activity)
            negativeListener = PermissionCancelListener()
        }.show()
    }

    @JvmStatic
    fun showPermissionDialog(
        request: PermissionRequest2,
        activity: Activity,
        requestCode: Int
    ) {
        // The request's requestCode is passed where a theme colour is expected, so a request with
        // code 0 gets the default themeColor400.
        if (request.shouldShowRationale) {
            showGoToSettingsDialog(activity, request.requestCode)
        } else {
            val builder = createPermissionDialog(activity, request, request.requestCode)
            builder.positiveListener = PermissionDialogListener(
                activity,
                request,
                requestCode
            )

            builder.show().apply {
                // The dialog is not cancelable, so a back press or an outside tap cannot dismiss
                // it; only its buttons close it.
                setCancelable(false)
            }
        }
    }
}
