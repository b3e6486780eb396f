package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.time.Duration
import org.json.JSONObject
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.support.databinding.latitudeInput
import com.application.services.partner.support.databinding.longitudeInput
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

    private val asked = CopyOnWriteArrayList<String>()
    private val tickets = CopyOnWriteArrayList<String>()
    private val fixes = CopyOnWriteArrayList<String>()
    private var form = "{}"

    /** Editing the outlet's details (partnerapp://edit-outlet-details) for support option 5. */
    private fun openPage(): UpdateOutletNameLocationFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("outlet-diy" in request.path!!) asked += request.path!!
                if ("ticket/create" in request.path!!) tickets += request.body.readUtf8()
                if ("auto-update-location" in request.path!!) fixes += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("presigned-url" in request.path!!) """{"presigned_url":"${api.server.url("/docs/fssai.pdf")}","file_path":"docs/fssai.pdf"}"""
                    else if ("outlet-diy" in request.path!!) form else if ("auto-update-location" in request.path!!) """{"data":{"type":"next"}}""" else "{}"
                )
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
        return page()!!
    }

    /** The page loads the support option's form and opens its address step. */
    @Test
    fun loadsTheOptionsOutletDetails() {
        val page = openPage()

        assertEquals(listOf("/merchant-app/config/outlet-diy?option_id=5"), asked)
        assertEquals("address_details", page.viewModel.currentStep.value)
    }

    /** After the address step, the FSSAI document attached in the toolbar is uploaded and sent with the edit ticket. */
    @Test
    fun sendsTheAttachedFssaiDocument() {
        val page = openPage()
        page.binding!!.submitButton!!.performClick()
        api.awaitMain { page.viewModel.currentStep.value == "upload_fssai_details" }
        page.toolbarBinding!!.actionText.performClick()
        val file = File(page.requireContext().cacheDir, "fssai.pdf").apply { writeText("fssai") }
        val home = shadowOf(page.requireActivity())
        home.receiveResult(home.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        api.awaitMain { page.viewModel.selectedUri != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding!!.submitButton!!.performClick()
        api.awaitMain { tickets.isNotEmpty() }

        assertEquals("docs/fssai.pdf", JSONObject(tickets.single()).getString("attachment_path"))
    }

    /** With the outlet's automatic location update on, the coordinates typed on the address step are saved at once and the page moves on as the server says. */
    @Test
    fun savesTheTypedCoordinates() {
        form = """{"is_auto_location_update_enabled":true,"step_one":{"location_data":{}}}"""
        val page = openPage()
        page.binding!!.footerBinding!!.latitudeInput.editText.setText("12.97")
        page.binding!!.footerBinding!!.longitudeInput.editText.setText("77.59")
        page.binding!!.submitButton!!.performClick()
        api.awaitMain { page.viewModel.currentStep.value == "upload_fssai_details" }

        assertEquals("12.97,77.59", JSONObject(fixes.single()).let { it.getString("latitude") + "," + it.getString("longitude") })
        assertEquals("upload_fssai_details", page.viewModel.currentStep.value)
    }
}
