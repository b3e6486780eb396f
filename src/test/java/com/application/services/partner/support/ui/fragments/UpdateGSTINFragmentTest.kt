package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class UpdateGSTINFragmentTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private val saved = CopyOnWriteArrayList<String>()

    /** The outlet's GSTIN page (partnerapp://update-gstin), where its other GSTIN (in [status]) is picked. */
    private fun pickOtherGstin(status: String): UpdateGSTINFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("save-mapping" in request.path!!) saved += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("gst/get-all" in request.path!!) """{"title":"Select GSTIN","gstin_options":[{"value":"GSTIN-A","office_id":"1","is_selected":true,"status":"ACTIVE"},""" +
                        """{"value":"GSTIN-B","office_id":"2","status":"$status"}]}""" else """{"status":"success"}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://update-gstin"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<UpdateGSTINFragment>().firstOrNull() }
        val option = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }?.firstOrNull { it is TextView && it.text.startsWith("GSTIN-B") } }
        api.awaitMain { option() != null }
        var row: View = option()!!
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return page()!!
    }

    /** Another of the outlet's GSTINs is picked and saved as the outlet's. */
    @Test
    fun savesThePickedGstin() {
        val page = pickOtherGstin("ACTIVE")
        page.binding!!.ivLanguageOption.performClick()
        api.awaitMain { saved.isNotEmpty() }

        assertEquals("2", JSONObject(saved.single()).getString("office_id"))
    }

    /** A rejected GSTIN takes a new document, which is uploaded when the GSTIN is saved. */
    @Test
    fun uploadsTheRejectedGstinsDocument() {
        val page = pickOtherGstin("REJECTED")
        val file = File(page.requireContext().cacheDir, "gst.pdf").apply { writeText("gst-doc") }
        val upload = { page.view!!.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }.firstOrNull { it is TextView && it.text.contains("Upload attach") && it.isClickable } }
        api.awaitMain { upload() != null }
        upload()!!.performClick()
        val home = shadowOf(page.requireActivity())
        home.receiveResult(home.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        api.awaitMain { page.viewModel.uploadedFile != null }
        page.binding!!.ivLanguageOption.performClick()
        api.awaitMain { saved.isNotEmpty() }

        assertTrue(saved.single().contains("gst-doc"))
    }

    /** A new GSTIN is looked up as it is typed; a typo corrected while that lookup is pending drops it without an error, and the corrected GSTIN's lookup brings its upload row. */
    @Test
    fun correctedNewGstinDropsThePendingLookupQuietly() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { if ("get-gst-info" in request.path!!) asked += it }
                return when {
                    "gst/get-all" in request.path!! -> MockResponse().setBody("""{"title":"Select GSTIN","gstin_options":[]}""")
                    "GSTIN0000000001" in body -> MockResponse().setBody("{}").setHeadersDelay(3, TimeUnit.SECONDS)
                    "get-gst-info" in request.path!! -> MockResponse().setBody("""{"gstin_option":{"value":"GSTIN0000000002","status":"ACTIVE"}}""")
                    else -> MockResponse().setBody("""{"status":"success"}""")
                }
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        PartnerSettings.putBoolean("is_add_new_gst_flow_enabled", true)
        home.handleDeepLink(Uri.parse("partnerapp://update-gstin"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<UpdateGSTINFragment>().firstOrNull() }
        val laidOut = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }.orEmpty() }
        api.awaitMain { laidOut().any { it is EditText } }
        val type = { text: String -> (laidOut().first { it is EditText } as EditText).apply { requestFocus(); setText(text) } }
        type("GSTIN0000000001")
        api.awaitMain { asked.isNotEmpty() }
        type("GSTIN000000000")
        type("GSTIN0000000002")
        api.awaitMain { laidOut().any { it is TextView && it.text.contains("Upload attach") } }

        assertEquals(2, asked.size)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
