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
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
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

    private val asked = CopyOnWriteArrayList<String>()

    /** The booster pack's buy button opens the payment kit with the pack's order; left unpaid, the pack stays open and the menu is not reloaded as bought. */
    @Test
    fun buyingGoesThroughThePaymentKit() {
        val home = openPack()
        val menuLoads = asked.count { "menu/get?" in it }
        val kit = buy(home)
        assertEquals(999, kit.requestCode)
        shadowOf(home).receiveResult(kit.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_photo_shoot_purchase_flow_enabled" to false))

        assertTrue(asked.toString(), asked.any { "payments/access-token" in it })
        assertEquals(true, pack(home)?.isVisible)
        assertEquals(menuLoads, asked.count { "menu/get?" in it })
    }

    /** Paid in the payment kit (a method picked on its options page, the payment made at once), the pack closes and its result reloads the menu as bought. */
    @Test
    fun paidPackGoesBackToTheMenu() {
        val home = openPack()
        val menuLoads = asked.count { "menu/get?" in it }
        val kit = buy(home)
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, kit.intent).setup().get()
        val list = { page.findViewById<RecyclerView>(payments.zomato.paymentkit.R.id.payment_options_list) }
        api.awaitMain { list()?.childCount == 2 }
        list()!!.getChildAt(1).findViewById<View>(payments.zomato.paymentkit.R.id.container)!!.performClick()
        api.awaitMain { page.isFinishing }
        shadowOf(home).receiveResult(kit.intent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        api.awaitMain { asked.count { "menu/get?" in it } > menuLoads && pack(home) == null }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_photo_shoot_purchase_flow_enabled" to false))

        assertTrue(asked.toString(), asked.any { "make_payment" in it && "payment_method_id=7" in it })
        assertEquals(null, pack(home))
        assertEquals(menuLoads + 1, asked.count { "menu/get?" in it })
    }

    private fun pack(home: Activity) = (home as TabbedMainActivity).supportFragmentManager.fragments.filterIsInstance<MenuBoosterPackPurchaseFragment>().firstOrNull { it.view != null }

    /** The menu tab opened from the launcher, and the booster pack's link followed there (as the menu score's banner does). */
    private fun openPack(): TabbedMainActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_photo_shoot_purchase_flow_enabled" to true))
        PartnerSettings.putBoolean("is_photoshoot_purchase_flow_enabled", true)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { asked += request.path!! + " " + request.body.readUtf8(); return MockResponse().setBody(when {
                "get-menu-booster-pack-details" in request.path!! -> """{"screenTitle":"Photo booster","packages":[{"id":3,"title":"10 photos","isSelected":true}],
                    "actionBtn":{"text":"Pay 499"},"prepaid_checkout_data":{"user_id":"7","cart_value":499.0,"service_type":"MENU_BOOSTER","order_id":"bp-1","country_id":1}}"""
                "payments/access-token" in request.path!! -> """{"data":{"token":"sess-1"}}"""
                "get_payment_methods_v3" in request.path!! -> """{"response":{"sections":[{"section_title":"UPI","data":[{"upi":{"upi_id":7,"display_name":"My UPI","status":1},"action":"select"}]}]}}"""
                "payments/payment-hash" in request.path!! -> """{"data":{"paymentInfoHash":{"payments_hash":"h-1"}}}"""
                "sdk/make_payment" in request.path!! -> """{"response":{"status":"success"}}"""
                else -> "{}" }) }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it is RestaurantMenuFragment && it.view != null } }
        home.handleDeepLink(Uri.parse("partnerapp://menu-booster-pack-purchase?source=menu_score"), null)
        api.awaitMain { pack(home)?.binding?.btnPositive?.let { it.isShown && it.isEnabled } == true }
        assertEquals("Photo booster", pack(home)!!.binding!!.tbMenuBoosterPackPurchase.title)
        return home
    }

    /** Taps the pack's buy button: the payment kit's page it opens for a result. */
    private fun buy(home: TabbedMainActivity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        while (shadowOf(home).nextStartedActivityForResult != null) Unit // the screens started before the tap
        pack(home)!!.binding!!.btnPositive.performClick()
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        return shadowOf(home).nextStartedActivityForResult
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
