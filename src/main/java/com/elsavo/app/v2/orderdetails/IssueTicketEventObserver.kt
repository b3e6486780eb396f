/*
 * Reacts to order-details LiveData events in the host activity, and the branch fixed at
 * construction decides how each emitted value is read. Branch 0 slides in the issue ticket details
 * screen, branch 1 shows the emitted error, and any other branch turns a download description into
 * a notification that opens the downloaded file. The notification path builds a content URI for
 * the file, grants read access to apps that can view it, and posts the notification under a random
 * id.
 */
package com.elsavo.app.v2.orderdetails

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.v2.beans.DownloadFileNotificationModel
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.utilities.HPError
import java.io.File

/**
 * The emitted value must have the type its branch expects, or its cast throws ClassCastException.
 */
class IssueTicketEventObserver(
    private val activity: HPOrderDetailsActivityV3,
    private val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
            // Launch Issue Ticket Details Fragment
                val fragment = HPIssueTicketDetailsFragment.newInstance()
                activity.supportFragmentManager.commit {
                    setCustomAnimations(
                        R.anim.hp_slide_in_right,
                        R.anim.hp_slide_out_left,
                        R.anim.hp_slide_in_left,
                        R.anim.hp_slide_out_right
                    )
                    // add keeps the current fragment underneath, and addToBackStack lets Back
                    // remove the details screen with the reverse animations.
                    add(activity.binding.fragmentsContainer.id, fragment)
                    addToBackStack(null)
                }
            }
            1 -> {
                val error = value as HPError
                activity.showError(error)
            }

            else -> {
                val notificationModel = value as DownloadFileNotificationModel
                val mManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val importance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    NotificationManager.IMPORTANCE_HIGH
                } else {
                    0
                }
                // Notification channels exist only from API 26; on earlier versions the builder
                // below ignores the channel id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel("channel-01", "channel-01", importance)
                    mManager.createNotificationChannel(channel)
                }
                val mBuilder = NotificationCompat.Builder(activity, "channel-01")
                mBuilder.setAutoCancel(true)
                val notificationIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                // The action set at construction is replaced with ACTION_VIEW, so the intent opens
                // the file given by the data and type set below.
                notificationIntent.action = Intent.ACTION_VIEW

                notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP

                val openFile =
                    File(notificationModel.filePath)
                // The authority must match a FileProvider declared for this package, and
                // getUriForFile throws IllegalArgumentException if the file lies outside the
                // provider's configured paths.
                val openFileUri = FileProvider.getUriForFile(
                    activity.applicationContext,
                    activity.packageName + ".provider",
                    openFile
                )
                notificationIntent.setDataAndType(
                    openFileUri,
                    notificationModel.mimeType
                )

                // Each activity that can handle the view intent gets read access to the content
                // URI, because the receiving viewer cannot open it otherwise.
                val resInfoList = activity.packageManager.queryIntentActivities(
                    notificationIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(
                        packageName,
                        openFileUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                val stackBuilder = TaskStackBuilder.create(activity)
                stackBuilder.addNextIntent(notificationIntent)
                stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                mBuilder.setContentIntent(
                    PendingIntent.getActivity(
                        activity,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )

                // setProgress with zero max and zero progress removes any progress bar, so the
                // download shows as finished.
                mBuilder.setContentText(notificationModel.contentText).setContentTitle(
                    notificationModel.contentTitle
                ).setSmallIcon(notificationModel.icon)
                    .setProgress(0, 0, false)
                // A random id below one billion means successive downloads usually post separate
                // notifications instead of replacing each other.
                mManager.notify((Math.random() * 1000000000).toInt(), mBuilder.build())

            }
        }
    }
}
