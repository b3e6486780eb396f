package com.application.services.partner.menu.home.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.HorizontalItemsListView
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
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
class RestaurantMenuStatusStripTest {
    @get:Rule val api = AppServer()

    /** The menu tab asks for the menu and its info; the info's banners are drawn in the status strip above the menu. */
    @Test
    fun showsTheMenuBanners() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!!
                return MockResponse().setBody(when {
                    "menu/get?" in request.path!! -> """{"menu":{"categories":[{"categoryId":"k1","name":"Mains","subCategories":[{"subCategoryId":"s1",
                        "name":"Curries","entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],"catalogues":[{"catalogueId":"c1","name":"Dal","inStock":true}]}}"""
                    "menu/info?" in request.path!! -> """{"banners":[{"url":"https://example.invalid/b1.png"},{"url":"https://example.invalid/b2.png"}]}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val strip = {
            home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<RestaurantMenuFragment>()
                .firstOrNull()?.view?.findViewById<HorizontalItemsListView>(com.application.services.partner.R.id.actionButton)
        }
        val shown = { (strip()?.takeIf { it.isShown }?.findViewById<RecyclerView>(com.application.services.partner.R.id.recyclerView)?.adapter as? ListAdapter)?.currentList.orEmpty() }
        api.awaitMain { shown().isNotEmpty() }

        assertEquals(listOf("https://example.invalid/b1.png", "https://example.invalid/b2.png"), shown().map { (it as ImageSnippetData).imageUrl })
        assertTrue(asked.toString(), asked.any { "menu/info?" in it })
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
