package com.elsavo.app.v2.switchoutletbottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.navigationview.tapAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.widgets.hpoutletitem.OutletItemIds
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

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
}
