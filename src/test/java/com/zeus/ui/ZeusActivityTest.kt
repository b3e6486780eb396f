package com.zeus.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.services.partner.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ZeusActivityTest {
    /** The debug viewer opens from its button's point: both spinners pick their first row (each sets the streams up) and the view is revealed. */
    @Test
    fun opens() {
        // A device's spinner tells its listener of a selection only when it changes; Robolectric's, by default, of every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val intent = Intent(RuntimeEnvironment.getApplication(), ZeusActivity::class.java).putExtra("x", 10).putExtra("y", 10)

        val controller = Robolectric.buildActivity(ZeusActivity::class.java, intent).setup().visible()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.zeusRootView.visibility)
        // The screen's observers of the inspector's process-wide data go with it.
        controller.pause().stop().destroy()
    }
}
