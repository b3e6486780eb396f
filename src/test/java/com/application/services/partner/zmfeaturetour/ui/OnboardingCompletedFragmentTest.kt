package com.application.services.partner.zmfeaturetour.ui

import android.os.Looper
import androidx.work.WorkManager
import com.application.services.partner.AppHost
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.work.OnboardWork
import com.application.services.partner.zmfeaturetour.ui.home.TourHomeFragment
import io.perfmark.NavigationHelpers
import java.time.Duration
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
class OnboardingCompletedFragmentTest {
    @get:Rule val api = AppServer()

    /** The tour's last step schedules the outlet's refresh (OnboardWork): 30 s later it asks the server, and the outlet takes its answer. */
    @Test
    fun completedTourRefreshesTheOutlet() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.method + " " + request.path
                return MockResponse().setBody(when {
                    "tour/fetch" in request.path!! -> """{"startStepId":"completed","steps":[{"stepID":"completed"}],"homeData":{"title":"Welcome","buttonText":"Get started"}}"""
                    "restaurant/onboard" in request.path!! -> """{"status":"success","restaurant":{"id":"11","res_id":11,"name":"Test Kitchen Live","delivery_enabled":1}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://tour", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val home = { activity.supportFragmentManager.fragments.filterIsInstance<TourHomeFragment>().firstOrNull() }
        api.awaitMain { home()?.binding?.btnGetStarted?.isShown == true }
        home()!!.binding!!.btnGetStarted.performClick()
        api.awaitMain { home()!!.childFragmentManager.fragments.any { it is OnboardingCompletedFragment } }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(OnboardWork.TAG).get().single()
        api.awaitMain { AppHost.runJob(app, work.id) }
        api.awaitMain { PartnerSettings.getRestaurant()?.name == "Test Kitchen Live" }
        assertEquals(1, asked.count { it == "POST /merchant-app/restaurant/onboard" })
        assertEquals("Test Kitchen Live", PartnerSettings.getRestaurant()?.name)
    }
}
