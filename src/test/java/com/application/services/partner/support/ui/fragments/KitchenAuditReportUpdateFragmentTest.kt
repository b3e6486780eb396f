package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class KitchenAuditReportUpdateFragmentTest {
    @get:Rule val api = AppServer()

    /** The kitchen audit report page (partnerapp://update-kitchen-audit-report) loads the outlet's audit data and lists it. */
    @Test
    fun listsTheAuditReport() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-hygiene-audit-data-for-res" in request.path!!) """{"ticket_data":{"ticket_id":"T5","ticket_title":"Audit report due"}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://update-kitchen-audit-report"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<KitchenAuditReportUpdateFragment>().firstOrNull() }
        api.awaitMain { (page()?.adapter?.itemCount ?: 0) > 0 }

        assertTrue((page()?.adapter?.itemCount ?: 0) > 0)
    }
}
