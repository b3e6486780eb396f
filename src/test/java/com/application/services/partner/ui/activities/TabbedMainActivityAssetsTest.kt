package com.application.services.partner.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.order.ui.fragments.OrderFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.InAppPopupDialog
import com.application.services.uikit.customviews.MaterialDialog
import com.facebook.internal.security.a_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class TabbedMainActivityAssetsTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    /** Answers [answers] by path part, every other request with "{}"; all requests are kept in [sent]. */
    private fun serve(vararg answers: Pair<String, String>) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(answers.firstOrNull { it.first in request.path!! }?.second ?: "{}")
            }
        }
    }

    @After
    fun clear() {
        // The last fetch times of the assets and notifications (static) start over for the next test.
        a_2.h = 0L
        a_2.x = 0L
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_support_carousel_banner" to false,
            "should_show_banners_with_live_orders" to false, "merchant_app_should_check_notifications" to false))
    }

    /** The home shows the served in-app modal and acknowledges its impression to the server. */
    @Test
    fun showsServedModal() {
        serve("assets/get-modal-assets" to """{"modals":[{"asset_id":301,"acknowledge":true,"entity_type":"modal","entity_id":"E1",""" +
            """"ui_object":{"title":"Menu week is here","btn_positive":{"text":"See"}}}]}""")
        home()
        val modal = { ShadowDialog.getLatestDialog() as? InAppPopupDialog }
        api.awaitMain { modal()?.isShowing == true && sent.any { "acknowledge-impression" in it.path!! } }

        assertTrue(texts(modal()!!.window!!.decorView).toString(), "Menu week is here" in texts(modal()!!.window!!.decorView))
        assertTrue(sent.single { "acknowledge-impression" in it.path!! }.body.readUtf8().contains("notification_id=301"))
    }

    /** A served banner of the orders tab shows in the orders list. */
    @Test
    fun showsServedBanner() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(
            "should_support_carousel_banner" to true, "should_show_banners_with_live_orders" to true))
        serve("assets/get-modal-assets" to """{"banners":[{"asset_id":401,"ui_object":{"image_url":"https://images.example/b.png"}}]}""")
        val home = home()
        val banners = {
            home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<OrderFragment>().flatMap { it.mAdapter.currentList }.filterIsInstance<CarouselBannerRVData>()
        }
        api.awaitMain { banners().isNotEmpty() }

        assertEquals(listOf("401"), banners().single().bannerItems!!.map { it.getStableId() })
    }

    /** A served notification shows as a dialog on the home; its button marks it read on the server. */
    @Test
    fun servedNotificationIsMarkedRead() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("merchant_app_should_check_notifications" to true))
        serve("notifications/get-notifications" to """{"notifications":[{"id":55,"dismissible":1,"heading":"Payout",""" +
            """"text":"Your payout is out","action_btn_lbl":"Got it","reject_btn_lbl":"Later"}]}""")
        home()
        val dialog = { ShadowDialog.getLatestDialog() as? MaterialDialog }
        api.awaitMain { dialog()?.isShowing == true }
        assertTrue("Your payout is out" in texts(dialog()!!.window!!.decorView))

        find(dialog()!!.window!!.decorView, "Got it")!!.performClick()
        api.awaitMain { sent.any { "notifications/mark-read" in it.path!! } }
        val body = sent.single { "notifications/mark-read" in it.path!! }.body.readUtf8()
        assertTrue(body, body.contains("notification_id=55") && body.contains("source=1"))
    }

    /** A served aerobar is drawn in the home's strip; a tap opens its link (here the menu tab) and acknowledges it. */
    @Test
    fun servedAerobarOpensItsLink() {
        serve("assets/get-modal-assets" to """{"aerobars":[{"asset_id":"601","dismissible":true,"acknowledge":true,""" +
            """"ui_object":{"title":"Add dish photos","deeplink":"partnerapp://menu_v3"}}]}""")
        val home = home()
        val row = { find(home.binding.aerobarContainer, "Add dish photos")?.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } } }
        api.awaitMain { row() != null && home.viewModel.getTabIndex("menu_v3") != null }
        row()!!.performClick()
        api.awaitMain { sent.any { "acknowledge-impression" in it.path!! } }

        assertEquals(home.viewModel.getTabIndex("menu_v3"), home.binding.viewPager.currentItem)
        assertTrue(sent.single { "acknowledge-impression" in it.path!! }.body.readUtf8().contains("notification_id=601"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun home(): TabbedMainActivity {
        a_2.h = 0L
        a_2.x = 0L
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        return launch() as TabbedMainActivity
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
