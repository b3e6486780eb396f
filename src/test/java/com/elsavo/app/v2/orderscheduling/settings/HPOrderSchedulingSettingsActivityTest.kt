package com.elsavo.app.v2.orderscheduling.settings

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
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
class HPOrderSchedulingSettingsActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The account tab's scheduling settings item (ORDER_SCHEDULING on the settings page) opens the settings, which show the server's title. */
    @Test
    fun accountScheduleSettingsItemOpensTheSettings() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_SCHEDULING","ActionData":{"PageIdentifier":"SCHEDULE_SETTINGS_PAGE"}}""", mapOf(
            "/schedule-settings-for-date" to """{"response":{"Sections":[]}}""",
            "/schedule-settings" to """{"response":{"Toolbar":{"Title":{"text":"Weekly deliveries"}},"Sections":[]}}"""), asked)
        assertEquals(HPOrderSchedulingSettingsActivity::class.java.name, started?.component?.className)

        val settings = Robolectric.buildActivity(HPOrderSchedulingSettingsActivity::class.java, started).setup().get()
        val fragment = { settings.supportFragmentManager.fragments.filterIsInstance<HPOrderSchedulingSettingsFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { fragment()?.binding?.titleText?.text?.isNotEmpty() == true }
        assertTrue(asked.toString(), asked.any { it.contains(" /schedule-settings-for-date") })
        assertEquals("Weekly deliveries", fragment()!!.binding.titleText.text.toString())
    }

    /** The settings, turned as a device is rotated, stay one screen: the restored settings get no second copy over them. */
    @Test
    fun rotatedSettingsStayOneScreen() {
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_SCHEDULING","ActionData":{"PageIdentifier":"SCHEDULE_SETTINGS_PAGE"}}""", mapOf(
            "/schedule-settings-for-date" to """{"response":{"Sections":[]}}""",
            "/schedule-settings" to """{"response":{"Toolbar":{"Title":{"text":"Weekly deliveries"}},"Sections":[]}}"""))
        val page = Robolectric.buildActivity(HPOrderSchedulingSettingsActivity::class.java, started).setup()
        val shown = { page.get().supportFragmentManager.fragments.filterIsInstance<HPOrderSchedulingSettingsFragment>() }
        api.awaitMain { shown().firstOrNull()?.takeIf { it.view != null }?.binding?.titleText?.text?.isNotEmpty() == true }

        page.recreate()
        api.awaitMain { shown().isNotEmpty() && shown().all { it.view != null } }
        assertEquals(1, shown().size)
    }
}
