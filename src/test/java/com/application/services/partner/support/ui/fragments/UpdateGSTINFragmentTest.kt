package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class UpdateGSTINFragmentTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The outlet's GSTIN page (partnerapp://update-gstin): another of its GSTINs is picked and saved as the outlet's. */
    @Test
    fun savesThePickedGstin() {
        val saved = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("gst/save-mapping" in request.path!!) saved += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("gst/get-all" in request.path!!) """{"title":"Select GSTIN","gstin_options":[{"value":"GSTIN-A","office_id":"1","is_selected":true,"status":"ACTIVE"},""" +
                        """{"value":"GSTIN-B","office_id":"2","status":"ACTIVE"}]}""" else """{"status":"success"}"""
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
        page()!!.binding!!.ivLanguageOption.performClick()
        api.awaitMain { saved.isNotEmpty() }

        assertEquals("2", JSONObject(saved.single()).getString("office_id"))
    }
}
