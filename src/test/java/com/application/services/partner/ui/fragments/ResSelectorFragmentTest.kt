package com.application.services.partner.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import androidx.appcompat.app.AlertDialog
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class ResSelectorFragmentTest {
    @get:Rule val api = AppServer()

    /** Switching the outlet from the home starts the home again for the switched outlet, which says so with its name. */
    @Test
    fun switchedOutletHomeShowsItsName() = switchFromTheHome("""{"data":{"device_count":2}}""") {}

    /** On the last device logged in to the outlet (the server's device count), the switch asks first; confirmed, it switches. */
    @Test
    fun lastDeviceIsWarnedBeforeTheSwitch() = switchFromTheHome("""{"data":{"device_count":1}}""") {
        api.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(warning.context.getString(R.string.last_device_on_switch_title), warning.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The outlet list recreated as on a rotation loads the outlets again and shows every one of them, in the server's order. */
    @Test
    fun recreatedOutletListShowsEveryOutletAgain() {
        val loads = java.util.concurrent.atomic.AtomicInteger()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("get-all-minimal" !in request.path!!) return MockResponse().setBody("{}")
                loads.incrementAndGet()
                return MockResponse().setBody("""{"count":2,"entities":[{"id":11,"name":"Test Kitchen","delivery_status":1},{"id":14,"name":"Harbour Kitchen","delivery_status":1}]}""")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup()
        home.get().handleDeepLink(Uri.parse("partnerapp://switch_outlet"), null)
        val page = { home.get().supportFragmentManager.fragments.filterIsInstance<ResSelectorFragment>().firstOrNull() }
        val outlets = { page()?.adapter?.currentList.orEmpty().filterIsInstance<RestaurantCardRVData>().map { it.id } }
        api.awaitMain { outlets().size == 2 }
        home.recreate()
        val loaded = { page()?.viewModel?.results?.value?.takeIf { loads.get() == 2 && it.status == Resource.Status.SUCCESS }?.data }
        api.awaitMain { loaded() != null && page()!!.adapter!!.currentList == loaded() }

        assertEquals(listOf("11", "14"), outlets())
    }

    /**
     * From the launcher, logged in to outlet 11: the switch link's outlet list, outlet 14 tapped; the devices-count
     * request answered with [devices], [afterTap] acting on what the tap shows. The home starts again for outlet 14.
     */
    private fun switchFromTheHome(devices: String, afterTap: () -> Unit) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return MockResponse().setBody(when {
                    path.contains("get-all-minimal") -> """{"count":2,"entities":[{"id":11,"name":"Test Kitchen","delivery_status":1},""" +
                        """{"id":14,"name":"Harbour Kitchen","delivery_status":1,"click_action":{"type":"fetch_config_and_redirect",""" +
                        """"fetch_config_and_redirect":{"res_id":"14","deeplink":{"url":"partnerapp://settings"}}}}]}"""
                    path.contains("devices-count") -> devices
                    path.contains("restaurant/get-details?res_id=14") -> """{"id":"14","res_id":14,"name":"Harbour Kitchen"}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = launch(RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.application.services.partner")) as TabbedMainActivity

        home.handleDeepLink(Uri.parse("partnerapp://switch_outlet"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<ResSelectorFragment>().firstOrNull() }
        api.awaitMain { (page()?.adapter?.currentList?.size ?: 0) >= 2 }
        val list = page()!!.binding!!.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val other = page()!!.adapter!!.currentList.indexOfFirst { (it as? RestaurantCardRVData)?.id == "14" }
        list.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        afterTap()
        var restart: Intent? = null
        api.awaitMain { restart = shadowOf(home).nextStartedActivity; restart != null }
        assertTrue(launch(restart) is TabbedMainActivity)
        api.awaitMain { ShadowToast.showedToast("Switched to Harbour Kitchen") }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowToast.showedToast("Switched to Harbour Kitchen"))
        assertEquals("14", PartnerSettings.resId)
    }

    /** Starts [start] and follows the activities it starts, as the system would; returns the last one. */
    private fun launch(start: Intent?): Activity {
        var intent = start
        var activity: Activity? = null
        while (intent?.component != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity!!
    }
}
