package com.application.services.partner.screens.troubleshoot

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.perfmark.NavigationHelpers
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
class TroubleShootFragmentTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tall(v: View) { if (v is androidx.recyclerview.widget.RecyclerView) { v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 800, 6000) } else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { tall(g.getChildAt(it)) } } }

    /** The troubleshoot page lists its checks, and its "send a test notification" row asks the server for a test push. */
    @Test
    fun sendsATestNotification() {
        val paths = java.util.concurrent.CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}").also { paths.add(request.path!!) }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_test_notification_trouble_shoot_feature_enabled" to true))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://trouble-shoot", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = { tall(activity.window.decorView); views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Send a test notification" } }

        api.awaitMain { row() != null }
        var v: View = row()!!
        while ((v.parent as View) !is RecyclerView) v = v.parent as View
        v.performClick()
        api.awaitMain { paths.any { "test-push-notification" in it } }

        assertTrue(paths.any { "platform/test-push-notification?notification_type=test_notification" in it })
    }

    /** The battery row opens its page, whose button opens the system's battery optimisation settings. */
    @Test
    fun batteryButtonOpensTheSystemSettings() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("get-troubleshoot-page" in request.path!!) """{"primary_button":{"text":"Open settings"}}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "BatterySettings" } })
        NavigationHelpers.openDeepLink(app, "partnerapp://trouble-shoot", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = { tall(activity.window.decorView); views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Battery permission not given" } }

        api.awaitMain { row() != null }
        var v: View = row()!!
        while ((v.parent as View) !is RecyclerView) v = v.parent as View
        v.performClick()
        val button = { activity.supportFragmentManager.fragments.filterIsInstance<TroubleshootDetailsFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.actionButton?.takeIf { it.isShown } }
        api.awaitMain { button() != null }
        button()!!.performClick()

        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }
}
