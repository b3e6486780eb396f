package com.elsavo.app.v2.notification

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.navigationview.openB2b
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.utilities.DimensionUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.commons.network.NetworkPreferencesInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HPNotificationActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The B2B home's bell opens the notifications, which lists the server's; a tapped one is marked read and opens its action (here the cart). */
    @Test
    fun bellListsTheNotificationsWhoseTapOpensItsAction() {
        val home = openB2b(api, mapOf("/notifications" to """{"response":{"UserNotifications":[{"NotificationId":"n-1","Payload":"{\"data\":{\"actionType\":\"CART\"}}"}]}}"""),
            """[{"Title":"Shop","Action":{"ActionType":"HOME"}}]""")
        val b2bHome = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.fragments?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<HPHomeFragment>()?.firstOrNull() }
        api.awaitMain { b2bHome()?.view != null }
        b2bHome()!!.requireView().findViewById<View>(R.id.notification_cl)!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(HPNotificationActivity::class.java.name, started?.component?.className)

        val list = Robolectric.buildActivity(HPNotificationActivity::class.java, started).setup().get()
        api.awaitMain { list.binding.resultsList.findViewHolderForAdapterPosition(0) != null }
        val sent = CopyOnWriteArrayList<String>()
        val answers = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answers.dispatch(request.also { sent += it.method + " " + it.path + " " + it.body.readUtf8() })
        }
        list.binding.resultsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        api.awaitMain { shadowOf(list).peekNextStartedActivity() != null && sent.any { it.startsWith("PUT /notification-mark-as-read") } }

        assertEquals(HPCartActivityV4::class.java.name, shadowOf(list).nextStartedActivity?.component?.className)
        assertTrue(sent.toString(), sent.any { it.startsWith("PUT /notification-mark-as-read") && "n-1" in it })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A notification sent a year ago is listed with its full date, not as a moment ago. */
    @Test
    fun aNotificationFromAYearAgoShowsItsDate() {
        val sentAt = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        val createdAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(sentAt)
        val home = openB2b(api, mapOf("/notifications" to """{"response":{"UserNotifications":[{"NotificationId":"n-2","CreatedAt":"$createdAt","Payload":"{\"data\":{\"actionType\":\"CART\"}}"}]}}"""),
            """[{"Title":"Shop","Action":{"ActionType":"HOME"}}]""")
        val b2bHome = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.fragments?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<HPHomeFragment>()?.firstOrNull() }
        api.awaitMain { b2bHome()?.view != null }
        b2bHome()!!.requireView().findViewById<View>(R.id.notification_cl)!!.performClick()
        val list = Robolectric.buildActivity(HPNotificationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        api.awaitMain { list.binding.resultsList.findViewHolderForAdapterPosition(0) != null }

        fun View.texts(): List<String> = listOfNotNull((this as? StaticTextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())
        val shown = list.binding.resultsList.findViewHolderForAdapterPosition(0)!!.itemView.texts()
        val date = DimensionUtils.reformatDate(createdAt, "yyyy-MM-dd'T'HH:mm:ss", "EEE dd MMM yyyy hh:mm aa")!!
        assertTrue(shown.toString(), date in shown)
        assertFalse(shown.toString(), shown.any { it.endsWith(" ago") })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
