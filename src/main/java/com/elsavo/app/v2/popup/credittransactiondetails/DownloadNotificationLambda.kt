/*
 * Posts a tappable system notification for a downloaded file so the user can open it in another
 * app. Every system call goes through the sheet's activity, so invoke needs the sheet attached:
 * requireActivity throws otherwise. The file path becomes a content URI from the app's
 * FileProvider. Each app that can view that URI is granted read access, and a PendingIntent
 * wrapping the view intent becomes the notification's tap action.
 */
package com.elsavo.app.v2.popup.credittransactiondetails

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.elsavo.app.v2.beans.DownloadFileNotificationModel
import java.io.File

class DownloadNotificationLambda(private val sheet: HPCreditTransactionDetailsBottomSheet) : (DownloadFileNotificationModel) -> Unit {
    override fun invoke(fileModel: DownloadFileNotificationModel) {
        val notificationManager =
            sheet.activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        val importance =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                NotificationManager.IMPORTANCE_HIGH
            else NotificationManager.IMPORTANCE_NONE

        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // channel id given to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("channel-01", "My Notifications", importance)

            notificationManager?.createNotificationChannel(channel)
        }

        val mBuilder =
            NotificationCompat.Builder(sheet.requireActivity(), "channel-01")

        mBuilder.setAutoCancel(true)

        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val file = File(fileModel.filePath)

        // The authority must match a provider the app declares as packageName plus .provider, and
        // the file must lie under a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        val photoURI: Uri = FileProvider.getUriForFile(
            sheet.requireActivity().applicationContext,
            "${sheet.requireActivity().packageName}.provider", file
        )

        intent.setDataAndType(photoURI, fileModel.mimeType)

        val resInfoList = sheet.requireActivity().packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        // Granting per package lets whichever matching app the user picks read the content URI.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName

            sheet.requireActivity().grantUriPermission(
                packageName, photoURI,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        val pendFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        androidx.core.app.TaskStackBuilder.create(sheet.requireActivity())
            .addNextIntent(intent).getPendingIntent(0, pendFlags)

        val pendingIntent =
            PendingIntent.getActivity(sheet.requireActivity(), 0, intent, pendFlags)

        mBuilder.setContentIntent(pendingIntent)

        mBuilder.setContentText(fileModel.contentText)

        mBuilder.setContentTitle(fileModel.contentTitle)

        mBuilder.setSmallIcon(fileModel.icon)

        mBuilder.setProgress(0, 0, false)

        // A random id from 0 to 999,999,999 lets separate downloads normally appear as separate
        // notifications instead of replacing one another.
        notificationManager?.notify((Math.random() * 1000000000).toInt(), mBuilder.build())
    }

}
