package com.application.services.partner.ui.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.fragments.ScheduledOffWarningFragment
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleTabsFragment
import com.application.services.partner.ui.fragments.manageoutlet.ScheduleTimeOffFragment
import com.application.services.partner.ui.fragments.manageoutlet.TurnOffOutletFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.TextInputViewHolder
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class TabbedMainActivityToggleTest {
    @get:Rule val api = AppServer()

    private val toggles = CopyOnWriteArrayList<String>()
    private val resumed = CopyOnWriteArrayList<Fragment>()
    /** The reasons the sheet's server gives, where a case needs others than the one above. */
    private var reasons: String? = null

    /** Opens the home's "turn delivery off" sheet (partnerapp://accepting-delivery-turn-off-tab); requests to [path] are kept in [toggles] and answered in turn with [replies]. */
    private fun openSheet(path: String, vararg replies: String): TabbedMainActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val sent = request.path!!
                if (sent.contains(path)) toggles += request.body.readUtf8()
                return MockResponse().setBody(when {
                    sent.contains(path) -> replies[minOf(toggles.size, replies.size) - 1]
                    sent.contains("ad-status/reasons") && reasons != null -> reasons!!
                    sent.contains("ad-status/reasons") -> """{"reasons":[{"id":"5","text":"Kitchen busy","auto_turn_on_options":[1]}],""" +
                        """"auto_turn_on_options":[{"id":"1","text":"In 1 hour","time":"3600"}]}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { resumed += f }
        }, true)
        home.handleDeepLink(Uri.parse("partnerapp://accepting-delivery-turn-off-tab"), null)
        return home
    }

    /** Picks a reason and a return time on the sheet's pages, each confirmed with Continue. */
    private fun turnOffThroughSheet(vararg replies: String): TabbedMainActivity {
        val home = openSheet("restaurant/toggle-status", *replies)
        for (step in 1..2) {
            val page = { resumed.filterIsInstance<TurnOffOutletFragment>().getOrNull(step - 1) }
            api.awaitMain { page()?.takeIf { it.isResumed }?.mAdapter?.currentList?.isNotEmpty() == true }
            val shown = page()!!
            val list = shown.binding!!.list!!
            list.measure(800, 1600); list.layout(0, 0, 800, 1600)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shown.binding!!.btnContinue!!.performClick()
        }
        return home
    }

    /** On the sheet's page [step], taps [rows] in turn, each once it is listed; returns the page. */
    private fun tapRows(step: Int, vararg rows: Int): TurnOffOutletFragment {
        val page = { resumed.filterIsInstance<TurnOffOutletFragment>().getOrNull(step - 1) }
        api.awaitMain { page()?.takeIf { it.isResumed }?.mAdapter?.currentList?.isNotEmpty() == true }
        val shown = page()!!
        val list = shown.binding!!.list!!
        for (row in rows) {
            api.awaitMain { shown.mAdapter.currentList.size > row }
            list.measure(800, 1600); list.layout(0, 0, 800, 1600)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        return shown
    }

    /** The details typed for the free-text reason on the first page are what the toggle sends as its reason. */
    @Test
    fun freeTextReasonSendsTypedDetails() {
        reasons = """{"reasons":[{"id":"1007","text":"Other","auto_turn_on_options":[1]}],""" +
            """"auto_turn_on_options":[{"id":"1","text":"In 1 hour","time":"3600"}]}"""
        openSheet("restaurant/toggle-status", """{"status":"success","message":"Done"}""")
        val reasonPage = tapRows(1, 0)
        api.awaitMain { reasonPage.mAdapter.currentList.size == 2 }
        val list = reasonPage.binding!!.list!!
        list.measure(800, 1600); list.layout(0, 0, 800, 1600)
        (list.findViewHolderForAdapterPosition(1) as TextInputViewHolder).inputField.editText!!.setText("Gas leak in kitchen")
        reasonPage.binding!!.btnContinue!!.performClick()
        tapRows(2, 0).binding!!.btnContinue!!.performClick()
        api.awaitMain { toggles.isNotEmpty() }

        assertEquals(1, toggles.size)
        assertTrue(toggles[0], toggles[0].contains("Gas leak in kitchen"))
    }

    /** A reason listed below the free-text reason's open box is the reason the toggle sends. */
    @Test
    fun reasonBelowFreeTextBoxIsSent() {
        reasons = """{"reasons":[{"id":"1007","text":"Other","auto_turn_on_options":[1]},""" +
            """{"id":"5","text":"Kitchen busy","auto_turn_on_options":[1]}],""" +
            """"auto_turn_on_options":[{"id":"1","text":"In 1 hour","time":"3600"}]}"""
        openSheet("restaurant/toggle-status", """{"status":"success","message":"Done"}""")
        tapRows(1, 0, 2).binding!!.btnContinue!!.performClick()
        tapRows(2, 0).binding!!.btnContinue!!.performClick()
        api.awaitMain { toggles.isNotEmpty() }

        assertEquals(1, toggles.size)
        assertTrue(toggles[0], toggles[0].contains("Kitchen busy"))
    }

    /** The sheet sends the options chosen in it to the server. */
    @Test
    fun turnOffSheetSendsToggle() {
        val home = turnOffThroughSheet("""{"status":"success","message":"Done"}""")
        api.awaitMain { home.getToggleStatus().value?.status == Resource.Status.SUCCESS }

        assertEquals(1, toggles.size)
        assertTrue(toggles[0], toggles[0].contains("Kitchen busy"))
        assertEquals(11, org.json.JSONObject(toggles[0]).getInt("restaurant_id"))
    }

    /** A toggle answered with a scheduled-off warning shows the warning, whose primary button sends the toggle again with its action's value. */
    @Test
    fun scheduledOffWarningConfirmsToggle() {
        val home = turnOffThroughSheet(
            """{"status":"failed","scheduled_off_warning_response":{"page_title":"Schedule set","title":{"text":"A schedule is set"},""" +
                """"primary_button":{"text":"Go offline","click_action":{"type":"confirm","value":"override"}}}}""",
            """{"status":"success","message":"Done"}"""
        )
        api.awaitMain { resumed.any { it is ScheduledOffWarningFragment } }
        val warning = resumed.filterIsInstance<ScheduledOffWarningFragment>().single()
        warning.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        api.awaitMain { toggles.size == 2 }
        api.awaitMain { home.getToggleStatus().value?.data?.second?.status == "success" }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("success", home.getToggleStatus().value?.data?.second?.status)
        assertEquals(2, toggles.size)
        assertTrue(toggles[1], toggles[1].contains("override") && toggles[1].contains("Kitchen busy"))
    }

    /** Picks tomorrow from 10:00 to 12:00 on the sheet's schedule tab and the first reason next, and sends them; returns the day. */
    private fun scheduleOff(vararg replies: String): Calendar {
        PartnerSettings.putString("schedule_off_reason", """[{"id":3,"message":"Holiday"}]""")
        openSheet("restaurant/schedule-off", *replies)
        api.awaitMain { resumed.any { it is ResStatusToggleTabsFragment } }
        resumed.first { it is ResStatusToggleTabsFragment }.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        api.awaitMain { resumed.any { it is ScheduleTimeOffFragment } }
        val times = resumed.filterIsInstance<ScheduleTimeOffFragment>().single().binding!!
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        for ((selector, h) in listOf(times.dateSelectorStart to 10, times.dateSelectorEnd to 12)) {
            selector.tvDate.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            selector.tvTime.performClick()
            ShadowDialog.getLatestDialog().apply { findViewById<TimePicker>(R.id.time_picker)!!.apply { hour = h; minute = 0 } }
                .findViewById<View>(R.id.btn_positive)!!.performClick()
        }
        times.btnProceed.performClick()
        val reasonPage = { resumed.filterIsInstance<ScheduleTimeOffFragment>().distinct().getOrNull(1) }
        api.awaitMain { reasonPage()?.isResumed == true }
        val reasons = reasonPage()!!.binding!!
        reasons.rgReasons.getChildAt(0).performClick()
        reasons.btnProceed.performClick()
        api.awaitMain { toggles.isNotEmpty() }
        return day
    }

    /** The sheet's schedule tab sends the off window picked on its date and time pickers, with the reason chosen next. */
    @Test
    fun scheduleTabSendsOffWindow() {
        val day = scheduleOff("""{"status":"success","message":"Scheduled"}""")
        api.awaitMain { resumed.none { it is ResStatusToggleTabsFragment && it.isAdded } }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(resumed.none { it is ResStatusToggleTabsFragment && it.isAdded })
        assertEquals(1, toggles.size)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
        assertTrue(toggles[0], toggles[0].contains("\"schedule_start\":\"$date 10:00") && toggles[0].contains("\"schedule_end\":\"$date 12:00") &&
            toggles[0].contains("\"deactivation_reason_code\":\"3\""))
    }

    /** An off window answered with a scheduled-off warning shows the warning, whose primary button sends the window again with its action's value. */
    @Test
    fun scheduleOffWarningShows() {
        scheduleOff(
            """{"status":"failed","scheduled_off_warning_response":{"page_title":"Schedule set","title":{"text":"Orders will be missed"},""" +
                """"primary_button":{"text":"Go offline","click_action":{"type":"confirm","value":"override"}}}}""",
            """{"status":"success","message":"Scheduled"}"""
        )
        api.awaitMain { resumed.any { it is ScheduledOffWarningFragment } }
        resumed.filterIsInstance<ScheduledOffWarningFragment>().single().requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        api.awaitMain { toggles.size == 2 }
        api.awaitMain { resumed.none { it is ResStatusToggleTabsFragment && it.isAdded } }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(resumed.none { it is ResStatusToggleTabsFragment && it.isAdded })
        assertEquals(2, toggles.size)
        assertTrue(toggles[1], toggles[1].contains("\"confirmed_action\":\"override\"") && toggles[1].contains("\"deactivation_reason_code\":\"3\""))
    }
}
