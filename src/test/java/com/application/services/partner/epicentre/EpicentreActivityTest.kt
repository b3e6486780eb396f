package com.application.services.partner.epicentre

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.epicentre.ui.fragments.MetricDetailFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.perfmark.c_2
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
class EpicentreActivityTest {
    @get:Rule val api = AppServer()

    /**
     * In the growth view mode the launcher opens the epicentre, which asks for its bottom sheet; the sheet's link (a
     * metric's detail, which no tab takes) is routed as the home routes it and opens with the link's metric.
     */
    @Test
    fun bottomSheetLinkOpensTheMetricDetail() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!!
                return MockResponse().setBody(if ("epicentre/get-bottom-sheet" in request.path!!)
                    """{"click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://epicentre-metric-detail?metric_id=7"}}}""" else "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        PartnerSettings.putString("user_view_mode", "GROWTH")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to true))
        try {
            val epicentre = launch() as EpicentreActivity
            val detail = { epicentre.supportFragmentManager.fragments.filterIsInstance<MetricDetailFragment>().firstOrNull()?.view }
            api.awaitMain { detail() != null && asked.any { "get-epicenter-metric-detail" in it } }

            assertTrue(detail() != null)
            assertTrue(asked.toString(), asked.any { "get-epicenter-metric-detail" in it && "metric_id=7" in it })
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to false))
        }
    }

    /** In the merchant view mode, the link switching to the growth mode (change-user-view-mode) opens the epicentre, which asks for its sheet. */
    @Test
    fun growthModeLinkOpensTheEpicentre() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { asked += request.path!!; return MockResponse().setBody("{}") }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to true))
        try {
            val app = RuntimeEnvironment.getApplication()
            c_2.n0(app, "partnerapp://change-user-view-mode?view_mode=GROWTH", null)
            val link = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            var next: Intent? = null
            api.awaitMain { next = shadowOf(link).nextStartedActivity; next != null }
            val epicentre = launch(next)
            api.awaitMain { asked.any { "epicentre/get-bottom-sheet" in it } }

            assertTrue(epicentre is EpicentreActivity)
            assertEquals("GROWTH", PartnerSettings.getString("user_view_mode", ""))
            assertTrue(asked.toString(), asked.any { "epicentre/get-bottom-sheet" in it })
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to false))
        }
    }

    /** [start] (the launcher intent if null), followed to the screen it reaches. */
    private fun launch(start: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = start ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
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
