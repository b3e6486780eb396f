/*
 * Shows a confirmation dialog for downloading a statement that cannot be cancelled by back presses
 * or outside taps. The companion holds helpers that the confirm step calls. onCreate hands one
 * mutable PDF flag to both the document-type click listener and StatementConfirmListener, so the
 * choice made in the dialog decides which branch runs on Yes. downloadStatementPDF fetches and
 * parses the statement metadata. showDownloadNotification posts a notification that opens the
 * saved file.
 */
package com.elsavo.app.v2.downloadstatement

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.google.gson.Gson
import com.elsavo.app.databinding.DialogDownloadStatementBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.DownloadFileNotificationModel
import com.elsavo.app.v2.beans.DownloadStatementResponse
import com.elsavo.app.v2.beans.DownloadStatementResponsePOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.utilities.userId
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlin.jvm.internal.Ref
import java.io.File

class HPDownloadStatementActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lock to portrait on every API level except 26
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Without a non-blank user id, onCreate stops here, so no dialog is built or shown and the
        // activity is not finished.
        if (userId()?.toString()?.nullIfBlank() == null)
            return
        val view = DialogDownloadStatementBinding.inflate(layoutInflater)
        // The flag starts true, so PDF is the default type, and any change made before confirming
        // is seen by StatementConfirmListener.
        val isPdf = Ref.BooleanRef().apply { element = true }
        view.textView.setOnClickListener(
            DispatchingClickListener(
                11,
                this,
                isPdf
            )
        )


        // Yes hands control to StatementConfirmListener, while No closes the dialog and finishes
        // the activity without any request.
        val statementDialogBuilder = AlertDialog
            .Builder(this)
            .setView(view.root)
            .setTitle(getString(R.string.download_statement))
            .setPositiveButton(
                R.string.yes,
                StatementConfirmListener(this, isPdf)
            )
            .setNegativeButton(
                R.string.no
            ) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        // Both the builder and the dialog are set so that back presses and outside taps are
        // ignored, which leaves Yes or No as the only ways to close the dialog.
        with(statementDialogBuilder) {
            setCancelable(false)
            create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }


    companion object {
        /**
         * Does a raw GET on the PDF statement endpoint. When a body arrives, it returns the parsed
         * response with a null error. Otherwise it returns a null response with the repository's
         * error. The response can still be null if the JSON lacks that field.
         */
        suspend fun downloadStatementPDF(activity: HPDownloadStatementActivity): Pair<DownloadStatementResponse?, HPError?> {
            val (s, hpError) = BaseHPRepository()
                .rawGet(NetworkConstants.Endpoints.statementPdf)


            return if (s != null) {
                // Creates the shared Gson on first use and keeps it in GsonHolder for later calls.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                // Malformed JSON makes Gson throw here, and the exception propagates to the
                // caller.
                val responsePOJO =
                    gson.fromJson(s, DownloadStatementResponsePOJO::class.java) as DownloadStatementResponsePOJO
                Pair(responsePOJO.response, null)
            } else Pair(null, hpError)


        }

        /**
         * Builds a view intent for model.filePath with model.mimeType and exposes the file through
         * a content URI. It then posts a notification using the model's title, text and icon.
         */
        fun showDownloadNotification(
            activity: HPDownloadStatementActivity,
            model: DownloadFileNotificationModel
        ) {
            var notificationBuilder: NotificationCompat.Builder?
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var notificationChannel: NotificationChannel? = null
            val importance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManager.IMPORTANCE_HIGH
            } else {
                NotificationManager.IMPORTANCE_NONE
            }
            // Channels exist only from API 26, and recreating "channel-01" on later calls does not
            // add a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = NotificationChannel(
                    "channel-01",
                    "Channel Name",
                    importance
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            notificationBuilder =
                NotificationCompat.Builder(activity, "channel-01")
            notificationBuilder.run {
                setAutoCancel(true)
            }
            val intent = Intent("android.intent.action.VIEW_DOWNLOADS")
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val path = File(
                model.filePath
            )
            // This needs a FileProvider declared with the authority packageName plus ".provider"
            // whose paths cover this file; otherwise getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                activity.applicationContext,
                "${activity.packageName}.provider",
                path
            )
            intent.setDataAndType(
                uri,
                model.mimeType
            )
            // Grants read access on the URI to every activity able to view it. A null package
            // manager gives an empty list and no grants.
            val resInfoList: List<ResolveInfo> =
                (activity.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).orEmpty())
            for (resolveInfo in resInfoList) {
                val packageName: String = resolveInfo.activityInfo.packageName
                activity.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            TaskStackBuilder.create(activity).run {
                addNextIntent(intent)
                getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            // FLAG_IMMUTABLE is required for apps targeting API 31 and later.
            val pendingIntent = PendingIntent.getActivity(
                activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            notificationBuilder
                .setContentIntent(pendingIntent)
                .setContentTitle(model.contentTitle)
                .setSmallIcon(model.icon)
                .setContentText(model.contentText)
                .setProgress(0, 0, false)
            // The random id falls between 0 and 999,999,999, so successive downloads usually get
            // separate notifications; for example, 0.25 gives id 250,000,000.
            notificationManager.notify((Math.random() * 1000000000).toInt(), notificationBuilder.build())
        }


    }

}
