package com.application.services.partner.menu.catalogue.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h2000dp") // the editor's rows down to its price and food type, all on screen
class EditCatalogueFragmentTest {
    @get:Rule val api = AppServer()

    private val services = """"serviceData":{"shortcuts":[{"slug":"DELIVERY","displayText":"Delivery"}],
        "serviceRoles":[{"serviceRole":"DELIVERY_TAKEAWAY","services":["DELIVERY"]}]}"""
    private val menu = """{"menuEditable":{"stockToggle":true,"itemEditable":true},"menu":{
        "categories":[{"categoryId":"k1","name":"Mains","subCategories":[{"subCategoryId":"s1","name":"Curries",
        "entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
        "catalogues":[{"catalogueId":"c1","name":"Dal","description":"Lentils","tags":["veg"],"inStock":true,"minPrice":120,
        "media":[{"mediaId":"m1","comment":"Blurry photo"}],
        "variants":[{"variantId":"v1","prices":[{"serviceType":"DELIVERY","variantPriceId":"p1","price":120}]}]}]},$services}"""

    /** Tapping a menu item opens its editor, which lists the menu's services; a new price, confirmed and saved, goes out in the catalogue update on its service. */
    @Test
    fun savesAnItemsNewPrice() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "menu/get?" in path -> menu
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    "menu/update-catalogue" in path -> """{"status":"success","message":"Saved"}"""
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
        val row = { fragments(home).filterIsInstance<RestaurantMenuFragment>().firstOrNull()?.binding?.restaurantMenuRecyclerView
            ?.let { list -> views(list).firstOrNull { it.id == R.id.tvProductName }?.parentRow(list) } }
        api.awaitMain { row() != null }

        row()!!.performClick()
        val editor = { fragments(home).filterIsInstance<EditCatalogueFragment>().firstOrNull() }
        val price = { editor()?.view?.let { views(it) }?.filterIsInstance<TextInputLayout>()?.firstOrNull { it.id == R.id.edtItemPrice } }
        api.awaitMain { price()?.editText?.text?.toString() == "120.0" }
        assertEquals("Delivery", views(editor()!!.view!!).filterIsInstance<TextView>().single { it.id == R.id.tvServiceName }.text.toString())
        price()!!.editText!!.performClick()
        val sheet = { fragments(home).filterIsInstance<MenuEditPriceBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.priceInput.editText!!.setText("150")
        sheet()!!.binding!!.confirmButton.performClick()
        api.awaitMain { price()?.editText?.text?.toString() == "150.0" }
        editor()!!.binding!!.checkBox.isChecked = true
        editor()!!.binding!!.btnSave.performClick()
        api.awaitMain { sent.any { "update-catalogue" in it.path!! } }

        val catalogue = JSONObject(sent.single { "update-catalogue" in it.path!! }.body.readUtf8()).getJSONObject("catalogue")
        assertEquals("c1", catalogue.getString("catalogueId"))
        assertEquals("Dal", catalogue.getString("name"))
        val prices = catalogue.getJSONArray("variants").getJSONObject(0).getJSONArray("prices")
        assertEquals(150.0, prices.getJSONObject(0).getDouble("price"), 0.0)
        assertEquals(true, prices.getJSONObject(0).getBoolean("isEnabled"))
    }

    /** The editor's Delete, confirmed, sends the item's deletion; the editor then closes. */
    @Test
    fun deletesAnItem() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "menu/get?" in path -> menu
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    "menu/delete-entities" in path -> """{"status":"success","message":"Deleted"}"""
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
        val row = { fragments(home).filterIsInstance<RestaurantMenuFragment>().firstOrNull()?.binding?.restaurantMenuRecyclerView
            ?.let { list -> views(list).firstOrNull { it.id == R.id.tvProductName }?.parentRow(list) } }
        api.awaitMain { row() != null }
        row()!!.performClick()
        val editor = { fragments(home).filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null } }
        api.awaitMain { editor()?.viewModel?.selectedItem != null }

        editor()!!.binding!!.btnDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val delete = views(dialog).filterIsInstance<TextView>().first { it.text.toString() == home.getString(com.application.services.partner.R.string.delete) }
        generateSequence<View>(delete) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        api.awaitMain { sent.any { "delete-entities" in it.path!! } && editor() == null }

        val body = JSONObject(sent.single { "delete-entities" in it.path!! }.body.readUtf8())
        assertEquals("c1", body.getJSONArray("subCategoryIds").getString(0))
        assertEquals("CATALOGUE", body.getString("menuType"))
        assertEquals(null, editor())
    }

    /** The editor's customisation entry ("create variants") opens the variant editor on the item. */
    @Test
    fun opensTheVariantEditor() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" in request.path!!) menu else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val item = { fragments(home).filterIsInstance<RestaurantMenuFragment>().firstOrNull()?.binding?.restaurantMenuRecyclerView?.let { row(it, "Dal") } }
        api.awaitMain { item() != null }
        item()!!.performClick()
        val entry = { fragments(home).filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null }?.view?.let { views(it) }?.firstOrNull { it.id == R.id.addVariants } }
        api.awaitMain { entry() != null }
        entry()!!.performClick()
        val variants = { fragments(home).filterIsInstance<AddVariantFragment>().firstOrNull { it.view != null } }
        api.awaitMain { variants()?.selectedItem != null }
        assertEquals(1, variants()!!.requireArguments().getInt("ACTION_TYPE"))
    }

    /** The variant editor: a property name, two named and priced rows, Continue, the review's Continue: the item's editor is back with both variants, which Save sends. */
    @Test
    fun addsAnItemsVariants() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { sent += request; return MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu
                "menu/update-catalogue" in request.path!! -> """{"status":"success","message":"Saved"}"""
                else -> "{}" }) }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val item = { fragments(home).filterIsInstance<RestaurantMenuFragment>().firstOrNull()?.binding?.restaurantMenuRecyclerView?.let { row(it, "Dal") } }
        api.awaitMain { item() != null }
        item()!!.performClick()
        val editor = { fragments(home).filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null && it.isVisible } }
        val entry = { editor()?.view?.let { views(it) }?.firstOrNull { it.id == R.id.addVariants } }
        api.awaitMain { entry() != null }
        entry()!!.performClick()
        val nameSheet = { fragments(home).filterIsInstance<VariantSelectionBottomSheet>().firstOrNull()?.binding }
        api.awaitMain { nameSheet() != null }
        nameSheet()!!.etName.setText("Size")
        nameSheet()!!.saveButton.performClick()
        val variants = { fragments(home).filterIsInstance<AddVariantFragment>().firstOrNull { it.view != null }?.binding }
        val rows = { variants()?.rvVariants?.let { views(it) }?.filterIsInstance<TextView>().orEmpty() }
        api.awaitMain { rows().count { it.id == R.id.txtPrice } == 2 }
        rows().filter { it.id == R.id.txtVariant }.zip(listOf("Half", "Full")).forEach { (v, t) -> v.text = t }
        rows().filter { it.id == R.id.txtPrice }.zip(listOf("100", "180")).forEach { (v, t) -> v.text = t }
        variants()!!.confirmBtn.performClick()
        val review = { fragments(home).filterIsInstance<DefineVariantFragment>().firstOrNull()?.binding }
        api.awaitMain { review()?.saveButton?.isEnabled == true }
        review()!!.saveButton.performClick()
        api.awaitMain { editor() != null && review() == null }
        val section = editor()!!.mAdapter.currentList.filterIsInstance<com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData>().single()
        assertEquals(listOf("100", "180"), section.dataList!!.filterIsInstance<com.application.services.partner.menu.home.ui.model.MenuItemGroup>().map { it.prices!!.first().price })
        editor()!!.binding!!.checkBox.isChecked = true
        editor()!!.binding!!.btnSave.performClick()
        api.awaitMain { sent.any { "update-catalogue" in it.path!! } }
        val variants2 = JSONObject(sent.single { "update-catalogue" in it.path!! }.body.readUtf8()).getJSONObject("catalogue").getJSONArray("variants")
        assertEquals(listOf(100.0, 180.0), (0 until variants2.length()).map { variants2.getJSONObject(it).getJSONArray("prices").getJSONObject(0).getDouble("price") })
    }

    /** "+" → Add item → a category → its sub-category → a picked name (drawn), price and food type → Save sends the new item, its price, in that sub-category. */
    @Test
    fun savesANewItem() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "menu/get?" in path -> """{"menuEditable":{"stockToggle":true,"itemEditable":true},"menu":{
                        "categories":[{"categoryId":"k1","name":"Mains","serviceRole":"DELIVERY_TAKEAWAY","subCategories":[{"subCategoryId":"s1","name":"Curries","editable":true,
                        "entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
                        "catalogues":[{"catalogueId":"c1","name":"Dal","inStock":true,"minPrice":120}]},$services}"""
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    "menu/update-catalogue" in path -> """{"status":"success","message":"Saved"}"""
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
        val menuFragment = { fragments(home).filterIsInstance<RestaurantMenuFragment>().firstOrNull() }
        api.awaitMain { menuFragment()?.viewModel?.secondaryInfoHeaderLiveData?.value?.items?.isNotEmpty() == true }

        menuFragment()!!.binding.fabAddItem.performClick()
        val addItem = { fragments(home).filterIsInstance<AddCategoryItemBottomSheet>().firstOrNull()?.view?.let { row(it, home.getString(R.string.add_item)) } }
        api.awaitMain { addItem() != null }
        addItem()!!.performClick()
        val chooser = { fragments(home).filterIsInstance<ChooseCategoryFragment>().firstOrNull()?.view }
        api.awaitMain { chooser()?.let { row(it, "Mains") } != null }
        row(chooser()!!, "Mains")!!.performClick()
        views(chooser()!!).first { it.id == R.id.btnEndTime }.performClick()
        val picker = { fragments(home).filterIsInstance<PickCategoryFragment>().firstOrNull()?.view }
        api.awaitMain { picker()?.let { v -> views(v).filterIsInstance<TextView>().firstOrNull { it.text == "Curries" } } != null }
        views(picker()!!).filterIsInstance<TextView>().first { it.text == "Curries" }.performClick()
        views(picker()!!).first { it.id == R.id.btnCategoryNext }.performClick()
        val editor = { fragments(home).filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null } }
        api.awaitMain { editor()?.view?.let { views(it) }?.any { it.id == R.id.ftEgg } == true }

        editor()!!.saveSuggestion("Paneer Tikka", "CATALOGUE", "name")
        val name = { views(editor()!!.view!!).filterIsInstance<TextView>().firstOrNull { it.id == R.id.tvItemName }?.text?.toString() }
        api.awaitMain { name() == "Paneer Tikka" }
        assertEquals("Paneer Tikka", name())
        views(editor()!!.view!!).first { it.id == R.id.ftEgg }.performClick()
        val price = { editor()?.view?.let { views(it) }?.filterIsInstance<TextInputLayout>()?.firstOrNull { it.id == R.id.edtItemPrice } }
        price()!!.editText!!.performClick()
        val sheet = { fragments(home).filterIsInstance<MenuEditPriceBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.priceInput.editText!!.setText("200")
        sheet()!!.binding!!.confirmButton.performClick()
        api.awaitMain { price()?.editText?.text?.toString() == "200.0" }
        editor()!!.binding!!.checkBox.isChecked = true
        editor()!!.binding!!.btnSave.performClick()
        api.awaitMain { sent.any { "update-catalogue" in it.path!! } }

        val body = JSONObject(sent.single { "update-catalogue" in it.path!! }.body.readUtf8())
        assertEquals("Paneer Tikka", body.getJSONObject("catalogue").getString("name"))
        assertEquals("s1", body.getJSONArray("categoryIds").getString(0))
        assertEquals(200.0, body.getJSONObject("catalogue").getJSONArray("variants").getJSONObject(0).getJSONArray("prices").getJSONObject(0).getDouble("price"), 0.0)
    }

    /** The editor's availability switch, turned on for an out-of-stock item, sends it back in stock; its row then reads "In stock". */
    @Test
    fun marksAnItemInStock() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { sent += request; return MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu.replace("\"inStock\":true", "\"inStock\":false")
                "menu/update-stock" in request.path!! -> """{"status":"success","message":"Updated"}"""
                else -> "{}" }) }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val item = { fragments(home).filterIsInstance<RestaurantMenuFragment>().firstOrNull()?.binding?.restaurantMenuRecyclerView?.let { row(it, "Dal") } }
        api.awaitMain { item() != null }
        item()!!.performClick()
        val toggle = { fragments(home).filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null }?.view?.let { views(it) }?.firstOrNull { it.id == R.id.toggle } }
        api.awaitMain { toggle() != null }
        toggle()!!.performClick()
        api.awaitMain { sent.any { "update-stock" in it.path!! } }
        val update = JSONObject(sent.single { "update-stock" in it.path!! }.body.readUtf8())
        assertEquals(true, update.getBoolean("inStock"))
        assertEquals("c1", update.getJSONArray("entities").getJSONObject(0).getString("entity_id"))
        val inStock = { toggle()?.let { views(it.parent as View) }?.firstOrNull { it.id == R.id.outOfStockText } }
        api.awaitMain { inStock()?.isShown == true }
    }

    /** The editor's photo comments (its image row's tap), whose upload button opens the photo guideline. */
    @Test
    fun uploadsPhotosFromAnItemsComments() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu
                "menu/info" in request.path!! -> """{"guidelines":{"page_title":"Photo tips","header":"Good photos"}}"""
                else -> "{}" })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val item = { fragments(home).filterIsInstance<RestaurantMenuFragment>().firstOrNull()?.binding?.restaurantMenuRecyclerView?.let { row(it, "Dal") } }
        api.awaitMain { item() != null }
        item()!!.performClick()
        val editor = { fragments(home).filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null } }
        api.awaitMain { editor()?.viewModel?.selectedItem != null }
        editor()!!.viewModel!!.dispatch(com.application.services.partner.menu.home.ui.HomeAction.ItemRow(null, 0))
        val sheet = { fragments(home).filterIsInstance<com.application.services.partner.menu.home.ui.fragment.ItemCommentsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<View>(R.id.uploadMenuPhoto).performClick()
        val guideline = { fragments(home).any { it is com.application.services.partner.photoshoot.PhotoGuidelineFragment } }
        api.awaitMain { guideline() }
        assertEquals(true, guideline())
    }

    /** The clickable view holding the text [text]. */
    private fun row(root: View, text: String): View? {
        var v: View? = views(root).filterIsInstance<TextView>().firstOrNull { it.text?.toString() == text } ?: return null
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
    }

    /** The list row that holds [this] view. */
    private fun View.parentRow(list: ViewGroup): View = if (parent === list) this else (parent as View).parentRow(list)

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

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
