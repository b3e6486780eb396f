package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SplitRating
import com.application.services.partner.data.model.SplitRatingData
import com.application.services.partner.data.model.SplitRatings
import com.application.services.partner.screens.locationaudio.AudioPlayerView
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class OutletInfoFragmentTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** partnerapp://restaurant-info: the outlet page lists the saved outlet's details. */
    @Test
    fun showsTheOutletsName() {
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", address = "1 Mall Road", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://restaurant-info"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<OutletInfoFragment>().firstOrNull() }
        val shown = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }?.any { it is TextView && it.text.toString() == "1 Mall Road" } == true }
        api.awaitMain { shown() }
        assertTrue(shown())
    }

    /** An outlet whose saved overall rating is blank (not rated yet) still gets its outlet page. */
    @Test
    fun showsTheOutletWithABlankSavedRating() {
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", address = "1 Mall Road", deliveryEnabled = 1,
            splitRatingData = SplitRatingData(false, false, 0, false, SplitRatings(null, null, SplitRating("SINGLE_RATING", "", "0")))))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://restaurant-info"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<OutletInfoFragment>().firstOrNull() }
        val shown = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }?.any { it is TextView && it.text.toString() == "1 Mall Road" } == true }
        api.awaitMain { shown() }
        assertTrue(shown())
    }

    /** The saved voice instruction's delete button on the outlet page asks the server to delete it; the answer's unsaved instruction redraws the row to record again. */
    @Test
    fun deletesTheVoiceInstruction() {
        val paths = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(
                if ("voice-instruction/delete" in request.path!!.also { paths += it }) """{"data":{"is_voice_instructions_enabled":true,"is_saved":false,""" +
                    """"to_be_saved":{"record_audio_instruction":{"title":"Say the way in","min_seconds":0}}}}"""
                else if ("voice-instruction" in request.path!!) """{"data":{"is_voice_instructions_enabled":true,"is_saved":true,""" +
                    """"saved_info":{"title":"Gate 2","trash_icon":"t"}}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", address = "1 Mall Road", deliveryEnabled = 1, isAudioEnabled = true))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://restaurant-info"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<OutletInfoFragment>().firstOrNull() }
        val delete = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }?.filterIsInstance<AudioPlayerView>()?.firstOrNull()?.actionButton?.takeIf { it.isShown } }
        api.awaitMain { delete() != null && paths.any { "voice-instruction/get" in it } }
        delete()!!.performClick()
        val record = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }?.filterIsInstance<AudioPlayerView>()?.firstOrNull()?.audioPlayerRecordText?.takeIf { it.isShown } }
        api.awaitMain { paths.any { "voice-instruction/delete" in it } && record() != null }

        assertTrue(paths.toString(), paths.any { "voice-instruction/delete" in it })
        assertTrue(record() != null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The outlet page's record row opens the voice instruction sheet; a take held on its record button is saved to the server, whose answer closes the sheet. */
    @Test
    fun savesARecordedVoiceInstruction() {
        val paths = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(when {
                "voice-instruction/save" in request.path!!.also { paths += it + " " + request.body.readUtf8() } -> "{}"
                "voice-instruction/get" in request.path!! -> """{"data":{"is_voice_instructions_enabled":true,"is_saved":false,"to_be_saved":{"record_audio_instruction":{"title":"Say the way in","min_seconds":0}}}}"""
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", address = "1 Mall Road", deliveryEnabled = 1, isAudioEnabled = true))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(home.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://restaurant-info"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<OutletInfoFragment>().firstOrNull() }
        val row = { page()?.view?.let { it.measure(800, 6000); it.layout(0, 0, 800, 6000); views(it) }?.filterIsInstance<AudioPlayerView>()?.firstOrNull()?.audioPlayerRecordText?.takeIf { it.isShown } }
        api.awaitMain { row() != null && paths.any { "voice-instruction/get" in it } }
        row()!!.performClick()
        val sheet = { page()?.childFragmentManager?.fragments?.filterIsInstance<com.application.services.partner.screens.locationaudio.LocationAudioBottomSheet>()?.firstOrNull()?.takeIf { it.binding != null } }
        api.awaitMain { sheet() != null }
        val record = sheet()!!.binding!!.playButton
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        sheet()!!.viewModel.outputFile.writeText("aac take")
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        api.awaitMain { sheet()?.binding?.closeButton?.isEnabled == true }
        sheet()!!.binding!!.closeButton.performClick()
        api.awaitMain { sheet() == null }

        assertTrue(paths.toString(), paths.any { "voice-instruction/save" in it && "aac take" in it && "name=\"res_id\"" in it })
        assertTrue(sheet() == null)
    }
}
