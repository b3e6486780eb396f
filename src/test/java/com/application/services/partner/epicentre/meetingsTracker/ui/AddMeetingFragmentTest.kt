package com.application.services.partner.epicentre.meetingsTracker.ui

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.support.ui.fragments.SearchLocationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.FormElementSelectorData
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AddMeetingFragmentTest {
    @get:Rule val api = AppServer()

    /** The meeting form's place row opens the search-location-bottomsheet link; the place picked there from the server's suggestions fills the row. */
    @Test
    fun picksTheMeetingPlaceFromTheSearchSheet() {
        val paths = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "fetch-form-data" in request.path!!.also { paths += it } -> """{"title":"Add meeting","results":[{"layout_config":{"snippet_type":"form_element_selector_action_type_1"},
                    "data":{"items":[{"title":{"text":"Meeting place"},"placeholder_text":{"text":"Pick a place"},
                    "click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://search-location-bottomsheet"}}}]}}]}"""
                "liveLocationSuggest" in request.path!! -> """{"results":[{"title":"Park St","description":"Kolkata","entity_id":"p-1"}]}"""
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://add-meeting"), null)
        val form = { home.supportFragmentManager.fragments.filterIsInstance<AddMeetingFragment>().firstOrNull() }
        val place = { form()?.viewModel?.state?.value?.uiList?.filterIsInstance<FormElementSelectorData>()?.firstOrNull() }
        api.awaitMain { place() != null }
        // the place row's selector, as drawn in the form's list, is tapped
        val selector = { form()?.binding?.recyclerView?.apply { measure(800, 1600); layout(0, 0, 800, 1600) }?.findViewById<View>(com.application.services.partner.R.id.selector) }
        api.awaitMain { selector() != null }
        selector()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<SearchLocationBottomSheet>().firstOrNull()?.takeIf { it.binding != null } }
        api.awaitMain { sheet() != null }
        (sheet()!!.binding!!.etSearchInput as EditText).setText("Park")
        val rows = { sheet()?.binding?.rvSnippets?.apply { measure(800, 1600); layout(0, 0, 800, 1600) }?.takeIf { (it.childCount) > 0 } }
        api.awaitMain { rows() != null }
        rows()!!.getChildAt(0).performClick()
        api.awaitMain { place()?.value != null }

        assertTrue(paths.toString(), paths.any { "liveLocationSuggest" in it && "q=Park" in it })
        // the place search (InitQuerySearchCoroutine) asks within its place-search session
        assertTrue(paths.toString(), paths.any { "liveLocationSuggest" in it && "session_token=place-search" in it })
        assertEquals("Park St, Kolkata", place()?.value)
    }
}
