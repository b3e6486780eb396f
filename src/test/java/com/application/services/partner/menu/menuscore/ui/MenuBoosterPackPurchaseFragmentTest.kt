package com.application.services.partner.menu.menuscore.ui

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MenuBoosterPackPurchaseFragmentTest {
    @get:Rule val api = AppServer()

    /** The booster pack's buy button opens the payment kit with the pack's order; left unpaid, the pack stays open and the menu is not reloaded as bought. */
    @Test
    fun buyingGoesThroughThePaymentKit() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_photo_shoot_purchase_flow_enabled" to true))
        PartnerSettings.putBoolean("is_photoshoot_purchase_flow_enabled", true)
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { asked += request.path!!; return MockResponse().setBody(when {
                "get-menu-booster-pack-details" in request.path!! -> """{"screenTitle":"Photo booster","packages":[{"id":3,"title":"10 photos","isSelected":true}],
                    "actionBtn":{"text":"Pay 499"},"prepaid_checkout_data":{"user_id":"7","cart_value":499.0,"service_type":"MENU_BOOSTER","order_id":"bp-1","country_id":1}}"""
                "payments/access-token" in request.path!! -> """{"data":{"token":"sess-1"}}"""
                else -> "{}" }) }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it is RestaurantMenuFragment && it.view != null } }
        home.handleDeepLink(Uri.parse("partnerapp://menu-booster-pack-purchase?source=menu_score"), null)
        val pack = { home.supportFragmentManager.fragments.filterIsInstance<MenuBoosterPackPurchaseFragment>().firstOrNull { it.view != null } }
        api.awaitMain { pack()?.binding?.btnPositive?.let { it.isShown && it.isEnabled } == true }
        assertEquals("Photo booster", pack()!!.binding!!.tbMenuBoosterPackPurchase.title)
        val menuLoads = asked.count { "menu/get?" in it }

        while (shadowOf(home).nextStartedActivityForResult != null) Unit // the screens started before the tap
        pack()!!.binding!!.btnPositive.performClick()
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        val kit = shadowOf(home).nextStartedActivityForResult
        assertEquals(999, kit.requestCode)
        shadowOf(home).receiveResult(kit.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_photo_shoot_purchase_flow_enabled" to false))

        assertTrue(asked.toString(), asked.any { "payments/access-token" in it })
        assertEquals(true, pack()?.isVisible)
        assertEquals(menuLoads, asked.count { "menu/get?" in it })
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
