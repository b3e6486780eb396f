package com.application.services.partner.ui.fragments

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import io.perfmark.NavigationHelpers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RateMeetingFragmentTest {
    @get:Rule val api = AppServer()

    /** partnerapp://rate-meeting shows the ratings; tapping one and Submit sends the rating with the meeting's ids. */
    @Test
    fun submitsTheTappedRating() {
        val sent = mutableListOf<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("meetings/rate" in request.path!!) """{"ratings":[{"rating":1},{"rating":2}]}"""
                else "{}".also { if ("confirm-rating-feedback" in request.path!!) sent += request.body.readUtf8() }
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://rate-meeting?meeting_id=m7&kam_id=k3", null)
        val link = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = { link.supportFragmentManager.fragments.filterIsInstance<RateMeetingFragment>().firstOrNull() }
        api.awaitMain { (screen()?.binding?.ratingContainer?.childCount ?: 0) > 0 }
        screen()!!.binding!!.ratingContainer.getChildAt(2).performClick()
        api.awaitMain { screen()!!.binding!!.confirmButton.isEnabled }
        screen()!!.binding!!.confirmButton.performClick()
        api.awaitMain { sent.isNotEmpty() }

        val body = JSONObject(sent.single())
        assertEquals(listOf("2", "m7", "k3"), listOf(body.getString("rating"), body.getString("meeting_id"), body.getString("kam_id")))
    }

    /** The meeting's first load fails (server error, nothing loaded yet): the no-content view shows, and its retry loads the ratings. */
    @Test
    fun failedFirstLoadOffersARetry() {
        val fail = java.util.concurrent.atomic.AtomicBoolean(true)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if ("meetings/rate" in request.path!! && fail.get()) MockResponse().setResponseCode(500)
                else MockResponse().setBody(if ("meetings/rate" in request.path!!) """{"ratings":[{"rating":1},{"rating":2}]}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://rate-meeting?meeting_id=m7&kam_id=k3", null)
        val link = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = { link.supportFragmentManager.fragments.filterIsInstance<RateMeetingFragment>().firstOrNull() }
        val retry = { screen()?.binding?.noContentView?.actionButton?.takeIf { it.isShown } }
        api.awaitMain { retry() != null }
        fail.set(false)
        retry()!!.performClick()
        api.awaitMain { screen()!!.binding!!.ratingContainer.childCount > 0 }

        assertEquals(3, screen()!!.binding!!.ratingContainer.childCount)
    }

    /** With a cap of one tag, a second tag tapped after the first stays unpicked, so Submit sends only the first. */
    @Test
    fun tagsStopAtTheServedCap() {
        val sent = mutableListOf<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("meetings/rate" in request.path!!) """{"ratings":[{"rating":1,"tags_list_index":0}],"tags":[[{"title":"Late"},{"title":"Rude"}]],"max_tag_select":1}"""
                else "{}".also { if ("confirm-rating-feedback" in request.path!!) sent += request.body.readUtf8() }
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://rate-meeting?meeting_id=m7&kam_id=k3", null)
        val link = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = { link.supportFragmentManager.fragments.filterIsInstance<RateMeetingFragment>().firstOrNull() }
        api.awaitMain { (screen()?.binding?.ratingContainer?.childCount ?: 0) > 0 }
        screen()!!.binding!!.ratingContainer.getChildAt(0).performClick()
        api.awaitMain { screen()!!.binding!!.tagFlow.childCount == 2 }
        screen()!!.binding!!.tagFlow.getChildAt(0).performClick()
        screen()!!.binding!!.tagFlow.getChildAt(1).performClick()
        api.awaitMain { screen()!!.binding!!.confirmButton.isEnabled }
        screen()!!.binding!!.confirmButton.performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertEquals("Late", JSONObject(sent.single()).getString("tags"))
    }
}
