package com.application.services.partner.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.network.socket.SocketManager
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.order.ui.fragments.OrderFragment
import com.application.services.partner.order.ui.fragments.PosPlaceHolderOrderFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.ui.fragments.SurveyBottomSheetFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.InAppPopupDialog
import com.application.services.uikit.customviews.MaterialDialog
import com.facebook.internal.security.SharedAppState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import com.application.services.partner.data.model.OrderConfig
import com.application.services.partner.order.ui.fragments.ordersv2.OrdersFragmentV2

@RunWith(AppTestRunner::class)
class TabbedMainActivityAssetsTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    /** Answers [answers] by path part, every other request with "{}"; all requests are kept in [sent]. */
    private fun serve(vararg answers: Pair<String, String>) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(answers.firstOrNull { it.first in request.path!! }?.second ?: "{}")
            }
        }
    }

    @After
    fun clear() {
        // The last fetch times of the assets and notifications (static) start over for the next test.
        SharedAppState.lastModalAssetsFetchSec = 0L
        SharedAppState.lastNotificationsFetchSec = 0L
        // The stored orders UI version (kept with the settings) goes back to V1 for the next test.
        PartnerSettings.putInt("ui_version", OrderConfig.Version.V1.number)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("should_support_carousel_banner" to false,
            "should_show_banners_with_live_orders" to false, "merchant_app_should_check_notifications" to false,
            "is_new_nps_flow_enabled" to false, "should_show_nps_free_text_input" to false))
    }

    /** The home shows the served in-app modal and acknowledges its impression to the server. */
    @Test
    fun showsServedModal() {
        serve("assets/get-modal-assets" to """{"modals":[{"asset_id":301,"acknowledge":true,"entity_type":"modal","entity_id":"E1",""" +
            """"ui_object":{"title":"Menu week is here","btn_positive":{"text":"See"}}}]}""")
        home()
        val modal = { ShadowDialog.getLatestDialog() as? InAppPopupDialog }
        api.awaitMain { modal()?.isShowing == true && sent.any { "acknowledge-impression" in it.path!! } }

        assertTrue(texts(modal()!!.window!!.decorView).toString(), "Menu week is here" in texts(modal()!!.window!!.decorView))
        assertTrue(sent.single { "acknowledge-impression" in it.path!! }.body.readUtf8().contains("notification_id=301"))
    }

    /** A served banner of the orders tab shows in the orders list. */
    @Test
    fun showsServedBanner() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(
            "should_support_carousel_banner" to true, "should_show_banners_with_live_orders" to true))
        serve("assets/get-modal-assets" to """{"banners":[{"asset_id":401,"ui_object":{"image_url":"https://images.example/b.png"}}]}""")
        val home = home()
        val banners = {
            home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<OrderFragment>().flatMap { it.mAdapter.currentList }.filterIsInstance<CarouselBannerRVData>()
        }
        api.awaitMain { banners().isNotEmpty() }

        assertEquals(listOf("401"), banners().single().bannerItems!!.map { it.getStableId() })
    }

    /** Under the V2 orders UI that the server's config gives, the home's orders tab is the V2 orders screen. */
    @Test
    fun ordersTabFollowsTheServedUiVersion() {
        serve("config/secondary" to """{"config":{"order_config":{"ui_version":"2"}}}""")
        PartnerSettings.putInt("ui_version", OrderConfig.Version.V2.number)
        val home = home()
        val tabs = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
        api.awaitMain { tabs().any { it is OrdersFragmentV2 } }

        assertTrue(tabs().map { it.javaClass.simpleName }.toString(), tabs().any { it is OrdersFragmentV2 } && tabs().none { it is OrderFragment })
    }

    /** A served notification shows as a dialog on the home; its button marks it read on the server. */
    @Test
    fun servedNotificationIsMarkedRead() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("merchant_app_should_check_notifications" to true))
        serve("notifications/get-notifications" to """{"notifications":[{"id":55,"dismissible":1,"heading":"Payout",""" +
            """"text":"Your payout is out","action_btn_lbl":"Got it","reject_btn_lbl":"Later"}]}""")
        home()
        val dialog = { ShadowDialog.getLatestDialog() as? MaterialDialog }
        api.awaitMain { dialog()?.isShowing == true }
        assertTrue("Your payout is out" in texts(dialog()!!.window!!.decorView))

        find(dialog()!!.window!!.decorView, "Got it")!!.performClick()
        api.awaitMain { sent.any { "notifications/mark-read" in it.path!! } }
        val body = sent.single { "notifications/mark-read" in it.path!! }.body.readUtf8()
        assertTrue(body, body.contains("notification_id=55") && body.contains("source=1"))
    }

    /** A served aerobar is drawn in the home's strip; a tap opens its link (here the menu tab) and acknowledges it. */
    @Test
    fun servedAerobarOpensItsLink() {
        serve("assets/get-modal-assets" to """{"aerobars":[{"asset_id":"601","dismissible":true,"acknowledge":true,""" +
            """"ui_object":{"title":"Add dish photos","deeplink":"partnerapp://menu_v3"}}]}""")
        val home = home()
        val row = { find(home.binding.aerobarContainer, "Add dish photos")?.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } } }
        api.awaitMain { row() != null && home.viewModel.getTabIndex("menu_v3") != null }
        row()!!.performClick()
        api.awaitMain { sent.any { "acknowledge-impression" in it.path!! } }

        assertEquals(home.viewModel.getTabIndex("menu_v3"), home.binding.viewPager.currentItem)
        assertTrue(sent.single { "acknowledge-impression" in it.path!! }.body.readUtf8().contains("notification_id=601"))
    }

    /** The home recreated as on a rotation saves its state on the way out, before any payment, and comes back with it: the same tabs, and its first page restored and shown. */
    @Test
    fun recreatedHomeComesBackWithItsTabs() {
        serve()
        val home = home()
        api.awaitMain { home.binding.navView.menu.size() > 0 && home.supportFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        val tabs = (0 until home.binding.navView.menu.size()).map { home.binding.navView.menu.getItem(it).title.toString() }
        val page = home.supportFragmentManager.findFragmentByTag("f0")!!
        val created = CopyOnWriteArrayList<Pair<Activity, Bundle?>>()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created += activity to savedInstanceState }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        home.recreate()
        api.awaitMain { created.isNotEmpty() }
        val again = created.single().first as TabbedMainActivity
        val shown = { (0 until again.binding.navView.menu.size()).map { again.binding.navView.menu.getItem(it).title.toString() } }
        api.awaitMain { shown() == tabs && again.supportFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(home.isDestroyed)
        assertTrue(created.single().second != null)
        assertTrue(again.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        assertEquals(tabs, shown())
        val restored = again.supportFragmentManager.findFragmentByTag("f0")!!
        assertTrue(restored !== page && restored.javaClass == page.javaClass && restored.isResumed)
        assertEquals(0, again.binding.viewPager.currentItem)
    }

    /** The orders tab's bell opens the notification centre, which lists the served notifications; a tap marks one read. */
    @Test
    fun notificationCentreListsServedNotifications() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("merchant_app_should_check_notifications" to true))
        serve("notifications/get-notifications" to """{"notifications":[{"id":55,"dismissible":1,"heading":"Payout","text":"Your payout is out"},""" +
            """{"id":56,"dismissible":1,"heading":"Menu week","text":"Add a dish","action_btn_lbl":"See"}]}""")
        val home = home()
        api.awaitMain { home.notificationCentreViewModel.notifications.value.orEmpty().size >= 2 }
        val list = notificationCentre(home, "Add a dish")
        assertTrue(texts(list).toString(), "Your payout is out" in texts(list))

        generateSequence(find(list, "Add a dish")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        api.awaitMain { sent.any { "notifications/mark-read" in it.path!! } }
        val body = sent.single { "notifications/mark-read" in it.path!! }.body.readUtf8()
        assertTrue(body, body.contains("notification_id=56") && body.contains("source=0"))
    }

    /** An FSSAI aerobar stored in another shape (its id no number) is left out; the notification centre still opens and lists the served notifications. */
    @Test
    fun notificationCentreOpensOverAnFssaiAerobarOfAnotherShape() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("merchant_app_should_check_notifications" to true))
        PartnerSettings.putString("fssai_aerobar_data", """{"fssai_aerobar_id":"F-7","fssai_expiry_message":"Licence expires soon"}""")
        serve("notifications/get-notifications" to """{"notifications":[{"id":55,"dismissible":1,"heading":"Payout","text":"Your payout is out"}]}""")
        val list = notificationCentre(home(), "Your payout is out")

        assertTrue(texts(list).toString(), "Licence expires soon" !in texts(list))
    }

    /** The NPS item of the notification centre opens the NPS screen; the score and feedback given there reach the server. */
    @Test
    fun npsScoreReachesTheServer() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_new_nps_flow_enabled" to true, "should_show_nps_free_text_input" to true))
        PartnerSettings.putBoolean("show_nps_notification", true)
        serve("nps/get-nps-data" to """{"form_id":"F1","aerobar":{"title":"Rate us","subtitle":"Would you recommend us?","button":"rate"},""" +
            """"home_screen":{"title":"How likely?","cta":"Continue"},"ratings":[{"rating":8},{"rating":9}],"success_screen":{"title":"Thanks for rating"}}""")
        val home = home()
        val list = notificationCentre(home, "Rate us")
        generateSequence(find(list, "Rate us")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val nps = { home.supportFragmentManager.fragments.filterIsInstance<NPSFragment>().firstOrNull()?.binding }
        api.awaitMain { nps()?.rvRating?.childCount == 2 }
        find(nps()!!.rvRating, "8")!!.performClick()
        nps()!!.etFeedback.setText("Faster payouts")
        nps()!!.btnContinue.performClick()
        api.awaitMain { sent.any { "feedback/share" in it.path!! } }

        val body = sent.first { "feedback/share" in it.path!! }.body.readUtf8()
        assertTrue(body, body.contains("8 Faster payouts"))
        assertEquals("Thanks for rating", nps()!!.tvSuccessHeader.text.toString())
    }

    /** The live socket's survey notice, kept while the app runs, shows as the survey aerobar of the home's next start; its tap opens the survey sheet, which loads that survey from the server. */
    @Test
    fun surveyAerobarOpensItsSurvey() {
        serveWithSocket("""42["res_survey_notification",{"surveyId":"S7","title":"Quick survey","subtitle":"Two questions"}]""",
            "survey/get-survey-details" to """{"survey_id":"S7","message":"Thanks for your answers"}""")
        val first = home()
        val service = startSocket()
        api.awaitMain { PartnerSettings.getString("survey_id", "") == "S7" }
        stopSocket(service)
        first.finish()
        val home = home()
        val row = { find(home.binding.aerobarContainer, "Quick survey")?.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } } }
        api.awaitMain { row() != null }
        row()!!.performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<SurveyBottomSheetFragment>().firstOrNull() }
        api.awaitMain { sheet()?.surveyResponse != null }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sent.any { "survey/get-survey-details?form_token=S7" in it.path!! })
        assertEquals("Thanks for your answers", sheet()!!.surveyResponse!!.message)
        assertTrue(sheet()!!.isAdded)
    }

    /** A customer complaint's alert ending on the live socket fetches the open issues again; their served aerobar shows in the strip. */
    @Test
    fun complaintAlertRefreshesOpenIssues() {
        serveWithSocket("""42["res_order_status_update",{"tabId":"T9","updateType":"customer_complaint"}]""",
            "get-open-issue-ids" to """{"count":1,"meta_data":{"aerobars":[{"asset_id":"701","ui_object":{"title":"1 open complaint"}}]}}""")
        val home = home()
        val service = startSocket()
        api.awaitMain { find(home.binding.aerobarContainer, "1 open complaint") != null }
        stopSocket(service)

        assertTrue(sent.drop(eventAt).any { "get-open-issue-ids" in it.path!! })
        assertTrue(find(home.binding.aerobarContainer, "1 open complaint") != null)
    }

    /** A POS outlet's orders tab is its POS placeholder, which shows the POS details the server gives for the tab's id. */
    @Test
    fun posOutletsOrdersTabShowsItsPosPlaceholder() {
        serve("home/tabs-config" to """{"tab_config":[{"id":3,"deeplink":"partnerapp://order","title":"Orders"},""" +
            """{"id":4,"deeplink":"partnerapp://menu_v3","title":"Menu"}],"activeColor":"#000000","inactiveColor":"#888888"}""",
            "home/v2/get-tab-pos-info" to """{"status":"success","config":{"title":"Orders","posMessage":"Your orders come through your POS"}}""")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1, isPosRes = true))
        val home = launch() as TabbedMainActivity
        val pos = { home.supportFragmentManager.fragments.filterIsInstance<PosPlaceHolderOrderFragment>().firstOrNull()?.binding }
        api.awaitMain { pos()?.messageText?.text?.isNotEmpty() == true }

        assertTrue(sent.any { "home/v2/get-tab-pos-info?id=3" in it.path!! })
        assertEquals("Your orders come through your POS", pos()!!.messageText.text.toString())
    }

    private var eventAt = Int.MAX_VALUE

    /** Answers as [serve] does, and serves the live socket, which sends [event] once the app joins it ([eventAt]: the requests sent before). */
    private fun serveWithSocket(event: String, vararg answers: Pair<String, String>) {
        val socketServer = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) =
                webSocket.send("""0{"sid":"e1","upgrades":[],"pingInterval":25000,"pingTimeout":20000,"maxPayload":1000000}""").let { }
            override fun onMessage(webSocket: WebSocket, text: String) {
                if (!text.startsWith("40")) return
                webSocket.send("""40{"sid":"s1"}""")
                eventAt = sent.size
                webSocket.send(event)
            }
        }
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.startsWith("/socket.io/")) return MockResponse().withWebSocketUpgrade(socketServer)
                sent += request
                return MockResponse().setBody(answers.firstOrNull { it.first in request.path!! }?.second ?: "{}")
            }
        }
        PartnerSettings.putString("socket_url", api.server.url("/").toString())
    }

    /** Runs the socket service that the home started, as the system would. */
    private fun startSocket(): ServiceController<SocketService> {
        val app = RuntimeEnvironment.getApplication()
        api.awaitMain { shadowOf(app).peekNextStartedService()?.component?.className == SocketService::class.java.name }
        return Robolectric.buildService(SocketService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    private fun stopSocket(service: ServiceController<SocketService>) {
        SocketManager.socket?.close()
        SocketManager.socket = null
        service.destroy()
        SocketManager.listener = null
        LiveConnectionManager.alertEvent.value = null
    }

    /** Opens the notification centre from the orders tab's bell; its list once it shows [text]. */
    private fun notificationCentre(home: TabbedMainActivity, text: String): RecyclerView {
        val orders = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull() }
        api.awaitMain { orders()?.binding != null }
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.dismiss()
        orders()!!.binding!!.bellIcon.performClick()
        val list = { home.supportFragmentManager.fragments.filterIsInstance<NotificationCentreFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.notificationsRv) }
        api.awaitMain { list()?.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920); find(it, text) != null } == true }
        return list()!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun home(): TabbedMainActivity {
        SharedAppState.lastModalAssetsFetchSec = 0L
        SharedAppState.lastNotificationsFetchSec = 0L
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        return launch() as TabbedMainActivity
    }

    /** A tabs config without tab colors still shows its tabs, tinted with the app's own tab colors. */
    @Test
    fun tabsConfigWithoutColorsShowsItsTabs() {
        serve("home/tabs-config" to """{"tab_config":[{"id":3,"deeplink":"partnerapp://order","title":"Orders"},""" +
            """{"id":4,"deeplink":"partnerapp://menu_v3","title":"Menu"}]}""")
        val home = home()
        api.awaitMain { home.binding.navView.menu.size() == 2 && home.binding.navView.itemIconTintList != null }

        assertEquals(listOf("Orders", "Menu"), (0 until 2).map { home.binding.navView.menu.getItem(it).title.toString() })
        assertEquals(home.getColor(R.color.sushi_merchant_grey_400), home.binding.navView.itemIconTintList!!.defaultColor)
    }

    /** The launcher intent of the app, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent?.component != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity!!
    }
}
