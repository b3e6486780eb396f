package com.application.services.partner.menu.home.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.partner.menu.catalogue.ui.fragment.AddCategoryItemBottomSheet
import com.application.services.partner.menu.catalogue.ui.fragment.CategoryOptionsBottomSheet
import com.application.services.partner.menu.catalogue.ui.fragment.EditCatalogueFragment
import com.application.services.partner.menu.catalogue.ui.fragment.EditCategoryFragment
import com.application.services.partner.menu.catalogue.ui.fragment.CreateCategoryFragment
import com.application.services.partner.menu.catalogue.ui.fragment.CreateSubCategoryFragment
import com.application.services.partner.menu.catalogue.ui.fragment.EditTimingsFragment
import com.application.services.partner.menu.catalogue.ui.fragment.UploadMenuPhotoFragment
import com.application.services.partner.menu.catalogue.ui.viewrenderer.SimpleTextInputFieldData
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RestaurantMenuAddCategoryTest {
    @get:Rule val api = AppServer()

    /** "+" → Add category → a name → Save sends the new category. */
    @Test
    fun addsACategory() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "menu/get?" in path -> """{"menuEditable":{"stockToggle":true,"itemEditable":true},"menu":{
                        "categories":[{"categoryId":"k1","name":"Mains","serviceRole":"DELIVERY_TAKEAWAY","subCategories":[{"subCategoryId":"s1","name":"Curries",
                        "entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
                        "catalogues":[{"catalogueId":"c1","name":"Dal","inStock":true,"minPrice":120}]}}"""
                    "menu/update-category" in path -> """{"status":"success","message":"Saved"}"""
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
        api.awaitMain { menuFragment(home)?.viewModel?.secondaryInfoHeaderLiveData?.value?.items?.isNotEmpty() == true }

        menuFragment(home)!!.binding.fabAddItem.performClick()
        val sheetRow = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<AddCategoryItemBottomSheet>().firstOrNull()?.view?.let { row(it, R.string.add_category) } }
        api.awaitMain { sheetRow() != null }
        sheetRow()!!.performClick()
        val create = { home.supportFragmentManager.fragments.filterIsInstance<CreateCategoryFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { create() != null }
        create()!!.saveSuggestion("Desserts", "CATEGORY", null)
        create()!!.binding!!.button.performClick()
        api.awaitMain { sent.any { "menu/update-category" in it.path!! } }

        val body = JSONObject(sent.single { "menu/update-category" in it.path!! }.body.readUtf8())
        assertEquals("Desserts", body.getJSONObject("category").getString("name"))
    }

    /** "+" → Add category → its name row opens the name picker; a typed name brings the server's suggestions, the one tapped becomes the name that Save sends. */
    @Test
    fun addsACategoryPickedFromSuggestions() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { sent += request; return MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu
                "menu-suggestions" in request.path!! -> """{"suggestions":[{"text":"Desserts","clickAction":{"type":"choose","value":"Desserts"}}]}"""
                "menu/update-category" in request.path!! -> ok
                else -> "{}" }) }
        }
        val home = openMenu()
        menuFragment(home)!!.binding.fabAddItem.performClick()
        val sheetRow = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<AddCategoryItemBottomSheet>().firstOrNull()?.view?.let { row(it, R.string.add_category) } }
        api.awaitMain { sheetRow() != null }
        sheetRow()!!.performClick()
        val create = { home.supportFragmentManager.fragments.filterIsInstance<CreateCategoryFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { create() != null }
        create()!!.binding!!.subtitleText.performClick()
        val picker = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.menu.catalogue.ui.fragment.MenuInfoSuggestionsPickerFragment>().firstOrNull()?.binding }
        api.awaitMain { picker()?.viewsGrp?.visibility == View.VISIBLE }
        picker()!!.suggestionsInputEditText.setText("Des")
        val suggestion = { picker()?.rvSuggestions?.let { row(it, "Desserts") } }
        api.awaitMain { suggestion() != null }
        assertEquals("Des", sent.last { "menu-suggestions" in it.path!! }.requestUrl!!.queryParameter("query"))
        suggestion()!!.performClick()
        api.awaitMain { picker() == null && create()?.binding?.subtitleText?.text?.toString() == "Desserts" }
        create()!!.binding!!.button.performClick()
        api.awaitMain { sent.any { "menu/update-category" in it.path!! } }
        assertEquals("Desserts", JSONObject(sent.single { "menu/update-category" in it.path!! }.body.readUtf8()).getJSONObject("category").getString("name"))
    }

    /** The name picker, its first typed name answered with no content (204, no suggestions), still brings the suggestions of a longer name. */
    @Test
    fun suggestsANameAfterAnEmptyAnswer() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { sent += request
                if ("menu-suggestions" in request.path!! && request.requestUrl!!.queryParameter("query") == "Des") return MockResponse().setResponseCode(204)
                return MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu
                "menu-suggestions" in request.path!! -> """{"suggestions":[{"text":"Desserts","clickAction":{"type":"choose","value":"Desserts"}}]}"""
                else -> "{}" }) }
        }
        val home = openMenu()
        menuFragment(home)!!.binding.fabAddItem.performClick()
        val sheetRow = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<AddCategoryItemBottomSheet>().firstOrNull()?.view?.let { row(it, R.string.add_category) } }
        api.awaitMain { sheetRow() != null }
        sheetRow()!!.performClick()
        val create = { home.supportFragmentManager.fragments.filterIsInstance<CreateCategoryFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { create() != null }
        create()!!.binding!!.subtitleText.performClick()
        val picker = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.menu.catalogue.ui.fragment.MenuInfoSuggestionsPickerFragment>().firstOrNull()?.binding }
        api.awaitMain { picker()?.viewsGrp?.visibility == View.VISIBLE }
        picker()!!.suggestionsInputEditText.setText("Des")
        api.awaitMain { sent.any { "menu-suggestions" in it.path!! } }
        picker()!!.suggestionsInputEditText.setText("Dess")
        val suggestion = { picker()?.rvSuggestions?.let { row(it, "Desserts") } }
        api.awaitMain { suggestion() != null }
        assertEquals(listOf("Des", "Dess"), sent.filter { "menu-suggestions" in it.path!! }.map { it.requestUrl!!.queryParameter("query") })
        assertTrue(suggestion() != null)
    }

    /** "+" → Add sub-category → a category → a name → Save sends the sub-category under that category. */
    @Test
    fun addsASubCategory() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                val path = request.path!!
                return MockResponse().setBody(when {
                    "menu/get?" in path -> menu
                    "menu/update-category" in path -> ok
                    "restaurant/get-details" in path -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1}"""
                    else -> "{}"
                })
            }
        }
        val home = openMenu()
        menuFragment(home)!!.binding.fabAddItem.performClick()
        val sheetRow = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<AddCategoryItemBottomSheet>().firstOrNull()?.view?.let { row(it, R.string.add_sub_category) } }
        api.awaitMain { sheetRow() != null }
        sheetRow()!!.performClick()
        val mains = { home.supportFragmentManager.fragments.filterIsInstance<CreateSubCategoryFragment>().firstOrNull()?.view?.let { row(it, "Mains") } }
        api.awaitMain { mains() != null }
        mains()!!.performClick()
        val create = { home.supportFragmentManager.fragments.filterIsInstance<CreateCategoryFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { create() != null }
        create()!!.saveSuggestion("Sides", "SUB_CATEGORY", null)
        create()!!.binding!!.button.performClick()
        api.awaitMain { sent.any { "menu/update-category" in it.path!! } }

        val category = JSONObject(sent.single { "menu/update-category" in it.path!! }.body.readUtf8()).getJSONObject("category")
        assertEquals("k1", category.getString("categoryId"))
        assertEquals("Sides", category.getJSONArray("subCategories").getJSONObject(0).getString("name"))
    }

    /** A category's options button opens its options; "Edit category name" edits that category, and Save sends the new name. */
    @Test
    fun editsACategoryFromItsOptions() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("menu/get?" in request.path!!) menu.replace("\"serviceRole\"", "\"editable\":true,\"serviceRole\"") else "{}").also { sent += request }
        }
        val home = openMenu()
        val options = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvMenuOptions) }
        api.awaitMain { options()?.isShown == true }
        options()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<CategoryOptionsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.let { row(it, R.string.edit_category_name) } != null }
        row(sheet()!!, R.string.edit_category_name)!!.performClick()
        val edit = { home.supportFragmentManager.fragments.filterIsInstance<EditCategoryFragment>().firstOrNull() }
        api.awaitMain { edit()?.binding != null }
        assertEquals("k1", edit()!!.requireArguments().getString("selectedCategoryId"))
        edit()!!.saveSuggestion("Main course", "CATEGORY", null)
        edit()!!.binding!!.btnSave.performClick()
        api.awaitMain { sent.any { "update-category" in it.path!! } }
        assertEquals("Main course", JSONObject(sent.single { "update-category" in it.path!! }.body.readUtf8()).getJSONObject("category").getString("name"))
    }

    /** A category's options → Edit sub-category name lists its sub-categories; Save sends them under the category. */
    @Test
    fun editsSubCategoryNames() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(if ("menu/get?" in request.path!!) menu.replace("\"serviceRole\"", "\"editable\":true,\"serviceRole\"") else ok)
            }
        }
        val home = openMenu()
        val options = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvMenuOptions) }
        api.awaitMain { options()?.isShown == true }
        options()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<CategoryOptionsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.let { row(it, R.string.edit_sub_category_name) } != null }
        row(sheet()!!, R.string.edit_sub_category_name)!!.performClick()
        val editor = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.menu.catalogue.ui.fragment.EditSubCategoryFragment>().firstOrNull()?.view }
        api.awaitMain { editor()?.let { v -> find<TextView>(v).any { it.text.toString() == "Curries" } } == true }
        editor()!!.findViewById<View>(com.application.services.partner.R.id.btnSave).performClick()
        api.awaitMain { sent.any { "update-category" in it.path!! } }

        val category = JSONObject(sent.single { "update-category" in it.path!! }.body.readUtf8()).getJSONObject("category")
        assertEquals("k1", category.getString("categoryId"))
        assertEquals("Curries", category.getJSONArray("subCategories").getJSONObject(0).getString("name"))
    }

    /** The menu's poll interval (pollAfter, in seconds) reloads the menu when it runs out. */
    @Test
    fun reloadsTheMenuAfterItsPollInterval() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        var polling = true
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}" else if (polling) menu.replace("\"stockToggle\"", "\"pollAfter\":1,\"stockToggle\"") else menu)
            }
        }
        val home = openMenu()
        // The menus answered until the menu shows ask for a reload after a second; the reload is answered without one.
        api.awaitMain { menuFragment(home)?.binding?.restaurantMenuRecyclerView?.let { list -> find<TextView>(list).any { it.text.toString() == "Dal" } } == true }
        polling = false
        val loads = sent.count { "menu/get?" in it.path!! }
        api.awaitMain { sent.count { "menu/get?" in it.path!! } > loads }
        assertTrue(sent.toString(), sent.count { "menu/get?" in it.path!! } > loads)
        home.finish() // the user leaves: a refresh still due then stops instead of reaching the next test's server
    }

    /** Tapping a category's header hides its items; tapping it again shows them. */
    @Test
    fun collapsesAndExpandsACategory() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" in request.path!!) menu else "{}")
        }
        val home = openMenu()
        val list = menuFragment(home)!!.binding.restaurantMenuRecyclerView
        val shown = { find<TextView>(list).any { it.text.toString() == "Dal" } }
        api.awaitMain { shown() }
        list.findViewById<View>(R.id.rootLL).performClick()
        api.awaitMain { !shown() }
        assertEquals(false, shown())
        list.findViewById<View>(R.id.rootLL).performClick()
        api.awaitMain { shown() }
        assertEquals(true, shown())
    }

    /** A category's options → Delete category, confirmed, sends the category's deletion; the menu then reloads. */
    @Test
    fun deletesACategory() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(if ("menu/get?" in request.path!!) menu.replace("\"serviceRole\"", "\"editable\":true,\"serviceRole\"") else ok)
            }
        }
        val home = openMenu()
        val options = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvMenuOptions) }
        api.awaitMain { options()?.isShown == true }
        options()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<CategoryOptionsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.let { row(it, R.string.delete_category) } != null }
        row(sheet()!!, R.string.delete_category)!!.performClick()
        val loads = sent.count { "menu/get?" in it.path!! }
        row(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, com.application.services.partner.R.string.delete)!!.performClick()
        api.awaitMain { sent.any { "delete-entities" in it.path!! } && sent.count { "menu/get?" in it.path!! } > loads }

        val body = JSONObject(sent.single { "delete-entities" in it.path!! }.body.readUtf8())
        assertEquals("[\"k1\"]", body.getJSONArray("subCategoryIds").toString())
        assertEquals("CATEGORY", body.getString("menuType"))
        assertEquals(loads + 1, sent.count { "menu/get?" in it.path!! })
    }

    /** A category's options → Delete sub-category lists its sub-categories; a ticked one, confirmed, goes out for deletion. */
    @Test
    fun deletesASubCategory() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(when {
                    "menu/get?" in request.path!! -> menu.replace("\"serviceRole\"", "\"editable\":true,\"serviceRole\"")
                        .replace("\"subCategories\":[", "\"subCategories\":[{\"subCategoryId\":\"s2\",\"name\":\"Breads\",\"entities\":[]},")
                    "menu/delete-entities" in request.path!! -> ok
                    else -> "{}"
                })
            }
        }
        val home = openMenu()
        val options = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvMenuOptions) }
        api.awaitMain { options()?.isShown == true }
        options()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<CategoryOptionsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.let { row(it, R.string.delete_sub_category) } != null }
        row(sheet()!!, R.string.delete_sub_category)!!.performClick()
        val picker = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<DeleteSubCategoryBottomSheet>().firstOrNull() }
        val breads = { picker()?.view?.let { find<android.widget.CheckBox>(it) }?.firstOrNull { it.text.toString() == "Breads" } }
        api.awaitMain { breads() != null }
        breads()!!.performClick()
        picker()!!.binding!!.btnDelete.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        row(dialog, com.application.services.partner.R.string.delete)!!.performClick()
        api.awaitMain { sent.any { "delete-entities" in it.path!! } }

        val body = JSONObject(sent.single { "delete-entities" in it.path!! }.body.readUtf8())
        assertEquals("[\"s2\"]", body.getJSONArray("subCategoryIds").toString())
        assertEquals("SUB_CATEGORY", body.getString("menuType"))
    }

    /** A category's "View timings" lists its timings; a row's Edit opens them in the timings editor, whose Save sends them. */
    @Test
    fun editsACategorysTimings() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(when {
                    "menu/get?" in request.path!! -> menu.replace("\"serviceRole\"", "\"editable\":true,\"hasTiming\":true,\"timings\":[{\"service\":\"DELIVERY\",\"displayText\":\"Delivery\"," +
                        "\"time1From\":\"10:00\",\"time1To\":\"14:00\",\"dayMonday\":true}],\"serviceRole\"").replace("}]}}", "}]},$services}")
                    "update-category-timings" in request.path!! -> ok
                    else -> "{}"
                })
            }
        }
        val home = openMenu()
        val link = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.txtViewTimings) }
        api.awaitMain { link()?.isShown == true }
        link()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<CategoryTimingsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.findViewById<View>(R.id.tvEdit)?.isShown == true }
        assertEquals("Delivery", sheet()!!.findViewById<TextView>(R.id.tvServiceTypeName).text.toString())
        sheet()!!.findViewById<View>(R.id.tvEdit).performClick()
        val editor = { home.supportFragmentManager.fragments.filterIsInstance<EditTimingsFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { editor()?.binding?.tabLayout?.tabCount == 1 && (editor()?.adapter?.itemCount ?: 0) > 0 }
        editor()!!.binding!!.btnSave.performClick()
        api.awaitMain { sent.any { "update-category-timings" in it.path!! } }

        val timing = JSONObject(sent.single { "update-category-timings" in it.path!! }.body.readUtf8()).getJSONArray("timings").getJSONObject(0)
        assertEquals("DELIVERY", timing.getString("service"))
        assertEquals("10:00", timing.getString("time1From"))
        assertEquals(true, timing.getBoolean("dayMonday"))
    }

    /** A category's options → Add timings → a weekday → Save sends the category's timings, and its row then offers them ("View timings"). */
    @Test
    fun addsACategorysTimings() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(when {
                    "menu/get?" in request.path!! -> menu.replace("\"serviceRole\"", "\"editable\":true,\"serviceRole\"").replace("}]}}", "}]},$services}")
                    "update-category-timings" in request.path!! -> ok
                    else -> "{}"
                })
            }
        }
        val home = openMenu()
        val options = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvMenuOptions) }
        api.awaitMain { options()?.isShown == true }
        options()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<CategoryOptionsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.let { row(it, R.string.add_timings) } != null }
        row(sheet()!!, R.string.add_timings)!!.performClick()
        val monday = home.resources.getStringArray(com.application.services.partner.R.array.weekdays)[1]
        val editor = { home.supportFragmentManager.fragments.filterIsInstance<EditTimingsFragment>().firstOrNull()?.view }
        api.awaitMain { editor()?.let { row(it, monday) } != null }
        row(editor()!!, monday)!!.performClick()
        views(editor()!!).first { it.id == R.id.btnSave }.performClick()
        val link = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.txtViewTimings) }
        api.awaitMain { sent.any { "update-category-timings" in it.path!! } && link()?.visibility == View.VISIBLE }

        val timing = JSONObject(sent.single { "update-category-timings" in it.path!! }.body.readUtf8()).getJSONArray("timings").getJSONObject(0)
        assertEquals(true, timing.getBoolean("dayMonday"))
        assertEquals("k1", timing.getString("weekUniqueKey"))
        assertEquals(View.VISIBLE, link()!!.visibility)
    }

    /** A category's options → Add timings → Save with no weekday ticked: the save is refused, and the editor stays open with its edits not marked saved. */
    @Test
    fun keepsTheTimingsEditorOnARefusedSave() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}"
                else menu.replace("\"serviceRole\"", "\"editable\":true,\"serviceRole\"").replace("}]}}", "}]},$services}"))
        }
        val home = openMenu()
        val options = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvMenuOptions) }
        api.awaitMain { options()?.isShown == true }
        options()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<CategoryOptionsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.let { row(it, R.string.add_timings) } != null }
        row(sheet()!!, R.string.add_timings)!!.performClick()
        val monday = home.resources.getStringArray(com.application.services.partner.R.array.weekdays)[1]
        val editor = { home.supportFragmentManager.fragments.filterIsInstance<EditTimingsFragment>().firstOrNull() }
        api.awaitMain { editor()?.view?.let { row(it, monday) } != null }
        val timings = editor()!!
        timings.binding!!.btnSave.performClick()
        // A success message would show 300 ms on and close the editor 2 s after that.
        val end = System.currentTimeMillis() + 3000
        api.awaitMain { editor() !== timings || System.currentTimeMillis() > end }

        assertTrue(editor() === timings)
        assertEquals(Resource.Status.ERROR, timings.viewModel!!.timingsResult.value!!.status)
        assertEquals(null, timings.hasUnsavedChanges)
    }

    /** The list's "Add ons" tab switches the menu to its add-ons list. */
    @Test
    fun showsTheAddOnsTab() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" in request.path!!) menu else "{}")
        }
        val home = openMenu()
        val list = menuFragment(home)!!.binding.restaurantMenuRecyclerView
        val tab = { row(list, com.application.services.partner.R.string.add_ons) }
        api.awaitMain { tab() != null }
        tab()!!.performClick()
        val intro = { find<TextView>(list).any { it.text.toString() == home.getString(R.string.add_ons_intro) } }
        api.awaitMain { intro() }
        assertEquals(true, intro())
    }

    /** An item whose photo was rejected shows "Rejected" on its photo; tapping it opens the item editor. */
    @Test
    fun opensTheEditorFromARejectedPhoto() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}"
                else menu.replace("\"inStock\"", "\"media\":[{\"mediaId\":\"m1\",\"onHoldStatus\":2,\"comment\":\"Blurry\"}],\"inStock\""))
        }
        val home = openMenu()
        val banner = { row(menuFragment(home)!!.binding.restaurantMenuRecyclerView, R.string.rejected) }
        api.awaitMain { banner() != null }
        banner()!!.performClick()
        val editor = { home.supportFragmentManager.fragments.filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null } }
        api.awaitMain { editor()?.viewModel?.selectedItem != null }
        assertEquals("c1", editor()!!.viewModel!!.selectedItem!!.itemId)
    }

    /** An add-on group's "View all" on the add-ons tab opens its add-ons' stock screen, listing them. */
    @Test
    fun opensAnAddOnGroup() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}" else menu.replace("}]}}",
                "},{\"catalogueId\":\"a1\",\"name\":\"Cheese\",\"inStock\":true,\"variants\":[{\"variantId\":\"v9\"}]}],\"modifierGroups\":[{\"modifierGroupId\":\"g1\",\"name\":\"Extras\",\"variants\":[{\"variantId\":\"v9\"}]}]}}"))
        }
        val home = openMenu()
        val list = menuFragment(home)!!.binding.restaurantMenuRecyclerView
        val tab = { row(list, com.application.services.partner.R.string.add_ons) }
        api.awaitMain { tab() != null }
        tab()!!.performClick()
        val viewAll = { row(list, com.application.services.partner.R.string.view_all) }
        api.awaitMain { viewAll() != null }
        viewAll()!!.performClick()
        val details = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.menu.addons.MenuAddOnsOOSDetailsFragment>().firstOrNull() }
        val cheese = { details()?.view?.let { v -> find<TextView>(v).any { it.text.toString() == "Cheese" } } == true }
        api.awaitMain { cheese() }
        assertEquals("g1", details()!!.viewModel.selectedAddOn?.modifierGroupId)
        assertEquals(true, cheese())
    }

    /** On an add-on group's stock screen, switching an out-of-stock add-on on sends its update; the screen then shows all add-ons in stock. */
    @Test
    fun switchesAnAddOnInStock() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { sent += request; return MockResponse().setBody(when {
                "menu/update-stock" in request.path!! -> ok
                "menu/get?" in request.path!! -> menu.replace("}]}}", "},{\"catalogueId\":\"a1\",\"name\":\"Cheese\",\"inStock\":${sent.any { "update-stock" in it.path!! }},\"variants\":[{\"variantId\":\"v9\"}]}],\"modifierGroups\":[{\"modifierGroupId\":\"g1\",\"name\":\"Extras\",\"variants\":[{\"variantId\":\"v9\"}]}]}}")
                else -> "{}" }) }
        }
        val home = openMenu()
        val list = menuFragment(home)!!.binding.restaurantMenuRecyclerView
        api.awaitMain { row(list, com.application.services.partner.R.string.add_ons) != null }
        row(list, com.application.services.partner.R.string.add_ons)!!.performClick()
        api.awaitMain { row(list, com.application.services.partner.R.string.view_all) != null }
        row(list, com.application.services.partner.R.string.view_all)!!.performClick()
        val details = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.menu.addons.MenuAddOnsOOSDetailsFragment>().firstOrNull()?.view }
        val switch = { details()?.let { find<com.zomato.sushilib.molecules.inputfields.SushiSwitch>(it).lastOrNull() } }
        api.awaitMain { switch() != null }
        switch()!!.apply { isPressed = true }.performClick()
        val allInStock = { details()?.let { v -> find<TextView>(v) }.orEmpty().any { it.text.toString() == "(${home.getString(R.string.all_add_ons_in_stock)})" } }
        api.awaitMain { allInStock() }
        assertEquals(true, JSONObject(sent.single { "update-stock" in it.path!! }.body.readUtf8()).getBoolean("inStock"))
        assertEquals(true, allInStock())
    }

    /** Tapping a menu item's photo opens the item's photos. */
    @Test
    fun opensAnItemsPhotos() {
        val url = api.server.url("/dal.jpg").toString()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("menu/get?" in request.path!!) menu.replace("\"inStock\"", "\"media\":[{\"id\":\"m1\",\"url\":\"$url\",\"thumbUrl\":\"$url\"}],\"inStock\"") else "{}")
        }
        val home = openMenu()
        val photo = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.imgPosterCardView) }
        api.awaitMain { photo()?.isShown == true }
        photo()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<MultiPhotoInfoBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.photoViewModel?.photoInfo != null }
        assertEquals("Dal", sheet()!!.photoViewModel.photoInfo!!.menuItem.shortName)
    }

    /** Tapping a menu item opens the item editor on that item. */
    @Test
    fun opensAnItemsEditor() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" in request.path!!) menu else "{}")
        }
        val home = openMenu()
        val item = { row(menuFragment(home)!!.binding.restaurantMenuRecyclerView, "Dal") }
        api.awaitMain { item() != null }
        item()!!.performClick()
        val editor = { home.supportFragmentManager.fragments.filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null } }
        api.awaitMain { editor()?.viewModel?.selectedItem != null }
        assertEquals("c1", editor()!!.viewModel!!.selectedItem!!.itemId)
    }

    /** A menu item's "view details" opens its details sheet, showing the item's summary (name, stock) above the stock button. */
    @Test
    fun showsAnItemsDetails() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" in request.path!!) menu else "{}")
        }
        val home = openMenu()
        val view = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvViewItem) }
        api.awaitMain { view()?.isShown == true }
        view()!!.performClick()
        val shown = { text: String -> menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<MenuItemViewDetailsBottomSheetFragment>()
            .firstOrNull()?.view?.let { v -> find<TextView>(v).any { it.text.toString() == text } } == true }
        api.awaitMain { shown("Dal") }
        assertEquals(true, shown(home.getString(com.application.services.partner.R.string.in_stock_text)))
    }

    /** An item's details sheet shows its name; its stock button (shown where stock may be toggled) closes it; for an item in stock, its out-of-stock timings open. */
    @Test
    fun updatesStockFromAnItemsDetails() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" in request.path!!) menu else "{}")
        }
        val home = openMenu()
        val view = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvViewItem) }
        api.awaitMain { view()?.isShown == true }
        view()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<MenuItemViewDetailsBottomSheetFragment>().firstOrNull() }
        val named = { sheet()?.view?.also { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 2400) }?.let { v -> find<TextView>(v).any { it.text.toString() == "Dal" } } == true }
        api.awaitMain { sheet()?.view?.findViewById<View>(R.id.btnNegative)?.isShown == true && named() }
        assertEquals(true, named())
        sheet()!!.requireView().findViewById<View>(R.id.btnNegative).performClick()
        val timings = { home.supportFragmentManager.fragments.filterIsInstance<OOSTimingsFragment>().firstOrNull() }
        api.awaitMain { timings() != null && sheet() == null }
        assertEquals(listOf("c1"), timings()!!.arguments?.getParcelable<com.application.services.partner.menu.home.ui.model.MenuOOSData>("oos_data")?.itemIds)
    }

    /** A recommended item's "Recommended" toggle sends it as no longer recommended; its row then offers "Recommend". */
    @Test
    fun unrecommendsAnItem() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { sent += request; return MockResponse().setBody(
                if ("menu/get?" in request.path!!) menu.replace("\"minPrice\"", "\"filters\":{\"recommended\":true},\"minPrice\"") else ok) }
        }
        val home = openMenu()
        val row = { id: Int -> menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<TextView>(id) }
        api.awaitMain { row(R.id.tvRecommendedText)?.text?.toString() == home.getString(R.string.recommended) }
        row(R.id.tvRecommendedIcon)!!.performClick()
        api.awaitMain { row(R.id.tvRecommendedText)?.text?.toString() == home.getString(R.string.recommend) }
        val body = JSONObject(sent.single { "update-recommended" in it.path!! }.body.readUtf8())
        assertEquals("c1", body.getString("catalogueId"))
        assertEquals(false, body.getBoolean("isRecommended"))
    }

    /** The details sheet's "Recommend", where the user may recommend, sends the item as recommended. */
    @Test
    fun recommendsFromAnItemsDetails() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { sent += request; return MockResponse().setBody(if ("menu/get?" !in request.path!!) ok
                else menu.replace("{\"menuEditable\"", "{\"userPermissions\":{\"DELIVERY_TAKEAWAY\":{\"updateRecommended\":true}},\"menuEditable\"")) }
        }
        val home = openMenu()
        val view = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.tvViewItem) }
        api.awaitMain { view()?.isShown == true }
        view()!!.performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<MenuItemViewDetailsBottomSheetFragment>().firstOrNull()?.view }
        val recommend = { sheet()?.let { find<TextView>(it) }?.firstOrNull { it.text.toString().endsWith(home.getString(R.string.recommend)) && it.hasOnClickListeners() } }
        api.awaitMain { recommend()?.isShown == true }
        recommend()!!.performClick()
        api.awaitMain { sent.any { "update-recommended" in it.path!! } }
        val body = JSONObject(sent.single { "update-recommended" in it.path!! }.body.readUtf8())
        assertEquals("c1", body.getString("catalogueId"))
        assertEquals(true, body.getBoolean("isRecommended"))
    }

    /** A deeplink to a menu item (as the menu score's screens open the menu) scrolls the loaded menu to it. */
    @Test
    fun scrollsToADeeplinkedItem() {
        val entities = (1..30).joinToString(",") { """{"entityType":"CATALOGUE","entityId":"c$it"}""" }
        val catalogues = (1..30).joinToString(",") { """{"catalogueId":"c$it","name":"Dish $it","inStock":true,"minPrice":120}""" }
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}"
                else menu.replace("""{"entityType":"CATALOGUE","entityId":"c1"}""", entities).replace(Regex("""\{"catalogueId":"c1".*?\}"""), catalogues))
        }
        val home = openMenu()
        home.showFragment(RestaurantMenuFragment.newInstance(android.net.Uri.parse("partner://scroll-to-menu-item?item_id=c30"), null))
        val list = { home.supportFragmentManager.fragments.filterIsInstance<RestaurantMenuFragment>()
            .firstOrNull { it.arguments?.getParcelable<android.net.Uri>("deeplink") != null }?.view?.findViewById<ViewGroup>(R.id.restaurantMenuRecyclerView) }
        api.awaitMain { list()?.let { find<TextView>(it) }.orEmpty().any { it.text.toString() == "Dish 30" } }
        assertEquals(true, find<TextView>(list()!!).any { it.text.toString() == "Dish 30" && it.isShown })
    }

    /** A deeplink to an item's photos opens the item's photo sheet once the loaded menu has scrolled to it. */
    @Test
    fun opensADeeplinkedItemsPhotos() {
        val entities = (1..30).joinToString(",") { """{"entityType":"CATALOGUE","entityId":"c$it"}""" }
        val catalogues = (1..30).joinToString(",") { """{"catalogueId":"c$it","name":"Dish $it","inStock":true,"minPrice":120,"media":[{"mediaId":"m$it"}]}""" }
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}"
                else menu.replace("""{"entityType":"CATALOGUE","entityId":"c1"}""", entities).replace(Regex("""\{"catalogueId":"c1".*?\}"""), catalogues))
        }
        val home = openMenu()
        home.showFragment(RestaurantMenuFragment.newInstance(android.net.Uri.parse("partner://multi-item-photo-update?item_id=c30"), null))
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<MultiPhotoInfoBottomSheet>().firstOrNull() }
        api.awaitMain { sheet() != null }
        assertEquals("c30", sheet()!!.photoViewModel.photoInfo?.menuItem?.itemId)
    }

    /** An item's "view comments" message opens its comments (its name, its photo's comment); the sheet's upload button opens the item's photo upload screen. */
    @Test
    fun uploadsPhotosFromAnItemsComments() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}" else commented)
        }
        val home = openMenu()
        val message = { row(menuFragment(home)!!.binding.restaurantMenuRecyclerView, "Photo on hold") }
        api.awaitMain { message() != null }
        message()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<ItemCommentsBottomSheet>().firstOrNull()?.view }
        val comment = { sheet()?.let { v -> find<TextView>(v).any { it.text.toString() == "Blurry photo" } } == true }
        api.awaitMain { comment() }
        assertEquals(true, comment())
        assertEquals("Dal", sheet()!!.findViewById<TextView>(R.id.txtItemName).text.toString())
        sheet()!!.findViewById<View>(R.id.uploadMenuPhoto).performClick()
        val upload = { home.supportFragmentManager.fragments.filterIsInstance<UploadMenuPhotoFragment>().firstOrNull { it.view != null } }
        api.awaitMain { upload() != null }
        assertEquals("c1", upload()!!.getMenuItemData()?.itemId)
    }

    /** On an item's photo upload screen, the new price typed into its price row stays the new price when the list reuses that row for the base price. */
    @Test
    fun keepsATypedPriceWhenItsRowIsReused() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}" else commented)
        }
        val home = openMenu()
        val message = { row(menuFragment(home)!!.binding.restaurantMenuRecyclerView, "Photo on hold") }
        api.awaitMain { message() != null }
        message()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<ItemCommentsBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.let { v -> find<TextView>(v).any { it.text.toString() == "Blurry photo" } } == true }
        sheet()!!.findViewById<View>(R.id.uploadMenuPhoto).performClick()
        val upload = { home.supportFragmentManager.fragments.filterIsInstance<UploadMenuPhotoFragment>().firstOrNull { it.view != null } }
        api.awaitMain { upload()?.adapter != null }
        val adapter = upload()!!.adapter!!
        val rows = adapter.currentList
        val newPrice = rows.indexOfFirst { it is SimpleTextInputFieldData && it.isEnabled }
        val basePrice = rows.indexOfFirst { it is SimpleTextInputFieldData && !it.isEnabled }
        // The list makes a price row for the new price, the user types into it, and the list then binds the row to the base price.
        val holder = adapter.createViewHolder(upload()!!.binding!!.rvImages, adapter.getItemViewType(newPrice))
        adapter.bindViewHolder(holder, newPrice)
        (holder.itemView as SushiTextInputField).editText.setText("150")
        adapter.bindViewHolder(holder, basePrice)

        assertEquals("150", (rows[newPrice] as SimpleTextInputFieldData).text)
    }

    /** A loaded menu's upload flag starts the photo upload of the selected item: its photo guideline opens. */
    @Test
    fun loadedMenuStartsThePhotoUpload() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to true))
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu
                "menu/info" in request.path!! -> """{"guidelines":{"page_title":"Photo tips","header":"Good photos"}}"""
                else -> "{}" })
        }
        val home = openMenu()
        val guideline = { home.supportFragmentManager.fragments.any { it is com.application.services.partner.photoshoot.PhotoGuidelineFragment } }
        api.awaitMain { guideline() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to false))
        assertEquals(true, guideline())
    }

    /** The photo picker's retry option (after a model download failed) hands its option to the menu screen and closes. */
    @Test
    fun photoPickerRetryHandsOnTheOption() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to true, "is_photo_picker_bottom_sheet_enabled" to true))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.application.services.uikit.permissions.PermissionUtils.getStoragePermission())
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu
                "menu/info" in request.path!! -> """{"guidelines":{"page_title":"Photo tips","header":"Good photos"}}"""
                else -> "{}" })
        }
        val home = openMenu()
        val guideline = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.photoshoot.PhotoGuidelineFragment>().firstOrNull()?.view }
        api.awaitMain { guideline() != null }
        guideline()!!.findViewById<View>(com.application.services.partner.R.id.btnNext).performClick()
        val sheet = { menuFragment(home)!!.childFragmentManager.fragments.filterIsInstance<PhotoPickerBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.contentBinding != null }
        sheet()!!.contentBinding!!.retryOption2.performClick()
        api.awaitMain { sheet() == null }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to false, "is_photo_picker_bottom_sheet_enabled" to false))
        assertEquals(1, menuFragment(home)!!.viewModel!!.argsReceivedEvent.value?.getInt("arg_result_option_type"))
    }

    /** A comments sheet's item row, tapped, opens that item's editor. */
    @Test
    fun editsAnItemFromItsComments() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("menu/get?" !in request.path!!) "{}" else commented)
        }
        val home = openMenu()
        val message = { row(menuFragment(home)!!.binding.restaurantMenuRecyclerView, "Photo on hold") }
        api.awaitMain { message() != null }
        message()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<ItemCommentsBottomSheet>().firstOrNull { it.view != null } }
        api.awaitMain { sheet() != null }
        val item = { row(sheet()!!.view!!.findViewById(R.id.rvOnHoldComments), "Dal") }
        api.awaitMain { item() != null }
        item()!!.performClick()
        val editor = { home.supportFragmentManager.fragments.filterIsInstance<EditCatalogueFragment>().firstOrNull { it.view != null } }
        api.awaitMain { editor()?.viewModel?.selectedItem != null }
        assertEquals("c1", editor()!!.viewModel!!.selectedItem!!.itemId)
    }

    /** An item's photo sheet's replace button (for a photo not yet approved) starts the photo flow, which opens the photo guideline. */
    @Test
    fun replacesAPhotoFromAnItemsPhotos() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to true))
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu.replace("\"inStock\"", "\"media\":[{\"mediaId\":\"m1\",\"order\":1}],\"inStock\"")
                "menu/info" in request.path!! -> """{"guidelines":{"page_title":"Photo tips","header":"Good photos"}}"""
                else -> "{}" })
        }
        val home = openMenu()
        val photo = { menuFragment(home)!!.binding.restaurantMenuRecyclerView.findViewById<View>(R.id.imgPosterCardView) }
        api.awaitMain { photo()?.isShown == true }
        photo()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<MultiPhotoInfoBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.binding?.checkBox?.isEnabled == true }
        sheet()!!.binding!!.checkBox!!.performClick()
        val guideline = { home.supportFragmentManager.fragments.any { it is com.application.services.partner.photoshoot.PhotoGuidelineFragment } }
        api.awaitMain { guideline() }
        assertEquals(true, guideline())
        assertEquals("replace_image", menuFragment(home)!!.sharedViewModel!!.arguments!!.getString("action_type"))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to false))
    }

    /** With the menu score on, the menu tab opens the score intro; its Calculate shows the calculation, then the score details. */
    @Test
    fun calculatesTheMenuScore() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "menu/get?" in request.path!! -> menu
                "get-menu-score-details" in request.path!! -> """{"introduction":{"positiveBtnText":"Calculate"},"calculationScreenData":{"title":"Calculating",
                    "totalSteps":2,"completedSteps":1,"calculationScreenWaitMs":10,"scoreDisplayScreenWaitMs":10}}"""
                "restaurant/get-details" in request.path!! -> """{"id":"11","res_id":11,"name":"Test Kitchen","delivery_enabled":1,"is_menu_score_v2_enabled":true}"""
                else -> "{}" })
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1, isMenuScoreV2Enabled = true))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val calculate = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.menu.menuscore.ui.MenuScoreIntroFragment>()
            .firstOrNull()?.binding?.btnPositive?.takeIf { it.isShown } }
        api.awaitMain { calculate() != null }
        calculate()!!.performClick()
        val details = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.menu.menuscore.ui.MenuScoreDetailsFragment>().firstOrNull { it.view != null } }
        // A device draws each frame of the score arc's count-up; Robolectric draws none, so the test draws them.
        val arc = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.menu.menuscore.ui.MenuScoreCalculationFragment>().firstOrNull()?.binding?.icon?.list }
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888))
        api.awaitMain { arc()?.draw(frame); details() != null }
        assertEquals(1f, details()!!.viewModel.menuScoreDetailsResponse?.calculationScreenData?.completedSteps)
    }

    private val services = """"serviceData":{"shortcuts":[{"slug":"DELIVERY","displayText":"Delivery"}],
        "serviceRoles":[{"serviceRole":"DELIVERY_TAKEAWAY","services":["DELIVERY"]}]}"""
    private val menu = """{"menuEditable":{"stockToggle":true,"itemEditable":true},"menu":{
        "categories":[{"categoryId":"k1","name":"Mains","serviceRole":"DELIVERY_TAKEAWAY","subCategories":[{"subCategoryId":"s1","name":"Curries",
        "entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
        "catalogues":[{"catalogueId":"c1","name":"Dal","inStock":true,"minPrice":120}]}}"""
    private val ok = """{"status":"success","message":"Saved"}"""
    /** The menu, its item with a photo comment and a "view comments" message. */
    private val commented = menu.replace("\"inStock\"", "\"media\":[{\"mediaId\":\"m1\",\"onHoldStatus\":2,\"comment\":\"Blurry photo\"}]," +
        "\"infoMessages\":[{\"text\":\"Photo on hold\",\"clickAction\":{\"type\":\"view_item_comments\"}}],\"inStock\"")

    /** The app started logged in, on its menu tab with the menu loaded. */
    private fun openMenu(): TabbedMainActivity {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        api.awaitMain { menuFragment(home)?.viewModel?.secondaryInfoHeaderLiveData?.value?.items?.isNotEmpty() == true }
        return home
    }

    /** The clickable view holding the text [text] (a string resource id or a string). */
    private fun row(root: View, text: Any): View? {
        val want = if (text is Int) root.context.getString(text) else text.toString()
        val label = find<TextView>(root).firstOrNull { it.text?.toString() == want } ?: return null
        var v: View? = label
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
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
