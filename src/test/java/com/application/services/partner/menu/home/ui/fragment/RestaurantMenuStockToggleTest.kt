package com.application.services.partner.menu.home.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.molecules.inputfields.SushiSwitch
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class RestaurantMenuStockToggleTest {
    @get:Rule val api = AppServer()

    private fun menu(inStock: Boolean) = """{"menuEditable":{"stockToggle":true,"itemEditable":true},"menu":{
        "categories":[{"categoryId":"k1","name":"Mains","subCategories":[{"subCategoryId":"s1","name":"Curries",
        "entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
        "catalogues":[{"catalogueId":"c1","name":"Dal","inStock":$inStock,"minPrice":120}]}}"""

    /** Switching a menu item off opens its out-of-stock timings; Save sends the chosen duration, the menu reloads and a toast says so. */
    @Test
    fun marksAnItemOutOfStock() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "menu/get?" in path -> menu(inStock = sent.none { "update-stock" in it.path!! })
                    "menu/stock-status-enums" in path ->
                        """{"stockStatuses":[{"slug":"next_business_day","displayText":"Next business day"},{"slug":"custom","displayText":"Custom","maxCustomDaysAllowed":7}]}"""
                    "menu/update-stock" in path -> """{"status":"success","message":"Updated"}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val switch = { menuFragment(home)?.binding?.restaurantMenuRecyclerView?.let { find<SushiSwitch>(it).firstOrNull() } }
        api.awaitMain { switch()?.isChecked == true }

        switch()!!.performClick()
        val timings = { home.supportFragmentManager.fragments.filterIsInstance<OOSTimingsFragment>().firstOrNull() }
        val slot = { timings()?.view?.findViewById<RadioGroup>(R.id.rgIntervals)?.let { find<RadioButton>(it) }?.firstOrNull() }
        api.awaitMain { slot() != null }
        slot()!!.apply { isPressed = true }.performClick()
        timings()!!.binding!!.saveButton.performClick()
        // The menu is asked for twice as it opens; its reload is the one asked for after the update.
        api.awaitMain { sent.map { it.path!! }.let { p -> p.any { "update-stock" in it } && p.indexOfLast { "menu/get?" in it } > p.indexOfFirst { "update-stock" in it } } && switch()?.isChecked == false }

        val update = JSONObject(sent.single { "update-stock" in it.path!! }.body.readUtf8())
        assertEquals("next_business_day", update.getString("turnOnTime"))
        assertEquals(false, update.getBoolean("inStock"))
        assertEquals("c1", update.getJSONArray("entities").getJSONObject(0).getString("entity_id"))
        assertEquals(false, switch()!!.isChecked)
        api.awaitMain { ShadowToast.getTextOfLatestToast() == "Item marked out of stock" }
        assertEquals("Item marked out of stock", ShadowToast.getTextOfLatestToast())
    }

    /** Switching an out-of-stock item on sends the update at once and toasts its result. */
    @Test
    fun marksAnItemInStock() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(when {
                    "menu/get?" in request.path!! -> menu(inStock = false)
                    "menu/update-stock" in request.path!! -> """{"status":"success","message":"Updated"}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val switch = { menuFragment(home)?.binding?.restaurantMenuRecyclerView?.let { find<SushiSwitch>(it).firstOrNull() } }
        api.awaitMain { switch() != null }

        switch()!!.performClick()
        val toast = menuFragment(home)!!.viewModel!!.inventoryUseCases.format("CATALOGUE" to true)
        api.awaitMain { ShadowToast.getTextOfLatestToast() == toast }
        assertEquals(true, JSONObject(sent.single { "update-stock" in it.path!! }.body.readUtf8()).getBoolean("inStock"))
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    /** Typing in the toolbar's search narrows the menu to matching items; clearing it brings the rest back. */
    @Test
    fun searchesTheMenu() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("menu/get?" in request.path!!) menu(true).replace("}]}]}]", "},{\"entityType\":\"CATALOGUE\",\"entityId\":\"c2\"}]}]}]")
                    .replace("}]}}", "},{\"catalogueId\":\"c2\",\"name\":\"Naan\",\"inStock\":true,\"minPrice\":40}]}}") else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val shown = { name: String -> menuFragment(home)?.binding?.restaurantMenuRecyclerView?.let { find<TextView>(it) }.orEmpty().any { it.text.toString() == name } }
        api.awaitMain { shown("Naan") && shown("Dal") }

        val search = menuFragment(home)!!.searchView!!.apply { isIconified = false }
        search.setQuery("Dal", false)
        api.awaitMain { !shown("Naan") }
        assertEquals(true, shown("Dal"))
        search.setQuery("", false)
        api.awaitMain { shown("Naan") }
        assertEquals(true, shown("Naan"))
    }

    /** Switching an out-of-stock sub-category on sends its update at once. */
    @Test
    fun marksASubCategoryInStock() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { sent += request; return MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu(inStock = false)
                "menu/update-stock" in request.path!! -> """{"status":"success","message":"Updated"}"""
                else -> "{}" }) }
        }
        val home = openMenu()
        val switch = { menuFragment(home)?.binding?.restaurantMenuRecyclerView?.findViewById<CompoundButton>(R.id.swSubCategoryToggle) }
        api.awaitMain { switch()?.isShown == true }
        switch()!!.performClick()
        api.awaitMain { sent.any { "update-stock" in it.path!! } }
        val update = JSONObject(sent.single { "update-stock" in it.path!! }.body.readUtf8())
        assertEquals(true, update.getBoolean("inStock"))
        assertEquals("SUB_CATEGORY", update.getJSONArray("entities").getJSONObject(0).getString("entity_type"))
        assertEquals("s1", update.getJSONArray("entities").getJSONObject(0).getString("entity_id"))
    }

    /** Switching off an item with sizes offers its stock options; "Manage variants" lists a row per size. */
    @Test
    fun managesAnItemsVariantsStock() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}" else menu(true).replace("120}",
                "120,\"properties\":[{\"propertyId\":\"p1\",\"name\":\"Size\",\"propertyValues\":[{\"propertyValueId\":\"h\",\"value\":\"Half\"},{\"propertyValueId\":\"f\",\"value\":\"Full\"}]}]," +
                "\"variants\":[{\"variantId\":\"v1\",\"inStock\":true,\"propertyValues\":[{\"propertyValueId\":\"h\"}]},{\"variantId\":\"v2\",\"inStock\":true,\"propertyValues\":[{\"propertyValueId\":\"f\"}]}]}"))
        }
        val home = openMenu()
        val switch = { menuFragment(home)?.binding?.restaurantMenuRecyclerView?.let { find<SushiSwitch>(it).firstOrNull() } }
        api.awaitMain { switch()?.isChecked == true }
        switch()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<ManageItemStockBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<View>(R.id.btnManageVariantsStock)!!.performClick()
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<ManageVariantsStockFragment>().firstOrNull() }
        api.awaitMain { screen()?.view?.let { find<TextView>(it) }.orEmpty().any { it.text.toString() == "Half" } }
        assertEquals(listOf("Half", "Full"), screen()!!.adapter!!.currentList.map { (it as MultiVariantRVData).propertyValueName })
    }

    /** When the menu fails to load, "Try again" loads it. */
    @Test
    fun retriesAFailedMenuLoad() {
        var fail = true
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                "menu/get?" !in request.path!! -> MockResponse().setBody("{}")
                fail -> MockResponse().setResponseCode(500)
                else -> MockResponse().setBody(menu(true))
            }
        }
        val home = openMenu()
        val retry = { menuFragment(home)?.binding?.ncv?.takeIf { it.isShown }?.let { find<TextView>(it) }?.firstOrNull { it.text.toString() == home.getString(com.application.services.partner.R.string.try_again) } }
        api.awaitMain { retry() != null }
        fail = false
        retry()!!.performClick()
        val shown = { menuFragment(home)?.binding?.restaurantMenuRecyclerView?.let { find<TextView>(it) }.orEmpty().any { it.text.toString() == "Dal" } }
        api.awaitMain { shown() }
        assertEquals(false, menuFragment(home)!!.binding.ncv.isShown)
    }

    /** Once the menu has loaded, no loader is left over its list. */
    @Test
    fun hidesTheLoaderOnceTheMenuIsShown() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" in request.path!!) menu(true) else "{}")
        }
        val home = openMenu()
        val shown = { menuFragment(home)?.binding?.restaurantMenuRecyclerView?.let { find<TextView>(it) }.orEmpty().any { it.text.toString() == "Dal" } }
        api.awaitMain { shown() }
        assertEquals(false, menuFragment(home)!!.binding.menuProgressBar.isShown)
    }

    /** The app started logged in, on its menu tab. */
    private fun openMenu(): TabbedMainActivity {
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        return home
    }

    private fun menuFragment(home: FragmentActivity): RestaurantMenuFragment? =
        home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<RestaurantMenuFragment>().firstOrNull()

    private inline fun <reified T : View> find(view: View): List<T> = views(view).filterIsInstance<T>()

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
