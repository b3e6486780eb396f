package lorvabex.fragment

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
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
class ReportingFragmentTest {
    @get:Rule val api = AppServer()

    /** Business reports (partnerapp://reporting) draw the tab's bar graph card (its space rows had no renderer). */
    @Test
    fun showsTheTabsGraph() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"page_title":"Business reports","tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales"}]}"""
                "reporting/get-tab-data" in request.path!! -> """{"results":[{"layout_config":{"snippet_type":"bar_graph_snippet_type_1"},""" +
                    """"bar_graph_snippet_type_1":{"top_container":{"title":{"text":"Net sales"}},"items":[{"title":{"text":"Mon"},"subtitle1":{"text":"₹1,200"},""" +
                    """"segments":[{"weight":0.5}],"aspect_ratio":1.0}]}}]}"""
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val shown = {
            home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.view
                ?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }?.let(::texts).orEmpty()
        }
        api.awaitMain { "₹1,200" in shown() }

        assertTrue(shown().toString(), shown().containsAll(listOf("Business reports", "Net sales", "Mon", "₹1,200")))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
