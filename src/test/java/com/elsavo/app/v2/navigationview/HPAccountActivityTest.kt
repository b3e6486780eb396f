package com.elsavo.app.v2.navigationview

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.widgets.hpdrawersection.HPDrawerSectionWidgetConfig
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class HPAccountActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** A drawer item naming the account (ACCOUNT, outside the tabs' own tab) opens the account screen, which asks for the drawer again and lists it. */
    @Test
    fun accountItemOpensTheAccountScreen() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"ACCOUNT"}""", emptyMap(), asked)
        assertEquals(HPAccountActivity::class.java.name, started?.component?.className)
        val before = asked.count { it.contains(" /drawer-data") }

        val account = Robolectric.buildActivity(HPAccountActivity::class.java, started).setup().get()
        val fragment = { account.supportFragmentManager.fragments.filterIsInstance<HPAccountFragment>().firstOrNull()?.takeIf { it.adapter?.currentList?.isNotEmpty() == true } }
        api.awaitMain { fragment() != null }
        assertEquals(before + 1, asked.count { it.contains(" /drawer-data") })
        assertEquals("Account", (fragment()!!.adapter!!.currentList.single() as HPDrawerSectionWidgetConfig).sectionHeader)
    }
}
