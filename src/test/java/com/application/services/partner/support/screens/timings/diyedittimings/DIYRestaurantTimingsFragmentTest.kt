package com.application.services.partner.support.screens.timings.diyedittimings

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.MaterialDialog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class DIYRestaurantTimingsFragmentTest {
    @get:Rule val api = AppServer()

    /** The outlet timings (partnerapp://timings): a day's slots are edited and saved, after confirming the day's total, as an update of the outlet's timings. */
    @Test
    fun savesADaysTimings() {
        val updates = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if ("update-timings" in path) updates += request.body.readUtf8()
                return MockResponse().setBody(when {
                    "fetch-timings" in path -> DAYS
                    "update-timings" in path -> """{"status":"success","message":"Saved"}"""
                    else -> "{}"
                })
            }
        }
        val home = openPage()
        val timings = { home.supportFragmentManager.fragments.filterIsInstance<DIYRestaurantTimingsFragment>().firstOrNull() }
        api.awaitMain { (timings()?.adapter?.itemCount ?: 0) > 0 }
        val list = timings()!!.binding!!.actionButton as RecyclerView
        list.measure(800, 1600); list.layout(0, 0, 800, 1600)
        list.getChildAt(0).findViewById<View>(R.id.tvAddTimeSlot)!!.performClick()
        val edit = { home.supportFragmentManager.fragments.filterIsInstance<EditTimeFragment>().firstOrNull() }
        api.awaitMain { edit()?.isResumed == true }
        edit()!!.binding!!.editTimeSaveButton!!.performClick()
        api.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        api.awaitMain { updates.isNotEmpty() && (ShadowDialog.getLatestDialog() as? com.application.services.uikit.customviews.MaterialDialog)?.title?.startsWith("Day timings updated") == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, updates.size)
        assertTrue(updates[0], updates[0].contains("\"service_type\":\"delivery\"") && updates[0].contains("\"slots\":[{\"start\":\"10:00 AM\",\"end\":\"10:00 PM\"}]"))
    }

    /** Ticking "copy" on a day whose slots are left as they are enables Save, so the day's timings can be copied. */
    @Test
    fun copyingUnchangedSlotsEnablesSave() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                MockResponse().setBody(if ("fetch-timings" in request.path!!) DAYS else """{"status":"success"}""")
        }
        val home = openPage()
        val timings = { home.supportFragmentManager.fragments.filterIsInstance<DIYRestaurantTimingsFragment>().firstOrNull() }
        api.awaitMain { (timings()?.adapter?.itemCount ?: 0) > 0 }
        val list = timings()!!.binding!!.actionButton as RecyclerView
        list.measure(800, 1600); list.layout(0, 0, 800, 1600)
        list.getChildAt(0).findViewById<View>(R.id.tvAddTimeSlot)!!.performClick()
        val edit = { home.supportFragmentManager.fragments.filterIsInstance<EditTimeFragment>().firstOrNull() }
        api.awaitMain { edit()?.isResumed == true }
        edit()!!.binding!!.editTimeCopyCheckbox.performClick()
        api.awaitMain { edit()!!.viewModel.stateLiveData.value?.shouldCopyTimings == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(edit()!!.binding!!.editTimeSaveButton!!.isEnabled)
    }

    /** Switching a day off asks, by the day's name, to keep the outlet closed on it; Yes sends the day off and the answer turns its switch off. */
    @Test
    fun closesADayAfterConfirming() {
        val updates = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("update-timings" in request.path!!) updates += request.body.readUtf8()
                return MockResponse().setBody(if ("fetch-timings" in request.path!!) DAYS else """{"status":"success"}""")
            }
        }
        val home = openPage()
        val timings = { home.supportFragmentManager.fragments.filterIsInstance<DIYRestaurantTimingsFragment>().firstOrNull() }
        api.awaitMain { (timings()?.adapter?.itemCount ?: 0) > 0 }
        val list = timings()!!.binding!!.actionButton as RecyclerView
        val toggle = { list.measure(800, 1600); list.layout(0, 0, 800, 1600); list.getChildAt(0).findViewById<CompoundButton>(R.id.daySlotToggle) }
        assertTrue(toggle().visibility == View.VISIBLE && toggle().isChecked)
        toggle().performClick()
        api.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Do you want to keep your restaurant closed on Mon", dialog.title.toString())
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        api.awaitMain { updates.isNotEmpty() && !toggle().isChecked }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, toggle().isChecked)
        assertTrue(updates[0], updates[0].contains("\"action\":\"toggle\"") && updates[0].contains("\"active\":false"))
    }

    /** A failed load shows the retry; the retry shows the progress bar until the timings arrive. */
    @Test
    fun failedLoadRetriesWithProgress() {
        val answers = LinkedBlockingQueue<MockResponse>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if ("fetch-timings" in request.path!!) answers.poll(20, TimeUnit.SECONDS)!! else MockResponse().setBody("{}")
        }
        answers += MockResponse().setResponseCode(500)
        val home = openPage()
        val timings = { home.supportFragmentManager.fragments.filterIsInstance<DIYRestaurantTimingsFragment>().firstOrNull() }
        val retry = { (timings()?.binding?.secondaryContainer as NoContentView?)?.actionButton }
        api.awaitMain { retry()?.isShown == true }
        retry()!!.performClick()
        api.awaitMain { timings()!!.binding!!.progressBar.isShown }
        assertTrue(timings()!!.binding!!.progressBar.isShown)
        answers += MockResponse().setBody(DAYS)
        api.awaitMain { (timings()!!.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, timings()!!.binding!!.progressBar.visibility)
    }

    private fun openPage(): TabbedMainActivity {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://timings"), null)
        return home
    }

    private companion object {
        const val DAYS = """{"status":"success","data":{"is_editable":true,"timings":[{"type":"delivery","display_text":"Delivery",""" +
            """"days":[{"display_slug":"Mon","display_text":"Monday","active":true,"time_slots":[{"start":"10:00 AM","end":"10:00 PM"}]}]}]}}"""
    }
}
