package com.elsavo.app.v2.switchoutletbottomsheet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.beans.InvalidStateData
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.elsavo.app.v2.navigationview.HPAccountFragment
import com.elsavo.app.v2.navigationview.tapAccountItem
import com.elsavo.app.v2.widgets.hpdraweritem.HPDrawerItemView
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.widgets.hpoutletitem.OutletItemIds
import com.elsavo.app.v2.widgets.hpoutletresultitem.HPOutletResultItemWidgetConfig
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPSwitchOutletBottomSheetTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The account tab's switch item (SWITCH_OUTLET) opens the outlet sheet, which lists the server's outlets; the tapped one is switched to. */
    @Test
    fun accountSwitchItemSwitchesToTheTappedOutlet() {
        val asked = CopyOnWriteArrayList<String>()
        val home = tapAccountItem(api, """{"ActionType":"SWITCH_OUTLET"}""", mapOf(
            "/account" to """{"response":{"Accounts":[{"Id":1,"Outlets":[{"Id":7,"OutletName":"Second Kitchen"}]}]}}""",
            "/switch-outlet" to """{"response":{}}"""), asked)
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<HPSwitchOutletBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        fun View.outlet(): OutletItemIds? = this as? OutletItemIds
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).outlet() } }
        val row = { sheet()?.view?.run {
            measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
            layout(0, 0, 360, 640)
            outlet()
        } }
        api.awaitMain { row() != null }
        assertEquals("Second Kitchen", row()?.findViewById<TextView>(R.id.heading_hitv)?.text?.toString())
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /account") })

        row()!!.performClick()
        api.awaitMain { asked.any { it.startsWith("POST /switch-outlet") } }
        assertTrue(asked.toString(), asked.any { it.startsWith("POST /switch-outlet") && it.contains("outletId=7") })
    }

    /**
     * An outlet search answered with an invalid state after the sheet was closed: the sheet, opened again from the
     * account tab, shows the invalid-reason sheet with that state.
     */
    @Test
    fun reopenedSheetShowsTheInvalidStateItMissed() {
        val home = tapAccountItem(api, """{"ActionType":"SWITCH_OUTLET"}""", mapOf(
            "/account" to """{"response":{"Accounts":[{"Id":1,"Outlets":[{"Id":7,"OutletName":"Second Kitchen"}]}]}}"""))
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<HPSwitchOutletBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { sheet() != null }
        sheet()!!.dismiss()
        api.awaitMain { sheet() == null }
        // The search's answer arrives while no sheet is open.
        ViewModelProvider(home)[HPSwitchOutletVM::class.java].invalidState.value = InvalidStateData(heading = "No outlet found")

        // The user taps the same account item again.
        fun View.item(): View? = this as? HPDrawerItemView
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).item() } }
        fun View.tappable(): View? = if (hasOnClickListeners()) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tappable() } }
        val account = home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().first()
            .childFragmentManager.findFragmentByTag("MerchantTCFragment")!!.childFragmentManager.fragments.first()
            .childFragmentManager.fragments.filterIsInstance<HPAccountFragment>().first()
        val reasons = { home.supportFragmentManager.findFragmentByTag(InvalidReasonBottomSheet.TAG) }
        account.requireView().item()!!.tappable()!!.performClick()
        api.awaitMain { reasons() != null }
        assertTrue(home.supportFragmentManager.fragments.toString(), reasons() is InvalidReasonBottomSheet)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Two searches typed one after the other: the sheet lists the later one's outlets, even when the earlier one's answer comes last. */
    @Test
    fun laterSearchKeepsItsOutletsWhenTheEarlierAnswerComesLast() {
        val home = tapAccountItem(api, """{"ActionType":"SWITCH_OUTLET"}""", mapOf(
            "/account" to """{"response":{"Accounts":[{"Id":1,"Outlets":[{"Id":7,"OutletName":"Second Kitchen"}]}]}}"""))
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<HPSwitchOutletBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { sheet()?.adapter?.currentList?.isNotEmpty() == true }
        val found = { sheet()?.adapter?.currentList?.filterIsInstance<HPOutletResultItemWidgetConfig>()?.map { it.outletName } }
        fun outlets(id: Int, name: String) = MockResponse().setBody("""{"response":{"Accounts":[{"Id":1,"Outlets":[{"Id":$id,"OutletName":"$name"}]}]}}""")
        // The answer to the first search is held back until the second search's outlets are listed.
        val searched = CopyOnWriteArrayList<String>()
        val firstAnswer = CountDownLatch(1)
        val answers = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = request.path.orEmpty().let { path ->
                when {
                    "outletKeyword=North" in path -> { searched += "North"; firstAnswer.await(20, TimeUnit.SECONDS); outlets(8, "North Kitchen") }
                    "outletKeyword=South" in path -> { searched += "South"; outlets(9, "South Kitchen") }
                    else -> answers.dispatch(request)
                }
            }
        }
        try {
            sheet()!!.binding.searchOutletEt.setText("North")
            api.awaitMain { "North" in searched }
            sheet()!!.binding.searchOutletEt.setText("South")
            api.awaitMain { found() == listOf("South Kitchen") }
            assertEquals(listOf("South Kitchen"), found())

            firstAnswer.countDown()
            val end = System.currentTimeMillis() + 3000
            api.awaitMain { found() != listOf("South Kitchen") || System.currentTimeMillis() > end }
            assertEquals(listOf("South Kitchen"), found())
        } finally {
            firstAnswer.countDown()
        }
    }

    /**
     * A search typed into the outlet sheet, then the same text committed again before the pause ends (as a
     * keyboard does when it commits the word it was composing): the sheet still searches for it.
     */
    @Test
    fun searchCommittedAgainWithTheSameTextIsStillSent() {
        val home = tapAccountItem(api, """{"ActionType":"SWITCH_OUTLET"}""", mapOf(
            "/account" to """{"response":{"Accounts":[{"Id":1,"Outlets":[{"Id":7,"OutletName":"Second Kitchen"}]}]}}"""))
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<HPSwitchOutletBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { sheet()?.adapter?.currentList?.isNotEmpty() == true }
        val searched = CopyOnWriteArrayList<String>()
        val answers = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if ("outletKeyword=North" in request.path.orEmpty()) {
                    searched += "North"
                    MockResponse().setBody("""{"response":{"Accounts":[{"Id":1,"Outlets":[{"Id":8,"OutletName":"North Kitchen"}]}]}}""")
                } else answers.dispatch(request)
        }

        val input = sheet()!!.binding.searchOutletEt
        input.setText("North")
        // The same text replaces the typed word at once, well inside the 500 ms pause.
        input.text!!.replace(0, input.text!!.length, "North")
        val end = System.currentTimeMillis() + 3000
        api.awaitMain { "North" in searched || System.currentTimeMillis() > end }
        assertTrue(searched.toString(), "North" in searched)
    }
}
