package com.application.services.partner.ui.fragments

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.databinding.ToggleItemBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.net.ConnectivityManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class NotificationsFragmentTest {
    @get:Rule val api = AppServer()

    /** The notification settings list the outlet's subscriptions; switching one off sends its new status. */
    @Test
    fun switchSendsSubscriptionStatus() {
        switchOff("""{"status":"success"}""")
        api.awaitMain { updates.isNotEmpty() }

        assertEquals(1, updates.size)
        assertTrue(updates[0], updates[0].contains("\"id\":\"5\"") && updates[0].contains("\"subscription_status\":\"0\""))
    }

    /** A switch whose update the server refuses goes back on, and the server's message is shown. */
    @Test
    fun refusedUpdatePutsSwitchBack() {
        val page = switchOff("""{"status":"failed","message":"Not allowed now"}""")
        api.awaitMain { ShadowToast.getTextOfLatestToast() == "Not allowed now" }

        assertEquals("Not allowed now", ShadowToast.getTextOfLatestToast())
        assertTrue((((page.binding!!.listView as RecyclerView).adapter as ListAdapter).currentList[0] as SwitchIconWithTagModel).isChecked)
    }

    /** When neither the subscriptions nor the preferences load, the screen shows its error view. */
    @Test
    fun failedLoadShowsErrorView() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
                .setResponseCode(if ("get-subscription-status" in request.path!! || "get-preferences" in request.path!!) 500 else 200)
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://notifications"), null)
        val error = { home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull()?.binding?.noContentView }
        api.awaitMain { error()?.isShown == true }
        assertTrue(error()!!.isShown)
    }

    /** The error view's retry loads the list again, as the screen's first load does. */
    @Test
    fun retryReloadsTheList() {
        // Offline, the error view offers a retry.
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).apply { setDefaultNetworkActive(false) }
        var down = true
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(if (down && "get-" in request.path!!) 500 else 200)
                .setBody(if ("get-subscription-status" in request.path!!) """{"status":"success","notifications":[{"id":5,"subscription_status":true,"header":"Order alerts"}]}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://notifications"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull() }
        val retry = { (page()?.binding?.noContentView as? NoContentView)?.actionButton?.takeIf { it.isShown } }
        api.awaitMain { retry() != null }
        network.setDefaultNetworkActive(true)
        down = false
        retry()!!.performClick()
        val loaded = { ((page()?.binding?.listView as? RecyclerView)?.adapter as? ListAdapter)?.currentList?.any { (it as? SwitchIconWithTagModel)?.title?.text == "Order alerts" } == true }
        api.awaitMain { loaded() }

        assertTrue("list not loaded again", loaded())
    }

    private val updates = CopyOnWriteArrayList<String>()

    /** Opens the notification settings (partnerapp://notifications) with one subscription, switched on, and switches it off; the update is answered with [reply]. */
    private fun switchOff(reply: String): NotificationsFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.contains("update-subscription-status")) updates += request.body.readUtf8()
                return MockResponse().setBody(when {
                    path.contains("get-subscription-status") -> """{"status":"success","notifications":[""" +
                        """{"id":5,"subscription_status":true,"header":"Order alerts","subheader":"Ring for new orders","options_exist":false}]}"""
                    path.contains("update-subscription-status") -> reply
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://notifications"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull() }
        api.awaitMain { ((page()?.binding?.listView as? RecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        val list = page()!!.binding!!.listView as RecyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val switch = ToggleItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).sdSwitch
        switch.isPressed = true
        switch.performClick()
        return page()!!
    }
}
