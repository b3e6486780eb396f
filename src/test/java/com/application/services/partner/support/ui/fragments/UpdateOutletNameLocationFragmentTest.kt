package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class UpdateOutletNameLocationFragmentTest {
    @get:Rule val api = AppServer()

    /** Editing the outlet's details (partnerapp://edit-outlet-details) loads the support option's form and opens its address step. */
    @Test
    fun loadsTheOptionsOutletDetails() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("outlet-diy" in request.path!!) asked += request.path!!
                return MockResponse().setBody("{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://edit-outlet-details?support_option_id=5&page_title=Edit"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<UpdateOutletNameLocationFragment>().firstOrNull() }
        api.awaitMain { page()?.viewModel?.currentStep?.value != null }

        assertEquals(listOf("/merchant-app/config/outlet-diy?option_id=5"), asked)
        assertEquals("address_details", page()!!.viewModel.currentStep.value)
    }
}
