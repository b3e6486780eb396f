package com.elsavo.app.v2.search

import android.content.Intent
import android.os.Bundle
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig
import com.elsavo.network.GsonHolder
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class HPSearchActivityV2Test {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /**
     * A filter picked on the search results (the options sheet's result) goes with the searched products.
     * The search loads no filter capsules of its own, so the test lays the brand capsule in the list the sheet's result is matched against.
     */
    @Test
    fun pickedFilterGoesWithTheSearch() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path!! }.setBody("""{"response":{"Products":[]}}""")
        }
        val search = Robolectric.buildActivity(HPSearchActivityV2::class.java,
            Intent().putExtra("query_data", """{"SearchQuery":"rice","Title":"Rice"}""")).setup().get()
        val results = search.supportFragmentManager.fragments.filterIsInstance<HPSearchFragment>().single()
        api.awaitMain { sent.any { it.startsWith("/products") } }
        val brand = """{"Type":"SELECT_OPTIONS_DROPDOWN","SearchParamName":"brandIds","Data":[{"Id":"5","Name":"Acme","IsSelected":%s}]}"""
        results.viewModel.filterCapsuleConfigs.add(HPFilterCapsuleWidgetConfig(GsonHolder.getInstance().fromJson(brand.format(false), FilterCapsule::class.java)))
        results.childFragmentManager.setFragmentResult("filter_options_fragment_request_key", Bundle().apply {
            putParcelable("filter_options_fragment_data_key", GsonHolder.getInstance().fromJson(brand.format(true), FilterCapsule::class.java))
        })
        api.awaitMain { sent.any { it.startsWith("/products") && "brandIds=5" in it } }

        assertTrue(sent.toString(), sent.any { it.startsWith("/products") && "brandIds=5" in it && "rice" in it })
    }
}
