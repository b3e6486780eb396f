package com.application.services.partner.menu.home.ui.fragment.inventory

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class InventoryViewFragmentTest {
    @get:Rule val api = AppServer()

    /** partnerapp://inventory-view?fullPage=true, routed with no extras, opens the inventory with its back arrow; its load asks for the inventory (inventory/get) and its info and draws the served items. */
    @Test
    fun opensTheInventoryView() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!!
                return MockResponse().setBody(when {
                    "inventory/get?" in request.path!! -> """{"menu":{"categories":[{"categoryId":"k1","name":"Mains","subCategories":[{"subCategoryId":"s1",
                        "name":"Curries","entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],"catalogues":[{"catalogueId":"c1","name":"Dal Tadka","inStock":true}]}}"""
                    "inventory/info" in request.path!! -> """{"isCategoryExpandedByDefault":true}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putBoolean("is_inventory_view_enabled", true)
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity

        home.handleDeepLink(Uri.parse("partnerapp://inventory-view?fullPage=true"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<InventoryViewFragment>().firstOrNull { it.view != null } }
        val shown = { screen()?.view?.let(::texts).orEmpty() }
        val rows = { screen()?.inventoryAdapter?.currentList.orEmpty().filterIsInstance<SwitchIconWithTagModel>().map { it.title?.text.toString() } }
        api.awaitMain { "Dal Tadka" in rows() }

        assertTrue(shown().toString(), shown().containsAll(listOf("Items", "Add ons")))
        assertEquals(listOf("Mains", "Curries", "Dal Tadka"), rows())
        assertNotNull(screen()!!.binding!!.tbInventory.navigationIcon)
        assertTrue(asked.toString(), asked.any { "menu/inventory/get?serviceRole=DELIVERY_TAKEAWAY" in it } && asked.any { "menu/inventory/info" in it })
    }

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
