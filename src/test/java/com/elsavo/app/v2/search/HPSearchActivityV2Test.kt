package com.elsavo.app.v2.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.navigationview.openB2b
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Activity
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.searchsuggestions.SearchInteractor
import com.elsavo.app.v2.searchsuggestions.searchEditText
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.SearchSuggestionListItemView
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
class HPSearchActivityV2Test {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The B2B home's search bar opens the search, where the typed query asks for its suggestions; the suggestion tapped
     * opens its results, which list the server's products for the query, and a product opens its page.
     */
    @Test
    fun typedQueryShowsTheSuggestedProducts() {
        val asked = CopyOnWriteArrayList<String>()
        val home = openB2b(api, mapOf(
            "sign-in-user" to """{"response":{"outlet":{"id":5,"serviceabilityStatus":"SERVICEABLE"}}}""",
            "/auto-suggestions" to """{"response":{"sections":[{"heading":"Products","suggestions":[{"name":"Rice",
                "action":{"ActionType":"SEARCH_QUERY","ActionData":{"SearchQuery":"rice","Title":"Rice"}}}]}]}}""",
            "/products" to """{"response":{"Products":[{"Id":3,"Name":"Basmati rice"}]}}"""),
            """[{"Title":"Shop","Action":{"ActionType":"HOME"}}]""", asked)
        val serviceable = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.fragments?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<HPHomeFragment>()?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<HPServiceableFragment>()?.firstOrNull() }
        api.awaitMain { serviceable()?.view?.findViewById<View>(R.id.search_bar_mcv)?.hasOnClickListeners() == true }
        serviceable()!!.requireView().findViewById<View>(R.id.search_bar_mcv).performClick()
        val search = Robolectric.buildActivity(HPSearchSuggestionsActivityV2::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val field = search.binding.includedListHeader.searchEditText
        // The first suggestions' answer styles the search field and hands it the watcher of the typed text.
        api.awaitMain { row(search.binding.itemList) != null }
        field.setText("rice")
        api.awaitMain { (search.viewModel.interactor as SearchInteractor).lastQuery == "rice" && row(search.binding.itemList) != null }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /auto-suggestions") && "query=rice" in it })
        row(search.binding.itemList)!!.performClick()

        val results = Robolectric.buildActivity(HPSearchActivityV2::class.java, shadowOf(search).nextStartedActivity).setup().get()
        api.awaitMain { results.findViewById<View>(R.id.click_view)?.hasOnClickListeners() == true }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /products") && "query=rice" in it })
        results.findViewById<View>(R.id.click_view).performClick()
        api.awaitMain { shadowOf(results).peekNextStartedActivity() != null }
        val page = shadowOf(results).nextStartedActivity
        assertEquals(HPProductDetailsV2Activity::class.java.name, page?.component?.className)
        assertTrue(page.getStringExtra("KEY_ACTION_DATA")!!.contains("\"ProductId\":3"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(v: View): View? = v as? SearchSuggestionListItemView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
}
