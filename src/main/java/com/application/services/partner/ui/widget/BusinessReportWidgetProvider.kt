/*
 * Shows a business report home-screen widget whose body opens the reporting deep link and whose
 * update button broadcasts a custom action back to this provider. onUpdate wires both click
 * targets for each widget ID, re-enqueues the periodic worker that fetches and draws the report,
 * pushes the views, and then sends one impression metric. onReceive turns the custom broadcast
 * into an onUpdate over every placed instance.
 */
package com.application.services.partner.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest

import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.deeplinkrouter.DeepLinkRouterActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2

import java.util.concurrent.TimeUnit

class BusinessReportWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Every iteration enqueues the same unique work name with CANCEL_AND_REENQUEUE, so after
        // the loop one network-gated 16-minute request remains, just above WorkManager's 15-minute
        // minimum period.
        for (appWidgetId in appWidgetIds) {
            // Create an Intent to open the reporting deep link
            val views = RemoteViews(context.packageName, R.layout.business_report_widget)

            // The router activity receives the reporting deep link, and the source_screen query
            // parameter tells the target screen that the widget was the entry point.
            val deeplinkIntent = Intent(
                context,
                DeepLinkRouterActivity::class.java
            ).apply {
                data = ListUtils2.parseUriSafe("acme-merchant://reporting?source_screen=reporting_android_widget")
            }
            // Create a PendingIntent to be launched when the user clicks the widget.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context,
                0, deeplinkIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.root, pendingIntent)

            // Create an Intent to update the widget
            val updateIntent = Intent(context,
                BusinessReportWidgetProvider::class.java).apply {
                // onReceive matches this exact action string, and naming this class as the
                // component makes the broadcast explicit to this provider.
                action = "UPDATE_WIDGET"
                // The widget ID travels as an extra, but onReceive ignores it and refreshes every
                // instance.
                putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId
                )
            }
            // Create a PendingIntent for the update button
            val updatePendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                updateIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.update_btn, updatePendingIntent)

            // Enqueue the periodic work request
            MerchantApp.getInstance().getWorkManager().enqueueUniquePeriodicWork(
                BusinessReportWidgetWorker.TAG,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                PeriodicWorkRequest.Builder(BusinessReportWidgetWorker::class.java, 16, TimeUnit.MINUTES)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag(BusinessReportWidgetWorker.TAG)
                    .build()
            )
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        // The metric is sent once per onUpdate call, after the loop, however many widgets were
        // drawn, even zero. The last argument is the login state as the string true or false.
        MerchantAppMetric(
            MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
            AppPreferences2.getResId(),
            null,
            "reporting_android_widget",
            null,
            null,
            null,
            SettingsManager.isLoggedIn().toString(),)
            .send()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent yields a null action, so it falls through to the super call only.
        if (intent?.action == "UPDATE_WIDGET") {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, BusinessReportWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            // Running onUpdate again replaces the periodic work, which schedules a fresh first run
            // as soon as a network connection is available.
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }
}
