package com.elsavo.app.v2.credit

import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class HPCreditActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The account tab's credit item (CREDIT_LIMIT, outside the tabs' own tab) opens the credit page, which shows the server's next bill. */
    @Test
    fun accountCreditItemOpensTheCreditPage() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"CREDIT_LIMIT"}""",
            mapOf("/credit?" to """{"response":{"NextBillInfo":{"Text":"Pay 4,000 by Friday"}}}"""), asked)
        assertEquals(HPCreditActivity::class.java.name, started?.component?.className)

        val credit = Robolectric.buildActivity(HPCreditActivity::class.java, started).setup().get()
        val bill = { credit.findViewById<TextView>(R.id.next_bill_info_text_hitv)?.takeIf { it.text.isNotEmpty() } }
        api.awaitMain { bill() != null }
        assertTrue(asked.toString(), asked.any { it.contains(" /credit?pageNo=") })
        assertEquals("Pay 4,000 by Friday", bill()!!.text.toString())
    }
}
