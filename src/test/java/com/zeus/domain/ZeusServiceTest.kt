package com.zeus.domain

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.zeus.ui.DragState
import com.zeus.ui.ZeusActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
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

