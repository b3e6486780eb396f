package com.zeus.domain

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.login.ui.fragment.LoginWelcomeFragment
import com.application.services.partner.login.ui.fragment.PhoneLoginFragment
import com.zeus.data.EventTag
import com.zeus.data.dataStreams.ArrayListStreamStore
import com.zeus.data.models.ApiCallItem
import com.zeus.data.models.JumboEvent
import com.zeus.data.models.MqttEvent
import com.zeus.ui.DragState
import com.zeus.ui.ZeusActivity
import com.zomato.mqtt.common.ListenerRegistry
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

@RunWith(AppTestRunner::class)
class ZeusServiceTest {
    @get:Rule val api = AppServer()

    private var service: ServiceController<ZeusService>? = null
    private var inspector: ActivityController<ZeusActivity>? = null

    @After
    fun stop() {
        // The screen's observers of the inspector's process-wide data go with it.
        inspector?.pause()?.stop()?.destroy()
        service?.destroy()
        DragState.isRevealed = false
    }

    /** Started by the README's call over the app's start, the inspector's floating button opens ZeusActivity, revealed. */
    @Test
    fun buttonOpensTheInspector() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val app = RuntimeEnvironment.getApplication()
        app.startForegroundService(Intent(app, ZeusService::class.java))
        service = Robolectric.buildService(ZeusService::class.java, shadowOf(app).nextStartedService).create()
        launch()

        val fab = service!!.get().fabView!!
        val time = SystemClock.uptimeMillis()
        fab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        fab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val opened = shadowOf(app).nextStartedActivity
        inspector = Robolectric.buildActivity(ZeusActivity::class.java, opened).setup().visible()
        val zeus = inspector!!.get()
        api.awaitMain { zeus.zeusRootView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, zeus.zeusRootView.visibility)
    }

    /** Started as the README says, the inspector lists the analytics event of the OTP that the login sent for the typed number. */
    @Test
    fun listsTheAppsEvents() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if ("oauth2/auth" in request.path!!) MockResponse().setResponseCode(302).setHeader("Location", "/login?login_challenge=ch-1")
            else MockResponse().setBody(when {
                "account-welcome-config" in request.path!! -> """{"status":"success","pre_login_data":{"login_text":"Login"}}"""
                request.path!!.endsWith("auth/phone") -> """{"success":true,"message":"OTP sent","uuid":"u-7"}""".also { sent += request.body.readUtf8() }
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        app.startForegroundService(Intent(app, ZeusService::class.java))
        service = Robolectric.buildService(ZeusService::class.java, shadowOf(app).nextStartedService).create()
        val login = launch() as PhoneLoginActivity
        val welcome = { login.supportFragmentManager.fragments.filterIsInstance<LoginWelcomeFragment>().firstOrNull()?.binding }
        api.awaitMain { welcome()?.primaryButton?.text?.toString() == "Login" }
        welcome()!!.primaryButton.performClick()
        val phone = { login.supportFragmentManager.fragments.filterIsInstance<PhoneLoginFragment>().firstOrNull()?.binding }
        api.awaitMain { phone() != null }
        phone()!!.etPhone.setText("9812345670")
        phone()!!.btnSendOTP.performClick()
        api.awaitMain { sent.isNotEmpty() }

        val time = SystemClock.uptimeMillis()
        service!!.get().fabView!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        service!!.get().fabView!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
        inspector = Robolectric.buildActivity(ZeusActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        val zeus = inspector!!.get()
        val otpSent = { zeus.adapter.items.filterIsInstance<JumboEvent>().firstOrNull { "phone_send_otp_success" in it.fullEvent } }
        api.awaitMain { otpSent() != null && zeus.recyclerView.childCount > 0 }

        assertTrue("phone=9812345670" in sent.single())
        assertTrue("9812345670" in otpSent()!!.fullEvent)
        assertEquals("merchant_app_events", otpSent()!!.tableName.toString())

        // The API tag lists the app's calls that the shared NetworkInterceptor recorded: the login's welcome config.
        zeus.tagSpinner.setSelection(EventTag.API_CALL.ordinal)
        val welcomeCall = { zeus.adapter.items.filterIsInstance<ApiCallItem>().firstOrNull { "account-welcome-config" in it.url } }
        api.awaitMain { welcomeCall() != null && zeus.adapter.items.all { it is ApiCallItem } }
        assertEquals(200, welcomeCall()!!.code)
        assertTrue("\"login_text\":\"Login\"" in welcomeCall()!!.fullResponse.toString().replace(" ", ""))
    }

    /** A search in the inspector's API calls for a word of a call's address lists that call with the word marked in its address. */
    @Test
    fun searchMarksTheWordInAnApiCallsAddress() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("account-welcome-config" in request.path!!) """{"status":"success","pre_login_data":{"login_text":"Sign in"}}""" else "{}")
        }
        val app = RuntimeEnvironment.getApplication()
        app.startForegroundService(Intent(app, ZeusService::class.java))
        service = Robolectric.buildService(ZeusService::class.java, shadowOf(app).nextStartedService).create()
        launch()

        val time = SystemClock.uptimeMillis()
        service!!.get().fabView!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        service!!.get().fabView!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
        inspector = Robolectric.buildActivity(ZeusActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        val zeus = inspector!!.get()
        zeus.tagSpinner.setSelection(EventTag.API_CALL.ordinal)
        api.awaitMain { zeus.adapter.items.any { it is ApiCallItem && "account-welcome-config" in it.url } }
        zeus.searchEditText.setText("welcome")
        val address = { zeus.recyclerView.findViewById<TextView>(R.id.urlPaths)?.text as? Spanned }
        val marks = { address()?.let { it.getSpans(0, it.length, BackgroundColorSpan::class.java) }.orEmpty() }
        api.awaitMain { marks().isNotEmpty() }

        val shown = address()!!
        assertTrue("account-welcome-config" in shown)
        val mark = marks().single()
        assertEquals("welcome", shown.subSequence(shown.getSpanStart(mark), shown.getSpanEnd(mark)).toString())
        // The inspector keeps its search for the process: the user clears it.
        zeus.clearButton.performClick()
    }

    /** A quick drag of the floating button to the left only moves the button: it opens no inspector. */
    @Test
    fun quickDragToTheLeftOpensNoInspector() {
        val app = RuntimeEnvironment.getApplication()
        app.startForegroundService(Intent(app, ZeusService::class.java))
        service = Robolectric.buildService(ZeusService::class.java, shadowOf(app).nextStartedService).create()
        launch()

        val fab = service!!.get().fabView!!
        val time = SystemClock.uptimeMillis()
        fab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300f, 400f, 0))
        fab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 200f, 400f, 0))
        fab.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 200f, 400f, 0))

        assertEquals(null, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(false, DragState.isRevealed)
    }

    /** An MQTT message whose payload is plain text, not JSON, is listed in the inspector's MQTT stream with that text. */
    @Test
    fun listsAPlainTextMqttMessage() {
        val app = RuntimeEnvironment.getApplication()
        app.startForegroundService(Intent(app, ZeusService::class.java))
        service = Robolectric.buildService(ZeusService::class.java, shadowOf(app).nextStartedService).create()

        ListenerRegistry.listeners.forEach { it.onMessage("orders/42", MqttMessage("Order 42 is out for delivery".toByteArray())) }

        val event = ArrayListStreamStore.allItems.filterIsInstance<MqttEvent>().first()
        assertEquals("orders/42", event.mqttTopic.toString())
        assertEquals("Order 42 is out for delivery", event.mqttData.toString())
    }

    /** The launcher intent, followed to the screen it reaches. */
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

