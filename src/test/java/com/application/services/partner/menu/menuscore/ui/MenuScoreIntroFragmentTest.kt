package com.application.services.partner.menu.menuscore.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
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
class MenuScoreIntroFragmentTest {
    @get:Rule val api = AppServer()

    /** The menu opens the score intro while it has not been shown; once shown, it is marked so, and the menu opens it no more. */
    @Test
    fun marksTheIntroShown() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        PartnerSettings.putBoolean2("is_menu_score_v2_enabled", true)
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val intro = { home.supportFragmentManager.fragments.filterIsInstance<MenuScoreIntroFragment>().firstOrNull { it.view != null } }
        api.awaitMain { intro() != null }

        assertEquals("menu_screen", intro()!!.sourceScreen)
        assertEquals(true, PartnerSettings.isMenuScoreIntroShown())
    }

    /** The launcher intent of the app, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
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
