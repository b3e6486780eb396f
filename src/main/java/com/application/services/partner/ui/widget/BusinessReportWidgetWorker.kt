/*
 * Fetches the business report in the background on the IO dispatcher and draws it into the report
 * widget. A logged-out user gets the sign-in overlay. A successful fetch fills the four text
 * fields and the update button label. A failed fetch shows the exception message. Every outcome
 * pushes one RemoteViews to the provider's component, so all instances show the same state.
 */
package com.application.services.partner.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.repos.WidgetRepo
import com.application.services.partner.network.WidgetsApi
import com.application.services.partner.utils.ListUtils2
import com.zomato.commons.network.retrofit.RetrofitHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BusinessReportWidgetWorker(appContext: Context, workerParams: WorkerParameters):
    CoroutineWorker(appContext, workerParams) {

    companion object {

        /**
         * The provider uses this value both as the unique work name and as the tag, so it
         * identifies the single periodic chain.
         */
        const val TAG = "BusinessReportWidgetWorker"
        // Lazy initialization of the repository instance using the Kotlin by lazy delegate
        private val repoLazy by lazy {
            // The repository is built on first use and then held in the companion for the process
            // lifetime, so every worker run shares one API service.
            WidgetRepo(RetrofitHelper.createService(WidgetsApi::class.java, "Zomato-Android-Merchant"))
        }

        /**
         * This draws the non-data states. When the user is logged in, the error text is shown with
         * the content and title sections. When logged out, only the overlay is visible, and the
         * error text keeps the layout's default.
         */
        private fun showWidgetState(worker: BusinessReportWidgetWorker, errorMsg: String?) {
            val context = worker.applicationContext
            val views = RemoteViews(context.packageName, R.layout.business_report_widget)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, BusinessReportWidgetProvider::class.java)
            if (SettingsManager.isLoggedIn()) {
                val error = ListUtils2.nullToEmpty(errorMsg)
                views.setTextViewText(R.id.error_message, error)
            }
            views.setViewVisibility(R.id.overlay_view, if (SettingsManager.isLoggedIn()) View.GONE else View.VISIBLE)
            views.setViewVisibility(R.id.content_ll, if (SettingsManager.isLoggedIn()) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.title_ll, if (SettingsManager.isLoggedIn()) View.VISIBLE else View.GONE)
            // Updating by component rather than by ID applies these views to every instance of the
            // provider.
            appWidgetManager.updateAppWidget(componentName, views)
        }
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // The login check runs before any network call, so a logged-out session never reaches
            // the repository.
            if (!SettingsManager.isLoggedIn()) {
                showWidgetState(this@BusinessReportWidgetWorker, null)
                return@withContext Result.failure()
            }

            // getOrNull returns null when the fetch failed, which routes to the else branch along
            // with the failure's exception.
            val result = repoLazy.fetchBusinessWidget()
            val data = result.getOrNull()
            if (data != null) {
                val context = applicationContext
                val leftTitle = data.leftTitle
                val leftSubTitle = data.leftSubtitle
                val rightTitle = data.rightTitle
                val rightSubTitle = data.rightSubtitle
                val updateBtnText = data.lastUpdated
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val views = RemoteViews(context.packageName, R.layout.business_report_widget)
                val componentName = ComponentName(context, BusinessReportWidgetProvider::class.java)
                views.setTextViewText(R.id.right_title, rightTitle)
                views.setTextViewText(R.id.right_subtitle, rightSubTitle)
                views.setTextViewText(R.id.left_title, leftTitle)
                views.setTextViewText(R.id.left_subtitle, leftSubTitle)
                views.setTextViewText(R.id.update_btn, updateBtnText)
                views.setViewVisibility(R.id.overlay_view, View.GONE)
                views.setViewVisibility(R.id.content_ll, View.VISIBLE)
                views.setViewVisibility(R.id.title_ll, View.VISIBLE)
                appWidgetManager.updateAppWidget(componentName, views)
                Result.success()
            } else {
                // The exception's message becomes the error text, and when there is no exception
                // or no message, errorMsg is null.
                showWidgetState(this@BusinessReportWidgetWorker, result.exceptionOrNull()?.message)
                Result.failure()
            }
        }
    }
}
