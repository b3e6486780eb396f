package com.application.services.partner.ui.activities

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.fragments.manageoutlet.TurnOffOutletFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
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
class TabbedMainActivityToggleTest {
    @get:Rule val api = AppServer()

    /** The home's "turn delivery off" sheet (partnerapp://accepting-delivery-turn-off-tab) sends the options chosen in it to the server. */
    @Test
    fun turnOffSheetSendsToggle() {
        val toggles = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.contains("restaurant/toggle-status")) toggles += request.body.readUtf8()
                return MockResponse().setBody(when {
                    path.contains("restaurant/toggle-status") -> """{"status":"success","message":"Done"}"""
                    path.contains("ad-status/reasons") -> """{"reasons":[{"id":"5","text":"Kitchen busy","auto_turn_on_options":[1]}],""" +
                        """"auto_turn_on_options":[{"id":"1","text":"In 1 hour","time":"3600"}]}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var page: TurnOffOutletFragment? = null
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { if (f is TurnOffOutletFragment) page = f }
        }, true)

        home.handleDeepLink(Uri.parse("partnerapp://accepting-delivery-turn-off-tab"), null)
        // The sheet's pages: a reason, then a return time, each confirmed with Continue
        for (step in 1..2) {
            api.awaitMain { page?.takeIf { it.isResumed }?.mAdapter?.currentList?.isNotEmpty() == true }
            val shown = page!!.also { page = null }
            val list = shown.binding!!.list!!
            list.measure(800, 1600); list.layout(0, 0, 800, 1600)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shown.binding!!.btnContinue!!.performClick()
        }
        api.awaitMain { home.getToggleStatus().value?.status == Resource.Status.SUCCESS }

        assertEquals(1, toggles.size)
        assertTrue(toggles[0], toggles[0].contains("\"restaurant_id\":11") && toggles[0].contains("Kitchen busy"))
    }
}
