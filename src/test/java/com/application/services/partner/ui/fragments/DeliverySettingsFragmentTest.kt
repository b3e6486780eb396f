package com.application.services.partner.ui.fragments

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse

@RunWith(AppTestRunner::class)
class DeliverySettingsFragmentTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<String>()
    private val lists = AtomicInteger()

    /** Delivery settings (partnerapp://delivery-settings): switching a server-listed setting on sends it with the row's deeplink parameters. */
    @Test
    fun switchingSettingOnSendsUpdate() {
        open(checked = false).apply { isPressed = true }.performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertTrue(sent.toString(), sent.single().contains("\"setting_id\":\"self_delivery\"") && sent.single().contains("\"status\":\"true\""))
    }

    /** Switching it off asks for a reason in a sheet; the reason is sent with the setting and the list is loaded again once the sheet closes. */
    @Test
    fun switchingSettingOffSendsReasonAndReloads() {
        open(checked = true).apply { isPressed = true }.performClick()
        val sheet = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AdminStatusToggleOffBottomSheet>().firstOrNull()?.view }
        val reason = { sheet()?.findViewById<RecyclerView>(R.id.rv)?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.findViewById<CompoundButton>(R.id.cbRightFilter) }
        api.awaitMain { reason() != null }
        reason()!!.performClick()
        val confirm = sheet()!!.findViewById<View>(R.id.submitButton)
        api.awaitMain { confirm.isEnabled }
        confirm.performClick()
        api.awaitMain { sent.isNotEmpty() }
        assertTrue(sent.toString(), sent.single().contains("\"status\":\"false\"") && sent.single().contains("\"end_time\":\"Kitchen busy\""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        api.awaitMain { lists.get() > 1 }
        assertTrue("reloads: ${lists.get() - 1}", lists.get() > 1)
    }

    /** A listed image grid snippet shows its image items. */
    @Test
    fun imageGridSnippetShowsItsItems() {
        grid = """{"results":[{"layout_config":{"snippet_type":"image_grid_snippet_type_1"},""" +
            """"image_grid_snippet_type_1":{"items":[{"items":[{"title":{"text":"Paneer tikka"}}]}]}}]}"""
        val list = start()
        api.awaitMain { list()?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.findViewById<View>(R.id.imageContainer) != null }
        val texts = ArrayList<View>().also { list()!!.findViewsWithText(it, "Paneer tikka", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(texts.any { it.isShown })
    }

    private lateinit var home: TabbedMainActivity
    private var grid: String? = null

    /** A setting the server lists with a null is_checked shows its switch off. */
    @Test
    fun settingWithNullCheckedShowsSwitchOff() {
        grid = """{"results":[{"layout_config":{"snippet_type":"multiline_text_switch_snippet_type_1"},""" +
            """"multiline_text_switch_snippet_type_1":{"items":[{"title":{"text":"Self delivery"},"switch":{"is_checked":null,"is_enabled":true}}]}}]}"""
        val list = start()
        val switch = { list()?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.findViewById<CompoundButton>(R.id.switchView) }
        api.awaitMain { switch() != null }

        assertFalse(switch()!!.isChecked)
    }

    /** Opens the screen with one setting, switched on or off, and gives its switch. */
    private fun open(checked: Boolean): CompoundButton {
        val list = start(checked)
        val switch = { list()?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }?.findViewById<CompoundButton>(R.id.switchView) }
        api.awaitMain { switch()?.isChecked == checked }
        return switch()!!
    }

    /** Opens the screen (the setting switched [checked], or [grid] as the list) and gives its list. */
    private fun start(checked: Boolean = false): () -> RecyclerView? {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "update-delivery-settings" in request.path!! -> """{"status":"success"}""".also { sent += request.body.readUtf8() }
                "admin-status-config?setting_id=self_delivery" in request.path!! ->
                    """{"results":[{"layout_config":{"snippet_type":"radio_snippet_type_1"},"radio_snippet_type_1":{"title":{"text":"Kitchen busy"}}}]}"""
                "app/delivery-settings" in request.path!! -> grid ?: """{"results":[{"layout_config":{"snippet_type":"multiline_text_switch_snippet_type_1"},""" +
                    """"multiline_text_switch_snippet_type_1":{"items":[{"title":{"text":"Self delivery"},"switch":{"is_checked":$checked,"is_enabled":true},""" +
                    """"click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://update-outlet-settings?setting_id=self_delivery"}}}]}}]}""".also { lists.incrementAndGet() }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://delivery-settings"), null)
        return { home.supportFragmentManager.fragments.filterIsInstance<DeliverySettingsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvDeliverySettings) }
    }
}
