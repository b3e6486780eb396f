/*
 * Checks location permission state and builds the custom permission dialog shown before a system
 * request. showLocationPermissionDialog uses the permanent-denial check to decide whether the
 * dialog should point to settings. It fills a PermissionDialogData with matching text and buttons,
 * then hands it to showPermissionReasonDialog together with a LocationPermissionListener. That
 * method inflates the layout, binds the data and wires both buttons to a ShareLocationListener.
 * The permission check reads the application held by ChatSdkInitializer rather than a passed
 * context.
 */
package com.zomato.chatsdk.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.chatsdk.activities.ShareLocationCloseListener
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDisplayWidth
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.setTextData
import java.io.Serializable

object PermissionUtils2 {

    // Below Android 12 fine location is required; from Android 12 on, coarse location is accepted too
    fun hasLocationPermission(): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(
                ChatSdkInitializer.application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                ChatSdkInitializer.application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    ChatSdkInitializer.application,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        }

    // Compares the stored flag for the permission with whether a rationale should be shown
    fun isPermissionPermanentlyDenied(activity: Activity, permission: String): Boolean {
        // The flag is stored in the GENERIC_PREFERENCES file under the permission string itself
        // and defaults to false when absent.
        val sharedPreference = activity.getSharedPreferences(
            "GENERIC_PREFERENCES",
            Context.MODE_PRIVATE
        )

        // Flag false with no rationale gives false. Flag true with no rationale gives true, which
        // the dialog below treats as needing settings. Flag true with a rationale gives false.
        return (sharedPreference?.getBoolean(permission, false) ?: false) !=
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    fun showLocationPermissionDialog(activity: Activity, listener: ShareLocationCloseListener?) {
        // The same result picks the message and the primary button label, decides whether the
        // primary click opens settings, and is tracked as VAR_IS_SETTINGS_BUTTON.
        val permissionStatus = isPermissionPermanentlyDenied(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        ChatEventTracker.trackEventWithMap("LOCATION_CUSTOM_DIALOG_SHOWN",
            mapOf("VAR_IS_SETTINGS_BUTTON" to permissionStatus.toString()))

        // No secondaryIcon is passed, so the secondary header icon view is given null.
        PermissionDialogData(
            IconData("E92B"),
            TextData3.factory.fromTextModel(
                14,
                TextData2(
                    if (permissionStatus) ChatSdkConfig.locationPermissionDeniedMessage
                    else ChatSdkConfig.locationPermissionMessage,
                    ChatBubbleColors.tertiaryColor
                ),
                colorId = R.color.sushi_grey_900
            ),
            ButtonData().apply {
                text = if (permissionStatus) {
                    AtomicLibUtils.getString2(R.string.chat_sdk_permission_dialog_primary_button_is_denied)
                } else {
                    AtomicLibUtils.getString2(R.string.chat_sdk_permission_dialog_primary_button)
                }
                color = ChatUiKitAccessor.primaryColor
            },
            ButtonData().apply {
                text = AtomicLibUtils.getString2(R.string.chat_sdk_permission_dialog_secondary_button)
                color = ChatUiKitAccessor.primaryColor
            }
        ).let {
            showPermissionReasonDialog(activity, it, permissionStatus, LocationPermissionListener(activity, listener))
        }
    }

    fun showPermissionReasonDialog(
        context: Context,
        data: PermissionDialogData?,
        openSettings: Boolean,
        listener: ShareLocationListener
    ) {
        // A null data argument shows nothing and leaves the listener uncalled.
        data?.run {
            val mDialog = Dialog(context)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setContentView(R.layout.chat_sdk_permission_reason_dialog)
            // Falls back to transparent when no banner colour is configured or it cannot be
            // resolved.
            mDialog.findViewById<LinearLayout>(R.id.icon_layout)
                .setBackgroundColor(
                    resolveColorData(
                        context,
                        ChatSdkConfig.chatMeta?.windowComponents?.permissionBanner?.bgColor
                    ) ?: Color.TRANSPARENT
                )

            mDialog.findViewById<ZIconFontTextView>(R.id.permission_dialog_header_icon).apply {
                textSize = context.resources.getDimension(R.dimen.sushi_corner_radius)
                bindIconText(
                    icon,
                    colorDefault = ChatBubbleColors.getTextColorInt(context)
                )
            }
            mDialog.findViewById<ZIconFontTextView>(R.id.permission_dialog_header_secondary_icon)
                .apply {
                    textSize = context.resources.getDimension(R.dimen.sushi_corner_radius)
                    bindIconText(
                        secondaryIcon,
                        colorDefault = ChatBubbleColors.getTextColorInt(context)
                    )
                }
            mDialog.findViewById<ZTextView>(R.id.message_box).setTextData(permissionMessage)

            // The secondary button gets its own dispatcher built with the dialog and the listener.
            // The primary button goes through PermissionDialogClickListener, which dismisses the
            // dialog and then passes on openSettings.
            mDialog.findViewById<ZButton>(R.id.secondary_button).apply {
                bindData(secondaryButton)
                setOnClickListener(WidgetClickDispatcher(24, mDialog, listener))
            }

            mDialog.findViewById<ZButton>(R.id.primary_button).apply {
                bindData(primaryButton)
                setOnClickListener(PermissionDialogClickListener(mDialog, listener, openSettings))
            }

            // Not cancelable, so back presses and outside taps do not close the dialog.
            mDialog.setCancelable(false)
            mDialog.show()
            // Width is set after show() from a copy of the current window attributes, so only the
            // width changes: 80% of the display, so a 1080 px display gives 864 px.
            val params = WindowManager.LayoutParams()
            params.copyFrom(mDialog.window?.attributes)
            params.width = (getDisplayWidth(context) * 0.8).toInt()
            mDialog.window?.attributes = params
            // Clears the window's default background so only the inflated layout is drawn.
            mDialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        }
    }

    /**
     * Carries everything the dialog binds; being Serializable lets it be stored in a Bundle or
     * Intent extra.
     */
    data class PermissionDialogData(
        val icon: IconData,
        val permissionMessage: TextData3,
        val primaryButton: ButtonData,
        val secondaryButton: ButtonData,
        val secondaryIcon: IconData? = null,
    ) : Serializable

    /**
     * Button contract for the dialog; the primary handler receives the openSettings flag chosen
     * when the dialog was shown.
     */
    interface ShareLocationListener {
        fun onSecondaryClick()
        fun onPrimaryClick(openSettings: Boolean)
    }
}
