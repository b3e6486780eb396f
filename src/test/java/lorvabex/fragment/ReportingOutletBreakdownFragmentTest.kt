package lorvabex.fragment

import android.net.Uri
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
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
        api.awaitMain { asked.isNotEmpty() && screen()?.binding?.noContentView?.visibility == View.GONE }

        assertEquals(View.VISIBLE, screen()!!.binding!!.contentContainer.visibility)
        assertEquals(1, asked.size)
    }
}
