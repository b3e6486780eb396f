package com.application.services.partner.menu.menuscore.ui

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * A payment that the app starts itself: the menu booster pack, opened over the menu tab (reached from the launcher) by
 * its link, as the menu score's banner does, and bought from its button. The server answers the pack and the payment
 * session; [answer] (path, body) gives the kit's other answers. Every request goes to [asked] as "path body".
 */
class BoosterPackPayment(private val api: AppServer, private val answer: (String, String) -> String? = { _, _ -> null }) {
    val asked = CopyOnWriteArrayList<String>()
    lateinit var home: TabbedMainActivity

    fun pack() = home.supportFragmentManager.fragments.filterIsInstance<MenuBoosterPackPurchaseFragment>().firstOrNull { it.view != null }

    /** Opens the pack over the menu tab. */
    fun open(): TabbedMainActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_photo_shoot_purchase_flow_enabled" to true))
        PartnerSettings.putBoolean("is_photoshoot_purchase_flow_enabled", true)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = request.body.readUtf8().also { asked += "$path $it" }
                return MockResponse().setBody(answer(path, body) ?: when {
                    "get-menu-booster-pack-details" in path -> """{"screenTitle":"Photo booster","packages":[{"id":3,"title":"10 photos","isSelected":true}],
                        "actionBtn":{"text":"Pay 499"},"prepaid_checkout_data":{"user_id":"7","cart_value":499.0,"service_type":"MENU_BOOSTER","order_id":"bp-1","country_id":1}}"""
                    "payments/access-token" in path -> """{"data":{"token":"sess-1"}}"""
                    "payments/payment-hash" in path -> """{"data":{"paymentInfoHash":{"payments_hash":"h-1"}}}"""
                    else -> "{}" })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it is RestaurantMenuFragment && it.view != null } }
        home.handleDeepLink(Uri.parse("partnerapp://menu-booster-pack-purchase?source=menu_score"), null)
        api.awaitMain { pack()?.binding?.btnPositive?.let { it.isShown && it.isEnabled } == true }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_photo_shoot_purchase_flow_enabled" to false))
        assertEquals("Photo booster", pack()!!.binding!!.tbMenuBoosterPackPurchase.title)
        return home
    }

    /** Taps the pack's buy button: the payment kit's page it opens for a result. */
    fun buy(): ShadowActivity.IntentForResult {
        while (shadowOf(home).nextStartedActivityForResult != null) Unit // the screens started before the tap
        pack()!!.binding!!.btnPositive.performClick()
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        return shadowOf(home).nextStartedActivityForResult
    }

    /** Opens the pack and buys it: the kit's page started from [T] with the kit's request, and that request. */
    fun <T : Activity> kitPage(page: Class<T>): Pair<T, ShadowActivity.IntentForResult> {
        open()
        val kit = buy()
        return Robolectric.buildActivity(page, kit.intent).setup().get() to kit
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
