package com.application.services.partner.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewrenderers.SettingsPillRvData
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.GridContainerData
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

@RunWith(AppTestRunner::class)
class MoreFragmentTest {
    @get:Rule val api = AppServer()

    /** The menu button opens More, which lists the server's sections; tapping a section's row opens its link. */
    @Test
    fun listsServerRowsAndOpensOne() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("more/get-settings")) """{"sections":[{"title":"Outlet","sub_sections":[""" +
                    """{"title":"Rush mode","deeplink":"partnerapp://rush-mode"},{"title":"Settings","deeplink":"partnerapp://settings"}]}]}"""
                else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.toggleDrawer()
        val more = { home.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().firstOrNull() }
        api.awaitMain { more()?.pages?.currentList?.any { it is GridContainerData } == true }
        val grid = more()!!.pages.currentList.filterIsInstance<GridContainerData>().single()
        assertEquals(listOf("Rush mode", "Settings"), grid.listItems!!.map { (it as SettingsPillRvData).title?.text?.toString() })

        val list = more()!!.binding!!.rvMore
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(more()!!.pages.currentList.indexOf(grid))!!.itemView as RecyclerView
        row.measure(1080, 600); row.layout(0, 0, 1080, 600)
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.any { it is SettingsFragment && it.isResumed } }
        assertEquals(true, home.supportFragmentManager.fragments.any { it is SettingsFragment && it.isResumed })
    }

    /** More's sections fail to load (server error, nothing cached): its no-content view's retry loads them again. */
    @Test
    fun moreRetryAfterServerError() {
        val fail = java.util.concurrent.atomic.AtomicBoolean(true)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if ("more/get-settings" in request.path!! && fail.get()) MockResponse().setResponseCode(500)
                else MockResponse().setBody(if ("more/get-settings" in request.path!!) """{"sections":[{"title":"Outlet","sub_sections":[{"title":"Settings","deeplink":"partnerapp://settings"}]}]}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.toggleDrawer()
        val more = { home.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().firstOrNull() }
        val retry = { more()?.binding?.ncvMore?.actionButton?.takeIf { it.isShown } }
        api.awaitMain { retry() != null }
        fail.set(false)
        retry()!!.performClick()
        api.awaitMain { more()!!.pages.currentList.any { it is GridContainerData } }
        assertEquals(false, more()!!.binding!!.ncvMore.isShown)
    }

    /** The learning centre (partnerapp://learning-centre) fetches its videos and lists each section under its title. */
    @Test
    fun learningCentreListsItsSections() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("learning-centre" in request.path!!) """{"video_sections":[{"id":"1","title":"Getting started","videos":[{"id":"v1","video_title":"Menu basics"}]}]}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://learning-centre"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<LearningCentreFragment>().firstOrNull() }
        val list = { page()?.binding?.rvLearningList }
        api.awaitMain { list()?.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920); it.childCount > 1 } == true }
        assertEquals(2, list()!!.adapter!!.itemCount)
    }

    /** The learning centre's load fails (server error): its no-content view's retry loads the list again and shows it. */
    @Test
    fun learningCentreRetryAfterServerError() {
        val calls = java.util.concurrent.atomic.AtomicInteger()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if ("learning-centre" in request.path!! && calls.getAndIncrement() == 0) MockResponse().setResponseCode(500)
                else MockResponse().setBody(if ("learning-centre" in request.path!!) """{"video_sections":[{"id":"1","title":"Getting started","videos":[{"id":"v1"}]}]}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://learning-centre"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<LearningCentreFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.ncv?.actionButton?.isShown == true }
        assertEquals(home.getString(R.string.something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        page()!!.binding!!.ncv.actionButton.performClick()
        val list = { page()!!.binding!!.rvLearningList.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) } }
        api.awaitMain { list().isShown && list().childCount > 1 }
        assertEquals(true, list().isShown && list().childCount > 1 && !page()!!.binding!!.ncv.isShown)
    }

    /** An outlet with self delivery has its switch on More; switching it off asks when it is to come back on (sheet type 1) and sends that time with the toggle; the outlet is saved with it off. */
    @Test
    fun selfDeliverySwitchSendsToggle() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("toggle-self-delivery" in request.path!!) """{"status":"success"}""".also { sent += request.body.readUtf8() }
                else if ("more/get-settings" in request.path!!) """{"sections":[]}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", isDeliveryStaffEnabled = true, deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.toggleDrawer()
        val list = { home.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().firstOrNull()?.binding?.rvMore }
        val switch = { list()?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.findViewById<CompoundButton>(R.id.sdSwitch) }
        api.awaitMain { switch()?.isChecked == true }
        switch()!!.apply { isPressed = true }.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first().childFragmentManager.fragments.filterIsInstance<ResStatusToggleBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<View>(R.id.rb1).apply { isPressed = true }.performClick()
        sheet()!!.findViewById<View>(R.id.submitButton).performClick()
        api.awaitMain { PartnerSettings.getRestaurant()?.selfDeliveryStatus == 0 }

        val back = AppUtils2.createDateTimeFormat().parse(org.json.JSONObject(sent.single()).getString("revoke_reason"))!!.time - System.currentTimeMillis()
        assertTrue("$sent", back in 7_000_000..7_200_000)
        assertEquals("11", org.json.JSONObject(sent.single()).getString("restaurant_id"))
        assertEquals(0, PartnerSettings.getRestaurant()?.selfDeliveryStatus)
    }

    /** A learning centre video's thumbnail opens the video. */
    @Test
    fun learningCentreVideoOpens() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("learning-centre" in request.path!!)
                """{"video_sections":[{"id":"1","title":"Getting started","videos":[{"id":"v1","video_embed_url":"https://video.example/v1"}]}]}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://learning-centre"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<LearningCentreFragment>().firstOrNull()?.binding?.rvLearningList }
        val video = { list()?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.findViewById<View>(R.id.image) }
        api.awaitMain { video() != null }
        video()!!.performClick()
        assertEquals("https://video.example/v1", org.robolectric.Shadows.shadowOf(home).nextStartedActivity?.dataString)
    }

    /** The notification centre (partnerapp://notification_centre) lists a ticket update; tapping it opens the ticket. */
    @Test
    fun notificationCentreOpensTicketUpdate() {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putStringSet("updated_ticket", setOf("77"))
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://notification_centre"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NotificationCentreFragment>().firstOrNull() }
        val list = { page()?.view?.findViewById<RecyclerView>(com.application.services.partner.R.id.notificationsRv) }
        api.awaitMain { list()?.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920); it.childCount > 0 } == true }
        list()!!.getChildAt(0).performClick()
        val started = org.robolectric.Shadows.shadowOf(home).nextStartedActivity
        assertTrue("$started", started?.dataString?.contains("ticketId=77") == true || started?.extras?.toString()?.contains("77") == true)
    }
}
