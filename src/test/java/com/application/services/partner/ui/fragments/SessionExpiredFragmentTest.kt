package com.application.services.partner.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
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
class SessionExpiredFragmentTest {
    @get:Rule val api = AppServer()

    /** The server ends the session with a blocking error: the home shows the session expired screen with its texts. */
    @Test
    fun blockingErrorShowsSessionExpired() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(400).setBody(
                """{"code":950,"message":"Session ended","display":{"title":"Your session has expired","subtitle":"Log in again",""" +
                    """"button":{"text":"Login"}}}"""
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        val page = { home.supportFragmentManager.fragments.filterIsInstance<SessionExpiredFragment>().firstOrNull()?.view }
        api.awaitMain { page() != null }

        assertEquals("Your session has expired", page()!!.findViewById<TextView>(R.id.titleTv)!!.text.toString())
    }

    /** The launcher intent of the app, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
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
