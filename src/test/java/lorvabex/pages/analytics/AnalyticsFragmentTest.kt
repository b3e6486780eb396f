package lorvabex.pages.analytics

import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AnalyticsFragmentTest {
    @get:Rule val api = AppServer()

    /** The analytics page (partnerapp://analytics) header's date range opens a range picker; the range confirmed reloads the page for it. */
    @Test
    fun pickedRangeReloadsThePage() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("analytics/get-data" in request.path!!) """{"results":[],"sticky_header":{"bottom_container":{"title":{"text":"1 - 7 Dec"},"click_action":{"type":"select_date_range",""" +
                    """"select_date_range":{"min_date":"2026-01-01","start_date":{"key":"start_date","default_value":"2026-12-01"},"end_date":{"key":"end_date","default_value":"2026-12-07"}}}}}}"""
                    .also { asked += request.path!! } else "{}"
            )
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://analytics?page_type=sales"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<AnalyticsFragment>().firstOrNull() }
        api.awaitMain { screen()?.binding != null && screen()!!.viewModel.state.value.headerBottomContainer != null }

        screen()!!.binding!!.bottomContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (screen()!!.childFragmentManager.fragments + home.supportFragmentManager.fragments).filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        api.awaitMain { asked.size > 1 }

        assertTrue(asked.toString(), "start_date=2026-12-01" in asked[1] && "end_date=2026-12-07" in asked[1])
    }
}
