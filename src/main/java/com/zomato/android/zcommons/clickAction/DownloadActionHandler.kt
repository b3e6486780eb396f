/*
 * Starts a system DownloadManager download for a DownloadFileAndShareActionData, or sends the user
 * to settings when the downloads provider is disabled. The call does nothing unless the context
 * resolves to an activity that is neither finishing nor destroyed, and below Android Q it also
 * stops when the media permission check returns DENIED. After enqueueing it may record the
 * download id and a share flag in BasePreferencesManager, then shows the action's toast text. Any
 * exception thrown while checking or enqueueing is logged through SharedAppState.uiInitProvider
 * rather than propagated.
 */
package com.zomato.android.zcommons.clickAction

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.permissions.LauncherProvider
import com.zomato.android.zcommons.permissions.PermissionState
import com.zomato.android.zcommons.permissions.checkMediaPermissionState
import com.zomato.android.zcommons.utils.getActivityFromContext
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData

object DownloadActionHandler {

    fun downloadAndShareFile(
        context: Context?,
        actionData: DownloadFileAndShareActionData,
    ) {
        (getActivityFromContext(context)?.takeUnless { it.isFinishing or it.isDestroyed })?.let { activity ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && checkMediaPermissionState(
                    activity,
                    launcher = (activity as? LauncherProvider)?.getLauncher(),
                    showRationale = true,
                    messageRes = R.string.permission_storage_rationale_generic,
                ) == PermissionState.DENIED
            ) return

            try {
                // Reads the enabled state of the system downloads provider package; any of the
                // three disabled states routes to the settings dialog instead of a download.
                val appState =
                    activity.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
                val anyDisabledState = when (appState) {
                    COMPONENT_ENABLED_STATE_DISABLED,
                    COMPONENT_ENABLED_STATE_DISABLED_USER,
                    COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED,
                    -> true

                    else -> false
                }

                if (!anyDisabledState) {
                    // A null url, or a context without a DownloadManager service, ends the call
                    // silently with no toast.
                    actionData.url?.let { url ->
                        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                        downloadManager?.let {
                            val uri = Uri.parse(url)
                            val request = DownloadManager.Request(uri)
                            actionData.title?.text?.let { title -> request.setTitle(title) }
                            actionData.subtitle?.text?.let { subtitle -> request.setDescription(subtitle) }
                            // When the share sheet is requested no completion notification is set
                            // and, below, no public Downloads destination is set either.
                            if (actionData.openShareSheet != true) {
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            }

                            // A NullPointerException while setting the destination is logged and
                            // the request is still enqueued.
                            try {
                                if (actionData.openShareSheet != true) {
                                    request.setDestinationInExternalPublicDir(
                                        Environment.DIRECTORY_DOWNLOADS,
                                        actionData.fileName ?: "-1",
                                    )
                                }
                            } catch (exception: NullPointerException) {
                                SharedAppState.uiInitProvider?.logThrowable(exception)
                            }

                            val downloadId = it.enqueue(request)

                            // Preferences are written only when sharing or completion handling is
                            // asked for; the download id is stored under download_manager_id and
                            // share_downloaded_media is true only when openShareSheet is true,
                            // e.g. openShareSheet null with shouldHandleDownloadCompleted true
                            // stores the id with false.
                            if (actionData.openShareSheet == true || actionData.shouldHandleDownloadCompleted == true) {
                                BasePreferencesManager.putLong(downloadId, "download_manager_id")
                                if (actionData.openShareSheet == true) {
                                    BasePreferencesManager.putBoolean("share_downloaded_media", true)
                                } else {
                                    BasePreferencesManager.putBoolean("share_downloaded_media", false)
                                }
                            }

                            // Showing toast
                            actionData.toast?.text?.let { string ->
                                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    // download manager disabled!
                    ActionDialog.Builder(activity).apply {
                        title = AtomicLibUtils.getString(R.string.download_manager_disabled_title)
                        positiveText = AtomicLibUtils.getString(R.string.permission_dialog_gotosettings)
                        // Tapping the positive button opens the app details screen for the
                        // downloads provider so the user can re-enable it.
                        positiveListener = object : ActionDialog.ActionListener {
                            override fun onPositiveClick(dialog: ActionDialog) {
                                dialog?.dismiss()
                                try {
                                    activity.startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse(
                                                ("package:com.android.providers.downloads"),
                                            ),
                                        ),
                                    )
                                } catch (exception: ActivityNotFoundException) {
                                    // If no activity handles the package-specific screen, the
                                    // exception is logged and the generic details-settings action
                                    // is started without a package.
                                    SharedAppState.uiInitProvider?.logThrowable(exception)
                                    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS))
                                }
                            }

                            override fun onNegativeClick(dialog: ActionDialog) {}
                        }
                    }.show()
                }
            } catch (exception: Exception) {
                // Catches failures from the enabled-state lookup, request building and enqueue;
                // the settings dialog callbacks run later, outside this try.
                SharedAppState.uiInitProvider?.logThrowable(exception)
            }
        }
    }
}
