package com.application.services.partner.ui.fragments

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.ResCuisine
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.support.ui.fragments.OutletInfoFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SelectCuisineFragmentTest {
    @get:Rule val api = AppServer()

    /** Outlet info's cuisine row opens the picker; a picked cuisine is saved with the outlet's own. */
    @Test
    fun savesThePickedCuisine() {
        val saved = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("cuisines/update" in request.path!!) saved += request.body.readUtf8()
                return MockResponse().setBody(when {
                    "cuisines/get-all" in request.path!! -> """{"button_text":"Save","cuisines":[{"id":"1","name":"North Indian"},{"id":"2","name":"Chinese"}]}"""
                    "cuisines/update" in request.path!! -> """{"status":"success","message":"Cuisines updated"}"""
                    else -> "{}"
                })
            }
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturesupport")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen",
            cuisine = ResCuisine("APPROVED", true, "North Indian", listOf("1"), null)))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://restaurant-info"), null)
        val rowOf = { list: RecyclerView?, text: String ->
            list?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }
                ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { text in texts(it) } }
        }
        val info = { home.supportFragmentManager.fragments.filterIsInstance<OutletInfoFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.resInfoRV) }
        api.awaitMain { rowOf(info(), "North Indian") != null }

        rowOf(info(), "North Indian")!!.performClick()
        val picker = { home.supportFragmentManager.fragments.filterIsInstance<SelectCuisineFragment>().firstOrNull() }
        api.awaitMain { rowOf(picker()?.binding?.rvCuisines, "Chinese") != null }
        rowOf(picker()!!.binding!!.rvCuisines, "Chinese")!!.performClick()
        picker()!!.binding!!.btnConfirm.performClick()
        api.awaitMain { saved.isNotEmpty() }

        assertEquals(listOf("""{"res_id":"11","cuisine_ids":["1","2"]}"""), saved)
    }

    /** A cuisine of the outlet's own that is unpicked stays unpicked when the screen is turned (the picker is built again); only the picked one is saved. */
    @Test
    fun unpickedCuisineStaysUnpickedWhenTheScreenTurns() {
        val saved = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("cuisines/update" in request.path!!) saved += request.body.readUtf8()
                return MockResponse().setBody(when {
                    "cuisines/get-all" in request.path!! -> """{"button_text":"Save","cuisines":[{"id":"1","name":"North Indian"},{"id":"2","name":"Chinese"}]}"""
                    "cuisines/update" in request.path!! -> """{"status":"success","message":"Cuisines updated"}"""
                    else -> "{}"
                })
            }
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturesupport")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen",
            cuisine = ResCuisine("APPROVED", true, "North Indian", listOf("1"), null)))
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java).setup()
        val home = controller.get()
        home.handleDeepLink(Uri.parse("partnerapp://restaurant-info"), null)
        val rowOf = { list: RecyclerView?, text: String ->
            list?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }
                ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { text in texts(it) } }
        }
        val info = { home.supportFragmentManager.fragments.filterIsInstance<OutletInfoFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.resInfoRV) }
        api.awaitMain { rowOf(info(), "North Indian") != null }
        rowOf(info(), "North Indian")!!.performClick()
        val picker = { controller.get().supportFragmentManager.fragments.filterIsInstance<SelectCuisineFragment>().firstOrNull() }
        api.awaitMain { rowOf(picker()?.binding?.rvCuisines, "Chinese") != null }
        rowOf(picker()!!.binding!!.rvCuisines, "North Indian")!!.performClick()
        rowOf(picker()!!.binding!!.rvCuisines, "Chinese")!!.performClick()

        controller.recreate()
        api.awaitMain { rowOf(picker()?.binding?.rvCuisines, "Chinese") != null && picker()!!.binding!!.btnConfirm.isEnabled }
        picker()!!.binding!!.btnConfirm.performClick()
        api.awaitMain { saved.isNotEmpty() }

        assertEquals(listOf("""{"res_id":"11","cuisine_ids":["2"]}"""), saved)
    }

    /** The save of the picked cuisines fails (server error): the error popup shows and the loader started by the tap goes away. */
    @Test
    fun failedSaveHidesTheLoader() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if ("cuisines/update" in request.path!!) MockResponse().setResponseCode(500)
                else MockResponse().setBody(if ("cuisines/get-all" in request.path!!) """{"button_text":"Save","cuisines":[{"id":"1","name":"North Indian"},{"id":"2","name":"Chinese"}]}""" else "{}")
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturesupport")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen",
            cuisine = ResCuisine("APPROVED", true, "North Indian", listOf("1"), null)))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://restaurant-info"), null)
        val rowOf = { list: RecyclerView?, text: String ->
            list?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }
                ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { text in texts(it) } }
        }
        val info = { home.supportFragmentManager.fragments.filterIsInstance<OutletInfoFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.resInfoRV) }
        api.awaitMain { rowOf(info(), "North Indian") != null }
        rowOf(info(), "North Indian")!!.performClick()
        val picker = { home.supportFragmentManager.fragments.filterIsInstance<SelectCuisineFragment>().firstOrNull() }
        api.awaitMain { rowOf(picker()?.binding?.rvCuisines, "Chinese") != null }
        rowOf(picker()!!.binding!!.rvCuisines, "Chinese")!!.performClick()
        picker()!!.binding!!.btnConfirm.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.any { it is ErrorPopUpFragment } }

        assertEquals(View.GONE, picker()!!.binding!!.pbLoader.visibility)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
