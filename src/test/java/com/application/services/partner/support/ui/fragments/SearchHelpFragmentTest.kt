package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SearchHelpFragmentTest {
    @get:Rule val api = AppServer()

    /** The help centre search (partnerapp://help-centre-search) shows a row for each result of the typed query. */
    @Test
    fun showsTheResultsOfTheTypedQuery() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-search-results?query=timings" in request.path!!) {
                    """{"data":[{"name":"How to change timings","deeplink":"partnerapp://timings"}]}"""
                } else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturesupport")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://help-centre-search"), null)
        val search = { home.supportFragmentManager.fragments.filterIsInstance<SearchHelpFragment>().firstOrNull() }
        api.awaitMain { search()?.binding != null }
        search()!!.binding!!.searchHelp.setText("timings")
        val rows = { texts(search()!!.binding!!.recyclerResults) }
        api.awaitMain { "How to change timings" in rows() }

        assertTrue(rows().toString(), "How to change timings" in rows())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
