package lorvabex.fragment

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.rating.ResRatingView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ReportingOutletBreakdownFragmentTest {
    @get:Rule val api = AppServer()

    /** The outlet breakdown link loads the breakdown once and shows its content (it asked again after each answer). */
    @Test
    fun loadsTheBreakdownOnce() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("multi-outlet-breakdown" in request.path!!) asked += request.path!!
                return MockResponse().setBody("{}")
            }
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://multi-outlet-breakdown"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<ReportingOutletBreakdownFragment>().firstOrNull() }
        api.awaitMain { asked.isNotEmpty() && screen()?.binding?.pbReportingOutletBreakdown?.visibility == View.GONE }

        assertEquals(View.VISIBLE, screen()!!.binding!!.contentContainer.visibility)
        assertEquals(1, asked.size)
    }

    /** The breakdown's "sort by" link opens its options; the option picked and applied reloads the breakdown by its key. */
    @Test
    fun sortsByThePickedOption() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("multi-outlet-breakdown" in request.path!!) """{"header":{"top_container":{"title":{"text":"Outlets"},"subtitle":{"text":"Sorted by sales "},""" +
                    """"button":{"text":"Change","click_action":{"type":"open_value_selection_bottom_sheet","open_value_selection_bottom_sheet":{"snippets":[""" +
                    """{"layout_config":{"snippet_type":"radio_snippet_type_1"},"radio_snippet_type_1":{"title":{"text":"Orders"},"identity":{"key":"orders","value":"1"}}}]}}}}}}"""
                    .also { asked += request.path!! } else "{}"
            )
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://multi-outlet-breakdown?selected_tab=sales"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<ReportingOutletBreakdownFragment>().firstOrNull() }
        api.awaitMain { screen()?.binding?.tvSubtitle?.text?.contains("Change") == true }

        screen()!!.binding!!.tvSubtitle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen()!!.childFragmentManager.fragments.filterIsInstance<ValueSelectBottomSheet>().single()
        val option = { sheet.binding?.rvValueSelect?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) }?.let { find(it, "Orders") } }
        api.awaitMain { option() != null }
        option()!!.performClick()
        api.awaitMain { sheet.viewModel.selectedRadioItem != null }
        sheet.binding!!.btnApply.performClick()
        api.awaitMain { asked.size > 1 }

        assertTrue(asked.toString(), "selected_tab=sales" in asked[1] && "filter=orders" in asked[1])
    }

    /** A breakdown row whose rating is a word shows without a rating badge, next to a rated row (binding it threw). */
    @Test
    fun showsARowWhoseRatingIsAWord() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("multi-outlet-breakdown" in request.path!!) """{"results":[{"layout_config":{"snippet_type":"multi_line_text_snippet_type_2"},""" +
                    """"multi_line_text_snippet_type_2":{"items":[{"title":{"text":"Outlet A"},"rating_snippet":{"tag_v2":{"title":{"text":"New"}}}},""" +
                    """{"title":{"text":"Outlet B"},"rating_snippet":{"tag_v2":{"title":{"text":"4.2"}}}}]}}]}""" else "{}"
            )
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://multi-outlet-breakdown"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<ReportingOutletBreakdownFragment>().firstOrNull() }
        val badge = { title: String -> screen()?.binding?.rvOutletBreakdown?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) }
            ?.let { find(it, title)?.parent as? ViewGroup }?.let { row -> (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<ResRatingView>().single() } }
        api.awaitMain { badge("Outlet A") != null && badge("Outlet B") != null }

        assertEquals(View.GONE, badge("Outlet A")!!.visibility)
        assertEquals(View.VISIBLE, badge("Outlet B")!!.visibility)
        assertTrue(find(badge("Outlet B")!!, "4.2") != null)
    }

    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
