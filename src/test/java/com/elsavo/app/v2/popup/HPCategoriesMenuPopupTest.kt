package com.elsavo.app.v2.popup

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.v2.listing.HPListingActivityV2
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPCategoriesMenuPopupTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The catalogue's switch-categories CTA (from its categories' answer) opens the categories menu, which lists the
     * served categories under the selected one; the menu's search opens the search screen, which asks for suggestions.
     */
    @Test
    fun categoriesMenuListsTheCategoriesAndOpensTheSearch() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"CATALOG","ActionData":{"Endpoint":"catalog?CategoryId=7"}}""", mapOf(
            "/catalog" to """{"response":{"Categories":[{"Id":7,"Name":"Veg"},{"Id":8,"Name":"Fruits"}],"SwitchCategoriesCTA":{"Text":"All categories"}}}""",
            "/products" to """{"response":{"Products":[]}}""",
        ), asked)
        val listing = Robolectric.buildActivity(HPListingActivityV2::class.java, started).setup().get()
        val menu = { listing.supportFragmentManager.fragments.filterIsInstance<HPListingFragment>().first().binding.retryText }
        api.awaitMain { menu().isShown && menu().text.toString() == "All categories" }
        menu().performClick()
        val popup = { listing.supportFragmentManager.findFragmentByTag(HPCategoriesMenuPopup.TAG) as HPCategoriesMenuPopup? }
        api.awaitMain { popup()?.view != null }
        assertEquals("Veg", popup()!!.binding.titleHitv.text.toString())
        assertEquals(2, popup()!!.adapter.currentList.size)

        popup()!!.binding.searchMcv.performClick()
        val search = shadowOf(listing).nextStartedActivity
        assertEquals(HPSearchSuggestionsActivityV2::class.java.name, search?.component?.className)
        Robolectric.buildActivity(HPSearchSuggestionsActivityV2::class.java, search).setup()
        api.awaitMain { asked.any { it.startsWith("GET /auto-suggestions") } }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /auto-suggestions") })
    }
}
