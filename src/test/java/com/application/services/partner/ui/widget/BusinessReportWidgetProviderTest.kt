package com.application.services.partner.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.work.WorkManager
import com.application.services.partner.AppHost
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BusinessReportWidgetProviderTest {
    @get:Rule val api = AppServer()

    /** The business report widget placed on the home screen shows the figures that its worker fetched from the server. */
    @Test
    fun placedWidgetShowsFetchedFigures() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!!
                return MockResponse().setBody(if ("fetch-business-report-widget" !in request.path!!) "{}" else
                    """{"left_title":"Sales","left_subtitle":"12,400","right_title":"Orders","right_subtitle":"38","last_updated":"Updated 10:15"}""")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val declared = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA).single().activityInfo
        assertEquals(R.xml.business_report_widget_info, declared.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))

        // The launcher places a widget of the declared provider; the system then asks the provider for its first update.
        val provider = ComponentName(declared.packageName, declared.name)
        shadowOf(manager).bindAppWidgetId(7, provider)
        app.sendBroadcast(update.setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        api.awaitMain { WorkManager.getInstance(app).getWorkInfosForUniqueWork(BusinessReportWidgetWorker.TAG).get().isNotEmpty() }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(BusinessReportWidgetWorker.TAG).get().single()
        api.awaitMain { AppHost.runJob(app, work.id) }
        val shown = { listOf(R.id.left_title, R.id.left_subtitle, R.id.right_title, R.id.right_subtitle, R.id.update_btn)
            .map { shadowOf(manager).getViewFor(7)?.findViewById<TextView>(it)?.text?.toString() } }
        api.awaitMain { shown()[1] == "12,400" }

        assertEquals(asked.toString(), 1, asked.count { "merchant-app/widgets/fetch-business-report-widget" in it })
        assertEquals(listOf("Sales", "12,400", "Orders", "38", "Updated 10:15"), shown())
    }
}
