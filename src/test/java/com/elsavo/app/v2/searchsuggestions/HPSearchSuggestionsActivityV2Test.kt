package com.elsavo.app.v2.searchsuggestions

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.search.HPSearchActivityV2
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.SearchSuggestionListItemView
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
class HPSearchSuggestionsActivityV2Test {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** A tapped suggestion opens its search's results, which ask for the products of its query. */
    @Test
    fun suggestionOpensItsResults() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path!! }.setBody(
                if (request.path!!.startsWith("/auto-suggestions")) """{"response":{"sections":[{"heading":"Products","suggestions":[{"name":"Rice",
                    "action":{"ActionType":"SEARCH_QUERY","ActionData":{"SearchQuery":"rice","Title":"Rice"}}}]}]}}""" else "{}")
        }
        val search = Robolectric.buildActivity(HPSearchSuggestionsActivityV2::class.java).setup().get()
        api.awaitMain { row(search.binding.itemList) != null }
        row(search.binding.itemList)!!.performClick()

        val results = shadowOf(search).nextStartedActivity
        assertEquals(HPSearchActivityV2::class.java.name, results?.component?.className)
        Robolectric.buildActivity(HPSearchActivityV2::class.java, results).setup()
        api.awaitMain { sent.any { it.startsWith("/products") } }
        assertTrue(sent.toString(), sent.any { it.startsWith("/products") && "query=rice" in it })
    }

    private fun row(v: View): View? = v as? SearchSuggestionListItemView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
}
