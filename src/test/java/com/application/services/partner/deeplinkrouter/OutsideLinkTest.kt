package com.application.services.partner.deeplinkrouter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.statistics.view.StatisticsHomeFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.SettingsFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links that another app (a browser, a chat) sends: the system resolves them through the manifest's filters. */
@RunWith(AppTestRunner::class)
class OutsideLinkTest {
    @get:Rule val api = AppServer()

    @Before
    fun logIn() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
    }

    /** A partner hub web link opens the app's screen of its last path segment on the home. */
    @Test
    fun webLinkOpensItsScreenOnTheHome() {
        val home = open("https://www.partner-hub.example/settings") as TabbedMainActivity
        val shown = { home.supportFragmentManager.fragments.any { it is SettingsFragment } }
        repeat(2) { api.awaitMain(shown) } // the home sets up its tabs within 5 s, then opens the link
        assertTrue(shown())
    }

    /** An app link (partnerapp://) opens its screen, which loads its data. */
    @Test
    fun appLinkOpensItsScreen() {
        val screen = open("partnerapp://insights")
        val shown = { (screen as ExternalDeeplinkActivity).supportFragmentManager.fragments.any { it is StatisticsHomeFragment && it.isResumed } }
        api.awaitMain(shown)
        assertTrue(shown())
    }

    /** The link as another app sends it (no package), started where the system resolves it, followed to the screen it reaches. */
    private fun open(link: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        var intent: Intent? = view.setClassName(target.packageName, target.name)
        var activity: Activity? = null
        while (intent?.component != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity!!
    }
}
