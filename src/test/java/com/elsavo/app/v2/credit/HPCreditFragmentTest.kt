package com.elsavo.app.v2.credit

import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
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
class HPCreditFragmentTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The account tab's credit page: its next bill line (the server's) opens the NEFT sheet its CTA names, with the
     * server's bank details heading; the sheet's CTA answers the page, which loads its transactions again.
     */
    @Test
    fun neftSheetCtaReloadsTheCreditPage() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"CREDIT_LIMIT"}""", mapOf("/credit?" to """{"response":{"NextBillInfo":{"Text":"Pay dues",
            "CTA":{"Action":{"ActionType":"CREDIT_PAY_NEFT_BOTTOM_SHEET","ActionData":{"Heading":"Bank details","CTA":{"Text":"Done","Action":{"ActionType":"REFRESH"}}}}}}}}"""), asked)
        assertEquals(HPCreditActivity::class.java.name, started?.component?.className)
        val credit = Robolectric.buildActivity(HPCreditActivity::class.java, started).setup().get()
        var nextBill: View? = null
        api.awaitMain { nextBill = credit.findViewById(R.id.next_bill_info_text_hitv); nextBill?.hasOnClickListeners() == true }
        nextBill!!.performClick()
        val sheet = { credit.supportFragmentManager.fragments.filterIsInstance<HPCreditPayViaNEFTBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { sheet() != null }
        val before = asked.count { it.contains(" /credit?") }

        sheet()!!.binding.shareButton.performClick()
        api.awaitMain { asked.count { it.contains(" /credit?") } > before }
        assertTrue(asked.toString(), asked.count { it.contains(" /credit?") } > before)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
