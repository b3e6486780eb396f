package com.application.services.partner.order.ui.fragments

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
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
class ResStatusFragmentTest {
    @get:Rule val api = AppServer()

    /**
     * The outlet status page (partnerapp://res_status) lists the server's switch; switching it off sends the switch's off action,
     * and its answer reaches the page: the loader hides and the answer's refresh_page action loads the page again as served.
     */
    @Test
    fun switchOffSendsItsAction() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "page=res_settings" in request.path!! -> """{"refresh_config":{"refresh_page_id":"res_status"},"results":[{"layout_config":""" +
                    """{"snippet_type":"mx_switch_icon_with_tag"},"mx_switch_icon_with_tag":{"title":{"text":"${if (sent.isEmpty()) "Delivery" else "Delivery off"}"},""" +
                    """"switch":{"is_checked":true,"is_enabled":true,"switch_off_click_action":{"type":"api_call_on_tap",""" +
                    """"api_call_on_tap":{"url":"v1/res/turn-off","type":"POST","postback_params":"{\"s\":\"off\"}"}}}}}]}"""
                "turn-off" in request.path!! -> """{"status":"success","action_data":{"type":"refresh_page","refresh_page":""" +
                    """{"refresh":[{"refresh_page_id":"res_status"}]}}}""".also { sent += request.path!! }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://res_status"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<ResStatusFragment>().firstOrNull()?.binding?.recyclerView as? RecyclerView }
        val switch = { list()?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.findViewById<CompoundButton>(R.id.sdSwitch) }
        api.awaitMain { switch() != null }
        switch()!!.apply { isPressed = true }.performClick()
        val page = { home.supportFragmentManager.fragments.filterIsInstance<ResStatusFragment>().first() }
        val title = { page().listAdapter.currentList.filterIsInstance<SwitchIconWithTagModel>().firstOrNull()?.title?.text?.toString() }
        api.awaitMain { page().binding?.progressBar?.visibility == View.GONE && title() == "Delivery off" }

        assertEquals(listOf("/v1/res/turn-off"), sent)
        assertEquals("loader stays after the answer", View.GONE, page().binding?.progressBar?.visibility)
        assertEquals("Delivery off", title())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
