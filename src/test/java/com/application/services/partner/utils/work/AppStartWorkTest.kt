package com.application.services.partner.utils.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.application.services.partner.AppHost
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.ProfileBottomSheet
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.work.config.FetchConfigWorker
import com.facebook.internal.security.SharedAppState
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AppStartWorkTest {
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

    private fun sent(path: String) = sent.firstOrNull { path in it.path!! }

    /** The home's start fetches the signed-in user's profile (FetchConfigWorker); More's profile sheet shows the served name. */
    @Test
    fun configFetchAtStartReachesTheProfile() {
        serve("user/profile" to """{"data":{"name":"Asha Rao","user_id":"7","permission_group":"OWNER","phone":"9000000001"}}""")
        val home = home()
        api.awaitMain { AppHost.runJob(home.application, FetchConfigWorker.workRequest.id) }
        api.awaitMain { sent("user/profile") != null && PartnerSettings.getUserData()?.userName != null }

        home.toggleDrawer()
        val more = { home.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().firstOrNull() }
        api.awaitMain { more()?.isResumed == true }
        more()!!.binding!!.ivProfile.performClick()
        val sheet = { more()!!.childFragmentManager.fragments.filterIsInstance<ProfileBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.isResumed == true }
        assertTrue(sent("restaurant/get-details")!!.path!!.contains("res_id=11"))
        assertEquals("Asha Rao", sheet()!!.binding!!.tvName.text.toString())
    }

    /**
     * A new push token handed to the app's declared push service registers the device (RegisterDeviceWork): its details
     * reach the server, and so does the token, which the work reads from FirebaseMessaging (the store where Firebase
     * keeps the token it hands on); the served success is kept as the token's last registration.
     */
    @Test
    fun newPushTokenRegistersTheDevice() {
        serve("device-log" to """{"status":"success"}""", "push/token" to """{"status":"success"}""")
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        SharedAppState.lastDeviceDetailsSyncMs = 0L // the last device registration (static) starts over, as on a new install
        val app = RuntimeEnvironment.getApplication()
        // The push token that Firebase hands on is the one kept in its store (one for the process).
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, app)
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(store, "", FirebaseApp.getInstance().options.gcmSenderId, "push-token-1", app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString())
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        Robolectric.buildService(Class.forName(declared.single().serviceInfo.name).asSubclass(FirebaseMessagingService::class.java))
            .create().get().onNewToken("push-token-1")
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RegisterDeviceWork.TAG + "_once").get().single()
        api.awaitMain { AppHost.runJob(app, work.id) }
        api.awaitMain { sent("device-log") != null && sent("push/token") != null && SharedAppState.lastFcmTokenSyncMs != 0L }
        shadowOf(Looper.getMainLooper()).idle()

        val body = sent("device-log")!!.body.readUtf8()
        assertTrue(body, body.contains("res_id=11") && body.contains("userID=7") && body.contains("device_details="))
        val token = sent("push/token")!!.body.readUtf8()
        assertTrue(token, token.contains("token=push-token-1") && token.contains("user_id=7"))
        assertTrue(SharedAppState.lastFcmTokenSyncMs != 0L)
    }

    private fun home(): TabbedMainActivity {
        // The last fetch of the outlet's details (static) starts over, as on a new install.
        SharedAppState.lastRestaurantConfigSyncMs = 0L
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        return launch(RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.application.services.partner")) as TabbedMainActivity
    }

    /** Starts [start] and follows the activities it starts, as the system would; returns the last one. */
    private fun launch(start: Intent?): Activity {
        var intent = start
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
